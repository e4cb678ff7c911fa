// Stands in for com.lljjcoder.style.cityjd.JDCityConfig (JD city picker, not served by any registry).
// A small replacement: the picker's settings; the app builds it and sets the show type
// PRO_CITY_DIS (province, then city, then district), the only type there is here.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        /**
         * The only value here; the library also offers PRO_CITY.
         */
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
