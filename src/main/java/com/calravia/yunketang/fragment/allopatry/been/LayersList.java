/*
 * One entry in EnListDataBeen's Layers list: member id, name, head image, one domain with its
 * DomainId, an AuthPhone and an IsLose flag.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LayersList {
    private String MemberId;
    private String MemberName;
    private String HeadImg;
    private String Domain;
    /**
     * A single DomainId String, unlike the DomainIds field held by DetailsBeen and LawerBeen.
     */
    private String DomainId;
    private String AuthPhone;
    /**
     * Read through isLose, written through setLose, and false until set.
     */
    private boolean IsLose;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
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

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getDomainId() {
        return DomainId;
    }

    public void setDomainId(String domainId) {
        DomainId = domainId;
    }

    public String getAuthPhone() {
        return AuthPhone;
    }

    public void setAuthPhone(String authPhone) {
        AuthPhone = authPhone;
    }

    public boolean isLose() {
        return IsLose;
    }

    public void setLose(boolean lose) {
        IsLose = lose;
    }
}
