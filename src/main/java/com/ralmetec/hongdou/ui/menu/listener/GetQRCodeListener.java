/*
 * Callback passed to PropertyModel.handlerQRCode; the referral link, code and image URL arrive in
 * EvcResponse<QRCodeDateBean>.
 */
package com.ralmetec.hongdou.ui.menu.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.model.bean.QRCodeDateBean;

/**
 * Describe: 获取二维码成功
 */
public interface GetQRCodeListener {
    void GetQRCodeSuccess(EvcResponse<QRCodeDateBean> bean);
}
