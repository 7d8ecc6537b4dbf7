/*
 * Loads a delivery address and submits a unified order for the order-confirmation screen, passing
 * parsed results to the view contract and reporting failures as toasts. Each call creates its own
 * OkHttpUtils, hands it to the model to issue the request, and registers a callback on that same
 * instance, so separate calls never share a callback. Replies are JSON parsed by JsonUtils; a code
 * of 200 means success and any other code shows the server's message. The context given at
 * construction is used for every toast, and the view contract is only called on the success path.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.shopping.been.AddressJsonBeen;
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AffirmShoopingOrderPresenter extends BasePresenter implements AffirmShoopingOrderContract.AffirmShoopingOrdePresenter {


    private AffirmShoopingOrderContract.AffirmShoopingOrdeView shoppingview;
    private Context context;
    /**
     * Created once and reused by both requests; it receives the per-call OkHttpUtils rather than
     * owning one.
     */
    private AffirmShoopingOrderModel model;
    private List<GoodsListBeen> lists=new ArrayList<>();


    public AffirmShoopingOrderPresenter(AffirmShoopingOrderContract.AffirmShoopingOrdeView shoppingview, Context context) {
        super(shoppingview);
        this.shoppingview = shoppingview;
        this.context = context;
        model =new AffirmShoopingOrderModel();

    }

    @Override
    public void getAdress(int addresId) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.addAdress(okHttpUtils,addresId);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                AddressJsonBeen josnBeen = (AddressJsonBeen) JsonUtils.fromJson
                        (s, AddressJsonBeen.class);
                // An empty or unparseable reply yields null and ends silently here, with nothing
                // shown to the user.
                if (josnBeen==null){
                    return;
                }
                try {
                    if (josnBeen.getCode() == 200){
                        shoppingview.setAdress(josnBeen);
                    }else {
                        // Non-200 codes show the server's message centered on screen rather than
                        // at the default toast position.
                        Toast toast = Toast.makeText(context, josnBeen.getMsg(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                    
                }catch (Exception e){
                    e.printStackTrace();
                    // Anything thrown while handing the address to the view is shown as the
                    // exception's text instead of escaping the callback.
                    ToastUtils.showToast(context,""+e);
                }
                
            }

            @Override
            public void callErrorBack(String s) {
                    ToastUtils.showToast(context,s);
            }
        });
    }

    @Override
    public void getUnifiedOrder(String AddressId, List<Goods> WcfDTO, View view) {
        // The optional view is shown while the request runs and hidden again on both success and
        // error, so callers may pass null to skip this.
        if (view!=null){
            view.setVisibility(View.VISIBLE);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String,Object> maps=new HashMap<>();
        // The key names are case-sensitive, and the Goods entry holds the caller's list of cart
        // id, goods id and quantity entries.
        maps.put("AddressId",AddressId);
        maps.put("Goods",WcfDTO);
        model.postUnifiedOrder(okHttpUtils,maps);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                if (view!=null){
                    view.setVisibility(View.GONE);
                }
                GoodBeen goodBeen = (GoodBeen) JsonUtils.fromJson(s, GoodBeen.class);
                try {
                    if (goodBeen==null){ ToastUtils.showToast(context,"数据异常");
                        return;
                    }
                    if (goodBeen.getCode() == 200){
                        // A 200 reply without data ends here with no message, unlike a null parse,
                        // which shows a fixed error toast.
                        if (goodBeen.getData()==null) return;
                        shoppingview.setUnifiedOrder(goodBeen);
                    }else {
                        ToastUtils.showToast(context,goodBeen.getMsg());

                    }
                    }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String s) {
                if (view!=null){
                    view.setVisibility(View.GONE);
                }
                ToastUtils.showToast(context,s);

            }
        });
    }


}
