/*
 * Callback passed to PropertyModel.handlerRechargeRecord; the records reuse OldBillFlowBean, so
 * they share the bill-flow entry layout.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;

/**
 * Describe: 充值红豆记录
 */
public interface GetRechargeRecordListener {
    void GetRechargeRecordSuccess(EvcResponse<OldBillFlowBean> bean);
}
