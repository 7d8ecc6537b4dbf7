/*
 * Holds one category group: its TypeId, its TypeName, the GoodsListBeen items in it, and a
 * morenumber string. ShoopringBeen.GoodList and ShoopingPagingBeen.Data are both lists of these.
 */
package com.calravia.yunketang.fragment.shopping.been;

import java.util.List;

public class ShoopringListBeen {


    /**
     * TypeId : 2a325a5e-5fde-43e2-8b1b-23cbf07e8d33
     * TypeName : 测试分类1
     * GoodsList : [{"Id":"7c01a588-0faa-45b2-cd1d-08d77a4f1fa4","CoverImg":"test.png","Title":"test1","Stock":1,"Price":12.12,"ShowPrice":"12.12","FreightPrice":1.23,"ShowFreightPrice":"1.23元"},{"Id":null,"CoverImg":null,"Title":null,"Stock":0,"Price":0,"ShowPrice":"","FreightPrice":0,"ShowFreightPrice":""}]
     * morenumber : 0
     */


    private String TypeId;
    private String TypeName;
    private List<GoodsListBeen> GoodsList;
    /**
     * A String, and the samples show both 0 and an empty string, so compare it as text rather than
     * parsing it as a number.
     */
    private String morenumber;//分类数据是否加满五个

    public String getMorenumber() {
        return morenumber;
    }

    public void setMorenumber(String morenumber) {
        this.morenumber = morenumber;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public List<GoodsListBeen> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBeen> GoodsList) {
        this.GoodsList = GoodsList;
    }


}
