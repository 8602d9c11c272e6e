/*
 * Declares the account, plane, flight plan, ticket, customer and booking operations, each
 * reporting its outcome as a String message.
 */
package xjdx.rjxy.airplane.service;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.Plane;
import xjdx.rjxy.airplane.po.PlaneOrder;
import xjdx.rjxy.airplane.po.Ticket;
import xjdx.rjxy.airplane.po.User;

public interface UserService {
    //注册
    public String regAutoLogin(User user);
    public String regdelete(String name,String pwd);
    //飞机
    public String addPlane(Plane plane);
        public String addPlaneOrder(PlaneOrder planeOrder);
        /**
         * planedelete takes its id as a String, while planeorderdelete takes an int.
         */
        public String planedelete(String id);
        public String planeorderdelete(int id);
    //机票
        public String insertticket(Ticket ticket);
        public String deleteticket(Ticket ticket);
    //顾客
        public String insertCustomer(Customer customer);
        //预定机票
        public String reservation(Customer customer, Ticket ticket);
        public String unreg(Customer customer, int id);
        public String queryre(Customer customer);
        public String queryreall();
    //登录
    public String Login(User user);
}
