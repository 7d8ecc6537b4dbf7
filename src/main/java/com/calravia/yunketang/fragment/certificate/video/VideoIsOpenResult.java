/*
 * Holds the watch-check reply: Code, which the presenter treats as success when it is 200; Msg,
 * shown in toasts; and Data, which says whether the video may be played.
 */
package com.calravia.yunketang.fragment.certificate.video;

public class VideoIsOpenResult {
    private int Code;
    private String Msg;
    /**
     * Starts false, so a reply that never sets it reads as not playable.
     */
    private boolean Data = false;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }
}
