/*
 * Declares the ticket data operations an implementation supplies: inserting, lookups by id or by
 * type, seat number and order id, deletes, and Customer-related calls returning int codes.
 */
package xjdx.rjxy.airplane.dao;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.Ticket;

/*
*一个接口，机票相关的操作方法都定义在里面
*/
public interface TicketDao {
	int insertTicket(Ticket tt);
	Ticket queryTicket1(Ticket td);
	Ticket queryTicket2(Ticket td);
	int deleteTicket(Ticket tt);
	int deleteTicket2(Ticket tt);
	int resrvationTicket(Ticket tt,Customer cm);
	Ticket selectbyticketid(int id);
	Ticket selectbyticketidreservation(int ticketId);
	int unreg(Ticket tt,Customer cm,int ticketId);
	int selectres(Customer cm);
	Ticket selectbytypeseatnumberoderid(int orderid,String seatnumber,String type);
	int queryreall();
	void queryallticket();
}
