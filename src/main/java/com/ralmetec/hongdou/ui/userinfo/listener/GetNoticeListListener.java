/*
 * Single success callback handed the EvcResponse wrapping NoticeListBean from the paged
 * notice-list request.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;

public interface GetNoticeListListener {

    void GetNoticeListSuccess(EvcResponse<NoticeListBean> body);
}
