/*
 * Holds one shipping address as five strings: Id, MemberName, Phone, Email and FullAddress, each
 * null until set. AddressJsonBeen carries a list of these.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class AdressBeen {

    private String Id;
    private String MemberName;
    private String Phone;
    private String Email;
    private String FullAddress;

    public String getEmail() {
        return Email;
    }

    /**
     * The parameter is lowercase, so the bare Email here is the field and no this prefix is
     * needed.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String FullAddress) {
        this.FullAddress = FullAddress;
    }
}
