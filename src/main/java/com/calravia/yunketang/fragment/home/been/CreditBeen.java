/*
 * Holds one title string, set through the constructor or setTitle.
 */
package com.calravia.yunketang.fragment.home.been;

public class CreditBeen {
    private String title;

    /**
     * Defers to Object's hashCode, and equals is not overridden, so two instances with the same
     * title still count as different.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public CreditBeen(String title) {
        this.title = title;
    }

    public CreditBeen() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
