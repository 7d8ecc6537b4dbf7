/*
 * Holds a goods list response: a Code, a Msg, a RowCount, a Data list of GoodsListBeen items, and
 * an ExtendedData block with the categories and the cart total. The search screen's view interface
 * receives this type through getConditions. In the sample, RowCount is 3 and Data holds three
 * items, but RowCount is a separate int and is never computed from the list.
 */
package com.calravia.yunketang.fragment.shopping.been;

import java.util.List;

public class ShoopingClassBeen {

    /**
     * Code : 200
     * Msg : 获取商品列表成功
     * RowCount : 3
     * Data : [{"Id":"6409e819-9ebf-48b9-bb13-0335d384bcf1","CoverImg":"upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg","Title":"撒旦","Stock":1,"Price":49.9,"ShowPrice":"49.9","FreightPrice":10,"ShowFreightPrice":"10元"},{"Id":"366b664d-2c86-4c59-8fc6-086f115dc7fd","CoverImg":"/upload_dir/168/202001/22/85f73f8bf1cbecd55101f644bdeec774.jpg","Title":"jgjfj","Stock":1000,"Price":100,"ShowPrice":"100","FreightPrice":0,"ShowFreightPrice":"包邮"},{"Id":"7c01a588-0faa-45b2-cd1d-08d77a4f1fa4","CoverImg":"test.png","Title":"test1","Stock":2,"Price":12.12,"ShowPrice":"12.12","FreightPrice":1.23,"ShowFreightPrice":"1.23元"}]
     * ExtendedData : {"GoodTypes":[{"Id":"3951daae-df6c-4df3-d8f6-0a38f5c7f28f","NavName":"电子书","IconUrl":"nav_pic/0271eacf14c60d17234201ca4b30680b"},{"Id":"2a325a5e-5fde-43e2-8b1b-23cbf07e8d33","NavName":"测试分类1","IconUrl":"nav_pic/1a9022a5c3326578b7333af35f86fc6b"},{"Id":"639bfe48-a464-4d1a-f50b-08d75eb9df00","NavName":"测试分类2","IconUrl":"nav_pic/64ceba9084b87b937a4ddb94cf1aa91a"},{"Id":"c25eb330-1c10-4c7b-af8f-180c2b7e6e1b","NavName":"111","IconUrl":"nav_pic/4bbc95e2b34ef8c4ba83cba4e423199b"}],"CartTotal":3}
     */

    private int Code;
    private String Msg;
    private int RowCount;
    /**
     * Null when the response has no ExtendedData, so getExtendedData().getCartTotal() would then
     * throw NullPointerException.
     */
    private ExtenedBeen ExtendedData;
    /**
     * Each element becomes a GoodsListBeen. ShowPrice and ShowFreightPrice arrive as strings,
     * while Price and FreightPrice arrive as numbers.
     */
    private List<GoodsListBeen> Data;

    public ExtenedBeen getExtendedData() {
        return ExtendedData;
    }

    /**
     * The parameter is lowercase, so the bare name on the left is the field.
     */
    public void setExtendedData(ExtenedBeen extendedData) {
        ExtendedData = extendedData;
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

    public List<GoodsListBeen> getData() {
        return Data;
    }

    public void setData(List<GoodsListBeen> Data) {
        this.Data = Data;
    }
}
