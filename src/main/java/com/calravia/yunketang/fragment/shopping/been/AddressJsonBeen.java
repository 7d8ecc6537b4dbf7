/*
 * Wraps a Code, a Msg and a list of AdressBeen records for an address query.
 */
package com.calravia.yunketang.fragment.shopping.been;

import java.util.List;

public class AddressJsonBeen {


    /**
     * Code : 200
     * Msg : 获取默认地址成功
     */

    private int Code;
    private String Msg;
    /**
     * Stays null when the response has no Data key, as in the sample above, so check it before
     * iterating.
     */
    private List<AdressBeen> Data;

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

    public List<AdressBeen> getData() {
        return Data;
    }

    public void setData(List<AdressBeen> Data) {
        this.Data = Data;
    }


}
