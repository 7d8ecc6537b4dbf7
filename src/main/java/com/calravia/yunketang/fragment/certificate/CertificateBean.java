/*
 * Holds one certificate entry as plain get/set state: two texts, a count, an id, a name, image and
 * icon URLs, a level type and a nested list of CertificateTwoBean. It has no logic of its own.
 * Field names start with a capital letter, so any mapping that works by field name sees them with
 * exactly this casing.
 */
package com.calravia.yunketang.fragment.certificate;

import java.util.List;

public class CertificateBean {
    /**
     *
     * 证书页面数据接口
     *
     */
    private String DetailImg;

    public String getDetailImg() {
        return DetailImg;
    }

    public void setDetailImg(String detailImg) {
        DetailImg = detailImg;
    }

    private String CertContent;
    /**
     * Stays 0 when never set, since it is a primitive int.
     */
    private int CertNumber;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through this getter.
     */
    private List<CertificateTwoBean> CertList;
    private String Id;
    private String Name;
    private String ImgUrl;
    private String IconUrl;

    public String getLevelType() {
        return LevelType;
    }

    public void setLevelType(String levelType) {
        LevelType = levelType;
    }

    private String LevelType;

    public String getCertContent() {
        return CertContent;
    }

    public void setCertContent(String certContent) {
        CertContent = certContent;
    }

    public int getCertNumber() {
        return CertNumber;
    }

    public void setCertNumber(int certNumber) {
        CertNumber = certNumber;
    }

    public List<CertificateTwoBean> getCertList() {
        return CertList;
    }

    public void setCertList(List<CertificateTwoBean> certList) {
        CertList = certList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
}
