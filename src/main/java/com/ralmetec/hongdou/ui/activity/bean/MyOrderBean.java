/*
 * Gson target for one page of orders: info.list holds orders, each with a string id, an int
 * orderstatus, a pay price string and its goods lines. orderstatus is the only field with a
 * setter, so a screen can change an order's state in place, for example to -1, without reloading
 * the page.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** A page of the member's orders (api/order/myorder). orderstatus: 0 unpaid, 1 paid, 2 shipped, 3 done, -1 cancelled. */
public class MyOrderBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A string, unlike the int ids in the other answers, so compare it with equals.
             */
            private String id;
            private int orderstatus;
            private String payprice;
            private List<GoodslistBean> goodslist;

            public String getId() {
                return id;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(int orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getPayprice() {
                return payprice;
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
                 * price stays a string while amount is an int, so any line total needs parsing
                 * first; for example, price "9.90" with amount 3 gives 29.70.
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
}
