/*
 * Response envelope: Code and Msg carry the status and Data carries the WxBean payload. Code
 * defaults to 0, and Msg and Data to null, until set.
 */
package com.calravia.yunketang.httpinfo;

public class WxLoginResult {
	private int Code;
	private String Msg;
	private WxBean Data;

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

	public WxBean getData() {
		return Data;
	}

	public void setData(WxBean data) {
		Data = data;
	}
}
