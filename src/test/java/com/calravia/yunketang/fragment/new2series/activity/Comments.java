package com.calravia.yunketang.fragment.new2series.activity;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.new2series.Play;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Series reviews on the stand-in: written as the signed-in member, listed per series. */
public final class Comments {

    private Comments() {
    }

    public static void post(int seriesId, String courseId, String remark) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + "/api/Course/v1/submitappraise").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Token", Const.TOKEN);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"SeriesId\":" + seriesId + ",\"CourseId\":\"" + courseId + "\",\"Score\":5,\"Remark\":\"" + remark + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    public static String list(int seriesId) {
        try {
            return Play.get("/api/Course/v1/appraiselist?SeriesId=" + seriesId + "&PageIndex=1&PageSize=50");
        } catch (Exception e) {
            return "";
        }
    }
}
