/*
 * Handles the shop screen's requests and keeps the goods and navigation lists the screen shows.
 * getHealthy opens a loading dialog and reports to the view, which then calls getMainHomePageHttp
 * to fill the banner, grid and goods adapters it passes in; getShoopingBook appends later pages to
 * the same goods list. Every request uses a fresh OkHttpUtils, calls the model first and then
 * attaches the callback. GoodsList is shared with the fragment, which indexes it on clicks, so
 * clearList must run before a reload to avoid duplicate groups.
 */
package com.calravia.yunketang.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.ShoopingBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopingPagingBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopringListBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopringMainBeen;
import com.calravia.yunketang.fragment.shopping.been.TableShoopringBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingPresenter extends BasePresenter implements ShoppingContract.ShoppingPresenter {
    private ShoppingContract.ShoppingView shoppingview;
    private Context context;
    private ShoppingModel model;
    private List<ShoopingBeen> lists = new ArrayList<>();
    /**
     * Accumulates groups from the home page and every loaded page; the same list object is handed
     * to the goods adapter each time.
     */
    private List<ShoopringListBeen> GoodsList = new ArrayList<>();
    /**
     * Holds the nav list from the last home-page response; null until then.
     */
    private List<TableShoopringBeen> listtable;

    public ShoppingPresenter(ShoppingContract.ShoppingView shoppingview, Context context) {
        super(shoppingview);
        this.shoppingview = shoppingview;
        this.context = context;
        model = new ShoppingModel();
    }

    @Override
    public synchronized void getHealthy(View nonetwprk, View messageshow) {
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getHealthy(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                AppUtils.isShowNoMessage(nonetwprk, false);
                AppUtils.isShowNoMessage(messageshow, true);
                // Passes the raw response body on, and the view compares it with the no-network
                // string.
                shoppingview.setHealthy(data);
            }

            @Override
            public void callErrorBack(String error) {
                AppUtils.isShowNoMessage(nonetwprk, true);
                AppUtils.isShowNoMessage(messageshow, false);
                ToastUtils.showToast(context, error);
                shoppingview.setHealthy("没有网络");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    @Override
    public void getMainHomePageHttp(RefreshLayout refreshLayouts,BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray,
                                    Banner banner, TableAdapter tableadapter, ShoopingBookTotalOneAdapter bookadapter) {
        // Re-enables load-more on a reload once the fragment has stored a load-more layout.
        if(refreshLayouts!=null){
            refreshLayouts.setNoMoreData(false);
        }
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getMainHomePage(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                ShoopringMainBeen been = JsonUtils.fromJson(data, ShoopringMainBeen.class);
                if (been == null) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }
                        // The cart badge is updated from the same response before the lists are
                        // rebuilt.
                        shoppingview.setCartNumber(been.getData());
                        // Empties the fragment's banner list in place so the new entries replace,
                        // rather than follow, the old ones.
                        clearBannerList(imageArray);
                        if (been.getData().getBanners() != null) {
                            if (been.getData().getBanners().size() > 0) {
                                //轮播图
                                for (int i = 0; i < been.getData().getBanners().size(); i++) {
                                    // Each entry records its index and link, e.g. three banners
                                    // give entries with positions 0, 1 and 2.
                                    imageArray.add(new DataBean(0, been.getData().getBanners().get(i).getImgUrl(),
                                            "", i, been.getData().getBanners().get(i).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                banner.start();
                            }
                        } else {
                            // A null banner list shows the no-network placeholder, while a present
                            // but empty list adds nothing and does not restart the banner.
                            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            banner.start();
                        }
                        //横向数据
                        if (been.getData().getNavs() != null) {
                            listtable = been.getData().getNavs();
                            tableadapter.setLists(listtable);
                            tableadapter.notifyDataSetChanged();
                        }
                        if (been.getData().getGoodList() != null && been.getData().getGoodList().size() > 0) {
                            // Appends rather than replaces, which is why callers clear GoodsList
                            // before reloading.
                            GoodsList.addAll(been.getData().getGoodList());
                            bookadapter.setLists(GoodsList);
                            bookadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
                // Reached after success or a caught exception; the early returns above close it themselves.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void getMainCartTotal() {
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Uses the same shop home endpoint as the page load but reads only the cart total from it.
        model.getMainHomePage(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                ShoopringMainBeen been = JsonUtils.fromJson(data, ShoopringMainBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        shoppingview.setMainCartTotal(been.getData().getCartTotal());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    /**
     * 获取商品
     * @param refreshLayout
     * @param bookadapter
     * @param PageIndex
     * @param PageSize
     */
    @Override
    public void getShoopingBook(RefreshLayout refreshLayout, ShoopingBookTotalOneAdapter bookadapter, int PageIndex,int PageSize) {
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        // The keys are sent exactly as PageIndex and PageSize, e.g. page 2 with size 2.
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        model.postShopping(okHttpUtils, map);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                ShoopingPagingBeen been = JsonUtils.fromJson(data, ShoopingPagingBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        // An empty page marks the load-more layout as having no more data, so
                        // paging stops until getMainHomePageHttp resets it.
                        if(been.getData().size()==0){
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        if (been.getData() != null && been.getData().size() > 0) {
                            // New groups go after the existing ones, so positions used by the
                            // fragment's click handlers keep pointing at the same groups.
                            GoodsList.addAll(been.getData());
                            bookadapter.setLists(GoodsList);
                            bookadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * 轮播图清空
     *
     * @param array
     */
    public void clearBannerList(ArrayList<DataBean> array) {
        try {
            // Clears the caller's list in place so the banner adapter, which was given this list,
            // sees the change.
            if (array != null && array.size() > 0) {
                array.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空数据
     */
    public void clearList() {
        try {
            if (GoodsList != null && GoodsList.size() > 0) {
                GoodsList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空table数据
     */
    public void cleartableList() {
        try {
            // Clears the list object last received as navs, the same one passed to the table
            // adapter.
            if (listtable != null && listtable.size() > 0) {
                listtable.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy; the fragment reads groups from it by click position.
     */
    public List<ShoopringListBeen> getGoodsList() {
        return GoodsList;
    }

    /**
     * Replaces only this field; adapters keep whatever list they were last given until setLists is
     * called again.
     */
    public void setGoodsList(List<ShoopringListBeen> goodsList) {
        GoodsList = goodsList;
    }
}
