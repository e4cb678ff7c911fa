/*
 * Holds one feed item as parsed from JSON: the video id, author uid, title, media link, counters
 * and flags, plus nested author info and author statistics. Most fields are read-only after
 * parsing. likes, isattent, islike and watch have setters, so an item already in a list can be
 * changed in place without parsing it again. Field names must match the JSON keys exactly, so
 * renaming any field loses its value.
 */
package com.ralmetec.hongdou.ui.video.model.bean;

/**
 * A video of the home feed (video/getVideoList, video/getAttentionVideo).
 */
public class VideoDateBean {

    private int id;
    private int uid;
    private String title;
    private String href;
    /**
     * Counts are stored as strings exactly as received, so code that does arithmetic on likes or
     * comments must parse them first.
     */
    private String likes;
    private String comments;
    /**
     * Flags are kept as text rather than booleans: they are compared as strings, and the setters
     * replace the stored text directly.
     */
    private String isattent;
    private String islike;
    private boolean watch;
    private UserinfoBean userinfo;
    private StatBean stat;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getComments() {
        return comments;
    }

    public String getIsattent() {
        return isattent;
    }

    public void setIsattent(String isattent) {
        this.isattent = isattent;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public StatBean getStat() {
        return stat;
    }

    /**
     * Author fields keep the server's capitalised key names, such as NiName and OID, because they
     * are matched to JSON by name.
     */
    public static class UserinfoBean {
        private String HeadIcon;
        private String NiName;
        private String ID;
        private String OID;
        private String PopularizeLink;

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getNiName() {
            return NiName;
        }

        public String getID() {
            return ID;
        }

        public String getOID() {
            return OID;
        }

        public String getPopularizeLink() {
            return PopularizeLink;
        }
    }

    /**
     * Author counters are ints in snake_case to match their keys, unlike the video's own counts,
     * which are strings.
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
