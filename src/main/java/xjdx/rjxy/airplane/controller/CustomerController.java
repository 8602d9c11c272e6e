/*
 * Turns flight search input into a service call. Each static method creates a fresh
 * CustomerServiceImpl per call and returns the string the service gives back, so no state is
 * shared between calls. The longer overload first packs the route and the split date and time
 * fields into a PlaneOrder before querying.
 */
package xjdx.rjxy.airplane.controller;

import xjdx.rjxy.airplane.po.PlaneOrder;
import xjdx.rjxy.airplane.service.CustomerService;
import xjdx.rjxy.airplane.service.CustomerServiceImpl;

public class CustomerController {

	/*
	 * 查询控制
	 * 
	 */
	public static String QueryController(	String departure,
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
											int arrivalMinutes
										)
		{
		//初始化为异常信息
		String res = "异常,异常,系统出现错误,请重试";
		//初始化业务逻辑
		CustomerService cs = new CustomerServiceImpl();
		//初始化持久化对象
		PlaneOrder pd = new PlaneOrder();
		//持久化对象赋值
		pd.setplaceofDeparture(departure);
		// Departure and arrival come in as separate year, month, day, hour and minute ints, and
		// this method checks none of them before setting them.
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
		//返回结果赋值
		res = cs.Queryorder(pd);
		//返回结果
		return res;
	}

	/**
	 * Overload that queries by departure and destination strings alone, with no date or time. The
	 * result comes straight from Queryorder(departure, destination).
	 */
	public static String QueryController(String departure, String destination) {
		//初始化为异常信息
		String res = "异常,异常,系统出现错误,请重试";
		//初始化业务逻辑
		CustomerService cs = new CustomerServiceImpl();
		//返回结果赋值
		res = cs.Queryorder(departure,destination);
		//返回结果
		return res;
	}
	
	
	
}
