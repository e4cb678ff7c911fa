/*
 * Callback passed to PropertyModel.handlerProperty; coin settings, balance and gold list arrive in
 * EvcResponse<RechargeDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.RechargeDateBean;

/**
 * Describe: 获取红豆信息成功
 */
public interface GetHongDouListener {
    void GetHongDouSuccess(EvcResponse<RechargeDateBean> bean);
}
