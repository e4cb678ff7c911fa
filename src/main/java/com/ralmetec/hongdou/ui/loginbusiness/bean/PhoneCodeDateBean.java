/*
 * The Data type of the SMS code request in FindPsdActivity.
 */
package com.ralmetec.hongdou.ui.loginbusiness.bean;

/** The phone an SMS code went to (nothing reads it). */
public class PhoneCodeDateBean {

    private String Tel;
}
