/*
 * Callback for SearchImpl.handlerPayfor, receiving the parsed EvcResponse that holds a PayForBean.
 */
package com.ralmetec.hongdou.ui.activity.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.activity.bean.PayForBean;

public interface GetPayforListener {

    void GetPayforSuccess(EvcResponse<PayForBean> body);
}
