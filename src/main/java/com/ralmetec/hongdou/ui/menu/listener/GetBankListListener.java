/*
 * Callback passed to PropertyModel.handlerBankList; the bank list arrives wrapped in
 * EvcResponse<BankListDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.BankListDateBean;

/**
 * Describe: 获取银行卡列表成功
 */
public interface GetBankListListener {
    void GetBankListSuccess(EvcResponse<BankListDateBean> bean);
}
