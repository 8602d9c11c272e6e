/*
 * Reads and writes the user and customer tables over JDBC. Every method takes a connection from
 * jdbcUtil, runs one prepared statement, turns the result into a return value and hands its
 * resources to jdbcUtil.close in a finally block. Passwords go through hash before any insert,
 * delete or match, so the password column holds digests and login matching compares digests inside
 * the SQL. Failures surface as RuntimeException, and adminInsertUser reports its outcome through
 * Swing dialogs instead of a return value.
 */
package xjdx.rjxy.airplane.dao;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.swing.JOptionPane;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.User;
import xjdx.rjxy.airplane.util.jdbcUtil;

/**
 * @className UserDaoImpl
 */
public class UserDaoImpl implements UserDao {

    /**
     * 密码只存其 PBKDF2 散列, 以用户名为盐, 同名同密码总得同一值, 故按用户名和密码查找的 sql 不变
     */
    private static String hash(String username, String password) {
        // The spec feeds PBKDF2 with HMAC-SHA256 four inputs: the password characters, the UTF-8
        // bytes of "airplane:" plus the username as salt, 600000 iterations and a 256-bit length.
        // The 32 output bytes encode to a 44-character Base64 string, and that string is what the
        // password column stores and compares.
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), ("airplane:" + username).getBytes(StandardCharsets.UTF_8), 600000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            // Any failure in the try is rethrown unchecked with the original as cause, including a
            // missing algorithm or a null password failing at toCharArray.
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks the name up first and inserts only when no row has it, so a duplicate name shows the
     * exists dialog and writes nothing. The success dialog appears only when the insert reports
     * exactly one row, and any other count shows no dialog.
     */
    public static void adminInsertUser(String username, String password) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            // 1.获取连接
            conn = jdbcUtil.getConnnection();
            String sql = "select * from user where username=?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, username);
            rs = stmt.executeQuery();
            // 4.判断结果
            if (rs.next()) {
                // 已存在
                JOptionPane.showMessageDialog(null, "用户已存在!");
            } else {
                // 不存在，去注册
                String sql2 = "insert into user(username,password) values(?,?)";
                // The select statement is closed before stmt is reassigned, because the finally
                // block only closes whatever stmt refers to last.
                stmt.close();
                stmt = conn.prepareStatement(sql2);
                stmt.setString(1, username);
                stmt.setString(2, hash(username, password));
                int rss = stmt.executeUpdate();
                if (rss == 1){
                    JOptionPane.showMessageDialog(null, "成功创建用户:" + username);
                }
            }
        } catch (SQLException e) {
            // Unlike the other methods, this one keeps the SQLException as the cause of the
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            jdbcUtil.close(stmt,conn);
        }
    }

    /**
     * @description: 根据用户名查询用户
     * @param username 用户名
     * @return 查到时返回用户对象，否则返回 null
     */
    @Override
    public User selectByName(String username) {

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "select * from user where username = ?";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //7. 设置参数
            pstmt.setString(1, username);
            //4. 执行sql

            rs = pstmt.executeQuery();
            //5. 判断结果集
            if(rs.next()) {
                // The returned User carries none of the row's columns, so callers can use a
                // non-null result only as a sign that the name exists.
                return new User();

            }
            return null;


        } catch (Exception e) {
            // The stack trace is printed here because the RuntimeException thrown next carries
            // neither message nor cause.
            e.printStackTrace();
            throw new RuntimeException();

        } finally {
            // This runs after either return as well as after a throw, so all three resources reach
            // jdbcUtil.close on every path.
            jdbcUtil.close(rs, pstmt, conn);
        }
    }

    /**
     * @description: 将用户的注册信息加到数据库的user表里
     * @param user 用户对象，包含两个属性：用户名和密码
     * @return 0 注册失败，1 注册成功
     */
    @Override
    public int insertUser(User user) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "insert into user(username,password) values(?,?)";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //4. 设置参数
            pstmt.setString(1, user.getUsername());
            // The digest is salted with the same username that goes into the username column, so
            // selectByNameAndPwd and DeleteUser can rebuild it from the name and plain password
            // alone.
            pstmt.setString(2, hash(user.getUsername(), user.getPassword()));
            //5. 执行sql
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
     * 删除一个用户
     * @param name 用户名
     * @param pwd 密码
     * @return 删除的行数
     */
    @Override
    public int DeleteUser(String name, String pwd){
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = jdbcUtil.getConnnection();
            String sql = "delete from user where username =? and password =?";
            pstmt = conn.prepareStatement(sql);
            //4. 设置参数
            pstmt.setString(1, name);
            // Rows are deleted only when the name and the digest of pwd both match, so a wrong
            // password or unknown name returns 0 and removes nothing. The count covers every
            // matching row.
            pstmt.setString(2, hash(name, pwd));
            //5. 执行sql
            int res = pstmt.executeUpdate();
            return res;
        }catch(Exception e){
            e.printStackTrace();
            throw new RuntimeException();
        }finally {
            jdbcUtil.close(pstmt,conn);
        }
    }

    /**
     * @description: 根据给定的用户名和密码进行精确查找
     * @param username 用户名
     * @param password 密码
     * @return 查到时返回用户对象，否则返回 null
     */
    @Override
    public User selectByNameAndPwd(String username, String password) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "select * from user where username = ? and password = ?";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //7. 设置参数
            pstmt.setString(1, username);
            // Hashing the given password with the same salt reproduces the stored digest, so the
            // equality test in the SQL checks the password without reading it back first.
            pstmt.setString(2, hash(username, password));
            //4. 执行sql
            rs = pstmt.executeQuery();
            //5. 判断结果集
            if(rs.next()) {
                String name = rs.getString("username");
                // This is the stored digest from the column, not the plain password the caller
                // passed in.
                String pwd = rs.getString("password");
                User user = new User();
                user.setUsername(name);
                user.setPassword(pwd);
                return user;
            }
            return null;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();
        } finally {
            jdbcUtil.close(rs, pstmt, conn);
        }
    }
    /**
     * Inserts the four customer fields exactly as the object holds them, with no hashing or
     * checks, and returns the driver's update count.
     */
    @Override
    public int insertcustomer(Customer ct){
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "insert into customer (idcard,name,tle,sex) values(?,?,?,?)";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //4. 设置参数
            pstmt.setString(1, ct.getIdcard());
            pstmt.setString(2, ct.getName());
            pstmt.setString(3, ct.getTle());
            pstmt.setString(4, ct.getSex());
            //5. 执行sql
            int res = pstmt.executeUpdate();
            return res;
        }catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();

        }finally {
            jdbcUtil.close(pstmt,conn);
        }
    }
    /**
     * Matches a row only when idcard, name, tle and sex all equal the given values, and any
     * differing field gives null. The Customer returned is empty and only marks that such a row
     * exists.
     */
    @Override
    public Customer selectcustomer(Customer ct){
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "select * from customer where idcard =? and name = ? and tle = ? and  sex =? ";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //4. 设置参数
            pstmt.setString(1, ct.getIdcard());
            pstmt.setString(2, ct.getName());
            pstmt.setString(3, ct.getTle());
            pstmt.setString(4, ct.getSex());
            //5. 执行sql
            rs = pstmt.executeQuery();
            if(rs.next()) {
                return new Customer();

            }
            return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();

        } finally {
            jdbcUtil.close(rs, pstmt, conn);
        }
    }
    /**
     * Matches on idcard alone and copies all four columns into a new Customer. When several rows
     * share the idcard, only the first one read is returned.
     */
    @Override
    public Customer selectcustomerbyid(String id){
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            Customer ct =null;
            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "select * from customer where idcard =? ";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);
            //4. 设置参数
            pstmt.setString(1, id);
            //5. 执行sql
            rs = pstmt.executeQuery();
            if(rs.next()) {
                ct =new Customer();
                ct.setIdcard(rs.getString("idcard"));
                ct.setName(rs.getString("name"));
                ct.setSex(rs.getString("sex"));
                ct.setTle(rs.getString("tle"));
                return ct;

            }
            return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();

        } finally {
            jdbcUtil.close(rs, pstmt, conn);
        }
    }

    /**
     * Prints the header line again before every row, and the password column shows stored digests
     * rather than plain passwords. An empty table prints nothing, and the method returns no
     * result.
     */
    @Override
    public void selectalluser() {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            //1. 获取连接
            conn = jdbcUtil.getConnnection();
            //2. 定义sql
            String sql = "select * from user ";
            //3. 获取pstmt对象
            pstmt = conn.prepareStatement(sql);

            //4. 执行sql

            rs=pstmt.executeQuery();
            while(rs.next()){
                String name = rs.getString("username");
                String pwd = rs.getString("password");
                System.out.println("用户名      密码");
                System.out.println(name+"      " +pwd);

            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();

        } finally {
            jdbcUtil.close(rs, pstmt, conn);
        }
    }
}
