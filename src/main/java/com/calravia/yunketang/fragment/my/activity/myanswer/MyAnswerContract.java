/*
 * Pairs a presenter interface with a view interface. Each loading method receives the refresh
 * layout, the adapter to fill, paging values, the tab number first, a flag that decides whether
 * the loading view is handed to the request, and the empty-state view, so the presenter drives all
 * of them. addAgree and addFavorite take an id and an int type, delComment takes an id and the
 * row position, and the view's getDel receives that position.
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
