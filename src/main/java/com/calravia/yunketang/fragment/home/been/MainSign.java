/*
 * Holds a login flag, a sign flag and three strings: huiyuan, wxname and wxcode. The one-argument
 * constructor sets only islogin; the no-argument one leaves both flags false and all strings null.
 */
package com.calravia.yunketang.fragment.home.been;

public class MainSign {
    private String huiyuan;
    private boolean islogin;
    /**
     * Independent of islogin; nothing here keeps issign false while islogin is false.
     */
    private boolean issign;

    private String wxname;

    public String getWxname() {
        return wxname;
    }

    public void setWxname(String wxname) {
        this.wxname = wxname;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    private String wxcode;

    public boolean isIssign() {
        return issign;
    }

    public MainSign(boolean islogin) {
        this.islogin = islogin;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public String getHuiyuan() {
        return huiyuan;
    }

    public void setHuiyuan(String huiyuan) {
        this.huiyuan = huiyuan;
    }

    public boolean isIslogin() {
        return islogin;
    }

    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }

    public MainSign() {
    }
}
