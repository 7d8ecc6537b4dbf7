/*
 * Response envelope for ranking data: Code and Msg, plus a RankListBeen in Data that holds the
 * billboard list and a separate MyScore entry.
 */
package com.calravia.yunketang.fragment.answer.been;

public class RankBeen {

    private int Code;
    private String Msg;
    private RankListBeen Data;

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

    public RankListBeen getData() {
        return Data;
    }

    public void setData(RankListBeen Data) {
        this.Data = Data;
    }


}
