// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.nio.charset.StandardCharsets;

/** A non-JSON answer of a raw route (html page, image...). */
public final class Raw {
    public final int status;
    public final String type;
    public final byte[] body;

    public Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

    public static Raw html(String html) { return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    public static Raw png(byte[] png) { return new Raw(200, "image/png", png); }
    /** Escapes text for html. */
    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static Raw text(int status, String text) { return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)); }
}
