/*
 * Holds the video list reply: Code, Msg (shown on failure) and Data, the VideoBeen rows. The
 * presenter treats Code 200 as success and a null Data as no rows to show.
 */
package com.calravia.yunketang.fragment.certificate.video;

import com.calravia.yunketang.fragment.certificate.VideoBeen;

import java.util.List;

public class VideoResult {
    private int Code;
    private String Msg;
    /**
     * Passed by reference to the adapter, so it becomes the adapter's backing list.
     */
    private List<VideoBeen> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<VideoBeen> getData() {
        return Data;
    }

    public void setData(List<VideoBeen> data) {
        Data = data;
    }
}
