/*
 * Holds the parsed list of payment methods offered for an order, each one reduced to its type.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The payment methods on offer (api/order/payinfo): type 1, 2 Alipay, 3 WeChat. */
public class PayinfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<PaymethodsBean> paymethods;

        public List<PaymethodsBean> getPaymethods() {
            return paymethods;
        }

        public static class PaymethodsBean {

            /**
             * The type is text, so a caller matches it against strings such as "2" or "3" rather
             * than against numbers.
             */
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
