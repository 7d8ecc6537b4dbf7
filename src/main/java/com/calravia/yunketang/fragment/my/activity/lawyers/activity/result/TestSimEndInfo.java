/*
 * Models the exam-result response parsed by TestSimulateEndActivity: a message, an int Code that
 * the activity accepts only when it equals 200, and a DataBean payload. The activity reads
 * HeadImgUrl, MemberName, Score, ExamTime and ScoreLevel from DataBean. HeadUrl, Time, Point,
 * Percentage, ErrorNumber and UserName are carried along but are not shown by it.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.result;

public class TestSimEndInfo {

    private String Message;
    private int Code;
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Avatar and time each come in two fields, HeadUrl/HeadImgUrl and Time/ExamTime, and the
     * activity reads only HeadImgUrl and ExamTime. Percentage is held as a String, not a number.
     */
    public static class DataBean {

        private String MemberName;
        private int Score;
        private String HeadUrl;
        private String Time;
        private String HeadImgUrl;
        private int Point;
        private String Percentage;
        private int ErrorNumber;
        private String ExamTime;

        private  String UserName;

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            HeadImgUrl = headImgUrl;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        /**
         * The activity maps levels 0 to 4 to a badge image, and any other value leaves the badge
         * as it was. A response without this key leaves the int at 0, which is drawn like level 0.
         */
        public int getScoreLevel() {
            return ScoreLevel;
        }

        public void setScoreLevel(int scoreLevel) {
            ScoreLevel = scoreLevel;
        }

        /**
         * Declared after its accessors. Field position has no effect in Java.
         */
        private  int ScoreLevel;

        public String getExamTime() {
            return ExamTime;
        }

        public void setExamTime(String examTime) {
            ExamTime = examTime;
        }

        public int getErrorNumber() {
            return ErrorNumber;
        }

        public void setErrorNumber(int ErrorNumber) {
            this.ErrorNumber = ErrorNumber;
        }

        public String getPercentage() {
            return Percentage;
        }

        public void setPercentage(String Percentage) {
            this.Percentage = Percentage;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }
    }
}
