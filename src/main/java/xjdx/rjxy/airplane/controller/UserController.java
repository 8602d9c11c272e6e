/*
 * Adapts raw form fields to service calls. Each static method copies its arguments into a new
 * User, Customer, Ticket, Plane or PlaneOrder object, creates a fresh service instance, and hands
 * back the service's string reply unchanged. No fields are kept, so the methods share nothing
 * between calls and can be called in any order. Everything goes through UserServiceImpl except
 * queryController, which uses TicketServiceImpl and returns nothing.
 */
package xjdx.rjxy.airplane.controller;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.Plane;
import xjdx.rjxy.airplane.po.PlaneOrder;
import xjdx.rjxy.airplane.po.Ticket;
import xjdx.rjxy.airplane.po.User;
import xjdx.rjxy.airplane.service.TicketService;
import xjdx.rjxy.airplane.service.TicketServiceImpl;
import xjdx.rjxy.airplane.service.UserService;
import xjdx.rjxy.airplane.service.UserServiceImpl;

public class UserController {

	
	
	public static String loginController(String username, String password)
	{
		//建立持久化用户对象
		User user = new User();
		//对象赋值
		user.setUsername(username);
		user.setPassword(password);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.Login(user);
		//返回
		return res;
	}

	/**
	 * Builds the User exactly as loginController does; only the service call differs, using
	 * regAutoLogin instead of Login.
	 */
	public static String connectController(String username, String password) {
		//建立持久化用户对象
		User user = new User();
		//对象赋值
		user.setUsername(username);
		user.setPassword(password);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.regAutoLogin(user);
		//返回
		return res;
	}

	public static String insertcustomerController(	String id,
													String name,
													String tle,
													String sex
												) {
		//建立持久化对象
		Customer ct = new Customer();
		//为持久化对象赋值
		ct.setIdcard(id);
		ct.setName(name);
		ct.setTle(tle);
		ct.setSex(sex);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.insertCustomer(ct);
		//返回
		return res;
	}

	/**
	 * Builds both a Customer and a Ticket and passes them together to reservation. orderid,
	 * seatnumber and type go on the Ticket, and the person's fields go on the Customer; no price
	 * is set here.
	 */
	public static String reservationController(	String id,
													String name,
													String tle,
													String sex,
													int orderid,
													String seatnumber,
													String type
												) {
		//建立持久化对象
		Customer ct = new Customer();
		//为持久化对象赋值
		ct.setIdcard(id);
		ct.setName(name);
		ct.setTle(tle);
		ct.setSex(sex);
		//建立持久化对象
		Ticket tk = new Ticket();
		//为持久化对象赋值
		tk.setOrderid(orderid);
		tk.setType(type);
		tk.setSeatnumber(seatnumber);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.reservation(ct, tk);
		//返回
		return res;
	}
	
	/**
	 * Only id card and name are set on the Customer, and ticketId is passed to unreg as a separate
	 * argument.
	 */
	public static String unregController(	String id,
												String name,
												int ticketId)
	{
		//建立持久化对象
		Customer ct = new Customer();
		//为持久化对象赋值
		ct.setIdcard(id);
		ct.setName(name);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.unreg(ct,ticketId);
		//返回
		return res;
	}

	/**
	 * Looks up reservations by id card alone; the other Customer fields are left unset.
	 */
	public static String queryreservationController(String id) {
		//建立持久化对象
		Customer ct = new Customer();
		//为持久化对象赋值
		ct.setIdcard(id);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.queryre(ct);
		//返回
		return res;
		
	}
	
	public static String queryallresController()
	{			
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.queryreall();
		//返回
		return res;
	}

	/**
	 * Returns void, so any result of ts.query(id) is not passed back to the caller.
	 */
	public static void queryController(int id) {
		//初始化TicketService接口
		TicketService ts = new TicketServiceImpl();
		
		ts.query(id);
		
	}

	public static String PlaneController(String planetype, double rate, int time) {
		//建立持久化对象
		Plane plane = new Plane();
		//为持久化对象赋值
		plane.setAircraftType(planetype);
		// rate is the on-time rate as a double and time the flying time; neither is range-checked
		// here before addPlane.
		plane.setFlytime(time);
		plane.setOnTimeRate(rate);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.addPlane(plane);
		//返回
		return res;
	}

	/**
	 * Uses the same field mapping as the long query in CustomerController, plus the plane type, so
	 * the new flight record is tied to that type.
	 */
	public static String PlaneOrderController(String type,
												String departure,
												String destination,
												int departureYear,
												int departureMonth,
												int departureDate,
												int arrivalYear,
												int arrivalMonth,
												int arrivalDate,
												int departureHours,
												int departureMinutes,
												int arrivalHours,
												int arrivalMinutes)
	{
		//建立持久化对象
		PlaneOrder pd = new PlaneOrder();
		//为持久化对象赋值
		pd.setType(type);
		pd.setplaceofDeparture(departure);
		pd.setdestination(destination);
		pd.setDepartureYear(departureYear);
		pd.setDepartureMonth(departureMonth);
		pd.setDepartureDate(departureDate);
		pd.setTimeOfArrivalYear(arrivalYear);
		pd.setTimeOfArrivalMonth(arrivalMonth);
		pd.setTimeOfArrivalDate(arrivalDate);
		pd.setDepartureHours(departureHours);
		pd.setDepartureMinutes(departureMinutes);
		pd.setTimeOfArrivalHours(arrivalHours);
		pd.setTimeOfArrivalMinutes(arrivalMinutes);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.addPlaneOrder(pd);
		//返回
		return res;
	}

	/**
	 * Passes username and pwd directly to the service, without building a User object.
	 */
	public static String deleteuserController(String username, String pwd) {
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.regdelete(username,pwd);
		//返回
		return res;
	}
	
	public static String deletePlaneController(String type)
	{
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.planedelete(type);
		//返回
		return res;
	}
	
	/**
	 * Deletes a flight by its int id, whereas deletePlaneController deletes by type string.
	 */
	public static String deletePlaneOrderController(int id)
	{
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.planeorderdelete(id);
		//返回
		return res;
	}
	
	public static String insertticketController(	int id,
													int price,
													int pricereturn,
													String seatnumber,
													String type)
	{
		//建立持久化对象
		Ticket tk = new Ticket();
		//为持久化对象赋值
		tk.setOrderid(id);
		// price and pricereturn are ints, so a fractional amount must be rounded by the caller
		// before it reaches this method.
		tk.setPrice(price);
		tk.setPricereturn(pricereturn);
		tk.setSeatnumber(seatnumber);
		tk.setType(type);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.insertticket(tk);
		//返回
		return res;
	}

	/**
	 * Only the order id is set on the Ticket, so that id is the only value deleteticket receives.
	 */
	public static String deleteticketController(int id) {
		//建立持久化对象
		Ticket tk = new Ticket();
		//为持久化对象赋值
		tk.setOrderid(id);
		//初始化UserService接口
		UserService userService = new UserServiceImpl();
		//返回值String
		String res =  userService.deleteticket(tk);
		//返回
		return res;
	}

	
}
