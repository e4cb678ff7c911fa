// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The task tab: the scroll market (seed "scrolls", one per grade 0..8), each member's scrolls and their
 * output (seed "memberScrolls", claimed DaysAgo days before the server starts; one rebate a day for MaxDay
 * days, then ended), buying a scroll (grade 0 free once, the others for InvestCount HD from the balance),
 * the member's team (members' ReferrID, IsRZ; seed "registerTimes") and the completeness records of today
 * (seed "taskRecords", Count views of Second seconds each).
 */
final class TaskRoutes implements Routes {
    /** Views a day that complete the task. */
    static final int BROWSE_COUNT = 150;
    private static final long DAY = 24L * 3600 * 1000;

    /** A scroll of the market (the app's ScrollStoreBean.ListBean). */
    static final class Scroll {
        int ID;
        String OID, InvestName, InvestCycle, Contribution, MaxBuyCount, CreateTime;
        int Grade, MaxDay, IsOpen;
        double InvestCount, TotalCount, DayCount;
    }

    /** A scroll a member holds. */
    static final class Held {
        String OID;
        int MemberID;
        String ScrollOID;
        long since;     // when it was claimed (ms)
    }

    /** One completeness record: a video viewed for Second seconds. */
    static final class Record {
        int MemberID;
        int Second;
        long at;
    }

    private static final class Seeded {
        int MemberID, DaysAgo, Count, Second;
        String ScrollOID;
    }

    @Override
    public void register(Router r) {
        r.qt("/QT/InvestF/GetMyInvestRecordList", this::myScrolls);
        r.qt("/QT/InvestF/GetsysInvestList", c -> {
            Member me = c.member();
            return Reply.map("IsReceive", receivedFree(c, me) ? 1 : 0, "List", scrolls(c));
        });
        r.qt("/QT/InvestF/BuyInvest", this::buy);
        r.qt("/QT/InvestF/GetTaskH5", this::completeness);
        r.qt("/QT/MemberF/MyTeamInfo", this::teamInfo);
        r.qt("/QT/MemberF/MyNewsTeamList", this::teamList);
    }

    // ---- data ----

    private static List<Scroll> scrolls(Call c) {
        return c.state.bag("task.scrolls", () -> {
            List<Scroll> list = new ArrayList<>();
            Scroll[] seeded = c.state.seed("scrolls", Scroll[].class);
            for (Scroll s : seeded) list.add(s);
            return list;
        });
    }

    private static Scroll scroll(Call c, String oid) {
        for (Scroll s : scrolls(c)) if (s.OID.equalsIgnoreCase(oid)) return s;
        return null;
    }

    private static List<Held> held(Call c) {
        return c.state.bag("task.held", () -> {
            List<Held> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            Seeded[] seeded = c.state.seed("memberScrolls", Seeded[].class);
            for (Seeded s : seeded) {
                Held h = new Held();
                h.OID = UUID.randomUUID().toString().toUpperCase();
                h.MemberID = s.MemberID;
                h.ScrollOID = s.ScrollOID;
                h.since = now - s.DaysAgo * DAY;
                list.add(h);
            }
            return list;
        });
    }

    private static List<Record> records(Call c) {
        return c.state.bag("task.records", () -> {
            List<Record> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            // a record seeded for a day stays on that day, however soon after midnight the server starts
            long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Seeded[] seeded = c.state.seed("taskRecords", Seeded[].class);
            for (Seeded s : seeded) {
                for (int i = 0; i < s.Count; i++) {
                    Record rec = new Record();
                    rec.MemberID = s.MemberID;
                    rec.Second = s.Second;
                    rec.at = Math.max(midnight, now - (s.Count - i) * 1000L) - s.DaysAgo * DAY;
                    list.add(rec);
                }
            }
            return list;
        });
    }

    private static boolean receivedFree(Call c, Member me) {
        for (Held h : held(c)) {
            Scroll s = scroll(c, h.ScrollOID);
            if (h.MemberID == me.ID && s != null && s.Grade == 0) return true;
        }
        return false;
    }

