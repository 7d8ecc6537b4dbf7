/*
 * Plain data holder for one video: its ids, the certificate it belongs to, two image URLs, its
 * title, its publish-time text, its duration text and its play count. Every field has a simple
 * getter and setter with no checks or conversions, so the values read back are exactly those last
 * set, and unset strings are null. PlayNumber is the only int.
 */
package com.calravia.yunketang.fragment.certificate;

public class VideoBeen {

    /**
     * CertId and CertificateId are separate fields that are set separately; neither setter touches
     * the other.
     */
    private String CertId;
    private String CertName;
    /**
     * DetailImgUrl and ImgUrl are two independent image URLs, each with its own accessors.
     */
    private String DetailImgUrl;
    private String Vid;
    private String CertificateId;
    private String ImgUrl;
    /**
     * Defaults to 0 when never set, unlike the string fields, which default to null.
     */
    private int PlayNumber;
    private String Id;
    private String Title;
    /**
     * Ptime and Duration are stored as text exactly as given; nothing here parses them into
     * numbers or times.
     */
    private String Ptime;
    private String Duration;

    public String getCertId() {
        return CertId;
    }

    public void setCertId(String certId) {
        CertId = certId;
    }

    public String getDetailImgUrl() {
        return DetailImgUrl;
    }

    public void setDetailImgUrl(String detailImgUrl) {
        DetailImgUrl = detailImgUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCertificateId() {
        return CertificateId;
    }

    public void setCertificateId(String certificateId) {
        CertificateId = certificateId;
    }

    public String getCertName() {
        return CertName;
    }

    public void setCertName(String certName) {
        CertName = certName;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public int getPlayNumber() {
        return PlayNumber;
    }

    public void setPlayNumber(int playNumber) {
        PlayNumber = playNumber;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPtime() {
        return Ptime;
    }

    public void setPtime(String ptime) {
        Ptime = ptime;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

}
