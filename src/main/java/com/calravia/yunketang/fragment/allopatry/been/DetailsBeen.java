/*
 * Plain data holder for one member's detail record, carried as the Data of LaywerDatailsBeen.
 * Every accessor is a direct get or set, with no checks or conversion.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class DetailsBeen {

    private String Id;
    private String MemberName;
    private String HeadImg;
    /**
     * Years is an int, so an unset value reads as 0 rather than null.
     */
    private int Years;
    private String Maxim;
    private String City;
    private String Domain;
    /**
     * DomainIds is held as a single String next to the Domain text, not as a list.
     */
    private String DomainIds;
    /**
     * IsSelf defaults to false. Its accessors are isSelf and setSelf, which differ from
     * LawerBeen's getIsSelf and setIsSelf, so code copying between the two types must use
     * different names.
     */
    private boolean IsSelf;
    private String Company;
    /**
     * VerifyState and AuthState are ints that default to 0 when unset, each stored next to its own
     * Mark string. Setting one never changes the other.
     */
    private int VerifyState;
    private String VerifyMark;
    private int AuthState;
    private String AuthMark;
    private String AuthPhone;
    /**
     * Honours and DeputyCases are each kept as one String; this class does no splitting.
     */
    private String Honours;
    private String DeputyCases;
    private String Province;
    private String LicenseNumber;
    private String Position;

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getLicenseNumber() {
        return LicenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        LicenseNumber = licenseNumber;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getDeputyCases() {
        return DeputyCases;
    }

    public void setDeputyCases(String deputyCases) {
        DeputyCases = deputyCases;
    }

    public String getHonours() {
        return Honours;
    }

    public void setHonours(String honours) {
        Honours = honours;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public int getVerifyState() {
        return VerifyState;
    }

    public void setVerifyState(int verifyState) {
        VerifyState = verifyState;
    }

    public String getVerifyMark() {
        return VerifyMark;
    }

    public void setVerifyMark(String verifyMark) {
        VerifyMark = verifyMark;
    }

    public int getAuthState() {
        return AuthState;
    }

    public void setAuthState(int authState) {
        AuthState = authState;
    }

    public String getAuthMark() {
        return AuthMark;
    }

    public void setAuthMark(String authMark) {
        AuthMark = authMark;
    }

    public String getAuthPhone() {
        return AuthPhone;
    }

    public void setAuthPhone(String authPhone) {
        AuthPhone = authPhone;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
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

    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean self) {
        IsSelf = self;
    }
}
