package xjdx.rjxy.airplane;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;

import xjdx.rjxy.airplane.controller.UserController;
import xjdx.rjxy.airplane.util.jdbcUtil;
import xjdx.rjxy.airplane.view.MainPage;

/**
 * Base of the job tests: each test starts from empty tables and an empty showInfo, and every
 * JOptionPane dialog is closed once shown, its message kept in {@link #told}.
 */
public abstract class JobTest {
    protected static final List<String> told = Collections.synchronizedList(new ArrayList<>());

    // A dialog is closed only from inside the event loop that its modal show runs: closed any
    // sooner, that loop would miss the close and wait for ever.
    static {
        Thread closer = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(20);
                    SwingUtilities.invokeAndWait(JobTest::closeDialogs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
    }

    private static void closeDialogs() {
        if (Arrays.stream(Thread.currentThread().getStackTrace()).noneMatch(f -> f.getClassName().startsWith("java.awt.WaitDispatchSupport"))) {
            return;
        }
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof JDialog dialog
                    && dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
                told.add(String.valueOf(pane.getMessage()));
                dialog.dispose();
            }
        }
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

    /** Adds a flight on 2027-05-{@code day}, as the window passes typed dates (year − 1900, month − 1). */
    protected static void flight(String type, String from, String to, int day, int h1, int m1, int h2, int m2) {
        UserController.PlaneOrderController(type, from, to, 127, 4, day, 127, 4, day, h1, m1, h2, m2);
    }
}
