// Stands in for com.tencent.rtmp.TXLog (the Tencent player SDK is not served by any registry).
// A small replacement: writes to android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    private TXLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
