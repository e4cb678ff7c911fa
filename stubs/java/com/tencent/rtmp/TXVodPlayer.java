// Stands in for com.tencent.rtmp.TXVodPlayer (the Tencent player SDK is not served by any registry).
// A small renderer replacement: it decodes nothing and fetches nothing. Every video counts as
// NOMINAL_DURATION_MS long. Events go to the listener on the main thread:
//   startPlay(url) -> after a nominal LOAD_MS of buffering, PLAY_EVT_VOD_PLAY_PREPARED; playback begins at once when auto-play is on (the
//   default), else on resume(). Each time playback begins: PLAY_EVT_PLAY_BEGIN (the first time after
//   startPlay preceded by PLAY_EVT_CHANGE_RESOLUTION with a nominal portrait 720x1280 and
//   PLAY_EVT_RCV_FIRST_I_FRAME); while playing, PLAY_EVT_PLAY_PROGRESS every second with
//   EVT_PLAY_PROGRESS_MS / EVT_PLAY_DURATION_MS; at the end PLAY_EVT_PLAY_END, and playback stops
//   (resume() after the end plays again from the start).
// pause / resume / isPlaying / seek / stopPlay keep that state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    static final int NOMINAL_DURATION_MS = 15000;
    private static final int TICK_MS = 1000;
    private static final int LOAD_MS = 1000;
    private static final int NOMINAL_WIDTH = 720;
    private static final int NOMINAL_HEIGHT = 1280;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private int renderRotation;
    private boolean autoPlay = true;

    private String url;
    private boolean started;      // startPlay called and not stopped since
    private boolean prepared;     // PREPARED reported for the current url
    private boolean playWhenPrepared;
    private boolean playing;
    private boolean firstFrameSent;
    private int positionMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs = Math.min(positionMs + TICK_MS, NOMINAL_DURATION_MS);
            sendProgress();
            if (!playing) {
                return;
            }
            handler.removeCallbacks(this);
            if (positionMs >= NOMINAL_DURATION_MS) {
                playing = false;
                send(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderRotation(int rotation) {
        // Only stored in this stub; the SDK turns the picture by it.
        renderRotation = rotation;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Length of the current video in seconds; 0 until it is prepared. */
    public float getDuration() {
        return prepared ? NOMINAL_DURATION_MS / 1000f : 0f;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int startPlay(String playUrl) {
        stopInternal();
        url = playUrl;
        started = true;
        playWhenPrepared = autoPlay;
        handler.postDelayed(() -> {
            if (!started || !playUrl.equals(url)) {
                return;
            }
            prepared = true;
            send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (started && playWhenPrepared && !playing) {
                begin();
            }
        }, LOAD_MS);
        // Always 0 here, even for an empty url; the SDK's player returns -1 for an empty url.
        return 0;
    }

    public void pause() {
        playWhenPrepared = false;
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (!started) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        if (!playing) {
            if (positionMs >= NOMINAL_DURATION_MS) {
                positionMs = 0;
            }
            begin();
        }
    }

    /** Moves to the given second (clamped to the video). */
    public void seek(int seconds) {
        positionMs = Math.max(0, Math.min(seconds * 1000, NOMINAL_DURATION_MS));
        if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /**
     * clearLastFrame is ignored here; the SDK keeps or clears the last video frame by it.
     */
    public int stopPlay(boolean clearLastFrame) {
        stopInternal();
        return 0;
    }

    private void stopInternal() {
        handler.removeCallbacksAndMessages(null);
        started = false;
        prepared = false;
        playWhenPrepared = false;
        playing = false;
        firstFrameSent = false;
        positionMs = 0;
    }

    private void begin() {
        playing = true;
        if (!firstFrameSent) {
            firstFrameSent = true;
            Bundle size = new Bundle();
            size.putInt(TXLiveConstants.EVT_PARAM1, NOMINAL_WIDTH);
            size.putInt(TXLiveConstants.EVT_PARAM2, NOMINAL_HEIGHT);
            send(TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION, size);
            if (!playing) {
                return;
            }
            send(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            if (!playing) {
                return;
            }
        }
        send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void sendProgress() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, NOMINAL_DURATION_MS);
        send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
    }

    private void send(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
