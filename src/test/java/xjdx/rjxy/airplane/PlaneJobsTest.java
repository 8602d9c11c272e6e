/*
 * Checks the plane and flight jobs by calling the controllers directly, then reading the messages
 * collected in told, the row counts and showInfo. Every test starts with plane A320 already added,
 * so told holds its success message at index 0 and each test reads its own messages from index 1.
 * Fixed ids such as planeid 1 and flight 1 assume that numbering restarts with the emptied tables.
 */
package xjdx.rjxy.airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xjdx.rjxy.airplane.controller.CustomerController;
import xjdx.rjxy.airplane.controller.UserController;
import xjdx.rjxy.airplane.view.MainPage;

class PlaneJobsTest extends JobTest {

    /**
     * JUnit runs the base class's emptyTables before this method, so the plane always goes into
     * empty tables.
     */
    @BeforeEach
    void addPlaneA320() {
        UserController.PlaneController("A320", 0.95, 120);
    }

    @Test
    void addPlane() throws Exception {
        assertEquals(List.of("成功增加飞机:A320"), told);
        assertEquals(1, count("plane", "AircraftType = ? and onTimeRate = 0.95 and flytime = 120", "A320"));
        UserController.PlaneController("A320", 0.5, 10);
        // The same type with other values is still refused, and the count stays at one plane.
        assertEquals("飞机类型重复", told.get(1));
        assertEquals(1, count("plane", "1 = 1"));
    }

    @Test
    void deletePlane() throws Exception {
        UserController.deletePlaneController("A320");
        UserController.deletePlaneController("B747");
        assertEquals(List.of("已删除飞机:A320", "没有此飞机"), told.subList(1, 3));
        assertEquals(0, count("plane", "1 = 1"));
    }

    @Test
    void deletePlaneWithFlightsDeletesFlights() throws Exception {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        UserController.deletePlaneController("A320");
        // Deleting a plane that has a flight also removes that flight's rows.
        assertEquals("本架飞机有飞行计划，已删除飞机及飞行计划:", told.get(2));
        assertEquals(0, count("plane", "1 = 1"));
        assertEquals(0, count("planeorder", "1 = 1"));
    }

    @Test
    void addFlightStoresTypedDates() throws Exception {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        assertEquals("成功新增航线!", told.get(1));
        assertEquals(1, count("planeorder", "planeid = 1 and departure = ? and TimeOfArrival = ? and placeofdeparture = ? and destination = ?",
                "2027-05-20 08:30:00", "2027-05-20 10:45:00", "北京", "上海"));
    }

    @Test
    void overlappingFlightRefusedAndBackToBackStored() throws Exception {
        // Against this 10:00 to 12:00 flight, the flights at 9 to 11, 10:30 to 11:30, 11 to 13, 10
        // to 12 and 10 to 11 overlap and are refused. The flights at 12 to 14 and 8 to 10 only
        // touch its ends and are stored. That gives three rows and messages at indexes 2 to 8.
        flight("A320", "北京", "上海", 20, 10, 0, 12, 0);
        flight("A320", "上海", "广州", 20, 9, 0, 11, 0);
        flight("A320", "上海", "广州", 20, 10, 30, 11, 30);
        flight("A320", "上海", "广州", 20, 11, 0, 13, 0);
        flight("A320", "上海", "广州", 20, 10, 0, 12, 0);
        flight("A320", "上海", "广州", 20, 10, 0, 11, 0);
        flight("A320", "上海", "广州", 20, 12, 0, 14, 0);
        flight("A320", "上海", "广州", 20, 8, 0, 10, 0);
        assertEquals(List.of("时间冲突，无法为此飞机增加航班", "时间冲突，无法为此飞机增加航班", "时间冲突，无法为此飞机增加航班",
                "时间冲突，无法为此飞机增加航班", "时间冲突，无法为此飞机增加航班", "成功新增航线!", "成功新增航线!"), told.subList(2, 9));
        assertEquals(3, count("planeorder", "1 = 1"));
    }

    @Test
    void deleteFlight() throws Exception {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        UserController.deletePlaneOrderController(1);
        // A second delete of the same id reports the flight as missing.
        UserController.deletePlaneOrderController(1);
        assertEquals(List.of("成功删除航班", "不存在上述航班"), told.subList(2, 4));
        assertEquals(0, count("planeorder", "1 = 1"));
    }

    @Test
    void routeAndTimeQuery() {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        flight("A320", "北京", "上海", 21, 8, 30, 10, 45);
        // Both dates are day 20 and the times run from 0:00 to 23:59, so the window covers that
        // day only and the day-21 flight stays out of showInfo.
        assertEquals("查询结果如下:", CustomerController.QueryController("北京", "上海", 127, 4, 20, 127, 4, 20, 0, 0, 23, 59));
        String text = MainPage.showInfo.getText();
        assertTrue(text.contains("2027-05-20 08:30:00"));
        assertFalse(text.contains("2027-05-21"));
        assertEquals("没有您要求的航线", CustomerController.QueryController("北京", "广州", 127, 4, 20, 127, 4, 20, 0, 0, 23, 59));
    }

    @Test
    void routeQueryListsEachTicketOnItsOwnLines() {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        flight("A320", "北京", "上海", 21, 8, 30, 10, 45);
        UserController.insertticketController(1, 800, 600, "1A", "经济舱");
        UserController.insertticketController(1, 1500, 1200, "2A", "头等舱");
        // Both tickets sit on flight 1, so the listing has two lines starting with 价格 and two
        // starting with -----; the reversed route has no flights.
        assertEquals("查询结果如下:", CustomerController.QueryController("北京", "上海"));
        String[] lines = MainPage.showInfo.getText().split("\n");
        assertEquals(2, count(lines, "价格"));
        assertEquals(2, count(lines, "-----"));
        assertEquals("没有您要求的航线", CustomerController.QueryController("上海", "北京"));
    }

    /**
     * Counts the lines that begin with start; this is separate from the base class's table count.
     */
    private static long count(String[] lines, String start) {
        return Arrays.stream(lines).filter(l -> l.startsWith(start)).count();
    }

    @Test
    void listPlanesAndFlights() {
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        UserController.queryController(1);
        assertTrue(MainPage.showInfo.getText().contains("A320    0.95    120"));
        // Called directly, queryController does not clear showInfo the way a list button does, so
        // the test clears it between listings.
        MainPage.showInfo.setText("");
        UserController.queryController(2);
        assertTrue(MainPage.showInfo.getText().contains("2027-05-20 08:30:00       2027-05-20 10:45:00       北京       上海"));
    }
}
