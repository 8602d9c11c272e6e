/*
 * Checks the user and customer registration jobs through the controllers and adminInsertUser,
 * reading dialog messages from told and rows from the tables. Passwords are checked by logging in
 * with them. The zero counts of rows whose password equals the typed text show that the table does
 * not store the typed text.
 */
package xjdx.rjxy.airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import xjdx.rjxy.airplane.controller.UserController;
import xjdx.rjxy.airplane.dao.UserDaoImpl;

class UserJobsTest extends JobTest {

    @Test
    void registerThenLogIn() throws Exception {
        UserController.connectController("张三", "pw1");
        UserController.loginController("张三", "pw1");
        assertEquals(List.of("注册登录成功!\n欢迎使用飞机订票系统v1.0.", "登录成功"), told);
        assertEquals(1, count("user", "username = ?", "张三"));
        assertEquals(0, count("user", "password = ?", "pw1"));
    }

    @Test
    void addUser() throws Exception {
        UserDaoImpl.adminInsertUser("李雷", "pw2");
        UserController.loginController("李雷", "pw2");
        assertEquals(List.of("成功创建用户:李雷", "登录成功"), told);
        assertEquals(0, count("user", "password = ?", "pw2"));
    }

    @Test
    void deleteUser() throws Exception {
        UserController.connectController("张三", "pw1");
        // Delete takes the password too; the right one removes the row.
        UserController.deleteuserController("张三", "pw1");
        assertEquals("已删除用户张三", told.get(1));
        assertEquals(0, count("user", "username = ?", "张三"));
    }

    @Test
    void wrongPasswordAndUnknownUser() throws Exception {
        UserController.connectController("张三", "pw1");
        told.clear();
        UserController.loginController("张三", "wrong");
        // With the wrong password, both login and delete are refused and the row remains.
        UserController.deleteuserController("张三", "wrong");
        assertEquals(List.of("用户不存在或者密码错误!", "此用户不存在"), told);
        assertEquals(1, count("user", "username = ?", "张三"));
    }

    @Test
    void registerCustomer() throws Exception {
        UserController.insertcustomerController("110101", "李四", "13800", "男");
        assertEquals(List.of("登记成功"), told);
        assertEquals(1, count("customer", "idcard = ? and name = ? and tle = ? and sex = ?", "110101", "李四", "13800", "男"));
    }

    @Test
    void repeatsRefused() throws Exception {
        UserController.connectController("张三", "pw1");
        UserDaoImpl.adminInsertUser("李雷", "pw2");
        UserController.insertcustomerController("110101", "李四", "13800", "男");
        told.clear();
        // Repeating a username, by either way of adding one, or repeating an idcard is refused,
        // which leaves two users and one customer.
        UserController.connectController("张三", "other");
        UserDaoImpl.adminInsertUser("李雷", "pw3");
        UserController.insertcustomerController("110101", "李四", "13800", "男");
        assertEquals(List.of("用户名重复，无法注册，更换用户名", "用户已存在!", "您已登记"), told);
        assertEquals(2, count("user", "1 = 1"));
        assertEquals(1, count("customer", "1 = 1"));
    }

    @Test
    void listUsersPrintsToStandardOutput() {
        UserController.connectController("张三", "pw1");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured as UTF-8 and decoded the same way so the Chinese name matches, and
        // the finally restores System.out even if the query throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            UserController.queryController(4);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("张三      "));
    }
}
