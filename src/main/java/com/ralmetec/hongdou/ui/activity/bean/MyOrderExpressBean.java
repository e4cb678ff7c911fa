/*
 * Holds the parsed parcel trace of an order: the carrier logo and name, the parcel number, a
 * numeric delivery state and the list of trace steps. Every value is read-only through getters.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The trace of an order's parcel (api/order/express). */
public class MyOrderExpressBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String logo;
        private String typename;
        private String express_sn;
        /**
         * Delivery state as a number; this class does not interpret its values.
         */
        private int deliverystatus;
        /**
         * Trace steps, each one a status text with its time, also kept as text; they are held in
         * the order received.
         */
        private List<ListBean> list;

        public String getLogo() {
            return logo;
        }

        public String getTypename() {
            return typename;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public int getDeliverystatus() {
            return deliverystatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String status;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
