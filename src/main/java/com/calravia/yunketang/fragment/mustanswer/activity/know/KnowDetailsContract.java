/*
 * Pairs the two sides of the knowledge-details screen. The presenter side takes ids and
 * related parameters to start requests such as details, authorization, purchase state, ratings and
 * watched-time reports. The view side receives each parsed result through a matching setter.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.KonwDetailsBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.NewKnowAnswerAdapter;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public interface KnowDetailsContract {
    /**
     * Result callbacks on the screen: each one receives a parsed response object, or a code and
     * message for the series purchase.
     */
    interface KnowDetailsView extends IBaseView {
        void setRecomentDetails(KnowDetailsResult result);

        void setNewRecomentDetails(KonwDetailsBeen been);

        /**
         * Delivers a list of RateBeen items together with the id, from, position, one and two
         * values that were given to getRate.
         */
        void setRate(List<RateBeen> been, String contentId, int from, int pageIndex, int pageTotal, int screenHalf);

        void setVid(KnowAuthResult result, int tag, int position, int flags);

        void setIsBuy(BuyResult buyResult);

        void setVideoTime(String msg, AnswerEditorBeen answerEditorBeens);

        void setSeriesBuy(int code, String msg);
    }

    /**
     * Request entry points, keyed mostly by a String id, CourseId or series_id; addAgree alone
     * takes an int id.
     */
    interface KnowDetailsPresenter extends IBasePresenter {
        void updateEmail(String email, String SeriesId, int type);

        void videoTime(String CourseId, int time);

        void addAgree(int id);

        void getVid(String id, int type, int position, int childmposition, int threeposition);

        void videoFinishTime(String CourseId, int time);

        void isBuy(String id);

        void getRate(String series_id, String id, int from, int position, int one, int two);


        /**
         * Receives the layout and the adapters along with the content id, so one call covers both
         * the update list and the course list.
         */
        void getRecommentDetails(AutoRelativeLayout layout, KnowDetailsUpdateAdapter knowDetailsUpdateAdapter, KnowDetailsAdapter adapter, String contentId);

        void getRecommentTHreeoDetails(AutoRelativeLayout layout, KnowDetailsUpdateAdapter mAdapter, NewKnowAnswerAdapter mKnowAdapetr, String contentId, View view);
    }
}
