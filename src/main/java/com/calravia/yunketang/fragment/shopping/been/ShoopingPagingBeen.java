/*
 * Holds a response of goods grouped by category: a Code, a Msg and Data, a list of
 * ShoopringListBeen groups, each with a TypeId, a TypeName and a GoodsList.
 */
package com.calravia.yunketang.fragment.shopping.been;

import java.util.List;

public class ShoopingPagingBeen {


    /**
     * Code : 200
     * Msg : 获取分类列表成功
     * Data : [{"TypeId":"2a325a5e-5fde-43e2-8b1b-23cbf07e8d33","TypeName":"测试分类1","GoodsList":[{"Id":"7c01a588-0faa-45b2-cd1d-08d77a4f1fa4","CoverImg":"test.png","Title":"test1","Stock":2,"Price":12.12,"FreightPrice":1.23}]},{"TypeId":"639bfe48-a464-4d1a-f50b-08d75eb9df00","TypeName":"测试分类2","GoodsList":[{"Id":"6409e819-9ebf-48b9-bb13-0335d384bcf1","CoverImg":"upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg","Title":"撒旦","Stock":1,"Price":49.9,"FreightPrice":10},{"Id":"366b664d-2c86-4c59-8fc6-086f115dc7fd","CoverImg":"/upload_dir/168/202001/22/85f73f8bf1cbecd55101f644bdeec774.jpg","Title":"jgjfj","Stock":1000,"Price":100,"FreightPrice":0}]}]
     */

    private int Code;
    private String Msg;
    /**
     * The sample items here carry no ShowPrice or ShowFreightPrice. Those fields of each
     * GoodsListBeen therefore stay null, and only Price and FreightPrice hold values.
     */
    private List<ShoopringListBeen> Data;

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

    public List<ShoopringListBeen> getData() {
        return Data;
    }

    public void setData(List<ShoopringListBeen> Data) {
        this.Data = Data;
    }


}
