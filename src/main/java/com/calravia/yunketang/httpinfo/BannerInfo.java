/*
 * Reply holding a list of banner, notice or menu entries.
 */
package com.calravia.yunketang.httpinfo;

import java.util.List;

public class BannerInfo {
    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ImgUrl;
        private String Link;
        private String Title;
        private String Content;
        private String Time;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLink() {
            return Link;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getTime() {
            return Time;
        }
    }
}
