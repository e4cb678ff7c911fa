/*
 * Receives the parsed EvcResponse body after VideoImpl.handlerTaskAward's POST succeeds.
 */
package com.ralmetec.hongdou.ui.video.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;

public interface GetTaskAwardListener {
    void GetTaskAwardSuccess(EvcResponse<EmptyDateBean> emptyResponse);
}
