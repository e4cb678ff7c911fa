/*
 * Callback passed to PropertyModel.handlerAliEditStatus; it receives an EvcResponse typed with
 * EmptyBean.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;

/**
 * Describe: 编辑支付宝信息成功
 */
public interface EditAliPayListener {
    void EditAliPaySuccess(EvcResponse<EmptyBean> bean);
}
