/*
 * Holds one extended entry with id, name, new-flag, image URL, total time text, visit count and a
 * KnowLadgeTitle, plus a list of ChildExtendedBeen children. MustClassResult keeps a list of these
 * in ExtendedData.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class MustExtendedBeen {

    private String Id;
    private String Name;
    private boolean IsNew;
    private String ImgUrl;
    private String TotalTime;
    private int VisiteCount;

    public String getKnowLadgeTitle() {
        return KnowLadgeTitle;
    }

    public void setKnowLadgeTitle(String knowLadgeTitle) {
        KnowLadgeTitle = knowLadgeTitle;
    }

    /**
     * Declared after its accessors; where the field sits has no effect on behaviour.
     */
    private String KnowLadgeTitle;
    /**
     * Unlike KnowCoursesBeen, the children are a different type with no list of their own, so
     * nesting stops at one level; null until setChilds runs.
     */
    private List<ChildExtendedBeen> Childs;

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

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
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

    public List<ChildExtendedBeen> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildExtendedBeen> childs) {
        Childs = childs;
    }
}
