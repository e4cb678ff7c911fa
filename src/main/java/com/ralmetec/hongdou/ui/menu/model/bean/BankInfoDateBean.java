/*
 * Carries the member's payout profile: bank card fields, Alipay account and contact numbers, all
 * nested in one MemberBean under member. Both classes implement Serializable, so an instance can
 * go through Java serialization whole. Every field is a String with plain accessors, and unset
 * fields stay null.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.io.Serializable;

/**
 * Neither class declares serialVersionUID, so the JVM derives one from the class shape; adding or
 * renaming a field makes older serialized copies unreadable.
 */
public class BankInfoDateBean implements Serializable {

    /**
     * This is null until setMember is called, so callers reading card or Alipay fields must check
     * it first.
     */
    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * This class must stay Serializable: serializing the outer bean also writes member, and a
     * non-serializable class there would throw NotSerializableException.
     */
    public static class MemberBean implements Serializable {

        private String OID;
        private String Name;
        private String NiName;
        /**
         * BankName through CardName share their names with the parameters of
         * PropertyModel.handlerBankEditStatus, which is where an edited card is saved.
         */
        private String BankName;
        private String SubBranchBank;
        private String CardNumber;
        private String CardName;
        private String Alipay;
        private String AlipayName;
        private String Tel;
        private String WeChat;
        private String QQ;
        private String Phone;

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNiName() {
            return NiName;
        }

        public void setNiName(String NiName) {
            this.NiName = NiName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getSubBranchBank() {
            return SubBranchBank;
        }

        public void setSubBranchBank(String SubBranchBank) {
            this.SubBranchBank = SubBranchBank;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String CardNumber) {
            this.CardNumber = CardNumber;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public String getAlipay() {
            return Alipay;
        }

        public void setAlipay(String Alipay) {
            this.Alipay = Alipay;
        }

        public String getAlipayName() {
            return AlipayName;
        }

        public void setAlipayName(String AlipayName) {
            this.AlipayName = AlipayName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
