// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed, likes, follows, comments, gifts, member search, the watch-video task, and the video lists of
 * a member (api/user/getMyVideo, getLikeVideos, getHomeMyVideo, getHomeLikeVideos). Data: {@link Social}.
 * Pages of 20 (param p).
 */
final class VideoRoutes implements Routes {
    /** Seconds of watching that earn the daily award, and its amount of HD. */
    static final int TASK_COUNT = 150;
    static final double TASK_AWARD = 1;

    @Override
    public void register(Router r) {
        r.api("/api/video/getVideoList", c -> views(c, c.state.social.videos, c.member()));
        r.api("/api/video/getAttentionVideo", c -> {
            Member me = c.member();
            List<Social.Video> out = new ArrayList<>();
            for (Social.Video v : c.state.social.videos) if (c.state.social.isFollowing(me.ID, v.Uid)) out.add(v);
            return views(c, out, me);
        });
        r.api("/api/video/addLike", this::addLike);
        r.api("/api/user/SetAttent", this::setAttent);
        r.api("/api/video/getComments", this::comments);
        r.api("/api/video/SetComment", this::setComment);
        r.api("/api/video/reward", this::reward);
        r.api("/api/user/search", this::search);
        r.qt("/QT/MemberF/GetVideoTask", c -> Reply.map("Info", Reply.map("LaveCount", laveCount(c, c.member()))));
        r.qt("/QT/MemberF/VideoTaskAward", this::taskAward);
        // a member's own videos and liked videos (Mine grids, VideoPlay2Activity) and another member's (VideoPlayActivity)
        r.api("/api/user/getMyVideo", c -> { Member me = c.member(); return views(c, c.state.social.videosBy(me.ID), me); });
        r.api("/api/user/getLikeVideos", c -> { Member me = c.member(); return views(c, liked(c, me.ID), me); });
        r.api("/api/user/getHomeMyVideo", c -> views(c, c.state.social.videosBy(c.intParam("uid", 0)), c.member()));
        r.api("/api/user/getHomeLikeVideos", c -> views(c, liked(c, c.intParam("uid", 0)), c.member()));
    }

