/*
 * Holds an aircraft type, a running flight time that starts at 0 and grows through addflytime, and
 * an on-time rate. Both numeric getters return text, so an unset rate reads "0.0".
 */
package xjdx.rjxy.airplane.po;

public class Plane {
    private int flytime = 0;
    private String AircraftType;
    private double onTimeRate;
    public String getFlytime(){return "" + flytime;}
    public void setFlytime(int flytime) {
        this.flytime = flytime;
    }
    public String getAircraftType() {
        return AircraftType;
    }
    public void setAircraftType(String aircraftType) {
        AircraftType = aircraftType;
    }
    public String getOnTimeRate() {
        return "" + onTimeRate;
    }
    public void setOnTimeRate(double onTimeRate) {
        this.onTimeRate = onTimeRate;
    }
    public Plane() {}
    public void addflytime(int i)
    {
        flytime+=i;
    }
}
