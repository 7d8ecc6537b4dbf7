/*
 * Reply of the login, bind and WeChat login calls; Data is the signed-in account.
 */
package com.calravia.yunketang.httpinfo;

public class LoginInfo {
    private int Code;
    private String Msg;
    private Data Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public Data getData() {
        return Data;
    }

    public static class Data {
        private String Id;
        private String LoginId;
        private String Token;
        private String UnionId;
        private String EncryptCode;
        /**
         * true when the phone or WeChat account is not registered yet.
         */
        private boolean Reg;
        private String RunningText;
        private String ShareCode;
        private boolean IsPushMsg;

        public String getId() {
            return Id;
        }

        public String getLoginId() {
            return LoginId;
        }

        public String getToken() {
            return Token;
        }

        public String getUnionId() {
            return UnionId;
        }

        public String getEncryptCode() {
            return EncryptCode;
        }

        public boolean getReg() {
            return Reg;
        }

        public String getRunningText() {
            return RunningText;
        }

        public String getShareCode() {
            return ShareCode;
        }

        public boolean isPushMsg() {
            return IsPushMsg;
        }
    }
}
