/*
 * Holds the parsed answer to placing an order: a result code and, in info, whether payment is
 * still due, the new order id and the amount to pay.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** A new order (api/order/save_order); is_pay 1 = still to be paid. */
public class SaveOrderBean {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int is_pay;
        /**
         * The new order id is an int, while payprice below stays text as received.
         */
        private int order_id;
        private String payprice;

        public int getIs_pay() {
            return is_pay;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPayprice() {
            return payprice;
        }
    }
}
