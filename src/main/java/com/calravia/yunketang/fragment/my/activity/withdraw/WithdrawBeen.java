/*
 * Response body of the withdraw request, filled by JsonUtils.fromJson in WithdrawPresenter; Code
 * 200 counts as success, and Msg is toasted in either case.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw;

public class WithdrawBeen {


    private int Code;
    private String Msg;
    private boolean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
