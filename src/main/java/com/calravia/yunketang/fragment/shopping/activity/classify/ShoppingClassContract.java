/*
 * Pairs the view callbacks and presenter requests of the goods-category screen. The presenter
 * fetches listing pages and changes the cart, and the view receives filter data with the first
 * page and a row position after each successful cart change.
 */
package com.calravia.yunketang.fragment.shopping.activity.classify;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.shopping.ShoopingBookTotalAdapter;
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.fragment.shopping.been.ShoopingClassBeen;

import java.util.List;

public interface ShoppingClassContract {

    interface ShoppingClassView extends IBaseView {

        void getConditions(ShoopingClassBeen body);

        /**
         * classPosition is the position that was passed to addCart or deleteCart, echoed back on
         * success.
         */
        void addCartSuccer(int classPosition);

        void deleteCartSuccer(int classPosition);
    }

    interface ShoppingClassPresenter extends IBasePresenter {

      void getMainClass(List<CartInfo.DataBean.ItemsBean> listNumber, RefreshLayout refreshLayout, View order_default_layout, ClassTabAdapter adapter, ShoppringClassAdapter shoopringclassadapter, int PageIndex, int pageSize, String title, String typeId, Boolean loadFlag, View loadingView);
      void getSearchList(RefreshLayout refreshLayout, View order_default_layout, ShoopingBookTotalAdapter shoopringclassadapter, int PageIndex, int pageSize, String title, String typeId, Boolean loadFlag, View loadingView);
      void addCart(String goodsId,int position);
      void deleteCart(String goodsId,int position);
    }
}
