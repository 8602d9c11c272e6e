/*
 * Runs the flight-booking program's user, plane, flight, ticket and customer operations. Each
 * method builds its own DAO instances, checks for existence or duplicates first, then writes, and
 * reports every outcome only through JOptionPane dialogs. No state is shared between calls. Every
 * method returns null, so callers can learn the result only from what the user was shown.
 */
package xjdx.rjxy.airplane.service;

import javax.swing.JOptionPane;

import xjdx.rjxy.airplane.dao.PlaneDao;
import xjdx.rjxy.airplane.dao.PlaneDaoImpl;
import xjdx.rjxy.airplane.dao.TicketDao;
import xjdx.rjxy.airplane.dao.TicketDaoImpl;
import xjdx.rjxy.airplane.dao.UserDao;
import xjdx.rjxy.airplane.dao.UserDaoImpl;
import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.Plane;
import xjdx.rjxy.airplane.po.PlaneOrder;
import xjdx.rjxy.airplane.po.Ticket;
import xjdx.rjxy.airplane.po.User;

public class UserServiceImpl implements UserService{

	@Override
	public String regAutoLogin(User user) {
		// Registration goes ahead only when no user already has this name.
		UserDao userDao = new UserDaoImpl();
		User u = userDao.selectByName(user.getUsername());
		boolean flag = false;
		if(u==null){
			// Only an insert count of exactly 1 is a success. After that, the user is logged in by
			// reading the row back with both name and password, so the success dialog means the
			// new account can really be found.
			int resNum = userDao.insertUser(user);			
			if(resNum ==1){
				flag =true;
				//登录
				User us = userDao.selectByNameAndPwd(user.getUsername(), user.getPassword());
				if(us != null){
					flag =true;
					JOptionPane.showMessageDialog(null,"注册登录成功!\n"
							+ "欢迎使用飞机订票系统v1.0.");
				
				}else{
					JOptionPane.showMessageDialog(null, "系统原因,登录失败", "错误", JOptionPane.ERROR_MESSAGE);
					flag=false;
				}
			}else{
				JOptionPane.showMessageDialog(null, "系统原因,无法注册!", "错误", JOptionPane.ERROR_MESSAGE);
				flag =false;
			}
		}else{
			JOptionPane.showMessageDialog(null, "用户名重复，无法注册，更换用户名", "提示", JOptionPane.ERROR_MESSAGE);
		}
		return null;
	}

	@Override
	public String Login(User user) {
		UserDao userDao = new UserDaoImpl();
		// Name and password must both match. A single dialog covers an unknown user and a wrong
		// password alike.
		User u = userDao.selectByNameAndPwd(user.getUsername(), user.getPassword());
		boolean flag =false;
		if(u==null){
			flag =false;
			JOptionPane.showMessageDialog(null, "用户不存在或者密码错误!", "提示", JOptionPane.ERROR_MESSAGE);
		}else{
			JOptionPane.showMessageDialog(null, "登录成功", "提示", JOptionPane.INFORMATION_MESSAGE);
			flag =true;
		}
		return null;
	}

	@Override
	public String addPlane(Plane plane) {
		PlaneDao pld = new PlaneDaoImpl();
		// Aircraft type is the uniqueness key. A plane is inserted only when no plane of that type
		// exists, and only a return of 1 counts as success.
		Plane p=pld.selectBytype(plane.getAircraftType());
		if(p==null)
		{   int res=pld.insertPlane(plane);
		    if(res==1) JOptionPane.showMessageDialog(null,"成功增加飞机:"+plane.getAircraftType());
		    else JOptionPane.showMessageDialog(null,"出现错误，请重试");
		}
		else  JOptionPane.showMessageDialog(null,"飞机类型重复");
		return null;
	}

	@Override
	public String addPlaneOrder(PlaneOrder PD) {
		PlaneDao pld = new PlaneDaoImpl();
		// A check result of 0 means a time clash and 1 means the flight may be added. Any other
		// value adds nothing and shows no dialog.
		int tem=pld.addPlaneOrdercomflict(PD);
		if(tem==0) {
			JOptionPane.showMessageDialog(null,"时间冲突，无法为此飞机增加航班");
			System.out.println(1);
		}
		if(tem==1) {
			pld.addPlaneOrder(PD);
		JOptionPane.showMessageDialog(null,"成功新增航线!");
		}
		return null;
	}

