// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Path -> handler table. Paths match case-insensitively with doubled slashes collapsed; a path ending
 * in "*" matches every path under that prefix. The registering method fixes the answer's style:
 * qt -> {IsSuccess, ErrorCode, ErrorMsg, Data}, api -> {code, msg, info[]}, raw -> html/bytes.
 */
public final class Router {
    /** Returns a {@link Reply}, or any other object (= success with it as Data/info); raw: a {@link Raw} or an html String. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    public enum Style { QT, API, RAW }

    static final class Route {
        final Style style;
        final Handler handler;
        Route(Style style, Handler handler) { this.style = style; this.handler = handler; }
    }

    private final Map<String, Route> exact = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    public void qt(String path, Handler h) { add(path, Style.QT, h); }
    public void api(String path, Handler h) { add(path, Style.API, h); }
    public void raw(String path, Handler h) { add(path, Style.RAW, h); }

    private void add(String path, Style style, Handler h) {
        String key = norm(path);
        Map<String, Route> table = key.endsWith("*") ? prefixes : exact;
        if (key.endsWith("*")) key = key.substring(0, key.length() - 1);
        if (table.put(key, new Route(style, h)) != null) throw new IllegalStateException("route twice: " + path);
    }

    Route find(String path) {
        String key = norm(path);
        Route r = exact.get(key);
        if (r != null) return r;
        for (Map.Entry<String, Route> e : prefixes.entrySet()) if (key.startsWith(e.getKey())) return e.getValue();
        return null;
    }

    /** "/QT//DefaultF/Login/" -> "/qt/defaultf/login". */
    static String norm(String path) {
        String p = path.replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
