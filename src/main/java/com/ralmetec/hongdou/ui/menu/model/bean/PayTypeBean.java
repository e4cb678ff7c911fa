/*
 * Lists payment options for GetPayTypeListener; each TypeBean carries a Text, a Value and a
 * Selected flag.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.util.List;

public class PayTypeBean {

    private List<TypeBean> PayType;

    public List<TypeBean> getPayType() {
        return PayType;
    }

    public void setPayType(List<TypeBean> PayType) {
        this.PayType = PayType;
    }

    public static class TypeBean{

        /**
         * A primitive boolean defaults to false, so an option with no flag set reads as
         * unselected; the bean does not enforce a single selected entry.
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
