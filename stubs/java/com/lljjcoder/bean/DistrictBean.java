// Stands in for com.lljjcoder.bean.DistrictBean of the JD city picker (not served by any registry).
// A small replacement: one district (county) chosen in JDCityPicker; the app reads only its name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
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
