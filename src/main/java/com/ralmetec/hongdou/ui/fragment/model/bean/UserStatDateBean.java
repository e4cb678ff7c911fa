/*
 * Three read-only int counts, delivered by UserImpl.handlerUserStat inside LzyResponse rather than
 * the EvcResponse used for member info.
 */
package com.ralmetec.hongdou.ui.fragment.model.bean;

/** The member's counts: fans, follows and friends (JSON keys fans_count, focus_count, friends_count, as the other stat beans). */
public class UserStatDateBean {

    private int fans_count;
    private int focus_count;
    private int friends_count;

    public int getFans_count() {
        return fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public int getFriends_count() {
        return friends_count;
    }
}
