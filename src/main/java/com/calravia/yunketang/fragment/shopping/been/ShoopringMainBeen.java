/*
 * Wraps the shop home response in the Code, Msg and Data envelope used across these beans, with
 * Data as a ShoopringBeen. Callers reach the tabs, goods groups and banners through getData().
 * When the Data key is missing it returns null, and getData().getNavs() would then throw
 * NullPointerException. In the sample, the goods entries under GoodList carry Stock 0, Price 0 and
 * an empty ShowPrice, so a zero price or an empty display string can be real data here rather than
 * a missing field.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class ShoopringMainBeen {

    /**
     * Code : 200
     * Msg : 获取成功
     * Data : {"Navs":[{"Id":"a0194286-4af6-41d0-9fab-0b674c1259f7","NavName":"书籍","IconUrl":"nav_pic/dc1360cf053df465692749199cb12eeb"},{"Id":"04450c2b-20f7-40c6-8025-b4e71b1748f3","NavName":"教辅","IconUrl":"nav_pic/7e7e246b89a83c5d2fcace1d203291de"},{"Id":"c7753538-6852-4e6c-b30c-dacf2e52fc97","NavName":"教学","IconUrl":"nav_pic/f31397d688b254967f0933e0f4453323"},{"Id":"a6053d88-ed6d-4f18-8a20-10268723c7aa","NavName":"电子","IconUrl":"nav_pic/b4bef70e012410a3aa969aea67d98343"}],"GoodList":[{"TypeId":"2a325a5e-5fde-43e2-8b1b-23cbf07e8d33","TypeName":"测试分类1","GoodsList":[{"Id":"7c01a588-0faa-45b2-cd1d-08d77a4f1fa4","CoverImg":"test.png","Title":"test1","Stock":0,"Price":0,"ShowPrice":"","FreightPrice":0,"ShowFreightPrice":""}]},{"TypeId":"639bfe48-a464-4d1a-f50b-08d75eb9df00","TypeName":"测试分类2","GoodsList":[{"Id":"6409e819-9ebf-48b9-bb13-0335d384bcf1","CoverImg":"upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg","Title":"撒旦","Stock":0,"Price":0,"ShowPrice":"","FreightPrice":0,"ShowFreightPrice":""},{"Id":"366b664d-2c86-4c59-8fc6-086f115dc7fd","CoverImg":"/upload_dir/168/202001/22/85f73f8bf1cbecd55101f644bdeec774.jpg","Title":"jgjfj","Stock":0,"Price":0,"ShowPrice":"","FreightPrice":0,"ShowFreightPrice":""}]}],"ExpCourseList":[],"ExpCourseRows":0,"Banners":[{"Id":"04dca158-e0d8-4c72-1cda-08d77a435c48","BannerUrl":"banner/26b96e8c20b53545b7c7a6eba0ac9e33","Uri":"http://www.baidu.com/","TypeId":2,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"111"},{"Id":"55a940d8-eff3-4ae3-1cdb-08d77a435c48","BannerUrl":"banner/e75a33c8aa1b31e9e1b t8b6a6v13ef9e","Uri":"http://www.baidu.com/","TypeId":1,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"112"},{"Id":"5b2662d1-6a27-4925-1cdc-08d77a435c48","BannerUrl":"banner/48caa8302321b99189c42906d3d19629","Uri":"http://www.baidu.com/","TypeId":1,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"113"}],"Notices":[]}
     */

    private int Code;
    private String Msg;
    /**
     * A single ShoopringBeen object rather than a list; it holds every section of the home
     * payload.
     */
    private ShoopringBeen Data;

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

    public ShoopringBeen getData() {
        return Data;
    }

    public void setData(ShoopringBeen Data) {
        this.Data = Data;
    }


}
