/*
 * Carries one video entry, its author (UserinfoBean) and the author's counts (StatBean) inside a
 * Parcel so it can travel between screens. All three classes follow the same Parcelable pattern.
 * writeToParcel writes the fields in a fixed order, the protected Parcel constructor reads them
 * back in that same order, and CREATOR is what Android uses to rebuild single instances and
 * arrays. The outer object writes its two nested beans with writeParcelable, so their own CREATORs
 * rebuild them on reading. Only likes, isattent and islike have setters, so those are the only
 * fields a screen can change after loading.
 */
package com.ralmetec.hongdou.ui.minefragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a grid list (mine, liked, another user's); the players get the whole list as a
 * ParcelableArrayList.
 */
public class MineVideoListDateBean implements Parcelable {

    private int id;
    private int uid;
    private String title;
    private String thumb;
    private String href;
    /**
     * Stored as text, unlike the int comments, so it is parceled with writeString/readString and
     * replaced through setLikes as a String.
     */
    private String likes;
    private int comments;
    private int status;
    private String isattent;
    private String islike;
    private UserinfoBean userinfo;
    private StatBean stat;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method without the same change in the other shifts every later value. For example, an
     * extra writeInt before title would make readString for title start at the wrong place.
     */
    protected MineVideoListDateBean(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        title = in.readString();
        thumb = in.readString();
        href = in.readString();
        likes = in.readString();
        comments = in.readInt();
        status = in.readInt();
        isattent = in.readString();
        islike = in.readString();
        // Each nested bean is read with its own class loader so readParcelable can find its
        // CREATOR; a null written by writeParcelable comes back as null.
        userinfo = in.readParcelable(UserinfoBean.class.getClassLoader());
        stat = in.readParcelable(StatBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(href);
        dest.writeString(likes);
        dest.writeInt(comments);
        dest.writeInt(status);
        dest.writeString(isattent);
        dest.writeString(islike);
        // The flags are passed unchanged to the nested beans' writeToParcel.
        dest.writeParcelable(userinfo, flags);
        dest.writeParcelable(stat, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<MineVideoListDateBean> CREATOR = new Creator<MineVideoListDateBean>() {
        @Override
        public MineVideoListDateBean createFromParcel(Parcel in) {
            return new MineVideoListDateBean(in);
        }

        @Override
        public MineVideoListDateBean[] newArray(int size) {
            return new MineVideoListDateBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getHref() {
        return href;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Changes only this in-memory copy; a copy already parceled to another screen keeps the old
     * value.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public int getStatus() {
        return status;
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

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public StatBean getStat() {
        return stat;
    }

    /** The video's author. */
    public static class UserinfoBean implements Parcelable {
        private String ID;
        private String OID;
        private String NiName;
        private String HeadIcon;

        /**
         * Reads four strings in the order writeToParcel writes them: ID, OID, NiName, HeadIcon.
         */
        protected UserinfoBean(Parcel in) {
            ID = in.readString();
            OID = in.readString();
            NiName = in.readString();
            HeadIcon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ID);
            dest.writeString(OID);
            dest.writeString(NiName);
            dest.writeString(HeadIcon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserinfoBean> CREATOR = new Creator<UserinfoBean>() {
            @Override
            public UserinfoBean createFromParcel(Parcel in) {
                return new UserinfoBean(in);
            }

            @Override
            public UserinfoBean[] newArray(int size) {
                return new UserinfoBean[size];
            }
        };

        public String getID() {
            return ID;
        }

        public String getOID() {
            return OID;
        }

        public String getNiName() {
            return NiName;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }
    }

    /** The author's counts. */
    public static class StatBean implements Parcelable {
        private int fans_count;
        private int focus_count;
        private int friends_count;

        /**
         * Reads three ints in the order fans, focus, friends. Changing the order in only one of
         * the two methods swaps the counts without any error.
         */
        protected StatBean(Parcel in) {
            fans_count = in.readInt();
            focus_count = in.readInt();
            friends_count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(fans_count);
            dest.writeInt(focus_count);
            dest.writeInt(friends_count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StatBean> CREATOR = new Creator<StatBean>() {
            @Override
            public StatBean createFromParcel(Parcel in) {
                return new StatBean(in);
            }

            @Override
            public StatBean[] newArray(int size) {
                return new StatBean[size];
            }
        };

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
