/*
 * Declares flight lookups by a plan's times or by route, each returning a message.
 */
package xjdx.rjxy.airplane.service;

import xjdx.rjxy.airplane.po.PlaneOrder;

public interface CustomerService {
    //根据航班计划的时间信息查询航班
    public String Queryorder(PlaneOrder pd);
    //根据飞机始发地和目的地查询飞机航班
    public String Queryorder(String departure,String destination);

}
