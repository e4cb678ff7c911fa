// Stands in for com.tencent.rtmp.TXVodPlayConfig (the Tencent player SDK is not served by any registry).
// A small replacement: the cache settings the app passes; the stand-in player caches nothing.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
