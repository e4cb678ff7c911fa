// Stands in for com.lljjcoder.bean.CityBean of the JD city picker (not served by any registry).
// A small replacement: one city chosen in JDCityPicker; the app reads only its name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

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
