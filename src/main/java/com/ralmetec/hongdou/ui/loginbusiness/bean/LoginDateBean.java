/*
 * Login answer with read-only Token, MemberOID and MemberName, delivered by
 * BusinessImpl.handlerLogin inside EvcResponse.
 */
package com.ralmetec.hongdou.ui.loginbusiness.bean;

public class LoginDateBean {

    private String Token;
    private String MemberOID;
    private String MemberName;

    public String getToken() {
        return Token;
    }

    public String getMemberOID() {
        return MemberOID;
    }

    public String getMemberName() {
        return MemberName;
    }
}
