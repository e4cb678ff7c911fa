/*
 * The Data type that BusinessImpl.handlerRegister parses into.
 */
package com.ralmetec.hongdou.ui.loginbusiness.bean;

/** The registered member (nothing reads it). */
public class RegisterUserBean {

    private String MemberOID;
}
