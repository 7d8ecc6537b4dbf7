/*
 * Holds a response envelope of Code, Msg and a Boolean Data flag for an update to an item count.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class AddCareNumBeen {

    /**
     * Code : 200
     * Msg : 更新商品件数成功
     * Data : true
     */

    private int Code;
    private String Msg;
    /**
     * A boxed Boolean, so getData returns null when the key is missing, and unboxing that null
     * throws.
     */
    private Boolean Data;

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

    public Boolean getData() {
        return Data;
    }

    public void setData(Boolean Data) {
        this.Data = Data;
    }
}
