/*
 * Gson target listing coupons with id, title and discount string. ischeck is false unless the
 * answer sends that key, and its setter lets a screen tick a coupon in place. discount_price stays
 * a string, so it must be parsed before any subtraction.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The member's coupons that apply to a price (api/coupon/effective); ischeck is the tick on this screen only. */
public class CouponEffectiveBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String title;
        private String discount_price;
        private boolean ischeck;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
