// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * All in-memory data of one server. Requests are handled while holding this object's lock, so
 * tests reading it from another thread should synchronize on it too (the accessors here do).
 * Areas keep their own data either in a public field added here or in {@link #bag(String, Supplier)}.
 */
public final class State {
    /** The app's Constants.KEY (a placeholder, not a real secret). */
    public static final String KEY = "YOUR_SIGN_KEY";

    /** Fields so marked are not sent to the app (still read from seed.json). */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface Hidden {}

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Hidden.class) != null; }
                public boolean shouldSkipClass(Class<?> c) { return false; }
            }).create();

    public final Random random = new SecureRandom();
    /** The whole seed file; areas read their top-level key with {@link #seed(String, Type)}. */
    public final JsonObject seed;
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    /** News/notice pages by title (oid), html content. */
    public final Map<String, String> news = new LinkedHashMap<>();
    /** Follows, likes, videos and comments (see {@link Social}). */
    public final Social social;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();   // EnCode -> text
    private final Map<String, String[]> smsCodes = new HashMap<>(); // Tel -> {code, captcha it was sent with}
    private final Map<String, Object> bag = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    State(JsonObject seed) {
        this.seed = seed;
        Member[] seeded = seed("members", Member[].class);
        for (Member m : seeded) members.put(m.ID, m);
        Map<String, String> n = seed("news", new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
        if (n != null) news.putAll(n);
        social = new Social(this);
    }

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json from the classpath", e);
        }
    }

    /** A top-level key of seed.json as the given type (null when absent). */
    public <T> T seed(String key, Type type) {
        JsonElement e = seed.get(key);
        return e == null ? null : GSON.fromJson(e, type);
    }

    /** An area's own data under a key, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T bag(String key, Supplier<T> create) {
        return (T) bag.computeIfAbsent(key, k -> create.get());
    }

    /** Next id of a kind ("member", "order", ...), starting after {@code floor}. */
    public synchronized int nextId(String kind, int floor) {
        int id = Math.max(ids.getOrDefault(kind, floor), floor) + 1;
        ids.put(kind, id);
        return id;
    }

    // ---- members and tokens ----

    public synchronized Member memberByTel(String tel) {
        for (Member m : members.values()) if (m.Tel.equals(tel)) return m;
        return null;
    }

    public synchronized Member memberByCode(String referrCode) {
        for (Member m : members.values()) if (m.ReferrCode.equalsIgnoreCase(referrCode)) return m;
        return null;
    }

    /** Issues a new token for the member (earlier ones stay live). */
    public synchronized String newToken(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m.ID);
        return t;
    }

    /** Ends a session (logout): the token answers -10 afterwards. */
    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public synchronized Member memberForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    public synchronized Member addMember(String tel, String pwd, int referrId) {
        Member m = new Member();
        m.ID = nextId("member", members.keySet().stream().mapToInt(Integer::intValue).max().orElse(0));
        m.OID = UUID.randomUUID().toString().toUpperCase();
        m.Tel = tel;
        m.LoginPwd = pwd;
        m.NiName = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        m.HeadIcon = "head/" + m.ID + ".png";
        m.Note = "";
        do m.ReferrCode = randomCode(6); while (memberByCode(m.ReferrCode) != null);
        m.ReferrID = referrId;
        m.Grade2Name = "普通会员";
        m.RoleName = "会员";
        members.put(m.ID, m);
        return m;
    }

    // ---- payments: the server's own payment path (billing stand-ins never reach it) ----

    private final Map<String, Runnable> unpaid = new LinkedHashMap<>();

    /** Opens an order awaiting payment; {@code onPaid} runs once, when {@link #pay} confirms it. Returns its number. */
    public synchronized String newPayment(Runnable onPaid) {
        String orderNo = "P" + nextId("payment", 100000);
        unpaid.put(orderNo, onPaid);
        return orderNo;
    }

    /** The payment provider's confirmation (tests call it in-process): false when unknown or already paid. */
    public synchronized boolean pay(String orderNo) {
        Runnable r = unpaid.remove(orderNo);
        if (r == null) return false;
        r.run();
        return true;
    }

    /** Orders still awaiting payment, oldest first. */
    public synchronized java.util.List<String> unpaidOrders() { return new java.util.ArrayList<>(unpaid.keySet()); }

    // ---- captcha and SMS codes ----

    /** Stores a new 4-digit captcha and returns its EnCode. */
    public synchronized String newCaptcha() {
        String enCode = UUID.randomUUID().toString().replace("-", "");
        captchas.put(enCode, digits(4));
        return enCode;
    }

    /** The captcha text for an EnCode (what a person reads off the image), or null. */
    public synchronized String captcha(String enCode) { return enCode == null ? null : captchas.get(enCode); }

    /** Issues a 6-digit SMS code for the phone, remembering the captcha it was sent with. */
    public synchronized String sendSms(String tel, String captcha) {
        String code = digits(6);
        smsCodes.put(tel, new String[]{code, captcha});
        return code;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String smsCode(String tel) { String[] s = smsCodes.get(tel); return s == null ? null : s[0]; }

    synchronized String smsCaptcha(String tel) { String[] s = smsCodes.get(tel); return s == null ? null : s[1]; }

    synchronized void dropSms(String tel) { smsCodes.remove(tel); }

    // ---- store (StoreRoutes) ----

    /** The payment provider's notice for an unpaid order: it turns paid. False when it is not waiting for payment. */
    public synchronized boolean payOrder(int orderId) { return StoreRoutes.pay(this, orderId); }

    /** The shop ships a paid order (it then waits for receipt). False when it is not paid and waiting. */
    public synchronized boolean shipOrder(int orderId) { return StoreRoutes.ship(this, orderId); }

    // ---- helpers ----

    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append((char) ('0' + random.nextInt(10)));
        return b.toString();
    }

    public String randomCode(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