	@Override
	public String regdelete(String name, String pwd) {
		UserDao userDao = new UserDaoImpl();
		User u = userDao.selectByNameAndPwd(name, pwd);
		if(u==null)
			JOptionPane.showMessageDialog(null,"此用户不存在");
		else {	
			userDao.DeleteUser(name, pwd);
				JOptionPane.showMessageDialog(null,"已删除用户"+name);
		}
		return null;
	}

	@Override
	public String planedelete(String type) {
		PlaneDao planeDao = new PlaneDaoImpl();
		Plane p =planeDao.selectBytype(type);
		if(p==null) {
			JOptionPane.showMessageDialog(null,"没有此飞机");
		}
		else {
		// The branch depends on queryPlaneOrder returning exactly that message text. Any other
		// string is taken to mean the plane still has flights.
		String res =planeDao.queryPlaneOrder(p);
		if(res.equals("本架飞机没有飞行计划")) {
		planeDao.deletePlane(type);
		JOptionPane.showMessageDialog(null,"已删除飞机:"+type);
		}	
		else {
			// The plane's flight orders are deleted before the plane itself, so that no order is
			// left pointing at a removed plane.
			planeDao.deletePlaneOrder(type);
			planeDao.deletePlane(type);
			JOptionPane.showMessageDialog(null,"本架飞机有飞行计划，已删除飞机及飞行计划:");
			}
		}
		return null;
	}

	@Override
	public String planeorderdelete(int id) {
		PlaneDao planeDao = new PlaneDaoImpl();
		// A result of 0 means no such flight and 1 means the flight is deleted. Any other value
		// does nothing.
		int res=planeDao.queryPlaneOrder(id);
		if(res==0) {
			JOptionPane.showMessageDialog(null,"不存在上述航班");
		}
		else if(res==1) {
			planeDao.deletePlaneOrder(id);
			JOptionPane.showMessageDialog(null,"成功删除航班");
		}
		return null;
	}

	@Override
	public String insertticket(Ticket ticket) {
		TicketDao tk =new TicketDaoImpl();
		// queryTicket1 serves twice: here it rejects duplicates, and after the insert it confirms
		// that the row now exists.
		Ticket t=tk.queryTicket1(ticket);
		//判断是否重复
		if(t!=null) {
			JOptionPane.showMessageDialog(null,"票信息重复");
		}else {
			//添加
			tk.insertTicket(ticket);
			t=tk.queryTicket1(ticket);
			if(t==null) {
				//添加异常
				JOptionPane.showMessageDialog(null,"系统异常，请重试");
			}else {
				JOptionPane.showMessageDialog(null,"加票成功");
			}
		}
		return null;
	}

	@Override
	public String deleteticket(Ticket ticket) {
		TicketDao tk =new TicketDaoImpl();
		Ticket t=tk.queryTicket2(ticket);
		//判断是否存在此票
		if(t==null) {
			JOptionPane.showMessageDialog(null,"不存在该票");
		}else {
			//删除
			tk.deleteTicket2(ticket);
			// The delete counts as done only if queryTicket2 can no longer find the ticket.
			t=tk.queryTicket2(ticket);
			if(t==null) {
				JOptionPane.showMessageDialog(null,"删票成功");
			}else {
				//删除异常
				JOptionPane.showMessageDialog(null,"系统异常，请重试");
			}
		}
		return null;
	}

	@Override
	public String insertCustomer(Customer ct) {
		UserDao ud = new UserDaoImpl();
		// selectcustomer is used both as the duplicate check and, after the insert, as proof that
		// the insert worked.
		Customer c = ud.selectcustomer(ct);
		boolean flag = false;
		if(c!=null){
			JOptionPane.showMessageDialog(null, "您已登记");
			flag =true;
		}else{
			ud.insertcustomer(ct);
			c = ud.selectcustomer(ct);
			if(c==null){
				JOptionPane.showMessageDialog(null, "系统异常，请重试");
				flag =false;
			}else{
				JOptionPane.showMessageDialog(null, "登记成功");
				flag =true;
			}
		}
		return null;
	}

