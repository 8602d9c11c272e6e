/*
 * Carries one ticket's values: orderid, price and pricereturn as ints, and seatnumber and type as
 * strings. The setters store what they are given without checks, so unset ints read 0 and unset
 * strings read null.
 */
package xjdx.rjxy.airplane.po;

public class Ticket {
    private int orderid;
    private int price;
    private int pricereturn;
    private String seatnumber;
    private String type;

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPricereturn() {
        return pricereturn;
    }

    public void setPricereturn(int pricereturn) {
        this.pricereturn = pricereturn;
    }

    public String getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
