/*
 * Carries one reply made of a status code, a message and a single DetailsBeen record, with no
 * logic beyond storing values. Every accessor reads or writes exactly one field with no check,
 * conversion or copy, so values come back as stored and unset ones come back as Java defaults.
 * Several booleans in DetailsBeen have two accessor pairs over one shared field, so both pairs
 * always agree.
 */
package com.calravia.yunketang.activity.Llive.xuanting.been;

import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;

import java.util.List;

/**
 * Data stays null until setData is called, so a caller must check getData() before reading any
 * detail field; Code and Msg are never checked against Data here.
 */
public class LiveBeen {
    private int Code;
    private String Msg;

    /**
     * Unlike FavorBeen, whose Data is a plain String, the payload here is a structured
     * DetailsBeen.
     */
    private DetailsBeen Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DetailsBeen getData() {
        return Data;
    }

    public void setData(DetailsBeen data) {
        Data = data;
    }

    /**
     * Static, so it holds no reference to an enclosing LiveBeen and can be created and passed
     * around alone. With no constructor, every field starts at its Java default: null for strings
     * and the list, 0 for ints, 0.0 for doubles and false for booleans. An empty record therefore
     * reads as not bought, not VIP and not favorited.
     */
    public static class DetailsBeen {

        private String Id;
        private String ParentId;
        private String Title;
        private String CoverImg;
        private String VideoCoverImg;
        private String Remark;
        private String TeacherName;
        private String TeacherRemark;
        private String TecherImgRemark;
        private String CourseBodyHtml;
        private String CourseBodyImg;
        private int Term;
        private String Vid;
        private String ChannelId;
        private int ShowTime;
        /**
         * The explicit false equals the default, so a record with no VIP value set reads as
         * non-VIP.
         */
        private boolean IsVip = false;


        /**
         * Returns the stored list itself rather than a copy, so a caller adding or removing files
         * changes what every holder of this record sees; null when never set.
         */
        public List<FileUpdateBeen> getFileList() {
            return FileList;
        }

        public void setFileList(List<FileUpdateBeen> fileList) {
            FileList = fileList;
        }

        private List<FileUpdateBeen> FileList;

        /**
         * Down starts false, so a record reads as not downloaded until setDown(true) is called.
         */
        public boolean isDown() {
            return Down;
        }

        public void setDown(boolean down) {
            Down = down;
        }

        //        下载状态
        private boolean Down ;
        //        课程进度
        private int  AlreadyTime ;
        //        讲义下载链接
        public String  Link ;
        //        讲义名字
        public String NickName ;
        //        讲义封面
        public String Avatar ;

        /**
         * Link, NickName and Avatar are public, so code may assign them directly and skip these
         * accessors; both routes change the same field.
         */
        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String link) {
            Link = link;
        }

        /**
         * Returns 0 both when no progress was stored and when progress really is zero; the two
         * cases can't be told apart from this value.
         */
        public int getAlreadyTime() {
            return AlreadyTime;
        }

        public void setAlreadyTime(int alreadyTime) {
            AlreadyTime = alreadyTime;
        }

        //        律师id 判断有没有关注
        private String LawyerId ;
        //        练习状态 判断练习完成答案卷位置
        private int ExamState ;
        //        考试方式
        private int ExamType;
        //        直播课开始时间
        private String FormatSatrtTime;
        /**
         * Only stores the id; nothing in this class computes a follow state from it, and it is
         * null when never set.
         */
        public String getLawyerId() {
            return LawyerId;
        }

        public void setLawyerId(String lawyerId) {
            LawyerId = lawyerId;
        }


        /**
         * ExamState and ExamType are bare int codes whose values are not defined in this class; 0
         * is also what an unset record returns.
         */
        public int getExamState() {
            return ExamState;
        }

        public void setExamState(int examState) {
            ExamState = examState;
        }

        public int getExamType() {
            return ExamType;
        }

        public void setExamType(int examType) {
            ExamType = examType;
        }

        /**
         * Kept as text and never parsed; it is stored apart from StartTime, and setting one leaves
         * the other unchanged.
         */
        public String getFormatSatrtTime() {
            return FormatSatrtTime;
        }

