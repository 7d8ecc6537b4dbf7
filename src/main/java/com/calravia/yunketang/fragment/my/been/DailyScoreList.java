/*
 * Plain data holder for one entry of a daily score list: a day number, a score, a checked flag and
 * text labels for the day and the score. Each field is read and written only through its getter
 * and setter, and Sign holds a list of these entries.
 */
package com.calravia.yunketang.fragment.my.been;

public class DailyScoreList {

    private int Day;
    private int Score;
    private boolean Checked;
    private String DayLabel;
    private String ScoreLabel;

    public int getDay() {
        return Day;
    }

    public void setDay(int Day) {
        this.Day = Day;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public String getDayLabel() {
        return DayLabel;
    }

    public void setDayLabel(String DayLabel) {
        this.DayLabel = DayLabel;
    }

    public String getScoreLabel() {
        return ScoreLabel;
    }

    public void setScoreLabel(String ScoreLabel) {
        this.ScoreLabel = ScoreLabel;
    }
}
