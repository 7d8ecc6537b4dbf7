/*
 * Holds an update-check response: an integer code, a message and one AppBeen payload carrying a
 * new-version flag, a download URL, a numeric version, remark text and a focus flag.
 */
package com.calravia.yunketang.fragment.home.been;

public class UpdateAppBeen {
    private int Code;
    private String Msg;
    private AppBeen Data;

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

    public AppBeen getData() {
        return Data;
    }

    public void setData(AppBeen data) {
        Data = data;
    }

    /**
     * AppBeen is a non-static inner class, so constructing it with new needs an enclosing
     * UpdateAppBeen instance.
     */
    public class AppBeen {
        private boolean IsNew;
        private String DownUrl;
        /**
         * A double, so comparing versions as numbers treats 1.10 as 1.1, which sorts below 1.2.
         */
        private double Version;
        private String Remark;
        private boolean IsFocus;


        /**
         * Accessors drop the Is prefix, as isNew()/setNew() here and isFocus()/setFocus() below,
         * so accessor-based names are new and focus.
         */
        public boolean isNew() {
            return IsNew;
        }

        public void setNew(boolean aNew) {
            IsNew = aNew;
        }

        public String getDownUrl() {
            return DownUrl;
        }

        public void setDownUrl(String downUrl) {
            DownUrl = downUrl;
        }

        public double getVersion() {
            return Version;
        }

        public void setVersion(double version) {
            Version = version;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public boolean isFocus() {
            return IsFocus;
        }

        public void setFocus(boolean focus) {
            IsFocus = focus;
        }
    }
}
