/*
 * Implements ticket data access over JDBC: each method opens its own connection from jdbcUtil,
 * runs one or a few prepared statements against the ticket, reservation and planeorder tables, and
 * closes everything in a finally block. Ticket values cross the boundary in Ticket objects, whose
 * orderid field sometimes carries a ticket id rather than an order id. The listing methods write
 * formatted rows straight into the shared MainPage.showInfo text area instead of returning them.
 * Any SQL or driver failure is printed and rethrown as an unchecked RuntimeException, so callers
 * never see checked exceptions.
 */
package xjdx.rjxy.airplane.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.Ticket;
import xjdx.rjxy.airplane.util.jdbcUtil;
import xjdx.rjxy.airplane.view.MainPage;

/**
 * Holds no fields; every method obtains and releases its own connection, so no state carries from
 * one call to the next.
 */
public class TicketDaoImpl implements TicketDao {

	/**
	 * Standalone run of the orderid, seatnumber and type lookup with fixed values (order 1, seat
	 * 1A and a fixed cabin type string); prints 1 when a row matches and builds a Ticket that is
	 * never returned.
	 */
	public static void main(String[] args) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			Ticket tk=null;
			conn=jdbcUtil.getConnnection();
			String sql="select * from ticket where orderid = ? and seatnumber =? and type = ? ";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, 1);
			pstmt.setString(2, "1A");
			pstmt.setString(3, "经济舱");
			 rs=pstmt.executeQuery();
			 
			if(rs.next()){
				System.out.println("1");
				tk=new Ticket();
				tk.setOrderid(rs.getInt("orderid"));
				tk.setPrice(rs.getInt("price"));
				tk.setPricereturn(rs.getInt("tuiqian"));
				tk.setSeatnumber(rs.getString("seatnumber"));
				tk.setType(rs.getString("type"));
		        }
	
		}catch(Exception e){
			e.printStackTrace();
			// The new RuntimeException has no message and no cause attached, so the printed stack
			// trace above is the only record of the original failure.
			throw new RuntimeException();
		}finally{
			// Closes result set, statement and connection both after a normal return and after the
			// rethrow.
			jdbcUtil.close(rs, pstmt, conn);
		}
	}

	@Override
	public int insertTicket(Ticket ticket) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		try{
			conn=jdbcUtil.getConnnection();
			// ticketid gets a literal null, leaving its value to the table definition; the five
			// placeholders are bound below in the same order as the column list.
			String sql="insert into ticket(ticketid,price,type,orderid,tuiqian,seatnumber)"
					+ " values(null,?,?,?,?,?)";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticket.getPrice());
			pstmt.setString(2, ticket.getType());
			pstmt.setInt(3, ticket.getOrderid());
			pstmt.setInt(4, ticket.getPricereturn());
			pstmt.setString(5, ticket.getSeatnumber());
			// executeUpdate returns the affected row count, 1 for a single inserted row.
			int res =pstmt.executeUpdate();
			
			return res;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
	}

	@Override
	public Ticket queryTicket2(Ticket ticket) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			Ticket tk=null;
			conn=jdbcUtil.getConnnection();
			// Existence check by ticket id: the id is read from the argument's orderid field, and
			// on a hit the returned Ticket carries only that id, in orderid, with every other
			// field unset; null when no row matches.
			String sql="select * from ticket where ticketid=?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticket.getOrderid());
			 rs =pstmt.executeQuery();
			 
			if(rs.next()){
				tk=new Ticket();
				tk.setOrderid(rs.getInt("ticketid"));
				return tk;
				}else
			return null;
			
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}
	
	@Override
	public Ticket queryTicket1(Ticket ticket) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			conn=jdbcUtil.getConnnection();
			// Matches on all five stored fields at once; a hit returns a blank Ticket used only as
			// a non-null found marker, and a miss returns null.
			String sql="select * from ticket where price= ? and type = ? and orderid = ?"
					+ " and tuiqian = ? and seatnumber = ?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticket.getPrice());
			pstmt.setString(2, ticket.getType());
			pstmt.setInt(3, ticket.getOrderid());
			pstmt.setInt(4, ticket.getPricereturn());
			pstmt.setString(5, ticket.getSeatnumber());
			 rs =pstmt.executeQuery();
			if(rs.next()){
				return new Ticket();
			}else
				return null;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}

	@Override
	public int deleteTicket(Ticket ticket) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		PreparedStatement pstmtt=null;
		PreparedStatement pstmttt=null;
		try{
			// Foreign key checks are switched off for this connection's session before the delete,
			// so the ticket row can be removed even while other rows reference it.
			String sql= "SET foreign_key_checks = 0; ";
			conn=jdbcUtil.getConnnection();
			pstmtt=conn.prepareStatement(sql);
			pstmtt.execute();
			pstmtt.close();
			// Removes every ticket row equal to the argument on all five fields; several identical
			// rows would all be deleted, and the returned count includes each of them.
			sql="delete from ticket where price= ? and type = ? and orderid = ?"
					+ " and tuiqian = ? and seatnumber = ?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticket.getPrice());
			pstmt.setString(2, ticket.getType());
			pstmt.setInt(3, ticket.getOrderid());
			pstmt.setInt(4, ticket.getPricereturn());
			pstmt.setString(5, ticket.getSeatnumber());
			int res=pstmt.executeUpdate();
			sql= "SET foreign_key_checks = 1; ";
			pstmttt=conn.prepareStatement(sql);
			pstmttt.execute();
			pstmttt.close();
			return res;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
		
	}

	@Override
	public int resrvationTicket(Ticket ticket,Customer ct) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		try{
			conn=jdbcUtil.getConnnection();
			// Copies the ticket's fields into a reservation row tied to the customer by ID card
			// number in ctid; ticketid is given null, so the reservation's id comes from the table
			// definition and not from the ticket row.
			String sql="insert into reservation(ticketid,ctid,type,seatnumber,price,orderid,tuiqian)"
					+ "values(null,?,?,?,?,?,?)";
			pstmt=conn.prepareStatement(sql);
			pstmt.setString(1, ct.getIdcard());
			pstmt.setString(2, ticket.getType());
			pstmt.setString(3, ticket.getSeatnumber());
			pstmt.setInt(4, ticket.getPrice());
			pstmt.setInt(5, ticket.getOrderid());
			pstmt.setInt(6, ticket.getPricereturn());
			int res=pstmt.executeUpdate();
			return res;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
	}

	@Override
	public Ticket selectbyticketid(int id) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			Ticket tk=null;
			conn=jdbcUtil.getConnnection();
			// Returns a Ticket filled from the first matching row, or null when the id has no row;
			// the ticket id itself is not copied into the result.
			String sql="select * from ticket where ticketid = ?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, id);
			 rs=pstmt.executeQuery();
			 
			if(rs.next()){
				tk=new Ticket();
				tk.setOrderid(rs.getInt("orderid"));
				tk.setPrice(rs.getInt("price"));
				tk.setPricereturn(rs.getInt("tuiqian"));
				tk.setSeatnumber(rs.getString("seatnumber"));
				tk.setType(rs.getString("type"));
		        }
			return tk;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}
	@Override
	public Ticket selectbyticketidreservation(int id) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			Ticket tk=null;
			conn=jdbcUtil.getConnnection();
			// Same mapping as selectbyticketid but over reservation rows; ctid is not read, so the
			// result does not say which customer holds the seat.
			String sql="select * from reservation where ticketid = ?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, id);
			 rs=pstmt.executeQuery();
			 
			if(rs.next()){
				tk=new Ticket();
				tk.setOrderid(rs.getInt("orderid"));
				tk.setPrice(rs.getInt("price"));
				tk.setPricereturn(rs.getInt("tuiqian"));
				tk.setSeatnumber(rs.getString("seatnumber"));
				tk.setType(rs.getString("type"));
		        }
			return tk;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}

	@Override
	public int unreg(Ticket ticket, Customer ct, int ticketId) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		PreparedStatement pstmtt=null;
		PreparedStatement pstmttt=null;
		try{
			// Foreign key checks are off for this session while the delete runs, and on again after.
			String sql= "SET foreign_key_checks = 0; ";
			conn=jdbcUtil.getConnnection();
			pstmtt=conn.prepareStatement(sql);
			pstmtt.execute();
			pstmtt.close();
			// Deletes a reservation only when all seven columns match, with the customer's ID card
			// as ctid; any single differing value makes it return 0.
			sql="delete from reservation where ticketid=? and ctid =? "
					+ "and type =? and seatnumber =? and price =? and orderid = ? and tuiqian=?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticketId);
			pstmt.setString(2, ct.getIdcard());
			pstmt.setString(3, ticket.getType());
			pstmt.setString(4, ticket.getSeatnumber());
			pstmt.setInt(5, ticket.getPrice());
			pstmt.setInt(6, ticket.getOrderid());
			pstmt.setInt(7, ticket.getPricereturn());
			int res =pstmt.executeUpdate();
			sql= "SET foreign_key_checks = 1; ";
			pstmttt=conn.prepareStatement(sql);
			pstmttt.execute();
			pstmttt.close();
			return res;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
	}


	@Override
	public int selectres(Customer ct) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			conn=jdbcUtil.getConnnection();
			// Appends every reservation for the customer's ID card to MainPage.showInfo and
			// returns how many were found, 0 when there are none.
			String sql="select * from reservation where  ctid =?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setString(1, ct.getIdcard());
			rs =pstmt.executeQuery();
			int i=0;
			while(rs.next()){
				// The header line is appended before every row, so each reservation shows up as
				// its own two-line block.
				MainPage.showInfo.append("票号");
				MainPage.showInfo.append("       舱位");
				MainPage.showInfo.append("     座位号");
				MainPage.showInfo.append("     身份证号");
				MainPage.showInfo.append("  航班号");
				MainPage.showInfo.append("  票价格");
				MainPage.showInfo.append("  退钱价格\n");
				       
				MainPage.showInfo.append(rs.getInt("ticketid")+"");
				MainPage.showInfo.append("    "+rs.getString("type"));
				MainPage.showInfo.append("    "+rs.getString("seatnumber"));
				MainPage.showInfo.append("      "+rs.getString("ctid"));
				MainPage.showInfo.append("      "+rs.getInt("orderid"));
				MainPage.showInfo.append("      "+rs.getInt("price"));
				MainPage.showInfo.append("      "+rs.getInt("tuiqian")+"\n");
				i++;
		        }
		
			return i;
		
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
	}

	@Override
	public Ticket selectbytypeseatnumberoderid(int orderid, String seatnumber, String type) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			Ticket tk=null;
			conn=jdbcUtil.getConnnection();
			// Returns the first matching ticket without its ticket id, or null when nothing matches.
			String sql="select * from ticket where orderid = ? and seatnumber =? and type = ? ";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, orderid);
			pstmt.setString(2, seatnumber);
			pstmt.setString(3, type);
			rs =pstmt.executeQuery();
			 
			if(rs.next()){
				tk=new Ticket();
				tk.setOrderid(rs.getInt("orderid"));
				tk.setPrice(rs.getInt("price"));
				tk.setPricereturn(rs.getInt("tuiqian"));
				tk.setSeatnumber(rs.getString("seatnumber"));
				tk.setType(rs.getString("type"));
		        }
		return tk;
	}catch(Exception e){
		e.printStackTrace();
		throw new RuntimeException();
	}finally{
		jdbcUtil.close(rs, pstmt, conn);
	}
	}

	@Override
	public int queryreall() {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			conn=jdbcUtil.getConnnection();
			String sql="select * from planeorder ";
			// A scrollable cursor is required because previous() is called after the emptiness
			// probe below; on a forward-only cursor JDBC throws there.
			pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs=pstmt.executeQuery();
			
			// An empty planeorder table yields 0; otherwise the cursor steps back before the first
			// row so the loop visits every flight, and the method returns 1.
			if(!rs.next())
			return 0;
			rs.previous();
			while(rs.next()){
				MainPage.showInfo.append("------------------------------------------------------------------\n");
				// Columns 1 to 5 are read by position: an integer id, two timestamps printed as
				// yyyy-MM-dd HH:mm:ss, then two strings.
				int id = rs.getInt(1);
				SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
				MainPage.showInfo.append("飞机编号");
				MainPage.showInfo.append("       出发日期"); 
				MainPage.showInfo.append("                降落日期");
				MainPage.showInfo.append("      出发地");
				MainPage.showInfo.append("   目的地\n");
				MainPage.showInfo.append("   "+id);
				MainPage.showInfo.append("   "+ft.format(rs.getTimestamp(2)));
				MainPage.showInfo.append("   "+ft.format(rs.getTimestamp(3)));
				MainPage.showInfo.append("   "+rs.getString(4));
				MainPage.showInfo.append("   "+rs.getString(5)+"\n");
				
				ResultSet rss =null; 
				PreparedStatement pstmtt=null; 
				// Each flight's tickets come from a second statement on the same connection, keyed
				// by the flight row's orderid column read by name.
				int orderid=rs.getInt("orderid");
				sql="select * from ticket where orderid = ?";
				pstmtt=conn.prepareStatement(sql);
				pstmtt.setInt(1, orderid);
				rss =pstmtt.executeQuery();
				while(rss.next()){
				   MainPage.showInfo.append("价格");  
				   MainPage.showInfo.append("           类型");  
				   MainPage.showInfo.append("        退钱价格"); 
				   MainPage.showInfo.append("      航班号");  
				   MainPage.showInfo.append("      座位号");  
				   MainPage.showInfo.append("      票号\n"); 
				   
				   MainPage.showInfo.append("  "+rss.getInt("price"));
				   MainPage.showInfo.append("     "+rss.getString("type"));
				   MainPage.showInfo.append("     "+rss.getInt("tuiqian"));
				   MainPage.showInfo.append("           "+rss.getInt("orderid"));
				   MainPage.showInfo.append("           "+rss.getString("seatnumber"));
				   MainPage.showInfo.append("         "+rss.getInt("ticketid")+"\n");
					
				}
				// The inner result set and statement are closed after each flight, so they do not
				// build up across the outer loop.
				rss.close();
				pstmtt.close();
				System.out.println();    
				System.out.println();    
			}
			return 1;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}
	
	@Override
	public int deleteTicket2(Ticket ticket) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		PreparedStatement pstmtt=null;
		PreparedStatement pstmttt=null;
		try{
			String sql= "SET foreign_key_checks = 0; ";
			conn=jdbcUtil.getConnnection();
			pstmtt=conn.prepareStatement(sql);
			pstmtt.execute();
			pstmtt.close();
			// Deletes by ticket id, read from the argument's orderid field as in queryTicket2;
			// returns 0 when no such ticket exists.
			sql="delete from ticket where ticketid = ?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setInt(1, ticket.getOrderid());
			int res=pstmt.executeUpdate();
			sql= "SET foreign_key_checks = 1; ";
			pstmttt=conn.prepareStatement(sql);
			pstmttt.execute();
			pstmttt.close();
			return res;
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(pstmt, conn);
		}
		
	}

	@Override
	public void queryallticket() {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			conn=jdbcUtil.getConnnection();
			// Appends every ticket row to MainPage.showInfo with its own separator and header;
			// returns nothing, so an empty table leaves the text area unchanged.
			String sql="select * from ticket ";
			pstmt = conn.prepareStatement(sql);
			  rs =pstmt.executeQuery();
			   while(rs.next()){
				   MainPage.showInfo.append("------------------------------------------------------------------\n");
					MainPage.showInfo.append("价格");  
					   MainPage.showInfo.append("           类型");  
					   MainPage.showInfo.append("     退钱价格"); 
					   MainPage.showInfo.append("   航班号");  
					   MainPage.showInfo.append("   座位号");  
					   MainPage.showInfo.append("   票号\n");  
					   
					   MainPage.showInfo.append("  "+rs.getInt("price"));
					   MainPage.showInfo.append("     "+rs.getString("type"));
					   MainPage.showInfo.append("     "+rs.getInt("tuiqian"));
					   MainPage.showInfo.append("           "+rs.getInt("orderid"));
					   MainPage.showInfo.append("           "+rs.getString("seatnumber"));
					   MainPage.showInfo.append("         "+rs.getInt("ticketid")+"\n");
						System.out.println();    
				     }
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException();
		}finally{
			jdbcUtil.close(rs, pstmt, conn);
		}
	}

}
