// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Follows between members, likes of videos and comments on videos: {@code state.social}, shared by every area.
 * Seeded from seed.json "videos" (each may carry "comments") and "follows" ([follower, followed] pairs).
 * Call it while holding the State lock (request handlers already do).
 * VideoRoutes serves: api/video/{getVideoList, getAttentionVideo, addLike, getComments, SetComment, reward},
 * api/user/{SetAttent, search, getMyVideo, getLikeVideos, getHomeMyVideo, getHomeLikeVideos},
 * QT/MemberF/{GetVideoTask, VideoTaskAward}. Video rows: {@link #view}; member counts: {@link #stat}.
 */
public final class Social {
    /** One video. Field names are what the app's video beans read (VideoDateBean / MineVideoListDateBean). */
    public static final class Video {
        public int Id;
        public int Uid;            // author (Member.ID)
        public String Title;
        public String Href;        // play url
        public String Thumb;       // cover image url
        public int Likes;          // likes by seed users nobody logs in as, plus live likes
        public String Datetime;
        @State.Hidden public List<Comment> comments = new ArrayList<>();
    }

    /** One comment on a video. */
    public static final class Comment {
        public int uid;
        public String content;
        public String datetime;
    }

    public final List<Video> videos = new ArrayList<>();
    private final Map<Integer, Set<Integer>> following = new HashMap<>(); // member -> members it follows
    private final Map<Integer, Set<Integer>> liked = new HashMap<>();     // member -> video ids it likes
    private final Map<String, String> likedAt = new HashMap<>();  // "member:video" -> when it was liked

    Social(State s) {
        Video[] v = s.seed("videos", Video[].class);
        if (v != null) for (Video x : v) { if (x.comments == null) x.comments = new ArrayList<>(); videos.add(x); }
        int[][] f = s.seed("follows", int[][].class);
        if (f != null) for (int[] p : f) follow(p[0], p[1]);
    }

    // ---- follows ----

    public boolean isFollowing(int follower, int followed) { return following.containsKey(follower) && following.get(follower).contains(followed); }

    public void follow(int follower, int followed) { following.computeIfAbsent(follower, k -> new LinkedHashSet<>()).add(followed); }

    public void unfollow(int follower, int followed) { if (following.containsKey(follower)) following.get(follower).remove(followed); }

    /** Follows when the follower does not yet, else unfollows; returns whether the follower follows afterwards. */
    public boolean toggleFollow(int follower, int followed) {
        if (isFollowing(follower, followed)) { unfollow(follower, followed); return false; }
        follow(follower, followed);
        return true;
    }

    /** Members uid follows, oldest first. */
    public List<Integer> follows(int uid) { return new ArrayList<>(following.getOrDefault(uid, new LinkedHashSet<>())); }

    /** Members following uid. */
    public List<Integer> fans(int uid) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : following.entrySet()) if (e.getValue().contains(uid)) out.add(e.getKey());
        return out;
    }

    /** Members uid follows that follow uid back. */
    public List<Integer> friends(int uid) {
        List<Integer> out = new ArrayList<>();
        for (int followed : follows(uid)) if (isFollowing(followed, uid)) out.add(followed);
        return out;
    }

    /** {"fans_count", "focus_count", "friends_count"} of a member. */
    public Map<String, Object> stat(int uid) {
        return Reply.map("fans_count", fans(uid).size(), "focus_count", follows(uid).size(), "friends_count", friends(uid).size());
    }

    // ---- videos, likes, comments ----

    public Video video(int id) {
        for (Video v : videos) if (v.Id == id) return v;
        return null;
    }

    /** Videos by one author, newest (highest id) first. */
    public List<Video> videosBy(int uid) {
        List<Video> out = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) if (videos.get(i).Uid == uid) out.add(videos.get(i));
        return out;
    }

    public boolean likes(int uid, int videoId) { return liked.containsKey(uid) && liked.get(uid).contains(videoId); }

    /** Video ids uid likes, latest like first. */
    public List<Integer> likes(int uid) {
        List<Integer> out = new ArrayList<>(liked.getOrDefault(uid, new LinkedHashSet<>()));
        java.util.Collections.reverse(out);
        return out;
    }

    /** Likes or unlikes; returns whether uid likes the video afterwards. */
    public boolean toggleLike(int uid, Video v) {
        Set<Integer> set = liked.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (set.remove(v.Id)) { v.Likes--; return false; }
        set.add(v.Id);
        v.Likes++;
        likedAt.put(uid + ":" + v.Id, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        return true;
    }

    /** When uid liked the video ("yyyy-MM-dd HH:mm"), or "". */
    public String likedAt(int uid, int videoId) { return likedAt.getOrDefault(uid + ":" + videoId, ""); }

    public Comment comment(Video v, int uid, String content, String datetime) {
        Comment c = new Comment();
        c.uid = uid;
        c.content = content;
        c.datetime = datetime;
        v.comments.add(c);
        return c;
    }

    /** "https://203.0.113.1/PluginView/Qt/phone/1/" + a relative HeadIcon; a full url stays. */
    public static String headUrl(Member m) {
        return m.HeadIcon == null || m.HeadIcon.startsWith("http") ? m.HeadIcon : "https://203.0.113.1/PluginView/Qt/phone/1/" + m.HeadIcon;
    }

    /** A member as the video and search rows show it: HeadIcon (full url), NiName, ID (the 红豆ID = ReferrCode), OID, PopularizeLink. */
    public static Map<String, Object> userinfo(Member m) {
        return Reply.map("HeadIcon", headUrl(m), "NiName", m.NiName, "ID", m.ReferrCode, "OID", m.OID,
                "PopularizeLink", m.Note);
    }

    /**
     * A video as the viewer sees it (the JSON of VideoDateBean / MineVideoListDateBean): id, uid, title, href, thumb,
     * likes, comments, status (1 = published), datetime, isattent and islike ("0"/"1" for the viewer), userinfo {..}
     * and stat {..} of the author.
     */
    public Map<String, Object> view(State s, Video v, Member viewer) {
        Member author = s.members.get(v.Uid);
        Map<String, Object> m = Reply.map("id", v.Id, "uid", v.Uid, "title", v.Title, "href", v.Href, "thumb", v.Thumb,
                "likes", v.Likes, "comments", v.comments.size(), "status", 1, "datetime", v.Datetime,
                "isattent", viewer != null && isFollowing(viewer.ID, v.Uid) ? "1" : "0",
                "islike", viewer != null && likes(viewer.ID, v.Id) ? "1" : "0");
        m.put("userinfo", author == null ? null : userinfo(author));
        m.put("stat", stat(v.Uid));
        return m;
    }
}
