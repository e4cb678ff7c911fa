/*
 * Declares the user-info operations as fire-and-forget calls: each takes the calling Activity, the
 * request inputs and a listener, returns nothing, and delivers its result later through that
 * listener. The two video-list methods take listeners that also have an error callback; the rest
 * offer only a success callback.
 */
package com.ralmetec.hongdou.ui.userinfo.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.minefragment.listener.GetCollectListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetCommentListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetCommentZanListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetNoticeListListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateSignListener;

import java.io.File;

public interface NoticeModel {

    /**
     * pageSize and pageIndex are passed through unchanged, so the caller owns the page numbering
     * and page size.
     */
    void handlerNoticeList(Activity activity, int pageSize, int pageIndex, String NewsType, GetNoticeListListener listener);

    void handlerCommentZan(Activity activity, int page, GetCommentZanListener listener);

    void handlerUpLoadimg(Activity activity, File file, GetUpLoadImageListener listener);

    void handlerUpdateNick(Activity activity, String NiName, GetUpdateNickListener listener);

    void handlerComment(Activity activity, int page, GetCommentListener listener);

    void handlerRelaseVideo(Activity activity, int page, int uid,GetReleaseVideoListener listener);

    void handlerCollectVideo(Activity activity, int page, int uid,GetCollectListener listener);

    void handlerUpdateSign(Activity activity, String Signature, GetUpdateSignListener listener);

}
