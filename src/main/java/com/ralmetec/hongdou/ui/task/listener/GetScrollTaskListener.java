/*
 * Callback that TaskListImpl.handlerScrollStore calls with the parsed ScrollStoreBean response
 * once the request succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.ScrollStoreBean;

public interface GetScrollTaskListener {
    void GetScrollSuccess(EvcResponse<ScrollStoreBean> body);
}
