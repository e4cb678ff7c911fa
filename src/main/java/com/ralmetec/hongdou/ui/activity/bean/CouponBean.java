/*
 * Gson target: info is a list of coupons, each with title, discount, type, validity window and
 * category. Amounts and times arrive as strings, so any arithmetic or date parsing happens on the
 * screen. take_status is the only field with a setter, so a screen can mark a coupon as taken in
 * place.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The coupons on offer (api/coupon); take_status 1 = taken by this member. */
public class CouponBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String title;
        private String discount_price;
        private String coupon_type;
        private String effective_time_start;
        private String effective_time_end;
        /**
         * Read as an int, and 0 when the key is absent.
         */
        private int take_status;
        private int coupon_category;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getEffective_time_start() {
            return effective_time_start;
        }

        public String getEffective_time_end() {
            return effective_time_end;
        }

        public int getTake_status() {
            return take_status;
        }

        public void setTake_status(int take_status) {
            this.take_status = take_status;
        }

        public int getCoupon_category() {
            return coupon_category;
        }
    }
}
