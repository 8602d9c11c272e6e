/*
 * Checks the ticket, booking and cancel jobs against a fixture built before each test, reading
 * messages from told and rows from the ticket and reservation tables. Booking moves a ticket row
 * into reservation and cancelling moves it back, which the paired counts on both tables show.
 */
package xjdx.rjxy.airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xjdx.rjxy.airplane.controller.UserController;
import xjdx.rjxy.airplane.view.MainPage;

/** A plane, its flight 1 with tickets 1 (1A 经济舱) and 2 (2A 头等舱), and customer 110101. */
class TicketJobsTest extends JobTest {

    @BeforeEach
    void flightWithTickets() {
        UserController.PlaneController("A320", 0.95, 120);
        flight("A320", "北京", "上海", 20, 8, 30, 10, 45);
        UserController.insertticketController(1, 800, 600, "1A", "经济舱");
        UserController.insertticketController(1, 1500, 1200, "2A", "头等舱");
        UserController.insertcustomerController("110101", "李四", "13800", "男");
        // Drops the fixture's messages so each test reads its own from index 0.
        told.clear();
    }

    /**
     * Books seat 1A 经济舱 on flight 1 for the fixture's customer, which matches ticket 1.
     */
    private static void book() {
        UserController.reservationController("110101", "李四", "13800", "男", 1, "1A", "经济舱");
    }

    @Test
    void addTicket() throws Exception {
        UserController.insertticketController(1, 700, 500, "3A", "经济舱");
        // Adding identical ticket values a second time is refused.
        UserController.insertticketController(1, 700, 500, "3A", "经济舱");
        assertEquals(List.of("加票成功", "票信息重复"), told);
        assertEquals(1, count("ticket", "orderid = 1 and price = 700 and tuiqian = 500 and seatnumber = ? and type = ?", "3A", "经济舱"));
    }

    @Test
    void deleteTicket() throws Exception {
        UserController.deleteticketController(2);
        // Deleting ticket 2 twice: the second call reports it missing, and ticket 1 remains.
        UserController.deleteticketController(2);
        assertEquals(List.of("删票成功", "不存在该票"), told);
        assertEquals(0, count("ticket", "ticketid = 2"));
        assertEquals(1, count("ticket", "1 = 1"));
    }

    @Test
    void bookTicket() throws Exception {
        book();
        assertEquals(List.of("恭喜,预定成功!"), told);
        // The booked ticket leaves the ticket table, and its price 800 and tuiqian 600 are kept on
        // the reservation row.
        assertEquals(0, count("ticket", "seatnumber = ?", "1A"));
        assertEquals(1, count("reservation", "ctid = ? and orderid = 1 and seatnumber = ? and type = ? and price = 800 and tuiqian = 600",
                "110101", "1A", "经济舱"));
    }

    @Test
    void bookingRefusedWithoutTicketOrCustomer() throws Exception {
        // Three refusals give four messages: a known customer with an unknown seat, an unknown
        // customer with a known seat, and, when both are unknown, the ticket message followed by
        // the combined one.
        UserController.reservationController("110101", "李四", "13800", "男", 1, "9Z", "经济舱");
        UserController.reservationController("999999", "王五", "13900", "男", 1, "1A", "经济舱");
        UserController.reservationController("999999", "王五", "13900", "男", 1, "9Z", "经济舱");
        assertEquals(List.of("该票不存在,重新选择", "用户不存在", "该票不存在,重新选择", "用户和票都不存在"), told);
        assertEquals(0, count("reservation", "1 = 1"));
        assertEquals(2, count("ticket", "1 = 1"));
    }

    @Test
    void cancelBookingPutsTicketBack() throws Exception {
        book();
        // Cancelling ticket number 1 removes the reservation and restores a ticket row with the
        // same seat, type and prices.
        UserController.unregController("110101", "李四", 1);
        assertEquals("退订成功", told.get(1));
        assertEquals(0, count("reservation", "1 = 1"));
        assertEquals(1, count("ticket", "orderid = 1 and seatnumber = ? and type = ? and price = 800 and tuiqian = 600", "1A", "经济舱"));
    }

    @Test
    void cancelRefusedForUnknownCustomerOrTicketNumber() throws Exception {
        book();
        UserController.unregController("999999", "王五", 1);
        // An unknown customer, and a ticket number 7 that was never booked, are both refused, and
        // each table keeps its one row.
        UserController.unregController("110101", "李四", 7);
        assertEquals(List.of("用户不存在", "票号不正确,请检查票号"), told.subList(1, 3));
        assertEquals(1, count("reservation", "1 = 1"));
        assertEquals(1, count("ticket", "1 = 1"));
    }

    @Test
    void customersBookings() {
        book();
        UserController.queryreservationController("110101");
        assertEquals("查询成功!", told.get(1));
        // The listing goes to showInfo, while the dialog only reports success.
        assertTrue(MainPage.showInfo.getText().contains("1    经济舱    1A      110101      1      800      600"));
    }

    @Test
    void bookingsOfUnknownOrBooklessCustomer() {
        UserController.queryreservationController("999999");
        UserController.queryreservationController("110101");
        assertEquals(List.of("用户不存在", "此用户没有订票"), told);
        // Neither refusal writes a listing, so showInfo stays empty.
        assertEquals("", MainPage.showInfo.getText());
    }

    @Test
    void allFlightsWithTickets() {
        UserController.queryallresController();
        assertEquals(List.of("航班展示"), told);
        String text = MainPage.showInfo.getText();
        assertTrue(text.contains("2027-05-20 08:30:00   2027-05-20 10:45:00   北京   上海"));
        assertTrue(text.contains("800     经济舱     600           1           1A         1"));
        assertTrue(text.contains("1500     头等舱     1200           1           2A         2"));
    }

    @Test
    void allFlightsWithNoFlights() {
        UserController.deletePlaneOrderController(1);
        // The delete's own message is dropped, so told holds only the listing's reply.
        told.clear();
        UserController.queryallresController();
        assertEquals(List.of("无飞行计划"), told);
    }

    @Test
    void listTickets() {
        // Id 3 lists the tickets, with one row each for 1A and 2A.
        UserController.queryController(3);
        String text = MainPage.showInfo.getText();
        assertTrue(text.contains("800     经济舱     600           1           1A         1"));
        assertTrue(text.contains("1500     头等舱     1200           1           2A         2"));
    }
}
