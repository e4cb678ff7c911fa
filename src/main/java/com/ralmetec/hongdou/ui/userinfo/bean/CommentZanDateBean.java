/*
 * A read-only holder for one like entry, built like CommentDateBean but without the comment text,
 * and its UserinfoBean has no OID. Private fields are exposed through getters only, with
 * UserinfoBean and StatBean as nested types.
 */
package com.ralmetec.hongdou.ui.userinfo.bean;

import java.util.List;

/** One like on one of my videos: who, when, and the video. */
public class CommentZanDateBean {
    /** The member who commented / liked. */
    private int uid;
    private UserinfoBean userinfo;
    private StatBean stat;
    /** "1" = I follow the user, "0" = I do not. */
    private String is_attention;
    /**
     * Time of the like as text; nothing here parses it.
     */
    private String addtime;
    /** The video (one element), empty when it is gone. */
    private List<Object> video;
    /**
     * Thumbnail of the liked video, kept separately from the untyped video list.
     */
    private String videothumb;

    public int getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public StatBean getStat() {
        return stat;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<Object> getVideo() {
        return video;
    }

    public String getVideothumb() {
        return videothumb;
    }

    /**
     * Member identity without OID, so code that needs the OID cannot get it from this bean.
     */
    public static class UserinfoBean {
        private String ID;
        private String NiName;
        private String HeadIcon;
        private String PopularizeLink;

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
    }

    /**
     * Three counts; any count never set stays 0, the int default.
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