	@Override
	public String reservation(Customer ct, Ticket tk) {
		int tem=0;
		TicketDao td = new TicketDaoImpl();
		UserDao ud = new UserDaoImpl();
		boolean flag = false;
		Ticket tt=null;
		// The ticket is found by order id, seat number and type together. tem records a missing
		// ticket so the customer check below can report both failures in one dialog.
		tt = td.selectbytypeseatnumberoderid(tk.getOrderid(), tk.getSeatnumber(), tk.getType());
		if(tt == null){
			tem=1;
			JOptionPane.showMessageDialog(null, "该票不存在,重新选择", "错误", JOptionPane.ERROR_MESSAGE);
			flag =false;
		}
		Customer cc=ud.selectcustomer(ct);
		if(cc==null){
			if(tem==1) {
			JOptionPane.showMessageDialog(null, "用户和票都不存在", "错误", JOptionPane.ERROR_MESSAGE);
			flag =false;
			}
			else {
				JOptionPane.showMessageDialog(null, "用户不存在", "错误", JOptionPane.ERROR_MESSAGE);
			    flag=false;
			}
		}
		// A booking happens only when both the ticket and the customer exist. The reservation is
		// recorded for the customer, and then the ticket is removed from the available pool so it
		// cannot be booked twice.
		if(tt!=null&cc!=null){
			td.resrvationTicket(tt, ct);
			td.deleteTicket(tt);
			JOptionPane.showMessageDialog(null,"恭喜,预定成功!");
			flag =true;
		}
		return null;
	
	}

	@Override
	public String unreg(Customer ct, int ticketId) {
		UserDao ud = new UserDaoImpl();
		TicketDao td = new TicketDaoImpl();
		Customer tt=null;
		tt = ud.selectcustomerbyid(ct.getIdcard());
		// The reserved ticket is fetched by ticketId before the customer is checked. If td.unreg
		// returns 1, that same ticket is inserted back among the available tickets, which reverses
		// the reservation; no booking with this ticketId is a wrong ticket number.
		Ticket tk = td.selectbyticketidreservation(ticketId);
		boolean flag =false;
		if(tt==null){
			JOptionPane.showMessageDialog(null, "用户不存在", "错误", JOptionPane.ERROR_MESSAGE);
			flag = false;
		}else{
			int k=tk==null ? 0 : td.unreg(tk,ct,ticketId);
			if(k==1){
				JOptionPane.showMessageDialog(null, "退订成功", "错误", JOptionPane.INFORMATION_MESSAGE);
				flag =true;
				td.insertTicket(tk);
			}
			else {
				JOptionPane.showMessageDialog(null, "票号不正确,请检查票号", "错误", JOptionPane.ERROR_MESSAGE);
				flag = false;
			}
		}
		return null;	
	}

	@Override
	public String queryre(Customer ct) {
		UserDao ud = new UserDaoImpl();
		TicketDao td = new TicketDaoImpl();
		Customer tt=null;
        tt = ud.selectcustomerbyid(ct.getIdcard());
		boolean flag =false;
		if(tt==null){
			JOptionPane.showMessageDialog(null, "用户不存在", "错误", JOptionPane.ERROR_MESSAGE);
			}
		else
		{
			 // selectres returning 0 means the customer has no bookings. Any other value is shown
			 // as a successful query.
			 int res=td.selectres(ct);
			 if(res==0) {
			JOptionPane.showMessageDialog(null, "此用户没有订票", "错误", JOptionPane.ERROR_MESSAGE);	 }
			 else 
			 {JOptionPane.showMessageDialog(null,"查询成功!");}
	}
		return null;
	}

	@Override
	public String queryreall() {
		TicketDao td = new TicketDaoImpl();
		// A result of 0 means there are no flight plans and 1 means they were shown. Other values
		// produce no dialog.
		int res=td.queryreall();
		if(res==0) {
			JOptionPane.showMessageDialog(null,"无飞行计划");
		}
		else if(res==1)
			JOptionPane.showMessageDialog(null,"航班展示");
			
		return null;
	}

}
