/*
 * Callback passed to PropertyModel.handlerRealSuccess after name, ID and validity are submitted;
 * its result is typed EvcResponse<RealRZDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.RealRZDateBean;

/**
 * Describe: 提交认证信息成功
 */
public interface GetRealRZListener {
    void GetRealRZSuccess(EvcResponse<RealRZDateBean> bean);
}
