/*
 * Callback passed to PropertyModel.handlerPayType; it receives payment options as
 * EvcResponse<PayTypeBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.PayTypeBean;

public interface GetPayTypeListener {
    void GetPayTypeSuccess(EvcResponse<PayTypeBean> evcResponse);
}