        public void setFormatSatrtTime(String formatSatrtTime) {
            FormatSatrtTime = formatSatrtTime;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        //        api返回是否是购买
        private boolean IsBuy ;
        //        api返回临时播放时间
        private int  Interval ;
        //        订购课程标识符
        private String  OrderMark ;
        private String RunningText;

        public String getRunningText() {
            return RunningText;
        }

        public void setRunningText(String runningText) {
            RunningText = runningText;
        }

        /**
         * The accessors drop the Is prefix of the field, so the pair is isBuy and setBuy; isVip,
         * isDown and isFavorite follow the same pattern.
         */
        public boolean isBuy() {
            return IsBuy;
        }

        public void setBuy(boolean buy) {
            IsBuy = buy;
        }

        /**
         * Plain int with no range check, so zero or negative values are stored as given; 0 is also
         * the unset value.
         */
        public int getInterval() {
            return Interval;
        }

        public void setInterval(int interval) {
            Interval = interval;
        }

        public String getOrderMark() {
            return OrderMark;
        }

        public void setOrderMark(String orderMark) {
            OrderMark = orderMark;
        }

        public String getVipMark() {
            return VipMark;
        }

        public void setVipMark(String vipMark) {
            VipMark = vipMark;
        }

        /**
         * Returns 0 when never set, the same value as an interval of zero minutes.
         */
        public int getFaceInterval() {
            return FaceInterval;
        }

        public void setFaceInterval(int faceInterval) {
            FaceInterval = faceInterval;
        }
        //      VIP标识符 String
        private String VipMark ;
        //        人脸识别间隔(分钟)
        private int FaceInterval ;




        /**
         * 价格
         */
        private double Price;
        /**
         * 体验班价格
         */
        private double ExpPrice;
        /**
         * VIP价格
         */
        private double VipPrice;
        /**
         * 活动VIP价格
         */
        private double ActivityVipPrice;

        /**
         * Prices are doubles stored without rounding; binary floating point can't hold most
         * decimal amounts exactly, so 0.1 is kept as the nearest double, and any rounding or
         * display formatting must happen outside this class.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getExpPrice() {
            return ExpPrice;
        }

        public void setExpPrice(double expPrice) {
            ExpPrice = expPrice;
        }

        public double getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(double vipPrice) {
            VipPrice = vipPrice;
        }

        public double getActivityVipPrice() {
            return ActivityVipPrice;
        }

        public void setActivityVipPrice(double activityVipPrice) {
            ActivityVipPrice = activityVipPrice;
        }


        public boolean isVip() {
            return IsVip;
        }

        public void setVip(boolean vip) {
            IsVip = vip;
        }
        /**
         * 是否需要验证人脸识别
         */
        private boolean IsNeedFaceVerify;

        /**
         * isTrue and setTrue work on the same IsTrue field as getIsTrue and setIsTrue below, so a
         * write through either setter is read back by both getters.
         */
        public boolean isTrue() {
            return IsTrue;
        }

        public void setTrue(boolean aTrue) {
            IsTrue = aTrue;
        }

        /**
         * 返回是否人脸信息
         */
        private boolean IsTrue;

        /**
         * Shares the IsFace field with getIsFace and setIsFace, so both pairs always return the
         * same value.
         */
        public boolean isFace() {
            return IsFace;
        }

        public void setFace(boolean face) {
            IsFace = face;
        }

        /**
         * Shares IsNeedFaceVerify with getIsNeedFaceVerify and setIsNeedFaceVerify; a record with
         * neither setter called reads false, so verification reads as not needed by default.
         */
        public boolean isNeedFaceVerify() {
            return IsNeedFaceVerify;
        }

        public void setNeedFaceVerify(boolean needFaceVerify) {
            IsNeedFaceVerify = needFaceVerify;
        }

        /**
         * 是否有人脸识别
         */

        private boolean IsFace;

        private String ViewId;

        public String getViewId() {
            return ViewId;
        }

        public void setViewId(String viewId) {
            ViewId = viewId;
        }

        public boolean getIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(boolean true1) {
            IsTrue = true1;
        }

        public boolean getIsFace() {
            return IsFace;
        }

        public void setIsFace(boolean face) {
            IsFace = face;
        }

        public boolean getIsNeedFaceVerify() {
            return IsNeedFaceVerify;
        }

        public void setIsNeedFaceVerify(boolean needFaceVerify) {
            IsNeedFaceVerify = needFaceVerify;
        }






        /**
         * 加密课程
         */
        public String getEncryptCode() {
            // Returns the stored code unchanged; nothing in this class decrypts, checks or formats
            // it.
            return EncryptCode;
        }

        public void setEncryptCode(String encryptCode) {
            EncryptCode = encryptCode;
        }

        private String EncryptCode;
        /**
         * 收藏人数
         */
        private int FavoriteCount;
        /**
         * 时间
         */
        private String StartTime;
        /**
         * ViewCount is text while FavoriteCount is an int, so a caller needing a number must parse
         * it, and Integer.parseInt on a null or non-numeric value would throw.
         */
        private String ViewCount;



        /**
         * Not tied to IsFavorite: setFavorite changes only the flag, so after a toggle the count
         * keeps its old value unless setFavoriteCount is also called.
         */
        public int getFavoriteCount() {
            return FavoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            FavoriteCount = favoriteCount;
        }



        /**
         * 是否收藏标识
         */
        private boolean IsFavorite;




        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getCoverImg() {
            return CoverImg;
        }

        public void setCoverImg(String coverImg) {
            CoverImg = coverImg;
        }

        public int getTerm() {
            return Term;
        }

        public void setTerm(int term) {
            Term = term;
        }

        public String getVid() {
            return Vid;
        }

        public void setVid(String vid) {
            Vid = vid;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String channelId) {
            ChannelId = channelId;
        }

        public int getShowTime() {
            return ShowTime;
        }

        public void setShowTime(int showTime) {
            ShowTime = showTime;
        }

        public boolean isFavorite() {
            return IsFavorite;
        }

        public void setFavorite(boolean favorite) {
            IsFavorite = favorite;
        }

        /**
         * Id is null when never set; no method here checks or fills it.
         */
        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String getTeacherRemark() {
            return TeacherRemark;
        }

        public void setTeacherRemark(String teacherRemark) {
            TeacherRemark = teacherRemark;
        }

        public String getTecherImgRemark() {
            return TecherImgRemark;
        }

        public void setTecherImgRemark(String techerImgRemark) {
            TecherImgRemark = techerImgRemark;
        }

        public String getCourseBodyHtml() {
            return CourseBodyHtml;
        }

        public void setCourseBodyHtml(String courseBodyHtml) {
            CourseBodyHtml = courseBodyHtml;
        }

        public String getCourseBodyImg() {
            return CourseBodyImg;
        }

        public void setCourseBodyImg(String courseBodyImg) {
            CourseBodyImg = courseBodyImg;
        }

        public String getVideoCoverImg() {
            return VideoCoverImg;
        }

        public void setVideoCoverImg(String videoCoverImg) {
            VideoCoverImg = videoCoverImg;
        }

        /**
         * Returns the text as stored, with no parsing or time-zone handling; null when never set.
         */
        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getViewCount() {
            return ViewCount;
        }

        public void setViewCount(String viewCount) {
            ViewCount = viewCount;
        }
    }
}
