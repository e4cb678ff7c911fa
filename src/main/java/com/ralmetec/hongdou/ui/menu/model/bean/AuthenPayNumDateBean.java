/*
 * Holds one value, VerifiedMoney, kept as a String, so its text is stored as given without any
 * conversion.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

public class AuthenPayNumDateBean {

    private String VerifiedMoney;

    public String getVerifiedMoney() {
        return VerifiedMoney;
    }

    public void setVerifiedMoney(String VerifiedMoney) {
        this.VerifiedMoney = VerifiedMoney;
    }
}
