package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 单选列表的一项：标题和是否选中
 */
public class YearBeen {
    private String title;
    private boolean choose;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
