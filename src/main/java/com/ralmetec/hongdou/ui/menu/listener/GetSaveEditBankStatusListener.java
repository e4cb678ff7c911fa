/*
 * Callback passed to PropertyModel.handlerBankEditStatus after card fields are saved; it receives
 * an EvcResponse typed with EmptyBean.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;

/**
 * Describe: 保存编辑银行卡信息成功
 */
public interface GetSaveEditBankStatusListener {
    void GetSaveEditBankSuccess(EvcResponse<EmptyBean> bean);
}
