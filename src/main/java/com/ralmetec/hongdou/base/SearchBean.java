/*
 * Gson target for one search result. Field names match the JSON keys, capitals included, so
 * renaming a field breaks parsing. Is_focus is the only field with a setter, so a screen can flip
 * the follow state in place. StatBean holds the counters, of which SearchAdapter shows fans_count
 * and focus_count.
 */
package com.ralmetec.hongdou.base;

/**
 * A member found by api/user/search.
 */
public class SearchBean {

    private String HeadIcon;
    private String NiName;
    private String ID;
    private int uid;
    private String OID;
    private String Is_focus;
    private StatBean stat;

    public String getHeadIcon() {
        return HeadIcon;
    }

    public String getNiName() {
        return NiName;
    }

    public String getID() {
        return ID;
    }

    public int getUid() {
        return uid;
    }

    public String getOID() {
        return OID;
    }

    public String getIs_focus() {
        return Is_focus;
    }

    public void setIs_focus(String is_focus) {
        Is_focus = is_focus;
    }

    public StatBean getStat() {
        return stat;
    }

    public static class StatBean {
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
}
