package xjdx.rjxy.airplane.service;

public interface TicketService {
    //1.查飞机
    //2.查航班计划
    //3.查机票
    //4.查用户
    public void query(int i);
}
