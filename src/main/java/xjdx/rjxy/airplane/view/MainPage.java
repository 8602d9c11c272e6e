package xjdx.rjxy.airplane.view;

import javax.swing.JTextArea;

public class MainPage {
    public static JTextArea showInfo = new JTextArea();
}
