// Stand-in for CityPickerView's ProvinceBean (com.lljjcoder).
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public final java.util.List<CityBean> cities = new java.util.ArrayList<>();

    public ProvinceBean(String name) {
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
