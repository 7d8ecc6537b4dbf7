/*
 * Holds a cart listing response with a Code, a Msg, a RowCount and Data, a list of
 * CartInfo.DataBean groups. In the sample each group has a type id and name and a GoodsList of
 * cart lines carrying Amount and IsCheck.
 */
package com.calravia.yunketang.fragment.shopping.been;

import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;

import java.util.List;

public class ShoopingCartBeen {


    /**
     * Code : 200
     * Msg : 获取购物车列表成功
     * RowCount : 0
     * Data : [{"CartId":"77y6eJriiasOK0yOPJpuia6E81YM","TypeId":"2a325a5e-5fde-43e2-8b1b-23cbf07e8d33","TypeName":"测试分类1","TypeIconUrl":"nav_pic/1a9022a5c3326578b7333af35f86fc6b","GoodsList":[{"GoodsId":"6409e819-9ebf-48b9-bb13-0335d384bcf1","CartId":"77y6eJriiasOK0yOPJpuia6E81YM","CoverImg":"upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg","Title":"撒旦","Stock":1,"Price":49.9,"AmountShowPrice":"49.9","Amount":2,"IsCheck":1}]}]
     */

    private int Code;
    private String Msg;
    private int RowCount;
    private List<CartInfo.DataBean> Data;
    /**
     * Not in the sample response, so it stays null until setCountprice is called. Being a String,
     * it holds text rather than a number that can be added.
     */
    private String countprice;

    public String getCountprice() {
        return countprice;
    }

    public void setCountprice(String countprice) {
        this.countprice = countprice;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public List<CartInfo.DataBean> getData() {
        return Data;
    }

    public void setData(List<CartInfo.DataBean> Data) {
        this.Data = Data;
    }
}
