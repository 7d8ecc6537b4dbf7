/*
 * One entry in the list carried by MyWorthListBeen: an int From, plus Type, Score and Time as
 * Strings.
 */
package com.calravia.yunketang.fragment.my.been;

public class WorthListBeen {

    private int From;
    private String Type;
    /**
     * Score is a String here, unlike the int scores elsewhere in this package, so it must be
     * parsed before any arithmetic.
     */
    private String Score;
    private String Time;

    public int getFrom() {
        return From;
    }

    public void setFrom(int from) {
        From = from;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

}
