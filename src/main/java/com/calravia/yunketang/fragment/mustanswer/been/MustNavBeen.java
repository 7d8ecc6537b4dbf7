/*
 * Holds one navigation item for the Navs list in MustHomeBeen: id, name, new-flag, icon and image
 * URLs with Pc variants, a checked flag, a KnowLadgeTitle, total time text and visit count. Every
 * field is a plain value behind one getter and one setter, with no checks and no derived values.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustNavBeen {

    private String Id;
    private String Name;
    private boolean IsNew;
    private String IconUrl;
    private String PcIconUrl;
    /**
     * Starts false; setChecked is the only way to change it from outside, and nothing here clears
     * other items when one is checked.
     */
    private boolean Checked;
    private String ImgUrl;
    private String PcImgUrl;
    private String KnowLadgeTitle;
    private String TotalTime;
    /**
     * Defaults to 0 until setVisiteCount runs.
     */
    private int VisiteCount;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The getter is isNew and the setter setNew, both dropping the Is prefix of IsNew.
     */
    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getPcIconUrl() {
        return PcIconUrl;
    }

    public void setPcIconUrl(String pcIconUrl) {
        PcIconUrl = pcIconUrl;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getPcImgUrl() {
        return PcImgUrl;
    }

    public void setPcImgUrl(String pcImgUrl) {
        PcImgUrl = pcImgUrl;
    }

    public String getKnowLadgeTitle() {
        return KnowLadgeTitle;
    }

    public void setKnowLadgeTitle(String knowLadgeTitle) {
        KnowLadgeTitle = knowLadgeTitle;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public int getVisiteCount() {
        return VisiteCount;
    }

    public void setVisiteCount(int visiteCount) {
        VisiteCount = visiteCount;
    }
}
