/*
 * Defines how the shop screen's view and presenter talk to each other. The presenter loads one
 * page of goods of a given type into the matching adapter and toggles the section and "more" views
 * it is given. The view is told about outcomes through sethotShoopring(type) and setNoMessage.
 */
package com.calravia.yunketang.fragment.my.activity.shooping;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface ShoppingContract {
    interface ShoppingView extends IBaseView{
        void sethotShoopring(int type);
        void setNoMessage();
    }
    interface ShoppingPresenter extends IBasePresenter{
        void getGiftSellLike(View rela_gift, RefreshLayout layout, GiftAdapter shoopingadapter, int pageindex, int pagesize, int type, View rela_more);
        void getShoopingSellLike(View rela_hotambitus, RefreshLayout layout,View spin_kit, HotShoopingAdapter shoopingadapter, int pageindex, int pagesize, int type, View rela_more);
        void getShoopingBook(View rela_book, RefreshLayout layout, ShoopingBookAdapter shoopingbookadapter, int pageindex, int pagesize, int type, View rela_more);
    }
}
