/*
 * Holds profile fields for another member: image, name, city, years, domain text, domain ids and
 * company name. LaywerMessageBeen keeps one as ToMemberInfo. It has no logic, and unset fields
 * stay null or 0.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class ToMember {

    private String HeadImg;
    private String MemberName;
    private String City;
    /**
     * An int with no range check; an unset value reads as 0.
     */
    private int Years;
    private String Domain;
    /**
     * Kept as one String beside Domain; nothing here splits it or keeps the two consistent.
     */
    private String DomainIds;
    private String CompanyName;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getYears() {
        return Years;
    }

    public void setYears(int years) {
        Years = years;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getDomainIds() {
        return DomainIds;
    }

    public void setDomainIds(String domainIds) {
        DomainIds = domainIds;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