    /** Rebates paid so far: one a day since the claim, at most MaxDay. */
    private static int rebatesPaid(Held h, Scroll s) {
        return (int) Math.min(s.MaxDay, (System.currentTimeMillis() - h.since) / DAY);
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    // ---- scrolls ----

    /** Status 0: scrolls still paying out, 1: ended; latest claims first, paged. */
    private Object myScrolls(Call c) {
        Member me = c.member();
        int status = c.intParam("Status", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Held> all = new ArrayList<>(held(c));
        all.sort((a, b) -> Long.compare(b.since, a.since));
        for (Held h : all) {
            Scroll s = scroll(c, h.ScrollOID);
            if (h.MemberID != me.ID || s == null) continue;
            int done = rebatesPaid(h, s);
            int st = done >= s.MaxDay ? 1 : 0;
            if (st != status) continue;
            rows.add(Reply.map("OID", h.OID, "MemberOID", me.OID, "MemberName", me.NiName,
                    "InvestOID", s.OID, "InvestName", s.InvestName, "InvestGrade", s.Grade, "InvestAmount", s.InvestCount,
                    "InvestTime", time(h.since), "RefundTime", time(h.since + s.MaxDay * DAY),
                    "RebateRatio", Double.parseDouble(s.Contribution), "RebateAmountOne", s.DayCount,
                    "RebateAmountTotal", s.TotalCount, "RebateCountTotal", s.MaxDay, "RebateCountAlready", done,
                    "Status", st, "StatusName", st == 0 ? "进行中" : "已结束"));
        }
        return pageOf(c, rows);
    }

    private Object buy(Call c) {
        Member me = c.member();
        Scroll s = scroll(c, c.param("InvestOID"));
        if (s == null || s.IsOpen != 1) return Reply.fail("卷轴不存在");
        int running = 0;
        for (Held h : held(c)) if (h.MemberID == me.ID && h.ScrollOID.equals(s.OID) && rebatesPaid(h, s) < s.MaxDay) running++;
        if (s.Grade == 0) {
            if (receivedFree(c, me)) return Reply.fail("不能重复领取~");
        } else {
            if (running >= Integer.parseInt(s.MaxBuyCount)) return Reply.fail("该卷轴最多同时持有" + s.MaxBuyCount + "个");
            if (me.HD < s.InvestCount) return Reply.fail("红豆不足，兑换" + s.InvestName + "需要" + fmt(s.InvestCount) + "颗红豆");
            me.HD -= s.InvestCount;
            MenuRoutes.addBill(c.state, me, "HD", "expend", "兑换卷轴", s.InvestCount, me.HD, s.OID);
        }
        Held h = new Held();
        h.OID = UUID.randomUUID().toString().toUpperCase();
        h.MemberID = me.ID;
        h.ScrollOID = s.OID;
        h.since = System.currentTimeMillis();
        held(c).add(h);
        return Reply.ok(s.Grade == 0 ? "领取成功" : "兑换成功", null);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- completeness ----

    /** Today's views against the daily count; once complete, today's output of the running scrolls is settled. */
    private Object completeness(Call c) {
        Member me = c.member();
        String today = day(System.currentTimeMillis());
        List<Map<String, Object>> list = new ArrayList<>();
        List<Record> all = records(c);
        for (int i = all.size() - 1; i >= 0; i--) {
            Record rec = all.get(i);
            if (rec.MemberID != me.ID || !day(rec.at).equals(today)) continue;
            list.add(Reply.map("OID", String.valueOf(i + 1), "MemberOID", me.OID, "MemberName", me.NiName,
                    "Second", rec.Second, "CreateTime", time(rec.at)));
        }
        double gold = 0;
        if (list.size() >= BROWSE_COUNT) {
            for (Held h : held(c)) {
                Scroll s = scroll(c, h.ScrollOID);
                if (h.MemberID == me.ID && s != null && rebatesPaid(h, s) < s.MaxDay) gold += s.DayCount;
            }
        }
        return Reply.map("Info", Reply.map("BrowsevideoCount", BROWSE_COUNT, "myBrowsevideoCount", list.size(),
                "TotalGold", gold), "List", list);
    }

    // ---- team ----

    private static List<Member> direct(Call c, Member m) {
        List<Member> out = new ArrayList<>();
        for (Member x : c.state.members.values()) if (x.ReferrID == m.ID && x.ID != m.ID) out.add(x);
        return out;
    }

    /** Everyone below the member (referred directly or further down). */
    private static List<Member> team(Call c, Member m) {
        List<Member> out = new ArrayList<>();
        List<Member> next = direct(c, m);
        while (!next.isEmpty()) {
            List<Member> more = new ArrayList<>();
            for (Member x : next) {
                if (out.contains(x) || x == m) continue;
                out.add(x);
                more.addAll(direct(c, x));
            }
            next = more;
        }
        return out;
    }

    private static double activity(List<Member> list) {
        double sum = 0;
        for (Member x : list) sum += x.HYD;
        return sum;
    }

    /** Tribe = the whole team's activity; hero = the strongest branch (a direct member with their team); alliance = the rest. */
    private Object teamInfo(Call c) {
        Member me = c.member();
        List<Member> team = team(c, me);
        double total = activity(team), max = 0;
        for (Member d : direct(c, me)) {
            List<Member> branch = team(c, d);
            branch.add(d);
            max = Math.max(max, activity(branch));
        }
        Member referrer = c.state.members.get(me.ReferrID);
        return Reply.map("TotalPerformance", total, "MinPerformance", total - max, "MaxPerformance", max,
                "RecommendName", referrer == null || referrer == me ? "root" : referrer.Tel, "TeamCount", team.size());
    }

    /** The members the member referred, verified (IsRz true) or not, paged. */
    private Object teamList(Call c) {
        Member me = c.member();
        boolean rz = Boolean.parseBoolean(c.param("IsRz"));
        Map<String, String> since = c.state.bag("task.registerTimes", () -> {
            Map<String, String> m = c.state.seed("registerTimes",
                    new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
            return m == null ? new HashMap<String, String>() : m;
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member d : direct(c, me)) {
            if (d.IsRZ != rz) continue;
            List<Member> branch = team(c, d);
            rows.add(Reply.map("OID", d.OID, "Name", d.Tel, "NiName", d.NiName, "ActualName", "", "HeadIcon", d.HeadIcon,
                    "Tel", d.Tel, "IsRZ", String.valueOf(d.IsRZ), "RegisterTime", since.getOrDefault(String.valueOf(d.ID), ""),
                    "SelfPerformance", d.HYD, "TeamPerformance", activity(branch), "TeamNumber", branch.size(),
                    "RecommendNumber", direct(c, d).size()));
        }
        return pageOf(c, rows);
    }

    private static Map<String, Object> pageOf(Call c, List<Map<String, Object>> rows) {
        int p = c.pageIndex(), size = c.pageSize();
        List<Map<String, Object>> page = Call.page(rows, p, size);
        return Reply.map("CurrentPageIndex", p, "PageSize", size, "TotalItemCount", rows.size(),
                "TotalPageCount", Call.pages(rows.size(), size), "StartItemIndex", (p - 1) * size,
                "EndItemIndex", (p - 1) * size + page.size(), "List", page);
    }
}
