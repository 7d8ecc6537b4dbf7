/*
 * Plain data model for a message from the SignalR backend. It holds a numeric code, message text,
 * target action, login id, server and a data payload, each with a getter and setter and no checks.
 */
package com.calravia.yunketang.activity.faceliveness;

//SignalR后台返回的数据模型
public class SignalRInfo  {
    private int Code;
    private String Msg;
    private String ToAction;
    private String LoginId;
    private String Server;
    /**
     * The payload is kept as a raw string, and nothing here parses it.
     */
    private String Data;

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

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

}
