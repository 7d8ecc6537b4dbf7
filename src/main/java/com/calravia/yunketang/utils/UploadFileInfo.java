/*
 * Reply of a file upload: Type 1 means saved, Resultdata the stored paths.
 */
package com.calravia.yunketang.utils;

import java.util.List;

public class UploadFileInfo {
    private int Type;
    private String Message;
    private List<ResultdataBean> Resultdata;

    public int getType() {
        return Type;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultdataBean> getResultdata() {
        return Resultdata;
    }

    public static class ResultdataBean {
        private String Path;

        public String getPath() {
            return Path;
        }
    }
}
