/*
 * Response envelope for the child-list request. The presenter treats Code 200 as success and loads
 * Data into the adapter; any other code shows Msg as a toast. A null Data leaves the list
 * unchanged.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import com.calravia.yunketang.fragment.certificate.CertificateTwoBean;

import java.util.List;

/**
 * @description: 创建返回bean
 **/

public class CertificateTwoResult {

    private int Code;
    private String Msg;
    private List<CertificateTwoBean> Data;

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

    public List<CertificateTwoBean> getData() {
        return Data;
    }

    public void setData(List<CertificateTwoBean> Data) {
        this.Data = Data;
    }

}
