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
        void myFavorite(RefreshLayout refreshLayout, MyAnswerAdapter adapter, int pageindex,  int pageSize, int first, boolean text,View loadingLayout,View lay);

        void MyComment(RefreshLayout refreshLayout, MyCommentAdapter adapter, int pageindex,  int pageSize, int first, boolean text,View loadingLayout,View lay);

        void getAnsweHttp(RefreshLayout refreshLayout, MyAnswerAdapter adapter, int pageindex, int pagesize, String from, String typeId, int first, String keyword, boolean margin,View main,View layout);

        void addAgree(String id, int type);

        void delComment(String id, int position);

        void addFavorite(String id, int type);

    }

    interface MyAnswerView extends IBaseView {
        void getDel(int newposition);

    }
}
