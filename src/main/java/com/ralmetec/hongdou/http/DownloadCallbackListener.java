/*
 * Callbacks for a download: failure with its OkHttp Call, finished file, and progress.
 */
package com.ralmetec.hongdou.http;

import java.io.File;

import okhttp3.Call;

public interface DownloadCallbackListener {
    void onError(Call call);

    void onResponse(File response);

    void onProgress(float progress, long total, int id);
}
