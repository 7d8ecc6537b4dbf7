/*
 * Holds a score, a flag for today named IsTodaySign, SignNum, NextScore and a list of
 * DailyScoreList entries. SignRecordBeen carries one instance as its Data, and DailyScore is null
 * until a list is set.
 */
package com.calravia.yunketang.fragment.my.been;

import java.util.List;

public class Sign {

    private int Score;
    private boolean IsTodaySign;
    private int SignNum;
    private int NextScore;
    private List<DailyScoreList> DailyScore;

    public List<DailyScoreList> getDailyScore() {
        return DailyScore;
    }

    public void setDailyScore(List<DailyScoreList> DailyScore) {
        this.DailyScore = DailyScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    /**
     * isTodaySign and setTodaySign read and write IsTodaySign; the accessor names drop the Is
     * prefix.
     */
    public boolean isTodaySign() {
        return IsTodaySign;
    }

    public void setTodaySign(boolean IsTodaySign) {
        this.IsTodaySign = IsTodaySign;
    }

    public int getSignNum() {
        return SignNum;
    }

    public void setSignNum(int SignNum) {
        this.SignNum = SignNum;
    }

    public int getNextScore() {
        return NextScore;
    }

    public void setNextScore(int NextScore) {
        this.NextScore = NextScore;
    }


}
