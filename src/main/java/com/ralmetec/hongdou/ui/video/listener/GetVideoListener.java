/*
 * Receives the parsed LzyResponse body after VideoImpl.handlerVideo's paged, uid-filtered POST
 * succeeds.
 */
package com.ralmetec.hongdou.ui.video.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetVideoListener {
    void GetVideoSuccess(LzyResponse<MineVideoListDateBean> info);
}
