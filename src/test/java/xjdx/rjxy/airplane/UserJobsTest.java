package xjdx.rjxy.airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import xjdx.rjxy.airplane.controller.UserController;

class UserJobsTest extends JobTest {

    @Test
    void registerThenLogIn() throws Exception {
        UserController.connectController("张三", "pw1");
        UserController.loginController("张三", "pw1");
        assertEquals(List.of("注册登录成功!\n欢迎使用飞机订票系统v1.0.", "登录成功"), told);
        assertEquals(1, count("user", "username = ? and password = ?", "张三", "pw1"));
    }
}
