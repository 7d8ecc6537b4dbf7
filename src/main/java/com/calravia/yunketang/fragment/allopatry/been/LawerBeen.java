/*
 * Data holder for one entry in LaywerListBeen's Data list. It has the same core member fields as
 * DetailsBeen, without the verification and auth values, plus a lowercase name field.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LawerBeen {
    private String Id;
    private String MemberName;
    private String HeadImg;
    /**
     * Years defaults to 0 when unset.
     */
    private int Years;
    private String Maxim;
    private String City;
    private String Domain;
    private String DomainIds;
    /**
     * IsSelf is read through getIsSelf and written through setIsSelf, and it defaults to false.
     */
    private boolean IsSelf;
    private String Company;
    /**
     * The only lowercase field, kept apart from MemberName; getName and getMemberName return
     * different values.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public int getYears() {
        return Years;
    }

    public void setYears(int years) {
        Years = years;
    }

    public String getMaxim() {
        return Maxim;
    }

    public void setMaxim(String maxim) {
        Maxim = maxim;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    public boolean getIsSelf() {
        return IsSelf;
    }

    public void setIsSelf(boolean self) {
        IsSelf = self;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }
}
