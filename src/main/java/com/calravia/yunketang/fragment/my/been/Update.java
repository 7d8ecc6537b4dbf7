/*
 * Data record for one update entry: a meeting id, title, url, member id and creation date, all
 * kept as Strings. MyUpdateBeen carries a list of these records.
 */
package com.calravia.yunketang.fragment.my.been;

public class Update {

    private String MeetingId;
    private String Title;
    private String Url;
    private String MemberId;
    /**
     * CreateDate is held as an unparsed String, so any date ordering or formatting is left to the
     * code that reads it.
     */
    private String CreateDate;

    public String getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(String MeetingId) {
        this.MeetingId = MeetingId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

}
