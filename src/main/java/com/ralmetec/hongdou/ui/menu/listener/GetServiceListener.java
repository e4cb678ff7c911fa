/*
 * Callback passed to PropertyModel.handlerService; contact details arrive as
 * EvcResponse<ServiceDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.ServiceDateBean;

/**
 * Describe: 获取客服成功
 */
public interface GetServiceListener {
    void GetServiceSuccess(EvcResponse<ServiceDateBean> bean);
}
