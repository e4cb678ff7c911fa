// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
// Answers every path the app calls, by path whatever the host (the app's requests for 203.0.113.x are
// redirected here keeping their path). Run: java -cp <classes>:<gson.jar> stubserver.StubServer [port]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Every area's routes. */
    private static final Routes[] ROUTES = {
            new ImageRoutes(),
            new AccountRoutes(),
            new VideoRoutes(),
            new MenuRoutes(),
            new TaskRoutes(),
            new CoreRoutes(),
            new UserRoutes(),
            new StoreRoutes(),
    };

    static { System.setProperty("java.awt.headless", "true"); }

    public final State state;
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        state = State.load();
        for (Routes r : ROUTES) r.register(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = a free port) with a fresh State loaded from seed.json. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = pathOf(uri);
            System.err.println("[stub] " + ex.getRequestMethod() + " " + path);
            Router.Route route = router.find(path);
            if (route == null) {
                System.err.println("[stub] 404 no route for " + path);
                send(ex, Raw.text(404, "no route: " + path));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Call c = new Call(state, ex.getRequestMethod(), path, uri.getRawQuery(), ex.getRequestHeaders(), body);
            Object out;
            try {
                synchronized (state) { out = route.handler.handle(c); }
            } catch (Reply.Halt h) {
                out = h.reply;
            }
            send(ex, render(route.style, out));
        } catch (Throwable t) {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            System.err.println("[stub] 500 " + ex.getRequestURI() + "\n" + w);
            send(ex, Raw.text(500, w.toString()));
        } finally {
            ex.close();
        }
    }

    /** The decoded path, doubled slashes collapsed (a leading "//x" would otherwise parse as a host). */
    static String pathOf(URI uri) {
        String target = uri.getScheme() != null ? uri.getRawPath() : uri.toString().split("[?#]", 2)[0];
        return URI.create(target.replaceAll("/{2,}", "/")).getPath();
    }

    private static Raw render(Router.Style style, Object out) {
        if (out instanceof Raw) return (Raw) out;
        if (style == Router.Style.RAW && out instanceof String) return Raw.html((String) out);
        if (style == Router.Style.RAW && out instanceof byte[]) return Raw.png((byte[]) out);
        Reply r = out instanceof Reply ? (Reply) out : Reply.ok(out);
        String json = State.GSON.toJson(style == Router.Style.API ? r.api() : r.qt());
        return new Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(r.body); }
    }
}
