/*
 * Holds one course's display data: colours, image addresses, title, purchase flag, prices, counts
 * and tip texts. Each private field has a getter and a setter that only store or return it, with
 * no checks or conversions, so whatever a caller sets comes back unchanged. Until a setter runs,
 * String fields are null, the int and double fields are 0 and the purchase flag is false, so
 * readers must treat null and 0 as "not supplied".
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustSpecCourseBeen {

	 /**
	  * Colour values are kept as plain strings; nothing here parses or validates them, so any
	  * conversion to a real colour is up to the caller.
	  */
	 private String SolidColor;
	 private String BackGroundColor;
   	 /**
   	  * Although its getter's note speaks of purchase state, this is a String separate from the
   	  * boolean IsBuy below, and this class never keeps the two in step.
   	  */
   	 private String CourseExsit;
	 private String Remark;
	 private String KeyWord;
	 private String KnowLadgeTip;
	 /**
	  * KonwTotal, SpecialCount and BookCount are plain ints with no range check; a negative value
	  * comes back as given, and an unset one reads as 0.
	  */
	 private int KonwTotal;
	 private String SpecialTip;
	 private int SpecialCount;
	 private String BookTip;
	 private int BookCount;
	 private String TopBgImgUrl;
	 private String ColorValue;
	 /**
	  * CoverImg2, ImgUrl and CoverImg are three independent image fields; setting one never fills
	  * the others.
	  */
	 private String CoverImg2;
	 private String Id;
	 private String Name;
	 /**
	  * The accessors for this field are isBuy and setBuy, not getIsBuy and setIsBuy, so code that
	  * finds properties by accessor name sees a property called "buy".
	  */
	 private boolean IsBuy;//是否买了   True-已经购买 False-未购买
	 /**
	  * Price is a number while FormatPrice is a ready-made string; nothing here derives one from
	  * the other, so they can disagree if only one is set.
	  */
	 private double Price;//原价
	 private String FormatPrice;//现价
	 private String ImgUrl;//课程封面 
	 private String KnowLadgeTitle;//随堂知识点 
	 private String TotalTime;//课程总时长
	 /**
	  * VisiteCount and CoverImg carry no note; like the other fields they are stored and returned
	  * unchanged.
	  */
	 private int VisiteCount;
	 private String CoverImg;
	/**
	 *  
	 * 固定色
	 * @return
	 */
	public String getSolidColor() {
		return SolidColor;
	}
	public void setSolidColor(String solidColor) {
		SolidColor = solidColor;
	}
	
	/**
	 *  
	 * 背景色
	 * @return
	 */
	public String getBackGroundColor() {
		return BackGroundColor;
	}
	public void setBackGroundColor(String backGroundColor) {
		BackGroundColor = backGroundColor;
	}
	
	/**
	 *  
	 * 是否购买课程，没购买显示立即购买
	 * @return
	 */
	public String getCourseExsit() {
		return CourseExsit;
	}
	public void setCourseExsit(String courseExsit) {
		CourseExsit = courseExsit;
	}
	
	/**
	 *  
	 * 描述 
	 * @return
	 */
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	
	/**
	 *  
	 * 关键字
	 * @return
	 */
	public String getKeyWord() {
		return KeyWord;
	}
	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}
	
	/**
	 *  
	 * 知识点解析 
	 * @return
	 */
	public String getKnowLadgeTip() {
		return KnowLadgeTip;
	}
	public void setKnowLadgeTip(String knowLadgeTip) {
		KnowLadgeTip = knowLadgeTip;
	}
	
	/**
	 *  
	 * 知识点总数 
	 * @return
	 */
	public int getKonwTotal() {
		return KonwTotal;
	}
	public void setKonwTotal(int konwTotal) {
		KonwTotal = konwTotal;
	}
	/**
	 *  
	 * 专项说明
	 * @return
	 */
	public String getSpecialTip() {
		return SpecialTip;
	}
	public void setSpecialTip(String specialTip) {
		SpecialTip = specialTip;
	}
	
	/**
	 *  
	 * 专项总数 
	 * @return
	 */
	public int getSpecialCount() {
		return SpecialCount;
	}
	public void setSpecialCount(int specialCount) {
		SpecialCount = specialCount;
	}
	
	/**
	 * 
	 * 配套教材说明 
	 * @return
	 */
	public String getBookTip() {
		return BookTip;
	}
	public void setBookTip(String bookTip) {
		BookTip = bookTip;
	}
	
	
	/**
	 * 
	 * 配套教材总数 
	 * @return
	 */
	public int getBookCount() {
		return BookCount;
	}
	public void setBookCount(int bookCount) {
		BookCount = bookCount;
	}
	
	
	/** 
	 * 顶部背景图
	 * @return
	 */
	public String getTopBgImgUrl() {
		return TopBgImgUrl;
	}
	public void setTopBgImgUrl(String topBgImgUrl) {
		TopBgImgUrl = topBgImgUrl;
	}
	
	
	/**
	 *  
	 * 颜色值
	 * @return
	 */
	public String getColorValue() {
		return ColorValue;
	}
	public void setColorValue(String colorValue) {
		ColorValue = colorValue;
	}
	
	
	/** 
	 * 封面图片
	 * @return
	 */
	public String getCoverImg2() {
		return CoverImg2;
	}
	public void setCoverImg2(String coverImg2) {
		CoverImg2 = coverImg2;
	}
	/**
	 *  
	 * 课程ID 
	 * @return
	 */
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	/**
	 *  
	 * 课程标题
	 * @return
	 */
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	/**
	 *  
	 * 是否买了   True-已经购买 False-未购买
	 * @return
	 */
	public boolean isBuy() {
		return IsBuy;
	}
	public void setBuy(boolean isBuy) {
		IsBuy = isBuy;
	}
	/**
	 *  
	 * 原价
	 * @return
	 */
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
	}
	/**
	 *  
	 * 现价 
	 * @return
	 */
	public String getFormatPrice() {
		return FormatPrice;
	}
	public void setFormatPrice(String formatPrice) {
		FormatPrice = formatPrice;
	}
	/**
	 * 
	 *课程封面 
	 * @return
	 */
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	/**
	 *  
	 * 随堂知识点
	 * @return
	 */
	public String getKnowLadgeTitle() {
		return KnowLadgeTitle;
	}
	public void setKnowLadgeTitle(String knowLadgeTitle) {
		KnowLadgeTitle = knowLadgeTitle;
	}
	/**
	 *  
	 * 课程总时长
	 * @return
	 */
	public String getTotalTime() {
		return TotalTime;
	}
	public void setTotalTime(String totalTime) {
		TotalTime = totalTime;
	}
	
	public int getVisiteCount() {
		return VisiteCount;
	}
	public void setVisiteCount(int visiteCount) {
		VisiteCount = visiteCount;
	}
	public String getCoverImg() {
		return CoverImg;
	}
	public void setCoverImg(String coverImg) {
		CoverImg = coverImg;
	}

}
