/*
 * Contract for the video screens' network calls: each method starts one asynchronous request and
 * reports only through the listener passed in. The Activity supplies the device id and the request
 * callback's context. Paths passed to the path-taking methods are appended to a fixed base by
 * VideoImpl.
 */
package com.ralmetec.hongdou.ui.video.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.video.listener.GetCenterCollectListener;
import com.ralmetec.hongdou.ui.video.listener.GetTaskAwardListener;
import com.ralmetec.hongdou.ui.video.listener.GetUserTaskListener;
import com.ralmetec.hongdou.ui.video.listener.GetVideoListListener;
import com.ralmetec.hongdou.ui.video.listener.GetVideoListener;

public interface VideoModel {
    void handlerVideoList(String path, Activity activity, int page, GetVideoListListener listener);

    void handlerUserTask(Activity activity, GetUserTaskListener listener);

    void handlerTaskAward(Activity activity, String sign, int randNum, int num, GetTaskAwardListener listener);

    void handlerVideo(Activity activity, String path, int page, int uid, GetVideoListener listener);

    void handlerCenter(Activity activity, String path, int page, GetCenterCollectListener listener);
}
