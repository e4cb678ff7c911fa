// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user area: notices (QT/NoticeF/GetNewsList, seeded from seed.json "newsList"; a notice's OID is its title,
 * whose page GetNewsDetail shows from "news"), the comments and likes others left on my videos, fans / follows /
 * friends (derived from the follows of {@link Social}), deleting my video, nickname, signature and avatar upload.
 * Follows, likes, comments and videos live in {@link Social}. Pages of 20 (param p).
 */
final class UserRoutes implements Routes {

    /** One notice of seed.json "newsList" (the fields NoticeListBean.ListBean reads). */
    static final class News {
        public String OID;
        public int ID;
        public String Title;
        public String Summary;
        public String NewsType;
        public String CreateTime;
    }

    @Override
    public void register(Router r) {
        r.qt("/QT/NoticeF/GetNewsList", this::newsList);
        r.api("/api/message/talk", this::talk);
        r.api("/api/message/like", this::like);
        r.api("/api/user/getFansList", c -> { Member me = c.member(); return users(c, me, c.state.social.fans(me.ID)); });
        r.api("/api/user/getFocusList", c -> { Member me = c.member(); return users(c, me, c.state.social.follows(me.ID)); });
        r.api("/api/user/getFriendsList", c -> { Member me = c.member(); return users(c, me, c.state.social.friends(me.ID)); });
        r.api("/api/video/del", this::deleteVideo);
        r.qt("/QT/MemberF/SaveNiName", this::saveNiName);
        r.qt("/QT/MemberF/SaveSignature", c -> {
            c.member().Note = c.param("Signature");
            return Reply.ok("修改成功", null);
        });
        r.qt("/QT/common/uploadimg", this::uploadImage);
        r.raw("/upload/*", c -> {
            byte[] png = uploads(c).get(c.path.substring(c.path.lastIndexOf('/') + 1));
            return png == null ? Raw.text(404, "no image") : Raw.png(png);
        });
    }

    private Object newsList(Call c) {
        c.member();
        List<News> all = c.state.seed("newsList", new TypeToken<List<News>>() {}.getType());
        List<News> ofType = new ArrayList<>();
        for (News n : all) if (n.NewsType.equals(c.param("NewsType"))) ofType.add(n);
        ofType.sort(Comparator.comparing((News n) -> n.CreateTime).reversed());
        int index = c.intParam("pageIndex", 1), size = c.intParam("pageSize", 20);
        List<News> page = Call.page(ofType, index, size);
        int start = (index - 1) * size;
        return Reply.map("CurrentPageIndex", index, "PageSize", size, "TotalItemCount", ofType.size(),
                "TotalPageCount", Call.pages(ofType.size(), size), "StartItemIndex", page.isEmpty() ? 0 : start + 1,
                "EndItemIndex", start + page.size(), "List", page);
    }

    /** Comments others left on my videos, newest first. */
    private Object talk(Call c) {
        Member me = c.member();
        List<Object[]> rows = new ArrayList<>(); // {datetime, row}
        for (Social.Video v : c.state.social.videosBy(me.ID))
            for (Social.Comment x : v.comments) {
                if (x.uid == me.ID) continue;
                Map<String, Object> row = row(c, me, c.state.members.get(x.uid), v);
                row.put("content", x.content);
                row.put("addtime", x.datetime);
                rows.add(new Object[]{x.datetime, row});
            }
        return newestFirst(c, rows);
    }

    /** Likes others gave my videos, newest first. */
    private Object like(Call c) {
        Member me = c.member();
        List<Object[]> rows = new ArrayList<>();
        for (Member m : c.state.members.values()) {
            if (m.ID == me.ID) continue;
            for (int id : c.state.social.likes(m.ID)) {
                Social.Video v = c.state.social.video(id);
                if (v == null || v.Uid != me.ID) continue;
                String at = c.state.social.likedAt(m.ID, v.Id);
                Map<String, Object> row = row(c, me, m, v);
                row.put("addtime", at);
                rows.add(new Object[]{at, row});
            }
        }
        return newestFirst(c, rows);
    }

    /** A message row: who (uid, userinfo, stat, whether I follow them) on which video (video [view], videothumb). */
    private static Map<String, Object> row(Call c, Member me, Member who, Social.Video v) {
        List<Object> video = new ArrayList<>();
        video.add(c.state.social.view(c.state, v, me));
        Map<String, Object> row = Reply.map("uid", who.ID, "userinfo", Social.userinfo(who), "stat", c.state.social.stat(who.ID),
                "is_attention", c.state.social.isFollowing(me.ID, who.ID) ? "1" : "0");
        row.put("video", video);
        row.put("videothumb", v.Thumb);
        return row;
    }

    private static List<Object> newestFirst(Call c, List<Object[]> rows) {
        rows.sort((a, b) -> String.valueOf(b[0]).compareTo(String.valueOf(a[0])));
        List<Object> out = new ArrayList<>();
        for (Object[] x : Call.page(rows, c.intParam("p", 1), 20)) out.add(x[1]);
        return out;
    }

    /** Members as the fans / follows / friends rows show them; status = whether I follow them. */
    private static List<Map<String, Object>> users(Call c, Member me, List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : Call.page(ids, c.intParam("p", 1), 20)) {
            Member m = c.state.members.get(id);
            Map<String, Object> row = Social.userinfo(m);
            row.put("uid", m.ID);
            row.put("status", c.state.social.isFollowing(me.ID, m.ID) ? "1" : "0");
            row.put("stat", c.state.social.stat(m.ID));
            out.add(row);
        }
        return out;
    }

    private Object deleteVideo(Call c) {
        Member me = c.member();
        Social.Video v = c.state.social.video(c.intParam("videoid", -1));
        if (v == null) return Reply.fail("视频不存在");
        if (v.Uid != me.ID) return Reply.fail("只能删除自己的视频");
        c.state.social.videos.remove(v);
        return Reply.ok("删除成功", null);
    }

    private Object saveNiName(Call c) {
        Member me = c.member();
        String name = c.param("NiName").trim();
        if (name.isEmpty()) return Reply.fail("请输入昵称");
        me.NiName = name;
        return Reply.ok("修改成功", null);
    }

    /** Stores the uploaded image, serves it under /upload/, and makes it the member's avatar. */
    private Object uploadImage(Call c) {
        Member me = c.member();
        if (c.files.isEmpty()) return Reply.fail("请选择图片");
        String name = "head" + c.state.nextId("upload", 0) + ".png";
        uploads(c).put(name, c.files.values().iterator().next().bytes);
        me.HeadIcon = "https://203.0.113.10/upload/" + name;
        return Reply.ok("上传成功", Reply.map("url", me.HeadIcon));
    }

    private static Map<String, byte[]> uploads(Call c) {
        return c.state.bag("user.uploads", HashMap::new);
    }
}
