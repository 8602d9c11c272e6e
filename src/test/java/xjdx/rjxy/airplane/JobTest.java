package xjdx.rjxy.airplane;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;

import xjdx.rjxy.airplane.util.jdbcUtil;
import xjdx.rjxy.airplane.view.MainPage;

/**
 * Base of the job tests: each test starts from empty tables and an empty showInfo, and every
 * JOptionPane dialog is closed as it opens, its message kept in {@link #told}.
 */
public abstract class JobTest {
    protected static final List<String> told = Collections.synchronizedList(new ArrayList<>());

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog dialog
                    && dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
                told.add(String.valueOf(pane.getMessage()));
                dialog.dispose();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    @BeforeEach
    void emptyTables() throws Exception {
        try (Connection conn = jdbcUtil.getConnnection(); Statement st = conn.createStatement()) {
            for (String table : new String[] {"user", "customer", "plane", "planeorder", "ticket", "reservation"}) {
                st.execute("truncate table " + table);
            }
        }
        MainPage.showInfo.setText("");
        told.clear();
    }

    /** Rows of {@code table} matching {@code where}, whose ? take {@code values}. */
    protected static int count(String table, String where, Object... values) throws Exception {
        try (Connection conn = jdbcUtil.getConnnection();
             PreparedStatement ps = conn.prepareStatement("select count(*) from " + table + " where " + where)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }
}
