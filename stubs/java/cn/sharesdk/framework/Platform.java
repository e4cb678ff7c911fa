// Stands in for cn.sharesdk.framework.Platform (ShareSDK is not served by any registry).
// A small replacement that shares nothing: share(params) reports to the listener's onError, on the
// main thread, with a Throwable saying sharing is not available in this build.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    /** The action code passed to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sends nothing and always ends in onError on the main looper, unlike ShareSDK, which shares
     * through the platform's app and reports onComplete, onError or onCancel.
     */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onError(Platform.this, ACTION_SHARE,
                        new Throwable("Sharing to " + name + " is not available in this build"));
            }
        });
    }

    /** What to share; kept only as given. */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private int shareType;
        private int scence;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setScence(int scence) {
            this.scence = scence;
        }
    }
}
