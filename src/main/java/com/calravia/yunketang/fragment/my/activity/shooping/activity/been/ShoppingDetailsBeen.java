/*
 * Carries every field a shop item can have on the client, plus member, amount and payment values
 * that share the same object. Nearly every member is a plain stored value with a getter and a
 * setter. ShoopingDetailsActivity reads the title, price, count, cover, body image and description
 * from it. It also turns the whole object into JSON with Gson for the "details" extra sent to
 * AffirmOrderActivity, so each non-null field is written under its exact Java field name and
 * renaming a field changes that JSON.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.been;

import java.util.List;

public class ShoppingDetailsBeen {
    private String Id;
    private String Title;
    private int Type;
    /**
     * Prices are doubles, so text built from them uses Java's double formatting: a Price of 10
     * becomes "10.0" and 12.5 stays "12.5"; FreightPrice behaves the same way.
     */
    private double VipPrice;
    private double Price;
    private int VipScore;
    private int Score;
    private String NikeName;
    private double DistNum;
    private String TypeName;
    private String CoverImg;
    private String Description;
    private int TotalNum;
    private String UserName;
    private double FreightPrice;

    /**
     * ShelfStatus and the other int fields read 0 whenever nothing assigned them, so a 0 cannot be
     * told apart from a value that was never set.
     */
    private int ShelfStatus;
    private int DeductScore;
    /**
     * Two fields declared on one line; each is still stored and serialized separately under its
     * own name.
     */
    private String VideoCoverImg, VideoUrl;
    /**
     * Money, AllMoney and WithdrawMoney hold amounts as text, unlike Price, VipPrice and
     * FreightPrice, so any arithmetic on them needs parsing first.
     */
    private String Money;
    private String Rate;
    private String MemberName;
    private String LevelIcon;
    /**
     * This lowercase int is a separate field from the String Description, and Gson writes both as
     * keys that differ only in case. Only setDescription(int) writes it.
     */
    private int description;
    /**
     * Read through isDeduct and written through setDeduct, but Gson serializes it under the field
     * name IsDeduct.
     */
    private boolean IsDeduct;
    private String Level;
    private String AllMoney;
    /**
     * appid and AppId are two separate fields that differ only in case, each with its own getter
     * (getAppid and getAppId); a value stored in one is never visible through the other.
     */
    private String appid;
    private String Attach;
    /**
     * Held as a String rather than a number, so it keeps exactly the text assigned to it, with no
     * numeric conversion.
     */
    private String timestamp;
    private String AppId;
    private String BodyImg;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String Ak;
    private int NowLevel;
    private String ShowPrice;
    //积分显示
    private String ShowLearnScore;
    private String HeadImgUrl;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * edits made through either one show up in this object.
     */
    private List<String> ShowBannerUrl;
    /**
     * Count is text, while Total, TotalNum, Stock and CartTotal are ints.
     */
    private String Count;
    private int Total;
    private String OutTradeNo;
    private String noncestr;
    private int LearnScore;
    private String WithdrawMoney;
    private int Stock;
    private int CartTotal;
    private int ServiceType;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public String getAttach() {
        return Attach;
    }

    public void setAttach(String attach) {
        Attach = attach;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(String showPrice) {
        ShowPrice = showPrice;
    }

    public List<String> getShowBannerUrl() {
        return ShowBannerUrl;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getCartTotal() {
        return CartTotal;
    }

    public void setCartTotal(int cartTotal) {
        CartTotal = cartTotal;
    }

    public void setShowBannerUrl(List<String> showBannerUrl) {
        ShowBannerUrl = showBannerUrl;
    }

    public String getVideoCoverImg() {
        return VideoCoverImg;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        VideoCoverImg = videoCoverImg;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public double getDistNum() {
        return DistNum;
    }

    public void setDistNum(double distNum) {
        DistNum = distNum;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    /**
     * This overload writes the int description field. getDescription still returns the String
     * Description, so a value set here never comes back through it.
     */
    public void setDescription(int description) {
        this.description = description;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getLevelIcon() {
        return LevelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        LevelIcon = levelIcon;
    }

    public int getLearnScore() {
        return LearnScore;
    }

    public void setLearnScore(int learnScore) {
        LearnScore = learnScore;
    }

    public String getShowLearnScore() {
        return ShowLearnScore;
    }

    public void setShowLearnScore(String showLearnScore) {
        ShowLearnScore = showLearnScore;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public int getNowLevel() {
        return NowLevel;
    }

    public void setNowLevel(int nowLevel) {
        NowLevel = nowLevel;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getAllMoney() {
        return AllMoney;
    }

    public void setAllMoney(String allMoney) {
        AllMoney = allMoney;
    }

    public String getWithdrawMoney() {
        return WithdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        WithdrawMoney = withdrawMoney;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getAk() {
        return Ak;
    }

    public void setAk(String ak) {
        Ak = ak;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(double vipPrice) {
        VipPrice = vipPrice;
    }

    /**
     * ShoopingDetailsActivity puts the ￥ sign in front of this value, so 25 is shown as "￥25.0".
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getVipScore() {
        return VipScore;
    }

    public void setVipScore(int vipScore) {
        VipScore = vipScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    /**
     * Returns the String Description, which ShoopingDetailsActivity shows as the item text; the
     * int overload of setDescription never changes it.
     */
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    /**
     * When this is not null, ShoopingDetailsActivity shows it in a WebView on large screens and as
     * a decoded bitmap otherwise; when it is null, that section is left as it was.
     */
    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String bodyImg) {
        BodyImg = bodyImg;
    }

    /**
     * Shown as plain text through "" + value, so 0 displays as "0".
     */
    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public boolean isDeduct() {
        return IsDeduct;
    }

    public void setDeduct(boolean deduct) {
        IsDeduct = deduct;
    }

    public int getDeductScore() {
        return DeductScore;
    }

    public void setDeductScore(int deductScore) {
        DeductScore = deductScore;
    }

    public int getShelfStatus() {
        return ShelfStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        ShelfStatus = shelfStatus;
    }

    public double getFreightPrice() {
        return FreightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        FreightPrice = freightPrice;
    }

}
