/*
 * Declares how the question detail screen's view and presenter talk to each other. The presenter
 * takes user actions and paging requests, and it reports results only through the view callbacks
 * declared here. Any view implementation must therefore handle every one of these callbacks.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.been.AnswerDetailsBeen;

import java.util.List;

public interface AnswerDetailsContract {

    interface AnswerDetailsView extends IBaseView {

        void setDetails(AnswerDetailsBeen AnswerDetailsBeen);

        void setComment(List<ContentBean> datalist);

        /**
         * listposition is the postion given to getCommentListHttp, passed through unchanged, so
         * the view knows which comment the reply list belongs to.
         */
        void setTwoComment(List<ContentBean> datalist, int listposition);


        void getDel();

        /**
         * listposition here comes from the postion argument that was given to delComment.
         */
        void getTwoDel(int listposition);

        void setCommentSuccess();

        void setCommentChildViewSuccess(int listposition);
    }

    interface AnswerDetailsPresenter extends IBasePresenter {
        void addFavorite(String id, int Type);

        void addAgree(String id, int Type);

        void addComment(String id, String CommentId, String content, int postion, int i);

        void addAdopt(CommentExpandAdapter commentExpandAdapter, String id);

        void delComment(String id, int postion, int type);

        void getDetails(String id);

        void getCommentListHttp(RefreshLayout refreshLayout, View spin_kit, String id, int concise, int pageIndex, int pageSize, int postion);
    }
}