    private static List<Map<String, Object>> views(Call c, List<Social.Video> list, Member me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Social.Video v : Call.page(list, c.pageIndex(), 20)) out.add(c.state.social.view(c.state, v, me));
        return out;
    }

    private static List<Social.Video> liked(Call c, int uid) {
        List<Social.Video> out = new ArrayList<>();
        for (int id : c.state.social.likes(uid)) {
            Social.Video v = c.state.social.video(id);
            if (v != null) out.add(v);
        }
        return out;
    }

    private static Social.Video video(Call c) {
        Social.Video v = c.state.social.video(c.intParam("videoid", -1));
        if (v == null) throw Reply.fail("视频不存在").halt();
        return v;
    }

    private Object addLike(Call c) {
        Member me = c.member();
        Social.Video v = video(c);
        if (v.Uid == me.ID) return Reply.fail("不能给自己点赞~");
        boolean now = c.state.social.toggleLike(me.ID, v);
        return Reply.ok(now ? "点赞成功" : "已取消点赞", Reply.map("Likes", v.Likes, "Islike", now ? "1" : "0"));
    }

    private Object setAttent(Call c) {
        Member me = c.member();
        Member to = c.state.members.get(c.intParam("touid", -1));
        if (to == null) return Reply.fail("用户不存在");
        if (to.ID == me.ID) return Reply.fail("不能关注自己~");
        boolean now = c.state.social.toggleFollow(me.ID, to.ID);
        return Reply.ok(now ? "关注成功" : "已取消关注", Reply.map("Status", now ? "1" : "0"));
    }

    private Object comments(Call c) {
        c.member();
        Social.Video v = video(c);
        List<Social.Comment> all = new ArrayList<>(v.comments);
        java.util.Collections.reverse(all); // newest first
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Social.Comment x : Call.page(all, c.pageIndex(), 20)) {
            Member m = c.state.members.get(x.uid);
            rows.add(Reply.map("Content", x.content, "Datetime", x.datetime,
                    "Userinfo", Reply.map("HeadIcon", Social.headUrl(m), "NiName", m.NiName)));
        }
        Map<String, Object> body = Reply.map("code", 0, "msg", "操作成功", "info", Reply.map("Commentlist", rows));
        return new Raw(200, "application/json; charset=utf-8", State.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Object setComment(Call c) {
        Member me = c.member();
        Social.Video v = video(c);
        if (c.param("content").trim().isEmpty()) return Reply.fail("评论内容不能为空");
        c.state.social.comment(v, me.ID, c.param("content"), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Reply.ok("评论成功", Reply.map("Comments", v.comments.size()));
    }

    private Object reward(Call c) {
        Member me = c.member();
        Social.Video v = video(c);
        double amount = c.doubleParam("amount", 0);
        if (amount <= 0) return Reply.fail("请选择打赏数量");
        if (v.Uid == me.ID) return Reply.fail("不能打赏自己~");
        if (me.HD < amount) return Reply.fail("红豆余额不足");
        Member author = c.state.members.get(v.Uid);
        me.HD -= amount;
        author.HD += amount;
        MenuRoutes.addBill(c.state, me, "HD", "expend", "打赏", amount, me.HD, String.valueOf(v.Id));
        MenuRoutes.addBill(c.state, author, "HD", "income", "打赏", amount, author.HD, String.valueOf(v.Id));
        return Reply.ok("打赏成功", Reply.map("HD", me.HD));
    }

    private Object search(Call c) {
        Member me = c.member();
        String k = c.param("keyword").trim();
        List<Member> found = new ArrayList<>();
        if (!k.isEmpty())
            for (Member m : c.state.members.values())
                if (m.NiName.contains(k) || m.ReferrCode.equalsIgnoreCase(k) || String.valueOf(m.ID).equals(k)) found.add(m);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : Call.page(found, c.pageIndex(), 20)) {
            Map<String, Object> row = Social.userinfo(m);
            row.put("uid", m.ID);
            row.put("Is_focus", c.state.social.isFollowing(me.ID, m.ID) ? "1" : "0");
            row.put("stat", c.state.social.stat(m.ID));
            out.add(row);
        }
        return out;
    }

    /** Counts awarded today, per member; emptied when the day changes. */
    private static Map<Integer, List<Integer>> awarded(Call c) {
        Map<Integer, List<Integer>> m = c.state.bag("videoTaskAwarded", HashMap::new);
        String today = LocalDate.now().toString();
        String day = c.state.bag("videoTaskDay", () -> new String[]{today})[0];
        if (!day.equals(today)) {
            m.clear();
            c.state.bag("videoTaskDay", () -> new String[]{today})[0] = today;
        }
        return m;
    }

    static int laveCount(Call c, Member m) {
        int done = 0;
        for (int n : awarded(c).getOrDefault(m.ID, new ArrayList<>())) done += n;
        return Math.max(0, TASK_COUNT - done);
    }

    private Object taskAward(Call c) {
        Member me = c.member();
        int num = c.intParam("Num", 0);
        if (!State.md5(me.OID + c.param("RandNum") + num + State.KEY).equalsIgnoreCase(c.param("Sign"))) return Reply.fail("签名错误");
        List<Integer> done = awarded(c).computeIfAbsent(me.ID, k -> new ArrayList<>());
        if (num <= 0 || done.contains(num) || laveCount(c, me) < num) return Reply.fail("今日观看奖励已领取");
        done.add(num);
        me.HD += TASK_AWARD;
        MenuRoutes.addBill(c.state, me, "HD", "income", "观看视频奖励", TASK_AWARD, me.HD, String.valueOf(num));
        return Reply.ok("观看视频奖励已到账，获得" + (int) TASK_AWARD + "红豆", null);
    }
}
