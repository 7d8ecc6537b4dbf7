/*
 * Declares the contract between the answer screen and its presenter. The view receives rank data,
 * a message string, condition tables and a row-count result. The presenter loads ranks, healthy
 * info and answer pages, and sends agree and favourite actions. Several presenter methods take an
 * adapter or views directly and work on them without going back through AnswerView.
 */
package com.calravia.yunketang.fragment.answer;

import android.view.View;

import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;

import java.util.List;

public interface AnswerContract {
    interface AnswerView extends IBaseView {
        void setRank(ContentBean rank);
        void setHealthy(String messen);
        void setTable(List<ConditionsBeen> table);
        void setRowCount(ContentMainBeen rowCount);
    }

    interface AnswerPresenter extends IBasePresenter {
        void getScore(RankListAdapter ranklistadapter, int PageIndex, int pageSize);
        void getHealthy(View nonetwprk, View messageshow);
        /**
         * Takes the AnswerAdapter along with paging and filter arguments and three views, so the
         * presenter works on them directly.
         */
        void getAnsweHttp(AnswerAdapter answerAdapter, int PageIndex, int PageSize, String From, String TypeId, boolean first, String KeyWord, boolean isAnimatshow, View spinKit, View order_default_layout, View rela_no_network);
        /**
         * Takes a Type value and the spinKit view, hidden when the reply arrives, together with
         * the id string.
         */
        void addAgree(String id, int Type, View spinKit);
        void addFavorite(String id, int Type, View spinKit);
    }
}
