/*
 * Callback passed to PropertyModel.handlerBankInfo; the bank card details arrive as
 * EvcResponse<BankInfoDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.BankInfoDateBean;

/**
 * Describe: 获取银行卡信息成功
 */
public interface GetBankInfoListener {
    void GetBankInfoSuccess(EvcResponse<BankInfoDateBean> bean);
}
