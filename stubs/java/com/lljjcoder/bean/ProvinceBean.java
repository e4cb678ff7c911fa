// Stands in for com.lljjcoder.bean.ProvinceBean of the JD city picker (not served by any registry).
// A small replacement: one province chosen in JDCityPicker; the app reads only its name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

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
