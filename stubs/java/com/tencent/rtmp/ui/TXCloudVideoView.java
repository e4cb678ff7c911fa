// Stands in for com.tencent.rtmp.ui.TXCloudVideoView (the Tencent player SDK is not served by any registry).
// A small replacement: the surface a TXVodPlayer renders into; the stand-in player decodes nothing,
// so it stays an empty black frame (the app lays its cover image and controls over it).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
