/*
 * Single success callback that receives the EvcResponse wrapping EmptyDateBean once
 * handlerUpdateSign's request succeeds.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;

public interface GetUpdateSignListener {

    void GetUpdateSignSuccess(EvcResponse<EmptyDateBean> body);
}
