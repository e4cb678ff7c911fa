// Stands in for com.tencent.rtmp.ITXVodPlayListener (the Tencent player SDK is not served by any registry).
// A small replacement: what TXVodPlayer reports, on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    /** event is one of TXLiveConstants.PLAY_EVT_*; param carries the EVT_* keys it has. */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
