/*
 * Console drivers that each read values typed on standard input, pass them to a static method of
 * UserController or CustomerController, and print the message string that method returns. main
 * runs exactly one driver, testqueryallreservation; any other driver runs only if main is changed
 * to call it. Each driver opens its own Scanner over System.in and closes it at the end, which
 * also closes System.in, so only one input-reading driver can run per process. Input must be typed
 * in prompt order and match the expected token types, or nextInt and nextDouble throw
 * InputMismatchException.
 */
package xjdx.rjxy.airplane.test;

import java.util.Scanner;

import xjdx.rjxy.airplane.controller.CustomerController;
import xjdx.rjxy.airplane.controller.UserController;

public class TestJDBC {
	public static void main(String args[]) {
		// The one driver started here reads no input: it prints the result of
		// queryallresController, though it still opens and closes a Scanner.
		new TestJDBC().testqueryallreservation();	}




	/**
	 * Registration: reads a username and password, each as one whitespace-delimited token from
	 * next(), so a password containing a space is split and only its first part is sent to
	 * connectController.
	 */
	public void testRegAutoLogin() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("用户注册");
		System.out.println("请输入用户名：");
		String username = scanner.next();

		System.out.println("请输入密码：");
		String password = scanner.next();

		String resMsg = UserController.connectController(username, password);
		System.out.println(resMsg);

