/*
 * Callbacks for VideoImpl.handlerVideoList: success gets the parsed body, error gets no detail at
 * all.
 */
package com.ralmetec.hongdou.ui.video.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.video.model.bean.VideoDateBean;

public interface GetVideoListListener {
    void GetVideoListSuccess(LzyResponse<VideoDateBean> lzyResponse);

    void GetVideoListError();
}
