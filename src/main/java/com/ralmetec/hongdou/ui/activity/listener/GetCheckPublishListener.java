/*
 * Callback for SearchImpl.handlerCheckPublish, receiving the parsed CheckPublishBean.
 */
package com.ralmetec.hongdou.ui.activity.listener;

import com.ralmetec.hongdou.ui.activity.bean.CheckPublishBean;

public interface GetCheckPublishListener {

    void GetCheckPublishSuccess(CheckPublishBean body);
}
