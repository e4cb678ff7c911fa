/*
 * Holds the parsed answer for a single order: a result code, plus an info block with the delivery
 * address, the order and parcel numbers, the prices, a numeric status and the goods bought. Values
 * are read through getters only. The one exception is setTime, so the remaining payment seconds
 * are the only value a caller can change after parsing. Each bought line is a nested
 * GoodslistBean.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** One order (api/order/detail); time = seconds left to pay. */
public class MyOrderDetailBean {

    /**
     * Result code of the answer, read with getCode; nothing in this class checks it.
     */
    private int code;
    /**
     * Stays null when the answer is read without an info block, so callers of getInfo must allow
     * for that.
     */
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String id;
        private String name;
        private String tel;
        private String province;
        private String city;
        private String district;
        private String address;
        private String order_sn;
        private String express_title;
        private String express_sn;
        private String addtime;
        /**
         * The three prices are kept as text, exactly as received. Nothing here parses or adds
         * them, so a caller doing arithmetic must convert them first.
         */
        private String totalprice;
        private String payprice;
        private String sendprice;
        /**
         * Order status as a number; this class does not interpret its values.
         */
        private int orderstatus;
        private int time;
        /**
         * Bought lines, one GoodslistBean each; stays null when not filled.
         */
        private List<GoodslistBean> goodslist;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getExpress_title() {
            return express_title;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getPayprice() {
            return payprice;
        }

        public String getSendprice() {
            return sendprice;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public int getTime() {
            return time;
        }

        /**
         * The only setter in the bean: it lets a caller replace the remaining seconds held in this
         * order object.
         */
        public void setTime(int time) {
            this.time = time;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {

            private String pic;
            private String title;
            private String sku;
            private String price;
            /**
             * Quantity of this line as an int, so it reads 0 when unset, while the price above
             * stays text.
             */
            private int amount;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getSku() {
                return sku;
            }

            public String getPrice() {
                return price;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
