/*
 * One series of the old series tab (Course/v1/seriesindex): id, title, cover and state text.
 */
package com.calravia.yunketang.fragment.series;

public class SeriesBean {
    private int Id;
    private String Title;
    private String CoverImg;
    private String State;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public String getState() {
        return State;
    }
}
