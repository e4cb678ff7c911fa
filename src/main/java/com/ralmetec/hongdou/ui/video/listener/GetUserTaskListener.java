/*
 * Receives the parsed UserTastInfo after VideoImpl.handlerUserTask's GET succeeds.
 */
package com.ralmetec.hongdou.ui.video.listener;

import com.ralmetec.hongdou.http.model.UserTastInfo;

public interface GetUserTaskListener {
    void GetUserTaskSuccess(UserTastInfo userTastInfo);
}
