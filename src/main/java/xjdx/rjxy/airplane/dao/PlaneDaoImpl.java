/*
 * Implements plane and flight-order data access over JDBC: each method opens its own connection
 * from jdbcUtil, runs one or a few prepared statements, and closes them in finally. Planes are
 * found by aircraft type through typereturnint, which the order methods call first to turn a type
 * into the planeid used in the planeorder table. Listing and search methods write formatted rows
 * into the shared MainPage.showInfo text area. Every failure is printed and then rethrown as a
 * bare RuntimeException.
 */
package xjdx.rjxy.airplane.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import xjdx.rjxy.airplane.po.Plane;
import xjdx.rjxy.airplane.po.PlaneOrder;
import xjdx.rjxy.airplane.util.jdbcUtil;
import xjdx.rjxy.airplane.view.MainPage;

/**
 * @className PlaneDaoImpl : Plane表操作的DAO层
 * 实现PlaneDao接口
 */
public class PlaneDaoImpl implements PlaneDao {

    public static void main(String args[]){

    }



	/**
	 * Returns the executeUpdate row count, which is 1 when the row is stored. planeid is bound as
	 * SQL null, so its value is left to the database, and the other three columns take the Plane's
	 * string getters in the order of the column list.
	 */
	@Override
	public int insertPlane(Plane plane) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		
		try {
			conn = jdbcUtil.getConnnection();
		
			String sql = "insert into plane(planeid,flytime,AircraftType,onTimeRate) values(null,?,?,?)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, plane.getFlytime());
			pstmt.setString(2, plane.getAircraftType());
			pstmt.setString(3, plane.getOnTimeRate());
			int res = pstmt.executeUpdate();
			return res;
		} catch (Exception e) {
			// The cause is printed here but not attached to the RuntimeException, so callers only
			// learn that the call failed; every method below ends the same way.
			e.printStackTrace();
			throw new RuntimeException();
		} finally {
			// Runs on both the return and the throw path, so the connection obtained above is
			// released either way.
			jdbcUtil.close(pstmt, conn);
		}
	}


	/**
	 * Null means no plane row has this AircraftType, and a match produces a new Plane that carries
	 * the row's AircraftType.
	 */
	@Override
	public Plane selectBytype(String type) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = jdbcUtil.getConnnection();
		
			String sql = "select * from plane where AircraftType = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, type);
			rs = pstmt.executeQuery();
		
			if(!rs.next()) {
				return null;
			}
			Plane nplane = new Plane();
			nplane.setAircraftType(rs.getString("AircraftType"));
			return nplane;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}finally {
			jdbcUtil.close(rs, pstmt, conn);
		}
		
	}


	/**
	 * Maps an aircraft type to column 1 of its first matching plane row, which queryPlaneOrder,
	 * addPlaneOrdercomflict, addPlaneOrder and deletePlaneOrder use as the planeid. -1 signals no
	 * match, and when several rows share a type only the first returned is used.
	 */
	@Override
	public int typereturnint(String type) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = jdbcUtil.getConnnection();
		
			String sql = "select * from plane where AircraftType = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, type);
			rs = pstmt.executeQuery();
		
			if(!rs.next()) {
				return -1;
			}
			return rs.getInt(1);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}finally {
			jdbcUtil.close(rs, pstmt, conn);
		}
		
	}


	/**
	 * Looks the plane up by type, then prints each of its planeorder departure and arrival times
	 * to standard output as "start--end" lines. Returns a fixed message when there are none and
	 * "success" otherwise; an unknown type gives id -1, which is queried like any other id.
	 */
	@Override
	public String queryPlaneOrder(Plane plane) {

		int id=typereturnint(plane.getAircraftType());
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		

			try {
				conn = jdbcUtil.getConnnection();
				
				String sql = "select * from planeorder where planeid = ?";
				// A scrollable result set is needed because the emptiness check below consumes the
				// first row and rs.previous() must step back before the loop.
				pstmt=conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
		        pstmt.setInt(1, id);
		        rs=pstmt.executeQuery();

	            if(!rs.next()){
	            	return "本架飞机没有飞行计划";
	            }else{
					// Moves the cursor back before the first row, so the loop's first next() lands
					// on that row instead of skipping it.
					rs.previous();
					while(rs.next()) {
						Timestamp st = rs.getTimestamp("departure");
						Timestamp ed = rs.getTimestamp("TimeOfArrival");
						System.out.print(st);
						System.out.print("--");
						System.out.print(ed);
						System.out.println();
					}
	           		return "success";
	            }

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}

	}

	/**
	 * Returns 0 if the requested interval overlaps any existing order for the same plane type, and
	 * 1 otherwise. Nothing is stored, and addPlaneOrder performs no such check itself.
	 */
	@Override
	public int addPlaneOrdercomflict(PlaneOrder PD) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
			try {
				
				// Converts the order's date getters to Timestamps so they compare with the stored
				// departure and TimeOfArrival values.
				Timestamp timeStamp = new Timestamp(PD.getDeparture().getTime());
				Timestamp timeStamp2 = new Timestamp(PD.getAOT().getTime());
				

				conn = jdbcUtil.getConnnection();
				int id =typereturnint(PD.getType());

				String sql = "select * from planeorder where planeid = ?";
				pstmt=conn.prepareStatement(sql);
				pstmt.setInt(1, id);
				rs=pstmt.executeQuery();
								
				// Three tests are run for each existing order st–ed: the request starts before st
				// and ends after it, lies inside it (bounds included), or starts before ed and ends
				// after it. With an order from 10:00 to 12:00, a request for 09:00–11:00 hits the
				// first test and returns 0, while 12:00–14:00 passes all three.
				while(rs.next()) {
					Timestamp st = rs.getTimestamp("departure");
					Timestamp ed = rs.getTimestamp("TimeOfArrival");
					if(timeStamp.before(st) && timeStamp2.after(st)) {
						return 0;
					}
					if(!timeStamp.before(st) && !timeStamp2.after(ed)) {
						return 0;
					}
					if(timeStamp.before(ed) && timeStamp2.after(ed)) {
						return 0;
					}
	
				}
				return 1;
				
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}
		
		
	}


	/**
	 * Inserts one planeorder row without any conflict or existence check, so an unknown type is
	 * stored with planeid -1. Returns 1 once executeUpdate completes; database errors surface as a
	 * RuntimeException instead.
	 */
	@Override
	public int addPlaneOrder(PlaneOrder PD) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		
			ResultSet rs = null;
			try {
				Timestamp timeStamp = new Timestamp(PD.getDeparture().getTime());
				Timestamp timeStamp2 = new Timestamp(PD.getAOT().getTime());

				conn = jdbcUtil.getConnnection();
				// The column order here (planeid, departure, TimeOfArrival, placeofdeparture,
				// destination) matches setter indexes 1 to 5 below.
				String sql = "insert into planeorder(planeid,departure,TimeOfArrival,placeofdeparture,destination)values(?,?,?,?,?);";
				pstmt = conn.prepareStatement(sql);
				// typereturnint opens and closes its own connection, so this lookup runs apart
				// from the insert statement.
				int id =typereturnint(PD.getType());
				String departurePlace = PD.getplaceofDeparture();
				String destinationPlace = PD.getdestination();

				

				pstmt.setInt(1, id);
				pstmt.setTimestamp(2, timeStamp);
				pstmt.setTimestamp(3, timeStamp2);
				pstmt.setString(4, departurePlace);
				pstmt.setString(5, destinationPlace);
				
				pstmt.executeUpdate();

				return 1;

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}
		
	}


	/**
	 * Existence test on orderid: returns 1 if a planeorder row with this id exists and 0
	 * otherwise.
	 */
	@Override
	public int queryPlaneOrder(int id) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
			try {
					conn = jdbcUtil.getConnnection();
			
					String sql = "select * from planeorder where orderid = ?";
					pstmt = conn.prepareStatement(sql);
					pstmt.setInt(1, id);
					rs = pstmt.executeQuery();
			
					if(!rs.next()) {
						return 0;
					}
					
					return 1;

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}
	}
	
	/**
	 * Lists orders on the requested route whose times fall inside the requested window, each
	 * followed by its tickets, in MainPage.showInfo. Returns 0 only when the route has no orders
	 * at all, and 1 otherwise, even if no order passes the time filter.
	 */
	@Override
	public int querybytime(PlaneOrder pd) {
		
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// A single formatter serves every printed row.
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Timestamp timeStamp = new Timestamp(pd.getDeparture().getTime());
		Timestamp timeStamp2 = new Timestamp(pd.getAOT().getTime());
		try {
				conn = jdbcUtil.getConnnection();
				
				String sql = "select * from planeorder where placeofdeparture = ? and destination = ?";
				// Scrollable for the same reason as in queryPlaneOrder: the emptiness check reads
				// the first row and previous() rewinds it.
				pstmt=conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);



				pstmt.setString(1,  pd.getplaceofDeparture());
				pstmt.setString(2,  pd.getdestination());
				rs = pstmt.executeQuery();
		
				if(!rs.next()) {
					return 0;
				}

				boolean flag;
				rs.previous();
				while(rs.next()) {
					// 航班时间落在查询区间内（前后各留1秒余量）
					flag = (timeStamp.getTime()-1000<rs.getTimestamp(2).getTime())&(timeStamp2.getTime()+1000>rs.getTimestamp(3).getTime());
					// With a window of 08:00:00–20:00:00, an order departing 08:00:00 and arriving
					// 19:30:00 passes, since 07:59:59 is before 08:00:00 and 20:00:01 is after
					// 19:30:00. An order departing 07:59:00 fails the first comparison.
					if(flag) {
						MainPage.showInfo.append("-----------------------------------------------\n");

						// Columns 1 to 5 are read by position here, while the ticket lookup below
						// reads orderid by name.
						int id = rs.getInt(1);
						MainPage.showInfo.append("飞机编号");
						MainPage.showInfo.append("       出发日期");
						MainPage.showInfo.append("                降落日期");
						MainPage.showInfo.append("           出发地");
						MainPage.showInfo.append("     目的地"+"\n");
						MainPage.showInfo.append("   "+id);
						MainPage.showInfo.append("       " + ft.format(rs.getTimestamp(2)));
						MainPage.showInfo.append("       " + ft.format(rs.getTimestamp(3)));
						MainPage.showInfo.append("       " +rs.getString(4));
						MainPage.showInfo.append("       " +rs.getString(5)+"\n");

						ResultSet rss = null;
						PreparedStatement pstmtt = null;
						// The ticket query reuses the open connection while the outer result set
						// is still being iterated. Its statement and result set are closed at the
						// end of each matching order.
						int orderid =rs.getInt("orderid");
						sql = "select * from ticket where orderid = ?";
						pstmtt = conn.prepareStatement(sql);
						pstmtt.setInt(1, orderid);
						rss = pstmtt.executeQuery();
						while(rss.next()) {
							MainPage.showInfo.append("价格");
							MainPage.showInfo.append("   类型");
							MainPage.showInfo.append("    退钱价格");
							MainPage.showInfo.append("    航班号");
							MainPage.showInfo.append("    座位号");
							MainPage.showInfo.append("    票号"+"\n");
							MainPage.showInfo.append("  "+rss.getInt("price"));
							MainPage.showInfo.append("      "+rss.getString("type"));
							MainPage.showInfo.append("      "+rss.getInt("tuiqian"));
							MainPage.showInfo.append("      "+rss.getInt("orderid"));
							MainPage.showInfo.append("      "+rss.getString("seatnumber"));
							MainPage.showInfo.append("      "+rss.getInt("ticketid")+"\n");
						}
						rss.close();
						pstmtt.close();
						System.out.println();
						System.out.println();
					}
				}

				return 1;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}finally {
			jdbcUtil.close(rs, pstmt, conn);
		}
	
		
	}



		/**
		 * Same route listing as the PlaneOrder overload but without a time filter, so every order
		 * between the two places is shown with its tickets. Returns 0 when there are none and 1
		 * otherwise.
		 */
		@Override
		public int querybytime(String st, String ed) {

			Connection conn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;


				try {
					conn = jdbcUtil.getConnnection();

					String sql = "select * from planeorder where placeofdeparture = ? and destination = ?";
					pstmt=conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);



					pstmt.setString(1,  st);
					pstmt.setString(2,  ed);
					rs = pstmt.executeQuery();

					if(!rs.next()) {
						return 0;
					}
					rs.previous();
					while(rs.next()) {
						MainPage.showInfo.append("---------------------------------------------\n");
						int id = rs.getInt(1);
						SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						MainPage.showInfo.append("飞机编号");
						MainPage.showInfo.append("       出发日期");
						MainPage.showInfo.append("                降落日期");
						MainPage.showInfo.append("           出发地");
						MainPage.showInfo.append("     目的地"+"\n");
						MainPage.showInfo.append("   "+id);
						MainPage.showInfo.append("     " + ft.format(rs.getTimestamp(2)));
						MainPage.showInfo.append("     " + ft.format(rs.getTimestamp(3)));
						MainPage.showInfo.append("     " +rs.getString(4));
						MainPage.showInfo.append("     " +rs.getString(5)+"\n");
						
						ResultSet rss = null;
						PreparedStatement pstmtt = null;
						int orderid =rs.getInt("orderid");
						sql = "select * from ticket where orderid = ?";
						pstmtt = conn.prepareStatement(sql);
						pstmtt.setInt(1, orderid);
						rss = pstmtt.executeQuery();
						while(rss.next()) {
							MainPage.showInfo.append("价格");
							MainPage.showInfo.append("   类型");
							MainPage.showInfo.append("      退钱价格");
							MainPage.showInfo.append("      航班号");
							MainPage.showInfo.append("      座位号");
							MainPage.showInfo.append("      票号"+"\n");
							MainPage.showInfo.append("  "+rss.getInt("price"));
							MainPage.showInfo.append("   "+rss.getString("type"));
							MainPage.showInfo.append("   "+rss.getInt("tuiqian"));
            				MainPage.showInfo.append("   "+rss.getInt("orderid"));
            				MainPage.showInfo.append("   "+rss.getString("seatnumber"));
            				MainPage.showInfo.append("   "+rss.getInt("ticketid")+"\n");
						}
						rss.close();
						pstmtt.close();
						System.out.println();
					}
					System.out.println();
					System.out.println();

					return 1;

				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException();
				}finally {
					jdbcUtil.close(rs, pstmt, conn);
				}


		}



	/**
	 * Returns the number of plane rows removed, which is 0 when no plane has this type; planeorder
	 * rows are left untouched.
	 */
	@Override
	public int deletePlane(String type) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		
		try {
			conn = jdbcUtil.getConnnection();
		
			String sql = "delete from plane where AircraftType = ? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, type);
			
			int res = pstmt.executeUpdate();
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		} finally {
			jdbcUtil.close(pstmt, conn);
		}
	}
	
	/**
	 * Removes every planeorder row for the plane of this type and returns how many were removed.
	 * An unknown type returns 0 before any connection is opened.
	 */
	@Override
	public int deletePlaneOrder(String type) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmtt = null;
		PreparedStatement pstmttt = null;
		
		try {

			int id = typereturnint(type);
			if(id == -1) {
				return 0;
			}
			String sql;

			// foreign_key_checks is a MySQL session variable, so it has to be set on the same
			// connection that then runs the delete.
			sql = "SET foreign_key_checks = 0; ";

			conn = jdbcUtil.getConnnection();

			// Closed straight away, because the finally block only closes pstmt and conn.
			pstmtt = conn.prepareStatement(sql);
			pstmtt.execute();
			pstmtt.close();


			sql = "delete from planeorder where planeid = ? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, id);
			int res = pstmt.executeUpdate();

			sql = "SET foreign_key_checks = 1; ";

			pstmttt = conn.prepareStatement(sql);
			pstmttt.execute();
			pstmttt.close();
			return res;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		} finally {
			jdbcUtil.close(pstmt, conn);
		}
	}
	

	/**
	 * Deletes orders with this orderid, with the same per-connection foreign_key_checks statements
	 * as the type-based overload. Returns the number of rows removed, which is 0 for an unknown
	 * id.
	 */
	@Override
	public int deletePlaneOrder(int id) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmtt = null;
		PreparedStatement pstmttt = null;

		try {

			String sql;

			sql = "SET foreign_key_checks = 0; ";

			conn = jdbcUtil.getConnnection();

			pstmtt = conn.prepareStatement(sql);
			pstmtt.execute();
			pstmtt.close();

			sql = "delete from  planeorder where orderid =?";

			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, id);
			int res = pstmt.executeUpdate();


			sql = "SET foreign_key_checks = 1; ";

			pstmttt = conn.prepareStatement(sql);
			pstmttt.execute();
			pstmttt.close();

			return res;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		} finally {
			jdbcUtil.close(pstmt, conn);
		}
	}



	/**
	 * Appends one block per plane to MainPage.showInfo. Nothing clears that area here, so the
	 * output follows whatever it already holds, and the println calls only add blank lines to
	 * standard output.
	 */
	@Override
	public void selectallplane() {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
			try {
				conn = jdbcUtil.getConnnection();
				String sql = "select * from plane";
				pstmt = conn.prepareStatement(sql);
				rs=pstmt.executeQuery();

				while(rs.next()) {
					MainPage.showInfo.append("---------------------------------------------\n");

					MainPage.showInfo.append("飞机编号");
					MainPage.showInfo.append("  飞机类型");
					MainPage.showInfo.append("      准点率");
					MainPage.showInfo.append("          总飞行时间"+"\n");
					MainPage.showInfo.append("   "+rs.getInt("planeid"));
					MainPage.showInfo.append("    "+rs.getString("AircraftType"));
					MainPage.showInfo.append("    "+rs.getDouble("onTimeRate"));
					MainPage.showInfo.append("    "+rs.getInt("flytime")+"\n");
					System.out.println();
				}
				System.out.println();
				System.out.println();
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}
		
	}
	

	/**
	 * Lists every planeorder with its times and places in the same layout as querybytime, but
	 * without ticket lines.
	 */
	@Override
	public void selectallplaneorder() {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
			try {
				conn = jdbcUtil.getConnnection();
				String sql = "select * from planeorder";
				pstmt = conn.prepareStatement(sql);
				rs=pstmt.executeQuery();
				while(rs.next()) {
					MainPage.showInfo.append("---------------------------------------------\n");
					int id = rs.getInt(1);
					SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					MainPage.showInfo.append("飞机编号");
					MainPage.showInfo.append("       出发日期");
					MainPage.showInfo.append("                降落日期");
					MainPage.showInfo.append("           出发地");
					MainPage.showInfo.append("     目的地"+"\n");
					MainPage.showInfo.append("   "+id);
					MainPage.showInfo.append("       " + ft.format(rs.getTimestamp(2)));
					MainPage.showInfo.append("       " + ft.format(rs.getTimestamp(3)));
					MainPage.showInfo.append("       " +rs.getString(4));
					MainPage.showInfo.append("       " +rs.getString(5)+"\n");
					System.out.println();
				}
				
				System.out.println();
				System.out.println();
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException();
			}finally {
				jdbcUtil.close(rs, pstmt, conn);
			}
	
	}
	
}
