/*
 * Holds one Navs entry of ShoopringBeen: an Id, a NavName and an IconUrl, which in the sample is a
 * relative path. ClassBeen has the same three fields but is a separate type.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class TableShoopringBeen {

    /**
     * Id : a0194286-4af6-41d0-9fab-0b674c1259f7
     * NavName : 书籍
     * IconUrl : nav_pic/dc1360cf053df465692749199cb12eeb
     */

    private String Id;
    private String NavName;
    private String IconUrl;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String NavName) {
        this.NavName = NavName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }
}
