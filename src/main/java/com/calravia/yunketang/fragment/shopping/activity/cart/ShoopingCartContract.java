/*
 * Pairs the cart screen's view with its presenter. The presenter loads, deletes, edits and selects
 * cart goods, then reports results back through the view methods. Group and child positions travel
 * with the results so the view can update a single entry.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.shopping.been.ShoopingCartBeen;

import java.util.List;

public interface ShoopingCartContract {
    interface ShoopingCartView extends IBaseView {
        void setCartList(ShoopingCartBeen data);

        void delCartSuccess();

        void deleteCartSuccer(int group, int position);

        void addCartSuccer(int group, int position);
    }

    interface ShoopingCartPresenter extends IBasePresenter {
        /**
         * Takes the refresh layout, empty-state view, bottom bar and adapter along with the paging
         * values, so the presenter can toggle them when a page arrives.
         */
        void gerCartList(RefreshLayout refreshLayout, View order_default_layout, View line_bottom_count, int PageIndex, int pageSize, CartExpandAdapter adapter, Boolean isCheck, View view);

        void delCart(String cartid, CartExpandAdapter adapter, List<CartInfo.DataBean> list, int position, int childPosition);

        void deleteCart(String cartid, int groupPosition, int childPosition);

        void allCheckCart();

        void allUnCheckCart();

        void CheckCartGoods(String id);

        void addCart(String cartid, int groupPosition, int childPosition);
    }
}
