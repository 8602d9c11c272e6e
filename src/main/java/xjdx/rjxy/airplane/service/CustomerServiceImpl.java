/*
 * Turns PlaneDao lookups into user-facing messages, creating a new PlaneDaoImpl on each call.
 */
package xjdx.rjxy.airplane.service;

import xjdx.rjxy.airplane.dao.PlaneDao;
import xjdx.rjxy.airplane.dao.PlaneDaoImpl;
import xjdx.rjxy.airplane.po.PlaneOrder;

public class CustomerServiceImpl implements CustomerService {

    @Override
    public String Queryorder(PlaneOrder pd)
    {
        PlaneDao pld=new PlaneDaoImpl();
        int tem = pld.querybytime(pd);
        // Only a result of exactly 1 counts as found. Any other value from the DAO, including 0,
        // yields the no-route message.
        if(tem==1)
        {
            return "查询结果如下:";
        }
        else return "没有您要求的航线";
    }

    @Override
    public String Queryorder(String departure, String destination) {
        PlaneDao pld=new PlaneDaoImpl();
        int tem = pld.querybytime(departure,destination);
        if(tem==1)
        {
            return "查询结果如下:";
        }
        else return "没有您要求的航线";
    }

    /**
     * Runs the same route lookup as the two-argument Queryorder and returns the same messages.
     */
    public String insert(String departure, String destination) {
        PlaneDao pld=new PlaneDaoImpl();
        int tem = pld.querybytime(departure,destination);
        if(tem==1)
        {
            return "查询结果如下:";
        }
        else return "没有您要求的航线";
    }
}
