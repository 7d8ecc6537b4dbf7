/*
 * Holds one response envelope for a question request: a message, an int code and a QuestionBeen
 * payload, along with the nested DataBean and ChoiceListBean shapes for a single question and its
 * answer options. Field names are kept capitalised. A mapper that binds by field name therefore
 * looks up exactly these keys, and renaming a field changes which key it reads. Every class here
 * implements Serializable, so Java serialization of an instance also needs every reachable object,
 * including list elements, to be serializable.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

import java.io.Serializable;
import java.util.List;

public class QuestionNewInfo implements Serializable{

    private String Message;
    private int Code;
    private QuestionBeen Data;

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

    public QuestionBeen getData() {
        return Data;
    }

    public void setData(QuestionBeen Data) {
        this.Data = Data;
    }

    /**
     * One question together with its correct answer, explanation, the user's answer and state
     * flags. The IsRight and IsUserAnswer fields each have two accessor pairs, for example
     * isRight/setRight and isIsRight/setIsRight. Both pairs read and write the same field, so a
     * change through one is seen through the other.
     */
    public static class DataBean implements Serializable{

        private int ChapType;
        private String Id;
        private String CertificateId;
        private int QuesType;
        private String Question;
        private String Explain;
        private String Answer;
        private boolean IsRight;
        private boolean IsUserAnswer;
        private String UserAnswer;
        private List<ChoiceListBean> ChoiceList;
        private boolean IsCollect;
        private String CertName;
        private String Time;

        /**
         * Returns the same IsUserAnswer field as isIsUserAnswer further down.
         */
        public boolean isUserAnswer() {
            return IsUserAnswer;
        }

        /**
         * This boolean overload of setUserAnswer sets the IsUserAnswer flag. The String overload
         * further down sets the UserAnswer text instead, so the argument type decides which field
         * changes: setUserAnswer(true) flips the flag, while setUserAnswer("A") stores text.
         */
        public void setUserAnswer(boolean userAnswer) {
            IsUserAnswer = userAnswer;
        }

        public boolean isRight() {
            return IsRight;
        }

        public void setRight(boolean right) {
            IsRight = right;
        }

        public String getCertName() {
            return CertName;
        }

        public void setCertName(String certName) {
            CertName = certName;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setCollect(boolean collect) {
            IsCollect = collect;
        }

        public boolean isCollect() {
            return IsCollect;
        }

        /**
         * Starts at -1, which lies outside the 0-based range of list positions, so a stored 0 is
         * never the untouched value. It has no capitalised counterpart, so it only changes through
         * its setter.
         */
        private int question_select =  -1 ;


        public int getQuestion_select() {
            return question_select;
        }

        public void setQuestion_select(int question_select) {
            this.question_select = question_select;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public int getQuesType() {
            return QuesType;
        }

        public void setQuesType(int QuesType) {
            this.QuesType = QuesType;
        }

        public String getCertificateId() {
            return CertificateId;
        }

        public void setCertificateId(String CertificateId) {
            this.CertificateId = CertificateId;
        }

        public int getChapType() {
            return ChapType;
        }

        public void setChapType(int ChapType) {
            this.ChapType = ChapType;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public boolean isIsUserAnswer() {
            return IsUserAnswer;
        }

        public void setIsUserAnswer(boolean IsUserAnswer) {
            this.IsUserAnswer = IsUserAnswer;
        }

        public boolean isIsRight() {
            return IsRight;
        }

        public void setIsRight(boolean IsRight) {
            this.IsRight = IsRight;
        }

        public String getUserAnswer() {
            return UserAnswer;
        }

        /**
         * String overload: stores the answer text, not the IsUserAnswer flag set by the boolean
         * overload above.
         */
        public void setUserAnswer(String UserAnswer) {
            this.UserAnswer = UserAnswer;
        }

        public List<ChoiceListBean> getChoiceList() {
            return ChoiceList;
        }

        public void setChoiceList(List<ChoiceListBean> ChoiceList) {
            this.ChoiceList = ChoiceList;
        }

        /**
         * One answer option: a label, its text, and a local ischooseanwser flag that is kept only
         * in this object.
         */
        public static class ChoiceListBean implements Serializable{
            private String ChopLabel;
            private String ChopText;

            public boolean isIschooseanwser() {
                return ischooseanwser;
            }

            public void setIschooseanwser(boolean ischooseanwser) {
                this.ischooseanwser = ischooseanwser;
            }

            /**
             * Defaults to false. It is declared between its accessors, but Java runs field
             * initialisers in declaration order whatever their position, so the placement has no
             * effect.
             */
            private   boolean ischooseanwser = false;

            public String getChopText() {
                return ChopText;
            }

            public void setChopText(String ChopText) {
                this.ChopText = ChopText;
            }

            public String getChopLabel() {
                return ChopLabel;
            }

            public void setChopLabel(String ChopLabel) {
                this.ChopLabel = ChopLabel;
            }
        }
    }
}
