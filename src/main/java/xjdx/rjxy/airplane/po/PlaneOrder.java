/*
 * Holds a flight plan's type, places and departure and arrival times. The times are java.util.Date
 * values edited field by field through deprecated setters, which take the year as an offset from
 * 1900 and the month counted from 0. Out-of-range values roll over, so a day of 32 in a 31-day
 * month becomes the 1st of the next month. show prints both times and the type to standard output.
 */
package xjdx.rjxy.airplane.po;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlaneOrder {
    private String Planetype;
    /**
     * Dividing and multiplying by 1000 drops the milliseconds, and the constructor clears the
     * seconds, so the start time is exact to the minute.
     */
    private Date departure =new Date(System.currentTimeMillis() / 1000 * 1000);
    private Date TimeOfArrival ;
    private String placeofdeparture;
    private String destination;

    public PlaneOrder() {
        departure.setSeconds(0);
        // Arrival is a separate Date built from departure's value, so later departure setters
        // leave it unchanged.
        TimeOfArrival=new Date(departure.getTime());
        TimeOfArrival.setSeconds(0);
    }
    public void setDepartureYear(int i){
        departure.setYear(i);
    }
    public void setDepartureMonth(int i){
        departure.setMonth(i);
    }
    public void setDepartureDate(int i){
        departure.setDate(i);
    }
    public void setDepartureHours(int i){
        departure.setHours(i);
    }
    public void setDepartureMinutes(int i){
        departure.setMinutes(i);
    }

    public void setTimeOfArrivalYear(int i){
        TimeOfArrival.setYear(i);
    }
    public void setTimeOfArrivalMonth(int i){
        TimeOfArrival.setMonth(i);
    }
    public void setTimeOfArrivalDate(int i){
        TimeOfArrival.setDate(i);
    }
    public void setTimeOfArrivalHours(int i){
        TimeOfArrival.setHours(i);
    }
    public void setTimeOfArrivalMinutes(int i){
        TimeOfArrival.setMinutes(i);
    }

    public String getType() {
        return Planetype;
    }
    public void setType(String x) {
        this.Planetype = x;
    }
    public void setplaceofDeparture(String i){
        this.placeofdeparture = i;
    }
    public void setdestination(String i){
        this.destination = i;
    }
    public String getplaceofDeparture(){
        return placeofdeparture;
    }
    public String getdestination(){
        return destination;
    }
    /**
     * This returns the field itself, so changes made through it alter this order.
     */
    public Date getDeparture() {
        return departure;
    }
    public Date getAOT() {
        return TimeOfArrival;
    }
    public void show()
    {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println(ft.format(departure));
        System.out.println(ft.format(TimeOfArrival));
        System.out.println(Planetype);

    }
}
