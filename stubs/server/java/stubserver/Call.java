// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One request: path, merged params (query, form, multipart text, JSON object body), files, headers, member. */
public final class Call {
    /** A multipart file part. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;
        Upload(String fileName, byte[] bytes) { this.fileName = fileName; this.bytes = bytes; }
    }

    public final State state;
    public final String method;
    /** The path as sent, doubled slashes collapsed (case kept). */
    public final String path;
    /** Param names match case-insensitively. */
    public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final byte[] body;
    /** The body parsed as JSON when it is JSON (an upJson post), else null. */
    public final JsonElement json;
    private final Headers headers;

    Call(State state, String method, String path, String query, Headers headers, byte[] body) {
        this.state = state;
        this.method = method;
        this.path = path.replaceAll("/{2,}", "/");
        this.headers = headers;
        this.body = body;
        parseForm(query);
        String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement j = null;
        if (type.startsWith("multipart/")) parseMultipart(type);
        else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) j = parseJson(text);
        else parseForm(text);
        this.json = j;
    }

    // ---- reading ----

    /** Header by name, any case ("token"/"Token"); null if absent. */
    public String header(String name) { return headers.getFirst(name); }

    /** Param or "" when absent. */
    public String param(String name) { return params.getOrDefault(name, ""); }

    public int intParam(String name, int def) {
        try { return Integer.parseInt(param(name).trim()); } catch (NumberFormatException e) { return def; }
    }

    public double doubleParam(String name, double def) {
        try { return Double.parseDouble(param(name).trim()); } catch (NumberFormatException e) { return def; }
    }

    /** The token: header "token" (any case), else param "token". */
    public String token() {
        String t = header("token");
        return t != null && !t.isEmpty() ? t : param("token");
    }

    /** The logged-in member for the token, or a Halt answering -10 "登录已过期，请重新登录". */
    public Member member() {
        Member m = state.memberForToken(token());
        if (m == null) throw Reply.expired().halt();
        return m;
    }

    // ---- paging ----

    /** Items of page p (from 1) of the given size; empty past the end. */
    public static <T> List<T> page(List<T> list, int p, int size) {
        int from = Math.max(0, (p - 1) * size);
        if (size <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Number of pages (at least 1). */
    public static int pages(int total, int size) { return Math.max(1, (total + size - 1) / size); }

    /** Page from params pageIndex/page/p (default 1), size from pageSize/size (default 20). */
    public <T> List<T> page(List<T> list) { return page(list, pageIndex(), pageSize()); }

    public int pageIndex() { return intParam("pageIndex", intParam("page", intParam("p", 1))); }
    public int pageSize() { return intParam("pageSize", intParam("size", 20)); }

    // ---- parsing ----

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) { return s; }
    }

    private JsonElement parseJson(String text) {
        try {
            JsonElement j = JsonParser.parseString(text);
            if (j.isJsonObject())
                for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet())
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString()
                            : e.getValue().isJsonNull() ? "" : e.getValue().toString());
            return j;
        } catch (RuntimeException e) {
            parseForm(text);
            return null;
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) files.put(name, new Upload(fileName, content));
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                String t = part.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] needle, int from) {
        outer:
        for (int i = from; i <= a.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (a[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
