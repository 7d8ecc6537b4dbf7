/*
 * Reply of Live/v2/getrecords: the recorded videos of a series with their cover.
 */
package com.calravia.yunketang.fragment.series.activity;

import java.util.List;

public class RecordInfo {
    private int Code;
    private String Msg;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;
        private String VideoCover;
        private List<VideosBean> Videos;

        public String getId() {
            return Id;
        }

        public String getVideoCover() {
            return VideoCover;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        public static class VideosBean {
            private String Vid;
            private String Title;
            private String BodyHtml;

            public String getVid() {
                return Vid;
            }

            public String getTitle() {
                return Title;
            }

            public String getBodyHtml() {
                return BodyHtml;
            }
        }
    }
}