		scanner.close();
	}
	/**
	 * Login: reads the same two tokens as registration and prints the message that loginController
	 * returns.
	 */
	public void testLogin() {

		Scanner scanner = new Scanner(System.in);
		System.out.println("用户登录");
		System.out.println("请输入用户名：");
		String username = scanner.next();

		System.out.println("请输入密码：");
		String password = scanner.next();

		String resMsg = UserController.loginController(username, password);
		System.out.println(resMsg);

		scanner.close();

	}
	/**
	 * Adds a plane from three inputs read in fixed order: a type token, an on-time rate parsed as
	 * a double, then a flight time parsed as an int.
	 */
	public void testAddPlane() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("增加飞机");
		System.out.println("请输入飞机类型：");
		String type = scanner.next();

		System.out.println("请输入准点率：");
		double rate = scanner.nextDouble();
		System.out.println("请输入飞行时间：");
		int time = scanner.nextInt();

		String resMsg = UserController.PlaneController(type, rate, time);
		System.out.println(resMsg);

		scanner.close();

	}
	public void testAddPlaneOrder() {
		Scanner scn = new Scanner(System.in);
		System.out.println("请输入飞机型号");
		String planeModel = scn.next();

		System.out.println("请输入出发地");
		String departureCity = scn.next();

		System.out.println("请输入目的地");
		String destination = scn.next();
		System.out.println("请输入出发年份");
		// The year typed is reduced by 1900 before it is passed on, as Date's setYear takes it, so
		// 2024 becomes 124.
		int departYear = scn.nextInt() - 1900;

		System.out.println("请输入出发月份");
		// The month typed is reduced by 1, as setMonth counts from 0, so 5 becomes 4.
		int departMonth = scn.nextInt() - 1;

		System.out.println("请输入出发天");
		// The day is passed on as typed; the arrival date below gets the same offsets.
		int departDay = scn.nextInt();

		System.out.println("请输入到达年份");
		int arriveYear = scn.nextInt() - 1900;

		System.out.println("请输入到达月份");
		int arriveMonth = scn.nextInt() - 1;

		System.out.println("请输入到达天");
		int arriveDay = scn.nextInt();

		System.out.println("请输入出发小时");
		// Hours and minutes are passed on exactly as typed, with no offset.
		int departHour = scn.nextInt();

		System.out.println("请输入出发分钟");
		int departMinute = scn.nextInt();

		System.out.println("请输入到达小时");
		int arriveHour = scn.nextInt();

		System.out.println("请输入到达分钟");
		int arriveMinute = scn.nextInt();

		// Argument order is model, two cities, the three departure date offsets, the three arrival
		// date offsets, then departure hour and minute, then arrival hour and minute.
		String mes = UserController.PlaneOrderController(planeModel,
				departureCity, destination, departYear, departMonth,
				departDay, arriveYear, arriveMonth,
				arriveDay, departHour, departMinute, arriveHour,
				arriveMinute);

		System.out.println(mes);
		scn.close();
	}
	public void testquery1() {
		Scanner scn = new Scanner(System.in);
		System.out.println("查询航班地区加时间");

		System.out.print("出发地:");
		String departureCity = scn.next();

		System.out.print("目的地:");
		String destination = scn.next();

		System.out.println("请输入出发年份");
		// These use the same offsets as testAddPlaneOrder: year 2024 becomes 124, month 5 becomes
		// 4, day 20 stays 20.
		int departYear = scn.nextInt() - 1900;

		System.out.println("请输入出发月份");
		int departMonth = scn.nextInt() - 1;

		System.out.println("请输入出发天");
		int departDay = scn.nextInt();

		System.out.println("请输入到达年份");
		int arriveYear = scn.nextInt() - 1900;

		System.out.println("请输入到达月份");
		int arriveMonth = scn.nextInt() - 1;

		System.out.println("请输入到达天");
		int arriveDay = scn.nextInt();

		System.out.println("请输入出发小时");
		int departHour = scn.nextInt();

		System.out.println("请输入出发分钟");
		int departMinute = scn.nextInt();

		System.out.println("请输入到达小时");
		int arriveHour = scn.nextInt();

		System.out.println("请输入到达分钟");
		int arriveMinute = scn.nextInt();

		String res = CustomerController.QueryController(departureCity, destination, departYear,
				departMonth, departDay, arriveYear, arriveMonth, arriveDay, departHour,
				departMinute, arriveHour, arriveMinute);

		System.out.println(res);
		scn.close();
	}
	/**
	 * Queries by departure and destination only, with no dates, through
	 * CustomerController.QueryController.
	 */
	public void testquery2() {

		Scanner scn = new Scanner(System.in);
		System.out.println("仅查询地区请扣");
		System.out.print("出发地:");
		String departure = scn.next();

		System.out.print("目的地:");
		String destination = scn.next();

		String res = CustomerController.QueryController(departure, destination);

		System.out.println(res);
		scn.close();

	}
	/**
	 * Deletes a user matched by the username and password tokens read here.
	 */
	public void testRegdelete() {

		Scanner scanner = new Scanner(System.in);
		System.out.println("用户删除");
		System.out.println("请输入用户名：");
		String username = scanner.next();

		System.out.println("请输入密码：");
		String password = scanner.next();

		String resMsg = UserController.deleteuserController(username, password);
		System.out.println(resMsg);

		scanner.close();

	}
	/**
	 * Deletes a plane identified only by its type token.
	 */
	public void testplanedelete() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("飞机删除");
		System.out.println("请输入飞机类型：");
		String type = scanner.next();

		String resMsg = UserController.deletePlaneController(type);
		System.out.println(resMsg);

		scanner.close();
	}
	/**
	 * Deletes a route by an integer number; the prompt is printed before the Scanner exists, which
	 * is harmless because nothing is read until nextInt.
	 */
	public void testplaneorderdelete() {
		System.out.println("飞机航线删除");
		System.out.println("请输入航线编号：");

		Scanner scn = new Scanner(System.in);
		int id = scn.nextInt();

		String resMsg = UserController.deletePlaneOrderController(id);
		System.out.println(resMsg);
		scn.close();

	}
	/**
	 * Adds a ticket from a route code, a price and a refund price, all parsed as ints, then a type
	 * token and a seat token.
	 */
	public void testinsertticket() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("增加票");
		System.out.println("请输入票航线代码");
		int id = scanner.nextInt();
		System.out.println("请输入票价格");
		int price = scanner.nextInt();
		System.out.println("请输入退票价格");
		int pricereturn = scanner.nextInt();
		System.out.println("请输入票类型");
		String type = scanner.next();
		System.out.println("请输入座位号");
		String seatnumber = scanner.next();

		// The call passes seatnumber before type, the reverse of the order in which they were
		// read.
		String resMsg = UserController.insertticketController(id, price,
				pricereturn, seatnumber, type);
		System.out.println(resMsg);
		scanner.close();
	}
	public void testdeleteticket() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("删除票");
		System.out.println("请输入票代码");
		int id = scanner.nextInt();

		String resMsg = UserController.deleteticketController(id);
		System.out.println(resMsg);
		scanner.close();

	}
	/**
	 * Adds a customer; the ID number is read second but passed first, ahead of name, phone (tle)
	 * and sex.
	 */
	public void testinsertCustomer() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("增加顾客");
		System.out.println("请输入姓名");
		String name = scanner.next();
		System.out.println("请输入身份证号");
		String id = scanner.next();
		System.out.println("请输入电话");
		String tle = scanner.next();
		System.out.println("请输入性别");
		String sex = scanner.next();

		String resMsg = UserController.insertcustomerController(id, name, tle,
				sex);
		System.out.println(resMsg);
		scanner.close();

	}
	/**
	 * Books a ticket: four customer fields like testinsertCustomer, then a flight number parsed as
	 * an int, a seat number and a seat type.
	 */
	public void testreservation() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("预定票");
		System.out.println("请输入姓名");
		String name = scanner.next();
		System.out.println("请输入身份证号");
		String id = scanner.next();
		System.out.println("请输入电话");
		String tle = scanner.next();
		System.out.println("请输入性别");
		String sex = scanner.next();
		System.out.println("请输入航班号");
		int flightNumber = scanner.nextInt();
		System.out.println("请输入座位号");
		String seatNumber = scanner.next();
		System.out.println("请输入座位类型");
		String seatType = scanner.next();

		// Argument order is ID number, name, phone, sex, flight number, seat number, seat type.
		String resMsg = UserController.reservationController(id, name, tle,
				sex, flightNumber, seatNumber, seatType);
		System.out.println(resMsg);
		scanner.close();
	}
	/**
	 * Refund: id is the ID-card string and ticketId is the ticket number parsed as an int; both go
	 * to unregController along with the name.
	 */
	public void testunreg() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("退票");
		System.out.println("请输入姓名");
		String name = scanner.next();
		System.out.println("请输入身份证号");
		String id = scanner.next();
		System.out.println("请输入票号");
		int ticketId = scanner.nextInt();

		String resMsg = UserController.unregController(id, name, ticketId);
		System.out.println(resMsg);
		scanner.close();
	}
	/**
	 * Lists the orders for the single ID-number token read here.
	 */
	public void testqueryreservation() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("查订单");
		System.out.println("请输入身份证号");
		String idcard = scanner.next();

		String resMsg = UserController.queryreservationController(idcard);
		System.out.println(resMsg);
		scanner.close();

	}
	public void testqueryallreservation() {
		Scanner scanner = new Scanner(System.in);
		System.out.println("所有航线和票");

		String resMsg = UserController.queryallresController();
		System.out.println(resMsg);
		scanner.close();
	}
	/**
	 * This method and the three after it differ only in the selector passed to queryController (1,
	 * 2, 3 or 4), and none of them prints what the call returns.
	 */
	public void testqueryallplane() {
		UserController.queryController(1);
	}
	public void testqueryallplaneorder() {
		UserController.queryController(2);
	}
	public void testqueryallticket() {
		UserController.queryController(3);
	}
	public void testqueryalluser() {
		UserController.queryController(4);
	}
}
