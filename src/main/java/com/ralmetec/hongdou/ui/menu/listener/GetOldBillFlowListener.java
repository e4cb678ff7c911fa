/*
 * Callback passed to PropertyModel.handlerOldBillFlow; bill entries arrive as
 * EvcResponse<OldBillFlowBean>, a type shared with recharge records.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;

/**
 * Describe: 账单记录成功  老版本
 */
public interface GetOldBillFlowListener {
    void GetOldBillSuccess(EvcResponse<OldBillFlowBean> bean);
}
