/*
 * Drives the cart screen. Each action makes a new OkHttpUtils, lets ShoopingCartModel issue the
 * request, then parses the JSON reply in a callback set on that instance. A code of 200 counts as
 * success; any other code shows the server message as a toast, and a reply that does not parse to
 * a bean is dropped without notice. On success, the list, delete, decrement and increment calls
 * update the shared Config.cartnumber counter and tell the view what changed. The select-all,
 * unselect-all and single-select calls only report failures.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.fragment.shopping.been.AddAdressBeen;
import com.calravia.yunketang.fragment.shopping.been.AllCheckBeen;
import com.calravia.yunketang.fragment.shopping.been.DeleteGoodsCart;
import com.calravia.yunketang.fragment.shopping.been.GoodsAddCart;
import com.calravia.yunketang.fragment.shopping.been.ShoopingCartBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoopingCartPresenter extends BasePresenter implements ShoopingCartContract.ShoopingCartPresenter {
    private ShoopingCartModel model;
    private ShoopingCartContract.ShoopingCartView shoppingview;
    /**
     * Used only to show toasts.
     */
    private Context context;
    private List<CartInfo.DataBean> lists=new ArrayList<>();
    public ShoopingCartPresenter(ShoopingCartContract.ShoopingCartView shoppingview, Context context) {
        super(shoppingview);
        this.shoppingview=shoppingview;
        this.context=context;
        this.model=new ShoopingCartModel();
    }

    //获取购物车列表
    @Override
    public void gerCartList(final RefreshLayout refreshLayout, final View order_default_layout, final View line_bottom_count, final int PageIndex, final int pageSize, final CartExpandAdapter adapter,Boolean isCheck,View view) {
        // Clears any earlier "no more data" mark, so a refresh can load further pages again.
        if(refreshLayout!=null)
                refreshLayout.setNoMoreData(false);//恢复上拉状态
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        HashMap<String,Object> params=new HashMap<>();
        params.put("PageIndex",PageIndex);
        params.put("PageSize",pageSize);
        model.postReviewList(okHttpUtils,params,isCheck,view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                ShoopingCartBeen been=JsonUtils.fromJson(result,ShoopingCartBeen.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()== 200){
                        // On the first page, the empty layout is shown, the bottom bar hidden and
                        // the counter zeroed before the data is checked. A first page with no
                        // goods therefore leaves the empty state in view; later pages keep the
                        // layout as it is.
                        if(PageIndex==1){
                            order_default_layout.setVisibility(View.VISIBLE);
                            line_bottom_count.setVisibility(View.GONE);
                            Config.cartnumber=0;
                        }

                        if(been.getData()==null)
                            return;
                        // An empty page ends paging. For example, PageIndex 3 with zero items
                        // marks the refresh layout as having no more data and passes nothing to
                        // the view; an empty page 1 still goes to the view so it drops old groups.
                        if(been.getData().size()==0){
                            if(refreshLayout!=null)
                            refreshLayout.setNoMoreData(true);
                            if(PageIndex==1)
                                shoppingview.setCartList(been);
                            return;
                        }

                        // Reached only with at least one group, so the list and bottom bar replace
                        // the empty state before the view receives the bean.
                        order_default_layout.setVisibility(View.GONE);
                        line_bottom_count.setVisibility(View.VISIBLE);

                        shoppingview.setCartList(been);
                    }else {
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result+"");
            }
        });

    }

    @Override
    public void delCart(String cartid, final CartExpandAdapter adapter, final List<CartInfo.DataBean> list, final int position, final int childPosition) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.deleteCart(okHttpUtils,cartid);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AddAdressBeen been= JsonUtils.fromJson(result,AddAdressBeen.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()== 200){
                        List<CartInfo.DataBean.ItemsBean> list1=list.get(position).getGoodsList();
                        // The counter drops by the entry's goods count before removal, while the
                        // index is still valid. For example, an entry with 3 goods lowers
                        // Config.cartnumber by 3.
                        Config.cartnumber-=list.get(position).getGoodsList().get(childPosition).getGoodsNum();
                        // A group stays while it still has other entries. If this was its last
                        // entry, the whole group is removed so no empty group is left in the list.
                        if(list1.size()>1){
                            list1.remove(childPosition);
                        }else {
                            list.remove(position);
                        }

                        // The list was changed in place, so the view only needs to be told to
                        // refresh; the server's message is then shown.
                        shoppingview.delCartSuccess();
                        ToastUtils.showToast(context,been.getMsg());

                    }else {
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }

    //商品数量减一
    @Override
    public void deleteCart(String cartid, final int groupPosition, final int childPosition) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.editorCart(okHttpUtils,cartid);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                DeleteGoodsCart been=JsonUtils.fromJson(result,DeleteGoodsCart.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()== 200){
                        // One unit was removed, so the total falls by exactly 1, not by the
                        // entry's quantity.
                        Config.cartnumber-=1;
                        shoppingview.deleteCartSuccer(groupPosition,childPosition);
                    }else {
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }

//全选购物车

    @Override
    public void allCheckCart() {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.allCheckCart(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AllCheckBeen been=JsonUtils.fromJson(result,AllCheckBeen.class);
                if(been==null)
                    return;
                try {
                    // Success is silent; only a non-200 code is reported.
                    if (been.getCode()!= 200){
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }


//全不选购物车

    @Override
    public void allUnCheckCart() {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.allUnCheckCart(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AllCheckBeen been=JsonUtils.fromJson(result,AllCheckBeen.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()!= 200){
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }

    @Override
    public void CheckCartGoods(String id) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.CheckCartGoods(okHttpUtils,id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AllCheckBeen been=JsonUtils.fromJson(result,AllCheckBeen.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()!= 200){
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }

    @Override
    public void addCart(String cartid, final int groupPosition, final int childPosition) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.addCart(okHttpUtils,cartid);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                GoodsAddCart been=JsonUtils.fromJson(result,GoodsAddCart.class);
                if(been==null)
                    return;
                try {
                    if (been.getCode()== 200){
                        Config.cartnumber+=1;
                        shoppingview.addCartSuccer(groupPosition,childPosition);
                    }else {
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context,result);
            }
        });

    }
}
