// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

/** One area's paths. Add a class implementing this and one line to {@link StubServer#ROUTES}. */
public interface Routes {
    void register(Router r);
}
