/*
 * Dispatches a numbered listing request to one of three DAOs.
 */
package xjdx.rjxy.airplane.service;

import xjdx.rjxy.airplane.dao.PlaneDao;
import xjdx.rjxy.airplane.dao.PlaneDaoImpl;
import xjdx.rjxy.airplane.dao.TicketDao;
import xjdx.rjxy.airplane.dao.TicketDaoImpl;
import xjdx.rjxy.airplane.dao.UserDao;
import xjdx.rjxy.airplane.dao.UserDaoImpl;

public class TicketServiceImpl implements TicketService{

    @Override
    public void query(int id){
        TicketDao td = new TicketDaoImpl();
        UserDao ud = new UserDaoImpl();
        PlaneDao pd = new PlaneDaoImpl();
        // Id 1 lists planes, 2 flight plans, 3 tickets and 4 users, and any other id does nothing.
        // All three DAOs are created on every call even though at most one is used.
        if(id==1)
        {
            pd.selectallplane();
        }
        if(id==2)
        {
            pd.selectallplaneorder();
        }
        if(id==3)
        {
            td.queryallticket();
        }
        if(id==4)
        {
            ud.selectalluser();
        }
    }
}
