/*
 * Holds a list of account-flow entries and serves both bill history (GetOldBillFlowListener) and
 * recharge records (GetRechargeRecordListener). Each ListBean mixes typed numbers with text:
 * GoldValue and Money are doubles, while ChangMoney and AfterMoney stay Strings and are not
 * converted here. The outer getter returns the stored list itself, so changes made through it
 * alter the bean.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.util.List;

public class OldBillFlowBean {

    /**
     * This is null until setList runs, so callers must treat a missing list and an empty list as
     * separate cases.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * FlowType, Type and OrderType are free-form Strings; the bean defines no allowed values
         * for them.
         */
        private String FlowType;
        private String RewardName;
        private String Type;
        private String GoldOID;
        private String OrderType;
        private String GoldName;
        private String Remark;
        private String ChangeTime;
        /**
         * As primitives, GoldValue and Money read 0.0 when never set, so a real zero cannot be
         * told apart from an absent value.
         */
        private double GoldValue;
        private double Money;
        /**
         * ChangMoney and AfterMoney keep amounts as text, so arithmetic requires parsing:
         * Double.parseDouble("12.50") gives 12.5, while null or non-numeric text throws an
         * exception.
         */
        private String ChangMoney;
        private String AfterMoney;
        private String OrderDetialOID;

        public String getFlowType() {
            return FlowType;
        }

        public void setFlowType(String FlowType) {
            this.FlowType = FlowType;
        }

        public String getRewardName() {
            return RewardName;
        }

        public void setRewardName(String RewardName) {
            this.RewardName = RewardName;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getGoldOID() {
            return GoldOID;
        }

        public void setGoldOID(String GoldOID) {
            this.GoldOID = GoldOID;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getGoldName() {
            return GoldName;
        }

        public void setGoldName(String GoldName) {
            this.GoldName = GoldName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getChangeTime() {
            return ChangeTime;
        }

        public void setChangeTime(String ChangeTime) {
            this.ChangeTime = ChangeTime;
        }

        public double getGoldValue() {
            return GoldValue;
        }

        public void setGoldValue(double GoldValue) {
            this.GoldValue = GoldValue;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public String getChangMoney() {
            return ChangMoney;
        }

        public void setChangMoney(String ChangMoney) {
            this.ChangMoney = ChangMoney;
        }

        public String getAfterMoney() {
            return AfterMoney;
        }

        public void setAfterMoney(String AfterMoney) {
            this.AfterMoney = AfterMoney;
        }

        public String getOrderDetialOID() {
            return OrderDetialOID;
        }

        public void setOrderDetialOID(String OrderDetialOID) {
            this.OrderDetialOID = OrderDetialOID;
        }
    }

}
