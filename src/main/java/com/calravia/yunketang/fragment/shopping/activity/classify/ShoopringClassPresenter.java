/*
 * Loads paged goods listings and changes cart contents for the goods-category screen, turning
 * server replies into view and adapter updates. Each request builds a fresh OkHttpUtils, hands it
 * to ShoopringClassModel and registers an OnCallBack. The callback parses the JSON and acts only
 * on code 200, toasting the server message otherwise. Both listing methods add pages to the single
 * lists field and give that same list object to the caller's adapter, so the adapter sees later
 * edits to it. Cart calls report success back through the view with the item position they were
 * given.
 */
package com.calravia.yunketang.fragment.shopping.activity.classify;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.shopping.ShoopingBookTotalAdapter;
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.fragment.shopping.been.DeleteGoodsCart;
import com.calravia.yunketang.fragment.shopping.been.GoodsAddCart;
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopingClassBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoopringClassPresenter extends BasePresenter implements ShoppingClassContract.ShoppingClassPresenter{

    /**
     * Issues the list and cart requests; created once in the constructor and reused by every call.
     */
    private ShoopringClassModel model;
    /**
     * Receives the first-page filter data and cart results; the same object is also handed to
     * BasePresenter.
     */
    private ShoppingClassContract.ShoppingClassView shoppingview;
    /**
     * Goods from every loaded page. getMainClass empties it in place on page 1 while getSearchList
     * only appends, so both methods fill this one list.
     */
    private List<GoodsListBeen> lists=new ArrayList<>();
    /**
     * Used only to show toasts from the callbacks.
     */
    private Context context;

    public ShoopringClassPresenter(ShoppingClassContract.ShoppingClassView shoppingview, Context context){
        super(shoppingview);
        this.shoppingview=shoppingview;
        this.context=context;
        model=new ShoopringClassModel();
    }

    /**
     * Requests one page for a title and type filter, merges cart quantities into the goods and
     * redraws shoopringclassadapter. Page 1 is the reset point: it shows order_default_layout and
     * requires ExtendedData. If ExtendedData is missing nothing else is done; if present, the
     * whole reply goes to getConditions before the goods are handled.
     */
    @Override
    public void getMainClass(final List<CartInfo.DataBean.ItemsBean> listnumber, final RefreshLayout refreshLayout, final View order_default_layout, final ClassTabAdapter adapter, final ShoppringClassAdapter shoopringclassadapter, final int PageIndex,int pageSize,String title,String typeId, Boolean loadFlag, View loadingView) {
        // Clears the no-more-data flag so that a later empty page can set it again.
        if(refreshLayout!=null) {
            refreshLayout.setNoMoreData(false);//允许多次设置下拉刷新
        }
        final OkHttpUtils utils=new OkHttpUtils();
        HashMap<String, Object> map=new HashMap<>();
        map.put("PageIndex",PageIndex);
        map.put("PageSize",pageSize);
        map.put("Title",title);
        map.put("TypeId",typeId);
        model.postReviewList(utils,map, loadFlag,loadingView);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                ShoopingClassBeen been=JsonUtils.fromJson(json,ShoopingClassBeen.class);
                 if(been==null){
                     return;
                 }
                 try {
                     if(been.getCode()==200){
                         // The empty-state layout is shown first on page 1 and hidden below only
                         // once a non-empty page arrives, so a first page with zero goods leaves
                         // it visible.
                         if(PageIndex==1){
                             order_default_layout.setVisibility(View.VISIBLE);
                         }
                         if(PageIndex==1){
                             if(been.getExtendedData()==null){
                                 return;
                             }
                             shoppingview.getConditions(been);
                         }
                         // A null or empty page ends the handling; an empty page also tells
                         // refreshLayout there is nothing more to load, e.g. page 3 returning []
                         // stops further load-more.
                         if(been.getData()==null){
                             return;
                         }
                         if(been.getData().size()==0){
                             if(PageIndex==1){
                                 clearList();
                                 shoopringclassadapter.setLists(lists);
                                 shoopringclassadapter.notifyDataSetChanged();
                             }
                             if(refreshLayout!=null) {
                                 refreshLayout.setNoMoreData(true);
                             }
                             return;
                         }
                         order_default_layout.setVisibility(View.GONE);
                         // Clearing in place rather than replacing the list keeps the adapter,
                         // which holds this same list, in step with it.
                         if(PageIndex==1){
                             clearList();
                         }
                         lists.addAll(been.getData());
                         // Copies cart quantities onto matching goods by id across the whole
                         // accumulated list, not only the new page. For example, a cart item with
                         // id "12" and num 3 sets choosenumber 3 on every loaded good whose id is
                         // "12". Goods not in the cart keep the choosenumber they were parsed
                         // with.
                         if(listnumber.size()>0) {
                             for (int i = 0; i < listnumber.size(); i++) {
                                 String id=listnumber.get(i).getId();
                                 for(int j=0;j<lists.size();j++){
                                     if(id.equals(lists.get(j).getId())) {
                                         lists.get(j).setChoosenumber(listnumber.get(i).getNum());
                                     }
                                 }
                             }
                         }
                         // The adapter receives the shared list itself and is then fully redrawn.
                         shoopringclassadapter.setLists(lists);
                         shoopringclassadapter.notifyDataSetChanged();
                     }else{
                         ToastUtils.showToast(context,been.getMsg());
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                     ToastUtils.showToast(context,""+e);
                 }
            }

            // A network failure only shows a toast; the list, layouts and refresh state stay as
            // they were.
            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context,""+errorMsg);
            }
        });
    }

    /**
     * Uses the same request and paging rules as getMainClass but has no filter callback and no
     * cart-quantity merge. New goods are always appended to the shared list, including on page 1.
     */
    @Override
    public void getSearchList(RefreshLayout refreshLayout, final View order_default_layout, final ShoopingBookTotalAdapter shoopringclassadapter, final int PageIndex, int pageSize, String title, String typeId, Boolean loadFlag, View loadingView) {
        if(refreshLayout!=null) {
            refreshLayout.setNoMoreData(false);//允许多次设置下拉刷新
        }
        final OkHttpUtils utils=new OkHttpUtils();
        HashMap<String, Object> map=new HashMap<>();
        map.put("PageIndex",PageIndex);
        map.put("PageSize",pageSize);
        map.put("Title",title);
        map.put("TypeId",typeId);
        model.postReviewList(utils,map,loadFlag,loadingView);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                ShoopingClassBeen been=JsonUtils.fromJson(json,ShoopingClassBeen.class);
                if(been==null){
                    return;
                }
                try {
                    if(been.getCode()==200){
                        if(PageIndex==1){
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if(been.getData()==null){
                            return;
                        }
                        if(been.getData().size()==0){
                            if(refreshLayout!=null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        shoopringclassadapter.setLists(lists);
                        if(lists.size()>0){
                            shoopringclassadapter.notifyItemRangeInserted(lists.size()-been.getData().size(),been.getData().size());
                        }else {
                            shoopringclassadapter.notifyDataSetChanged();
                        }
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context,""+errorMsg);
            }
        });
    }

    /**
     * Sends an add-to-cart request for goodsId; position is only carried through to addCartSuccer
     * so the view knows which row to update.
     */
    @Override
    public void addCart(final String goodsId, final int position) {
        OkHttpUtils utils=new OkHttpUtils();
        model.addCart(utils,goodsId);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                GoodsAddCart cart=JsonUtils.fromJson(json,GoodsAddCart.class);
                 if(cart==null){
                     return;
                 }
                 try {
                     if(cart.getCode()==200){
                         shoppingview.addCartSuccer(position);
                     }else{
                         /*自定义Toast*/
                         Toast toast= Toast.makeText(context,cart.getMsg(),Toast.LENGTH_SHORT);
                         // Non-200 replies show the server message centred, displayed through
                         // BaseApplication.showMyToast with 1000 as its duration argument instead
                         // of toast.show.
                         toast.setGravity(Gravity.CENTER,0,0);
                         BaseApplication.showMyToast(toast,1000);
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                     ToastUtils.showToast(context,""+e);
                 }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context,errorMsg);
            }
        });
    }

    /**
     * Mirrors addCart for removal: success goes to deleteCartSuccer with the same position, and a
     * non-200 reply shows a centred short toast directly.
     */
    @Override
    public void deleteCart(String goodsId, final int position) {
        OkHttpUtils utils=new OkHttpUtils();
        model.deleteCart(utils,goodsId);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                DeleteGoodsCart cart=JsonUtils.fromJson(json,DeleteGoodsCart.class);
                if(cart==null){
                    return;
                }
                try {
                    if(cart.getCode()==200){
                        shoppingview.deleteCartSuccer(position);
                    }else{
                        Toast toast= Toast.makeText(context,cart.getMsg(),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context,errorMsg);
            }
        });
    }

    /**
     * Empties lists in place, so any adapter holding the same reference sees zero goods once it is
     * next redrawn; exceptions are only logged.
     */
    public void clearList(){
         try{
             if(lists!=null && lists.size()>0){
                 lists.clear();
             }
         }catch(Exception e){
             e.printStackTrace();
         }
    }

    public List<GoodsListBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the reference only; adapters given the old list keep it until their own setLists is
     * called again.
     */
    public void setLists(List<GoodsListBeen> lists) {
        this.lists = lists;
    }
}
