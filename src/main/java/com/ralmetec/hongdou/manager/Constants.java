/*
 * Shared static values read across the app. TOKEN starts empty, and AppManager fills it from the
 * saved settings at launch.
 */
package com.ralmetec.hongdou.manager;

public class Constants {

    /** The session token of the logged-in member, sent in the headers of every call. */
    public static String TOKEN = "";

    /** The signing key of EnCode and Sign values (a placeholder, as the other keys of this build). */
    public static final String KEY = "YOUR_SIGN_KEY";
}
