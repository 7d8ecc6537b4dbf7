/*
 * Groups several kinds of content from one reply: lists of banners, certs and users plus a single
 * notice, all as PersonMainBeen records. Any group that is never set stays null, so each must be
 * checked before use.
 */
package com.calravia.yunketang.fragment.person.been;

import java.util.List;

public class MainPersonBeen {

    private List<PersonMainBeen> Banners;
    private PersonMainBeen Notice;
    private List<PersonMainBeen> Certs;
    private List<PersonMainBeen> Users;

    public List<PersonMainBeen> getBanners() {
        return Banners;
    }

    public void setBanners(List<PersonMainBeen> Banners) {
        this.Banners = Banners;
    }

    public PersonMainBeen getNotice() {
        return Notice;
    }

    public void setNotice(PersonMainBeen notice) {
        Notice = notice;
    }

    public List<PersonMainBeen> getCerts() {
        return Certs;
    }

    public void setCerts(List<PersonMainBeen> certs) {
        Certs = certs;
    }

    public List<PersonMainBeen> getUsers() {
        return Users;
    }

    public void setUsers(List<PersonMainBeen> users) {
        Users = users;
    }

}
