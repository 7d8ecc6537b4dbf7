/*
 * Holds one entry of a message list: the other party's id, image and name, the latest content and
 * time, a message count, a lawyer flag and an optional nested ToMember profile. It has no logic.
 * Each getter returns exactly what its setter last stored, and fields never set keep Java defaults
 * of null, 0 or false.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LaywerMessageBeen {

    private String Id;
    private String HeadImg;
    private String MemeberName;
    private String LastTime;
    /**
     * Kept separately from LastTime, so the display string and the raw value can differ; neither
     * is derived from the other here.
     */
    private String ShowLastTime;
    private String Content;
    private int MsgType;
    private String ToOrFromUserId;
    /**
     * Reads as 0 when never set, so a missing count looks the same as a real zero.
     */
    private int MsgCount;
    private String MemberId;
    /**
     * Lowercase unlike its siblings and independent of MemeberName; setting one never changes the
     * other.
     */
    private String name;
    private boolean IsLawyer;
    private ToMember ToMemberInfo;

    /**
     * The boolean accessors drop the Is prefix of the field, so isLawyer and setLawyer read and
     * write IsLawyer.
     */
    public boolean isLawyer() {
        return IsLawyer;
    }

    public void setLawyer(boolean lawyer) {
        IsLawyer = lawyer;
    }

    public ToMember getToMemberInfo() {
        return ToMemberInfo;
    }

    public void setToMemberInfo(ToMember toMemberInfo) {
        ToMemberInfo = toMemberInfo;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getMemeberName() {
        return MemeberName;
    }

    public void setMemeberName(String memeberName) {
        MemeberName = memeberName;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getShowLastTime() {
        return ShowLastTime;
    }

    public void setShowLastTime(String showLastTime) {
        ShowLastTime = showLastTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public String getToOrFromUserId() {
        return ToOrFromUserId;
    }

    public void setToOrFromUserId(String toOrFromUserId) {
        ToOrFromUserId = toOrFromUserId;
    }

    public int getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(int msgCount) {
        MsgCount = msgCount;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
