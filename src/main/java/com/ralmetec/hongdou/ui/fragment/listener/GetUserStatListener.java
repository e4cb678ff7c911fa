/*
 * Callback for the counts fetched by UserImpl.handlerUserStat, which arrive wrapped in
 * LzyResponse.
 */
package com.ralmetec.hongdou.ui.fragment.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserStatDateBean;

public interface GetUserStatListener {

    void GetUserStatSuccess(LzyResponse<UserStatDateBean> response);
}
