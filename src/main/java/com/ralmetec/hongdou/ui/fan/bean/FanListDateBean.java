/*
 * Describes one user row in the fan, follow and friend lists: the ids, nickname, avatar link,
 * promotion link, follow state and a nested block with that user's counts. Only status can be
 * changed after parsing, through setStatus.
 */
package com.ralmetec.hongdou.ui.fan.bean;

/** One user of the fans, follows or friends list. */
public class FanListDateBean {
    /**
     * Two separate ids: uid is numeric and ID is text. Neither is derived from the other.
     */
    private int uid;
    private String ID;
    private String NiName;
    private String HeadIcon;
    private String PopularizeLink;
    /** "1" = I follow this user, "0" = I do not. */
    private String status;
    private StatBean stat;

    public int getUid() {
        return uid;
    }

    public String getID() {
        return ID;
    }

    public String getNiName() {
        return NiName;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    public String getPopularizeLink() {
        return PopularizeLink;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Lets a caller overwrite the follow state held in this row, for instance changing "1" to "0".
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public StatBean getStat() {
        return stat;
    }

    /**
     * This user's fan, follow and friend counts. They are ints, so each reads 0 when unset.
     */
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
