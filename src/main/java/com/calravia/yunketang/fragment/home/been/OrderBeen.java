/*
 * Holds one order record: ids, member fields, goods fields, prices, payment fields, state codes,
 * receiver details, delivery fields and several time strings. Every value is stored as given with
 * no validation, and unset fields read null, 0 or 0.0.
 */
package com.calravia.yunketang.fragment.home.been;

public class OrderBeen {
    /**
     * Id is separate from OrderNumer and TradeNumber; each has its own accessor and none is
     * derived from another.
     */
    private String Id;

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public String getShowDeliveryState() {
        return ShowDeliveryState;
    }

    public void setShowDeliveryState(String showDeliveryState) {
        ShowDeliveryState = showDeliveryState;
    }

    public int getGoodType() {
        return GoodType;
    }

    public void setGoodType(int goodType) {
        GoodType = goodType;
    }

    public double getGoodPrice() {
        return GoodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        GoodPrice = goodPrice;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getGoodTitle() {
        return GoodTitle;
    }

    public void setGoodTitle(String goodTitle) {
        GoodTitle = goodTitle;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * ReceiveDate, CreateDate and PayTime are strings, not date types, so they are neither parsed
     * nor compared here.
     */
    private String ReceiveDate;//收货日期
    private String ExpressNumber;//物流单号
    /**
     * ShowDeliveryState is a string kept apart from the int DeliveryState; setting one leaves the
     * other as it was.
     */
    private String ShowDeliveryState;//显示快递状态


    /**
     * GoodType is distinct from the Type field declared further down; each has its own accessor
     * and neither updates the other.
     */
    private int GoodType;//商品类型
    /**
     * GoodPrice, Price and FreightPrice are separate doubles that nothing here adds or checks
     * against each other; double arithmetic gives results such as 0.1 + 0.2 = 0.30000000000000004,
     * so round before display.
     */
    private double GoodPrice;//商品价格
    private String CoverImg;//封面
    private String GoodTitle;//商品名称
    private String CreateDate;//下单时间

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    /**
     * MemberId and GoodsId are plain strings; nothing here checks that they match any existing
     * record.
     */
    private String MemberId;
    private String MemberName;
    private String GoodsId;
    private String OrderNumer;//订单编号
    private String TradeNumber;//支付流水号

    public String getOrderNumer() {
        return OrderNumer;
    }

    public void setOrderNumer(String orderNumer) {
        OrderNumer = orderNumer;
    }

    public String getTradeNumber() {
        return TradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        TradeNumber = tradeNumber;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getDeliveryState() {
        return DeliveryState;
    }

    public void setDeliveryState(int deliveryState) {
        DeliveryState = deliveryState;
    }

    public double getFreightPrice() {
        return FreightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        FreightPrice = freightPrice;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    /**
     * Type, PayType, State and DeliveryState are plain ints with no range check; any number is
     * stored, and an unset one reads 0.
     */
    private int Type;
    private double Price;
    private int PayType;
    private String PayTime;
    private int State;
    /**
     * ReceiveName, ReceivePhone and ReceiveAddress are stored as given; the phone number is text,
     * so leading zeros and symbols are kept.
     */
    private String ReceiveName;
    private String ReceivePhone;
    private String ReceiveAddress;
    /**
     * Count is a plain int; nothing here multiplies it by a price or checks that it is positive.
     */
    private int Count;
    private int DeliveryState;
    private double FreightPrice;
    private String Description;
    /**
     * PayCode is a string independent of the int PayType and of TradeNumber.
     */
    private String PayCode;

}
