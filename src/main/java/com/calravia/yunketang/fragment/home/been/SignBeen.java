/*
 * Holds one sign-in entry: a click flag, a count and a date string, filled through either
 * constructor or the setters.
 */
package com.calravia.yunketang.fragment.home.been;

public class SignBeen {

    /**
     * A boxed Boolean initialised to false, so it is non-null after the no-argument constructor;
     * the two-argument constructor overwrites it with whatever is passed, null included.
     */
    private Boolean issignclick = false;
    private int signnumber;
    private String data;//日期
    public SignBeen()
    {

    }
    public SignBeen(Boolean issignclick, int signnumber)
    {
        this.issignclick = issignclick;
        this.signnumber = signnumber;
    }
    public Boolean getIssignclick() {
        return issignclick;
    }

    public void setIssignclick(Boolean issignclick) {
        this.issignclick = issignclick;
    }

    public int getSignnumber() {
        return signnumber;
    }

    public void setSignnumber(int signnumber) {
        this.signnumber = signnumber;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
