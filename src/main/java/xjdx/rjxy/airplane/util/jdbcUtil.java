/*
 * Opens JDBC connections from the url, user and password that are loaded once into a static
 * Properties when the class initialises. It also closes a result set, statement and connection in
 * that order. Each getConnnection call opens a new connection, which the caller owns and must pass
 * back to close.
 */
package xjdx.rjxy.airplane.util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * @className jdbcUtil : 数据库连接工具, url, user and password come from jdbc.properties on the classpath
 */
public class jdbcUtil {
    private static final Properties props = new Properties();

    static {
        try (InputStream in = jdbcUtil.class.getClassLoader().getResourceAsStream("jdbc.properties")) {
            props.load(in);
        } catch (Exception e) {
            // A missing or unreadable file fails class initialisation, so every later use of the
            // class fails too instead of connecting with null settings.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Connection getConnnection() throws SQLException {
        return DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
    }

    public static void close(ResultSet rs, Statement stmt, Connection conn) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        close(stmt, conn);
    }

    public static void close(Statement stmt, Connection conn) {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
