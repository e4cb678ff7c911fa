/*
 * Data holder for a price value and a list of PayTypeBean options, each with a selected flag, a
 * display text and a value; SearchImpl.handlerPayfor delivers it to GetPayforListener inside an
 * EvcResponse.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

public class PayForBean {

    private double VideoMoney;
    /**
     * Null until setPayType is called; the setter stores the list reference it is given, so later
     * changes to that list show through getPayType.
     */
    private List<PayTypeBean> PayType;

    public double getVideoMoney() {
        return VideoMoney;
    }

    public void setVideoMoney(double VideoMoney) {
        this.VideoMoney = VideoMoney;
    }

    public List<PayTypeBean> getPayType() {
        return PayType;
    }

    public void setPayType(List<PayTypeBean> PayType) {
        this.PayType = PayType;
    }

    public static class PayTypeBean {

        /**
         * Defaults to false when never set.
         */
        private boolean Selected;
        private String Text;
        private String Value;

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
