/*
 * Describes one goods category with an Id, a NavName and an IconUrl, which in the sample is a
 * relative path rather than a full URL. ExtenedBeen lists these as GoodTypes, and
 * TableShoopringBeen has the same three fields.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class ClassBeen {

    /**
     * Id : 3951daae-df6c-4df3-d8f6-0a38f5c7f28f
     * NavName : 电子书
     * IconUrl : nav_pic/0271eacf14c60d17234201ca4b30680b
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
