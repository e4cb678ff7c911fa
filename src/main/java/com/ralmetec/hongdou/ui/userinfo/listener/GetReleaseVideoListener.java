/*
 * Callback pair for the release-video list: success carries the LzyResponse envelope, and the
 * error call carries nothing at all.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetReleaseVideoListener {
    void GetReleaseVideoSuccess(LzyResponse<MineVideoListDateBean> body);

    void GetReleaseVideoError();
}
