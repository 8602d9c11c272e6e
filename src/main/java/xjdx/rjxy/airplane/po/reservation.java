/*
 * Plain holder for a booking with an int tkid and string type, seatnumber and ctid. The fields
 * have package access, so classes in the same package can read and write them directly.
 */
package xjdx.rjxy.airplane.po;

public class reservation {
    int tkid;
    String type;
    String seatnumber;
    String ctid;

    public int getTkid() {
        return tkid;
    }

    public void setTkid(int tkid) {
        this.tkid = tkid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

    public String getCtid() {
        return ctid;
    }

    public void setCtid(String ctid) {
        this.ctid = ctid;
    }
}
