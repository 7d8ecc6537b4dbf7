/*
 * Holds a response with a numeric Code, a Msg text and Data, a list of NewJsonTypebean, which is
 * the kind of list LevelsListtypeDate turns into picker options.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog;

import java.util.List;

public class OptionTypeBeen {

    private int Code;
    private String Msg;
    private List<NewJsonTypebean> Data;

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

    public List<NewJsonTypebean> getData() {
        return Data;
    }

    public void setData(List<NewJsonTypebean> Data) {
        this.Data = Data;
    }


}
