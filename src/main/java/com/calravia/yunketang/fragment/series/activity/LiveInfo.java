/*
 * Reply of Live/v1/getlist: the lives of a series page.
 */
package com.calravia.yunketang.fragment.series.activity;

import java.util.List;

public class LiveInfo {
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
        private String Id;
        private String Title;
        private String TeacherName;
        private String StartTime;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getStartTime() {
            return StartTime;
        }
    }
}
