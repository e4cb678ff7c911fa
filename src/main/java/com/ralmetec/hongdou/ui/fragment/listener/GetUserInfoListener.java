/*
 * Callback for the member-info answer parsed by UserImpl.handlerUserInfo;
 * IdentityAuthenticationActivity implements it.
 */
package com.ralmetec.hongdou.ui.fragment.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;

public interface GetUserInfoListener {

    void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response);
}
