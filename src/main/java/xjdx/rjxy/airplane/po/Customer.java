/*
 * Carries one customer as four strings, idcard, name, tle and sex, each stored and returned as
 * given by a plain setter and getter; nothing is checked, so unset fields stay null.
 */
package xjdx.rjxy.airplane.po;

public class Customer {
    private String idcard;
    private String name;
    private String tle;
    private String sex;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTle() {
        return tle;
    }

    public void setTle(String tle) {
        this.tle = tle;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
