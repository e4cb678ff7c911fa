/*
 * Gson target for a goods page. info carries the title, shop, logistics note, a referral code, the
 * price and the image list, plus the attrs groups and sku list for goods chosen by spec. Prices
 * are strings, so they display directly but need parsing for arithmetic.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** One goods (api/goods/detail): skuswitch 1 = chosen by spec; attrs = spec groups, sku = the combinations on sale ("value-value"). */
public class GoodsDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String title;
        private String shopname;
        private String logisticsdesc;
        private String referrCode;
        private String price;
        private List<String> images;
        /**
         * Read as an int and 0 when absent, which differs from the spec value 1.
         */
        private int skuswitch;
        /**
         * Each group has a title and its values. For example, groups Color {Red, Blue} and Size
         * {S, M} allow four picks, and only the picks listed in sku are on sale.
         */
        private List<AttrsBean> attrs;
        /**
         * Each entry has its own marketprice string and goods_id, so a chosen combination can
         * carry a price different from info.price.
         */
        private List<SkuBean> sku;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShopname() {
            return shopname;
        }

        public String getLogisticsdesc() {
            return logisticsdesc;
        }

        public String getReferrCode() {
            return referrCode;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getImages() {
            return images;
        }

        public int getSkuswitch() {
            return skuswitch;
        }

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public static class AttrsBean {

            private String title;
            private List<String> values;

            public String getTitle() {
                return title;
            }

            public List<String> getValues() {
                return values;
            }
        }

        public static class SkuBean {

            private String title;
            private String key;
            private String marketprice;
            private int goods_id;

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public int getGoods_id() {
                return goods_id;
            }
        }
    }
}
