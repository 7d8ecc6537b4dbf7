/*
 * Carries a status code and message with one DataBean payload, plus thirteen more single-object
 * slots of different types. Each slot is stored and returned as given. Nothing links the slots, so
 * any number of them may be null at once, and code that reads one must check it for null.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.my.activity.message.SysoutMessageBeen;
import com.calravia.yunketang.fragment.my.been.MyUpdateBeen;
import com.calravia.yunketang.fragment.series.SeriesBean;

public class RecommentBeen {

    /**
     * Reads 0 until set, so an unset code and a code of 0 look the same.
     */
    private int Code;
    private String Msg;

    /**
     * Code, Msg and Data start with capitals while the slots below start in lower case; reflection
     * sees these names exactly, so renaming a field changes what any name-based mapping fills.
     */
    private DataBean Data;//首页推荐数据
    private SeriesBean seriesbeen;//详情的内容
    private ContentBean contentbeen;//知问列表的内容
    private SysoutMessageBeen sysoutmessagebeen;//消息列表
    private SignBeen signbeen;//签到的数据实体
    /**
     * Each slot holds one object, not a list, so a second call to a setter replaces the object
     * stored by the first.
     */
    private ShoopingBeen shoopingbeen;//积分商城的数据
    private LookHistoryBeen lookbeen;//最近浏览数据
    private CreditBeen creditbeen;//学分数据
    private MyUpdateBeen myupdatebeen;//我的升级数据
    private MyAdressBeen adressbeen;//我的地址数据
    /**
     * Accessor names follow the field names, not the type names, e.g. getRecordbeen for recordbeen
     * and getAdressbeen for adressbeen.
     */
    private PlayRecodeBeen recordbeen;
    private Moneybeen moneybeen;//可用金额数据
    private OrderBeen orderbeen;//订单数据
    private HistoryBeen historybeen;//历史数据

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces any earlier payload; the object is kept by reference, so later changes to it show
     * through getData.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public SeriesBean getSeriesbeen() {
        return seriesbeen;
    }

    public void setSeriesbeen(SeriesBean seriesbeen) {
        this.seriesbeen = seriesbeen;
    }

    public ContentBean getContentbeen() {
        return contentbeen;
    }

    public void setContentbeen(ContentBean contentbeen) {
        this.contentbeen = contentbeen;
    }

    public SysoutMessageBeen getSysoutmessagebeen() {
        return sysoutmessagebeen;
    }

    public void setSysoutmessagebeen(SysoutMessageBeen sysoutmessagebeen) {
        this.sysoutmessagebeen = sysoutmessagebeen;
    }

    public SignBeen getSignbeen() {
        return signbeen;
    }

    public void setSignbeen(SignBeen signbeen) {
        this.signbeen = signbeen;
    }

    public ShoopingBeen getShoopingbeen() {
        return shoopingbeen;
    }

    public void setShoopingbeen(ShoopingBeen shoopingbeen) {
        this.shoopingbeen = shoopingbeen;
    }

    public LookHistoryBeen getLookbeen() {
        return lookbeen;
    }

    /**
     * Like CreditBeen, LookHistoryBeen carries only a title, so lookbeen and creditbeen hold the
     * same shape of data under different types.
     */
    public void setLookbeen(LookHistoryBeen lookbeen) {
        this.lookbeen = lookbeen;
    }

    public CreditBeen getCreditbeen() {
        return creditbeen;
    }

    public void setCreditbeen(CreditBeen creditbeen) {
        this.creditbeen = creditbeen;
    }

    public MyUpdateBeen getMyupdatebeen() {
        return myupdatebeen;
    }

    public void setMyupdatebeen(MyUpdateBeen myupdatebeen) {
        this.myupdatebeen = myupdatebeen;
    }

    public MyAdressBeen getAdressbeen() {
        return adressbeen;
    }

    public void setAdressbeen(MyAdressBeen adressbeen) {
        this.adressbeen = adressbeen;
    }

    public PlayRecodeBeen getRecordbeen() {
        return recordbeen;
    }

    public void setRecordbeen(PlayRecodeBeen recordbeen) {
        this.recordbeen = recordbeen;
    }

    public Moneybeen getMoneybeen() {
        return moneybeen;
    }

    /**
     * Moneybeen holds just a name string, so this slot carries no numeric amount of its own.
     */
    public void setMoneybeen(Moneybeen moneybeen) {
        this.moneybeen = moneybeen;
    }

    public OrderBeen getOrderbeen() {
        return orderbeen;
    }

    public void setOrderbeen(OrderBeen orderbeen) {
        this.orderbeen = orderbeen;
    }

    public HistoryBeen getHistorybeen() {
        return historybeen;
    }

    public void setHistorybeen(HistoryBeen historybeen) {
        this.historybeen = historybeen;
    }
}
