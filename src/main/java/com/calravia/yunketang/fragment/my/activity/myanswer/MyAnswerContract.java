/*
 * Pairs a presenter interface with a view interface. Each loading method receives the refresh
 * layout, the adapter to fill, paging values, an isPull flag and the empty and error views, so the
 * presenter drives all of them. The remaining presenter methods take an id and an int type, and
 * the view's getDel takes a type.
 */
package com.calravia.yunketang.fragment.my.activity.myanswer;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyAnswerContract {
    interface MyAnswerPresenter extends IBasePresenter {
        void myFavorite(RefreshLayout refreshLayout, MyAnswerAdapter adapter, int pageNo,  int pageSize, int memberId, boolean isPull,View empty_view,View error_view);

        void MyComment(RefreshLayout refreshLayout, MyCommentAdapter adapter, int pageNo,  int pageSize, int memberId, boolean isPull,View empty_view,View error_view);

        void getAnsweHttp(RefreshLayout refreshLayout, MyAnswerAdapter adapter, int pageNo, int funId, String academyId, String questionId, int pageSize, String special, boolean isPull,View empty_view,View error_view);

        void addAgree(String questionId, int type);

        void delComment(String heartId, int type);

        void addFavorite(String questionId, int type);

    }

    interface MyAnswerView extends IBaseView {
        void getDel(int type);

    }
}
