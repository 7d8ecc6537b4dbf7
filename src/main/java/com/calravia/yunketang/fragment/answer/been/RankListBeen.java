/*
 * Ranking payload: Billboard holds a list of ContentBean rows, and MyScore holds a single
 * ContentBean outside that list. Both stay null until set, and getBillboard returns the stored
 * list itself.
 */
package com.calravia.yunketang.fragment.answer.been;

import com.calravia.yunketang.fragment.answer.ContentBean;

import java.util.List;

public class RankListBeen {

    private List<ContentBean> Billboard;
    private ContentBean MyScore;

    public List<ContentBean> getBillboard() {
        return Billboard;
    }

    public void setBillboard(List<ContentBean> Billboard) {
        this.Billboard = Billboard;
    }

    public ContentBean getMyScore() {
        return MyScore;
    }

    public void setMyScore(ContentBean MyScore) {
        this.MyScore = MyScore;
    }
}
