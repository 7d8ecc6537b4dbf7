/*
 * Pairs the view and presenter interfaces of the shopping screen. The view side takes results
 * through setters: an int cart total, a text for setHealthy and a ShoopringBeen for setCartNumber.
 * The presenter side has matching get calls, and its two list loads are handed the refresh layout,
 * banner, adapters and, for getShoopingBook, a type and page index to work on.
 */
package com.calravia.yunketang.fragment.shopping;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.shopping.been.ShoopringBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;

public interface ShoppingContract {
   interface ShoppingView extends IBaseView{
        void setMainCartTotal(int data);
        void setHealthy(String datastr);
        void setCartNumber(ShoopringBeen mData);
    }
interface ShoppingPresenter extends IBasePresenter{

    void getMainCartTotal();
    void getHealthy(View popupView,View view);
        void getMainHomePageHttp(RefreshLayout refreshLayout, BannerImageAdapter bannerImageAdapter,ArrayList<DataBean> homedata,Banner banner, TableAdapter tableAdapter, ShoopingBookTotalOneAdapter shoopingBookOneTotalAdapter);
        void getShoopingBook(RefreshLayout refreshLayout, ShoopingBookTotalOneAdapter shoopingBookOneTotalAdapter, int type, int pageIndex);
}
}
