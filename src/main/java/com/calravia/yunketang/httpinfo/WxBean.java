/*
 * Holds the user fields returned inside WxLoginResult's Data: identifiers, a token, several flags,
 * an int bind type and an AdviserBeen object. It is a plain mutable holder with one getter and
 * setter per field and no validation. Anything never set stays at its Java default: strings and
 * Adviser are null, booleans are false and BindType is 0.
 */
package com.calravia.yunketang.httpinfo;

public class WxBean {
	private String Id;
	private String Token;
	private boolean IsReg;
	private String ShareCode;
	private String EncryptCode;
	private String RunningText;
	/**
	 * Nested object that stays null unless a setter or a mapper fills it, so callers of getAdviser
	 * must handle null.
	 */
	private AdviserBeen Adviser;
	private boolean IsPushMsg;
	private String LoginId;
	private boolean IsBind;
	private int BindType;
	private String UnionId;
	private String OpenId;

	public AdviserBeen getAdviser() {
		return Adviser;
	}

	public void setAdviser(AdviserBeen adviser) {
		Adviser = adviser;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	/**
	 * Boolean accessors drop the Is prefix, so under JavaBeans naming this field appears as
	 * property reg, not IsReg.
	 */
	public boolean isReg() {
		return IsReg;
	}

	public void setReg(boolean reg) {
		IsReg = reg;
	}

	public String getShareCode() {
		return ShareCode;
	}

	public void setShareCode(String shareCode) {
		ShareCode = shareCode;
	}

	public String getEncryptCode() {
		return EncryptCode;
	}

	public void setEncryptCode(String encryptCode) {
		EncryptCode = encryptCode;
	}

	public String getRunningText() {
		return RunningText;
	}

	public void setRunningText(String runningText) {
		RunningText = runningText;
	}

	public boolean isPushMsg() {
		return IsPushMsg;
	}

	public void setPushMsg(boolean pushMsg) {
		IsPushMsg = pushMsg;
	}

	public String getLoginId() {
		return LoginId;
	}

	public void setLoginId(String loginId) {
		LoginId = loginId;
	}

	public boolean isBind() {
		return IsBind;
	}

	public void setBind(boolean bind) {
		IsBind = bind;
	}

	public int getBindType() {
		return BindType;
	}

	public void setBindType(int bindType) {
		BindType = bindType;
	}

	public String getUnionId() {
		return UnionId;
	}

	public void setUnionId(String unionId) {
		UnionId = unionId;
	}

	public String getOpenId() {
		return OpenId;
	}

	public void setOpenId(String openId) {
		OpenId = openId;
	}
}
