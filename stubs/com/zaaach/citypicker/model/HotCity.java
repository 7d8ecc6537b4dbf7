// Stand-in for CityPicker's HotCity model (com.zaaach.citypicker).
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name) {
        super(name);
    }
}
