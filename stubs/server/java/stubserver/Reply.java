// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer before it is put in its route's envelope. Handlers return one (or any object = ok with it
 * as data), or throw {@link Halt} from deep inside (e.g. {@link Call#member()} on a bad token).
 */
public final class Reply {
    public static final int EXPIRED = -10;
    public static final String EXPIRED_MSG = "登录已过期，请重新登录";

    public final boolean ok;
    public final int code;
    public final String msg;
    public final Object data;

    private Reply(boolean ok, int code, String msg, Object data) { this.ok = ok; this.code = code; this.msg = msg; this.data = data; }

    public static Reply ok(Object data) { return ok("操作成功", data); }
    public static Reply ok(String msg, Object data) { return new Reply(true, 0, msg, data); }
    public static Reply fail(String msg) { return fail(1, msg); }
    public static Reply fail(int code, String msg) { return new Reply(false, code, msg, null); }
    public static Reply expired() { return fail(EXPIRED, EXPIRED_MSG); }

    /** Thrown to answer at once with a reply. */
    public static final class Halt extends RuntimeException {
        public final Reply reply;
        public Halt(Reply reply) { super(reply.msg, null, false, false); this.reply = reply; }
    }

    /** map("k1", v1, "k2", v2, ...) keeping order: for small Data objects. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Usage: {@code throw Reply.fail("...").halt();} */
    public Halt halt() { return new Halt(this); }

    /** {"IsSuccess":..,"ErrorCode":..,"ErrorMsg":..,"Data":..} */
    JsonObject qt() {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", ok);
        o.addProperty("ErrorCode", code);
        o.addProperty("ErrorMsg", msg);
        o.add("Data", State.GSON.toJsonTree(data));
        return o;
    }

    /** {"code":..,"msg":..,"info":[..]}; info is always an array (a single object becomes [object]). */
    JsonObject api() {
        JsonElement d = State.GSON.toJsonTree(data);
        JsonArray info;
        if (d.isJsonArray()) info = d.getAsJsonArray();
        else { info = new JsonArray(); if (!d.isJsonNull()) info.add(d); }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("info", info);
        return o;
    }
}
