/*
 * Holds one title string; the no-argument constructor leaves it null until setTitle is called.
 */
package com.calravia.yunketang.fragment.home.been;

public class LookHistoryBeen {

    private String title;


    public LookHistoryBeen(String title) {
        this.title = title;
    }

    public LookHistoryBeen() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
