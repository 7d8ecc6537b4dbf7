/*
 * Holds a series title and a numeric series id.
 */
package com.calravia.yunketang.fragment.home.been;

public class CurCourseBeen {

    /**
     * SeriesTitle :
     * SeriesID : 0
     */

    private String SeriesTitle;
    /**
     * Primitive int, so it reads 0 until set, the value shown in the comment above, and 0 then
     * looks the same as a real id of 0.
     */
    private int SeriesID;

    public String getSeriesTitle() {
        return SeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        SeriesTitle = seriesTitle;
    }

    public int getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(int seriesID) {
        SeriesID = seriesID;
    }
}
