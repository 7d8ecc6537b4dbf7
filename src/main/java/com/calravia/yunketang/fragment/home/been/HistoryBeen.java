/*
 * Holds one time value as a plain string; there is no parsing or format check, so any text is kept
 * as it is.
 */
package com.calravia.yunketang.fragment.home.been;

public class HistoryBeen {
    private String historytime;

    public HistoryBeen(String historytime) {
        this.historytime = historytime;
    }

    public HistoryBeen() {
    }

    public String getHistorytime() {
        return historytime;
    }

    public void setHistorytime(String historytime) {
        this.historytime = historytime;
    }
}
