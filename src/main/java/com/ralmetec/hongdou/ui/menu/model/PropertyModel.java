package com.ralmetec.hongdou.ui.menu.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.menu.listener.EditAliPayListener;
import com.ralmetec.hongdou.ui.menu.listener.GetBankInfoListener;
import com.ralmetec.hongdou.ui.menu.listener.GetBankListListener;
import com.ralmetec.hongdou.ui.menu.listener.GetHongDouListener;
import com.ralmetec.hongdou.ui.menu.listener.GetOldBillFlowListener;
import com.ralmetec.hongdou.ui.menu.listener.GetPayTypeListener;
import com.ralmetec.hongdou.ui.menu.listener.GetQRCodeListener;
import com.ralmetec.hongdou.ui.menu.listener.GetRealRZListener;
import com.ralmetec.hongdou.ui.menu.listener.GetRechargeRecordListener;
import com.ralmetec.hongdou.ui.menu.listener.GetSaveEditBankStatusListener;
import com.ralmetec.hongdou.ui.menu.listener.GetServiceListener;

/**
 * Every call takes the current Activity and a listener that has only a success method, so a failed
 * request is never reported through these listeners. handlerRechargeRecord takes a wallet key and
 * a start time, and returns its records through the same bean type as handlerOldBillFlow.
 */
public interface PropertyModel {
    //获取充值红豆个数
    void handlerProperty(Activity context, GetHongDouListener getHongDouListener);

    //获取充值支付方式
    void handlerPayType(Activity context, GetPayTypeListener getPayTypeListener);

    //获取我的推荐二维码和链接
    void handlerQRCode(Activity context,String url, GetQRCodeListener getQRCodeListener);

    //获取开客服
    void handlerService(Activity context, GetServiceListener getServiceListener);

    //实名认证提交信息
    void handlerRealSuccess(Activity context, String RealName, String IdCard, String ValidDys, GetRealRZListener getRealRZListener);

    //获取银行卡列表
    void handlerBankList(Activity context, GetBankListListener getBankListListener);

    //获取银行卡信息
    void handlerBankInfo(Activity context, GetBankInfoListener getBankInfoListener);

    //保存编辑银行卡信息
    void handlerBankEditStatus(Activity context, String BankName, String SubBranchBank, String CardNumber, String CardName, GetSaveEditBankStatusListener getSaveEditBankStatusListener);

    //保存编辑支付宝信息
    void handlerAliEditStatus(Activity context, String AlipayNumber, String AlipayName, EditAliPayListener editAliPayListener);

    //获取账单记录
    void handlerOldBillFlow(Activity context, String TypeInfo,GetOldBillFlowListener getOldBillFlowListener);

    //获取充值记录
    void handlerRechargeRecord(Activity context, String goldKey, String startTime, GetRechargeRecordListener getRechargeRecordListener);
}
