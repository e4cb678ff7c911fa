/*
 * Gson target nested as info.lists of cart rows. Every server field is read-only except buycount,
 * which can be updated in place when the quantity changes. ckeck is false on every load unless the
 * answer carries that key.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The member's cart (api/cart/index); ckeck is the row's tick on this screen only. */
public class CartIndexBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private int cart_id;
            private int goods_id;
            private String goodsname;
            private String image;
            private String sku;
            /**
             * A double, so sums over several rows can show binary rounding; for example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double price;
            private int buycount;
            private boolean ckeck;

            public int getCart_id() {
                return cart_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getImage() {
                return image;
            }

            public String getSku() {
                return sku;
            }

            public double getPrice() {
                return price;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public boolean isCkeck() {
                return ckeck;
            }

            public void setCkeck(boolean ckeck) {
                this.ckeck = ckeck;
            }
        }
    }
}
