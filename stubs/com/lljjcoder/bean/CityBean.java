// Stand-in for CityPickerView's CityBean (com.lljjcoder).
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public final java.util.List<DistrictBean> districts = new java.util.ArrayList<>();

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
