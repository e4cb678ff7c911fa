/*
 * Contract for the four requests that SearchImpl implements. Each method takes the calling
 * Activity and returns at once, and its result is passed later to the listener argument.
 */
package com.ralmetec.hongdou.ui.activity.modle;

import android.app.Activity;

import com.ralmetec.hongdou.ui.activity.listener.GetCheckPublishListener;
import com.ralmetec.hongdou.ui.activity.listener.GetPayforListener;
import com.ralmetec.hongdou.ui.activity.listener.GetSearchListener;
import com.ralmetec.hongdou.ui.activity.listener.UpdateVersionListener;

public interface SearchModle {
    /**
     * page is sent unchanged as the p parameter of the search request.
     */
    void handlerSearch(String keyword, Activity activity, int page, GetSearchListener listener);

    void handlerVersion(Activity activity, UpdateVersionListener listener);

    void handlerCheckPublish(Activity activity, GetCheckPublishListener listener);

    void handlerPayfor(Activity activity, GetPayforListener listener);
}
