/*
 * Builds the booking window: a grid of buttons on top and the shared read-only showInfo area
 * below. Each button comes from button. On a click it asks for the button's fields in one form and
 * passes the trimmed values to a Job lambda, which parses numbers and calls a controller or DAO.
 * The button then shows the message the lambda returns. Date fields go through times first, which
 * reorders them and shifts year and month.
 */
package xjdx.rjxy.airplane.view;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import xjdx.rjxy.airplane.controller.CustomerController;
import xjdx.rjxy.airplane.controller.UserController;
import xjdx.rjxy.airplane.dao.UserDaoImpl;

/**
 * @className MainPage : 主窗口, one button per job; the DAOs write their listings into showInfo
 */
public class MainPage extends JFrame {
    /**
     * Static and public so the DAOs and the tests use the same area without a window reference;
     * only list buttons clear it, so other jobs leave the last listing in place.
     */
    public static JTextArea showInfo = new JTextArea(30, 100);

    //出发和到达的日期时间
    private static final String TIMES = ",出发年,出发月,出发日,出发时,出发分,到达年,到达月,到达日,到达时,到达分";

    /**
     * A button's action: it gets the form values in the order of the button's labels and returns a
     * message to show, or null for none.
     */
    interface Job {
        String run(String[] f);
    }

    public MainPage() {
        super("飞机订票系统");
        // Zero rows lets GridLayout add rows as needed, so the 21 buttons make three rows of
        // seven.
        JPanel buttons = new JPanel(new GridLayout(0, 7));
        button(buttons, "注册", false, "用户名,密码", f -> UserController.connectController(f[0], f[1]));
        button(buttons, "登录", false, "用户名,密码", f -> UserController.loginController(f[0], f[1]));
        button(buttons, "添加用户", false, "用户名,密码", f -> {
            // adminInsertUser returns nothing, so this job returns null and the button adds no
            // dialog; UserJobsTest shows the method displays its own message.
            UserDaoImpl.adminInsertUser(f[0], f[1]);
            return null;
        });
        button(buttons, "删除用户", false, "用户名,密码", f -> UserController.deleteuserController(f[0], f[1]));
        // A blank or non-numeric field makes parseDouble or parseInt throw NumberFormatException
        // out of the listener, so the controller is not called and no message appears.
        button(buttons, "增加飞机", false, "飞机类型,准点率,飞行时间",
                f -> UserController.PlaneController(f[0], Double.parseDouble(f[1]), Integer.parseInt(f[2])));
        button(buttons, "删除飞机", false, "飞机类型", f -> UserController.deletePlaneController(f[0]));
        // TIMES starts with a comma, so its ten labels follow these three, giving thirteen fields
        // with the dates from index 3.
        button(buttons, "增加航班", false, "飞机类型,出发地,目的地" + TIMES, f -> {
            int[] t = times(f, 3);
            return UserController.PlaneOrderController(f[0], f[1], f[2], t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9]);
        });
        button(buttons, "删除航班", false, "航班号", f -> UserController.deletePlaneOrderController(Integer.parseInt(f[0])));
        button(buttons, "增加票", false, "航班号,价格,退票价格,座位号,类型", f -> UserController.insertticketController(
                Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f[4]));
        button(buttons, "删除票", false, "票号", f -> UserController.deleteticketController(Integer.parseInt(f[0])));
        button(buttons, "顾客登记", false, "身份证号,姓名,电话,性别", f -> UserController.insertcustomerController(f[0], f[1], f[2], f[3]));
        button(buttons, "订票", false, "身份证号,姓名,电话,性别,航班号,座位号,类型",
                f -> UserController.reservationController(f[0], f[1], f[2], f[3], Integer.parseInt(f[4]), f[5], f[6]));
        button(buttons, "退票", false, "身份证号,姓名,票号", f -> UserController.unregController(f[0], f[1], Integer.parseInt(f[2])));
        button(buttons, "查订单", true, "身份证号", f -> UserController.queryreservationController(f[0]));
        // Twelve fields here, so the dates start at index 2.
        button(buttons, "查询航班", true, "出发地,目的地" + TIMES, f -> {
            int[] t = times(f, 2);
            return CustomerController.QueryController(f[0], f[1], t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9]);
        });
        button(buttons, "按地区查询", true, "出发地,目的地", f -> CustomerController.QueryController(f[0], f[1]));
        button(buttons, "所有航线和票", true, "", f -> UserController.queryallresController());
        String[] lists = {"所有飞机", "所有航班计划", "所有机票", "所有用户"};
        for (int i = 0; i < lists.length; i++) {
            // A fresh copy each pass, because the lambda can capture only an effectively final
            // value; ids 1 to 4 follow the labels' order.
            int id = i + 1;
            button(buttons, lists[i], true, "", f -> {
                UserController.queryController(id);
                return null;
            });
        }
        add(buttons, BorderLayout.NORTH);
        showInfo.setEditable(false);
        add(new JScrollPane(showInfo), BorderLayout.CENTER);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Adds a button that asks for the comma-separated fields in one form (none when empty), clears
     * showInfo when it lists, runs the job and shows the message the job returns, if any.
     */
    private void button(JPanel buttons, String label, boolean lists, String fields, Job job) {
        JButton button = new JButton(label);
        button.addActionListener(e -> {
            // Splitting an empty string yields one empty field, so this check is what keeps
            // buttons that ask for nothing from showing a form.
            String[] names = fields.isEmpty() ? new String[0] : fields.split(",");
            JTextField[] inputs = new JTextField[names.length];
            if (names.length > 0) {
                JPanel form = new JPanel(new GridLayout(0, 2));
                for (int i = 0; i < names.length; i++) {
                    inputs[i] = new JTextField(12);
                    form.add(new JLabel(names[i]));
                    form.add(inputs[i]);
                }
                // Cancelling or closing the form returns here, before showInfo is cleared or the
                // job runs, so the previous listing stays.
                if (JOptionPane.showConfirmDialog(this, form, label, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            String[] values = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = inputs[i].getText().trim();
            }
            if (lists) {
                showInfo.setText("");
            }
            String res = job.run(values);
            if (res != null) {
                JOptionPane.showMessageDialog(this, res);
            }
        });
        buttons.add(button);
    }

    /**
     * The ten date fields from index i, typed as written (2027, 5, 20, 8, 30), in the controllers'
     * order: departure year, month, day, arrival year, month, day, then the hours and minutes.
     * Date's setters take year − 1900 and month − 1.
     */
    private static int[] times(String[] f, int i) {
        int[] t = new int[10];
        for (int k = 0; k < 10; k++) {
            t[k] = Integer.parseInt(f[i + k]);
        }
        // A departure year of 2000 becomes 100 and month 1 becomes 0. The hour and minute at
        // positions 3 and 4 move to 6 and 7, and the arrival hour and minute at 8 and 9 stay last.
        return new int[] {t[0] - 1900, t[1] - 1, t[2], t[5] - 1900, t[6] - 1, t[7], t[3], t[4], t[8], t[9]};
    }

    public static void main(String[] args) {
        // The window is built and shown on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> new MainPage().setVisible(true));
    }
}
