/*
 * Implements the property model as one-shot HTTP calls through OkGo. Each method builds a GET or
 * POST to a fixed server endpoint, or to a caller-supplied URL for the QR code. It attaches the
 * current login token and an AppRq header of "1", then hands the parsed EvcResponse body to the
 * listener passed in. No fields are kept, so methods can be called in any order on any instance.
 * Results arrive asynchronously through onSuccess, the only hook overridden here, so a listener
 * hears nothing when a request fails and must itself check whether the body reports success.
 */
package com.ralmetec.hongdou.ui.menu.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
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
import com.ralmetec.hongdou.ui.menu.model.PropertyModel;
import com.ralmetec.hongdou.ui.menu.model.bean.BankInfoDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.BankListDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;
import com.ralmetec.hongdou.ui.menu.model.bean.PayTypeBean;
import com.ralmetec.hongdou.ui.menu.model.bean.QRCodeDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.RealRZDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.RechargeDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.ServiceDateBean;

/**
 * Has no fields, so creating a fresh instance per call, as AlipayFragment does, is equivalent to
 * reusing one.
 */
public class PropertyImpl implements PropertyModel {


    @Override
    public void handlerProperty(final Activity activity, final GetHongDouListener listener) {
        // GET with no query parameters; Constants.TOKEN is read when the request is built, so the
        // header carries whatever value that field holds at the moment of the call.
        OkGo.<EvcResponse<RechargeDateBean>>get("https://203.0.113.10/QT/FinanceF/GetRechargeOnlineConfig")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<RechargeDateBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<RechargeDateBean>> response) {
                        // Forwards the whole EvcResponse rather than only its data, so the
                        // listener can read both the success flag and ErrorMsg.
                        listener.GetHongDouSuccess(response.body());
                    }

                });
    }


    @Override
    public void handlerRealSuccess(final Activity activity, String ActualName, String IdentityCard, String PayType,
                                   final GetRealRZListener listener) {
        // Real-name verification goes out as POST form parameters; the three strings are passed
        // through unchanged, with no check here for empty or null values.
        OkGo.<EvcResponse<RealRZDateBean>>post("https://203.0.113.10/QT/MemberF/VerifiedSubmit")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("ActualName", ActualName)
                .params("IdentityCard", IdentityCard)
                .params("PayType", PayType)
                .execute(new JsonCallback<EvcResponse<RealRZDateBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<RealRZDateBean>> response) {
                        listener.GetRealRZSuccess(response.body());
                    }

                });
    }

    @Override
    public void handlerRechargeRecord(final Activity activity, String goldkey, String time,
                                      final GetRechargeRecordListener listener) {
        // Bill-flow list for one goldKey from the given time; the time is sent under the parameter
        // name StarTime, so renaming it changes what the server receives.
        OkGo.<EvcResponse<OldBillFlowBean>>get("https://203.0.113.10/QT/FinanceF/GetBillflowList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("goldKey", goldkey)
                .params("StarTime", time)
                .execute(new DialogCallback<EvcResponse<OldBillFlowBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<OldBillFlowBean>> response) {
                        // The result is parsed as OldBillFlowBean even though it goes to a
                        // GetRechargeRecordListener, the same bean type handlerOldBillFlow uses.
                        listener.GetRechargeRecordSuccess(response.body());
                    }
                });
    }


    @Override
    public void handlerBankList(final Activity activity, final GetBankListListener listListener) {
        // The bank list is fetched by POST with no body parameters, only the two headers.
        OkGo.<EvcResponse<BankListDateBean>>post("https://203.0.113.10/QT/common/GetBankList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<BankListDateBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<BankListDateBean>> response) {
                        listListener.GetBankListSuccess(response.body());
                    }

                });
    }

    @Override
    public void handlerBankEditStatus(final Activity activity,
                                      String bankname,
                                      String zhibang,
                                      String bankID,
                                      String bankNickName,
                                      final GetSaveEditBankStatusListener listener) {
        // Arguments map by position: bankname to BankName, zhibang to SubBranchBank, bankID to
        // CardNumber, bankNickName to CardName. Swapping two of these String arguments still
        // compiles, so callers must keep exactly this order.
        OkGo.<EvcResponse<EmptyBean>>post("https://203.0.113.10/QT/MemberF/EditBank")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("BankName", bankname)//银行名称
                .params("SubBranchBank", zhibang)//银行支行
                .params("CardNumber", bankID)//银行账号
                .params("CardName", bankNickName)//银行户主名
                .execute(new DialogCallback<EvcResponse<EmptyBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyBean>> response) {
                        // EmptyBean carries no payload, so callers rely on the response's status
                        // fields, such as the ErrorMsg both payment fragments toast.
                        listener.GetSaveEditBankSuccess(response.body());
                    }

                });
    }

    @Override
    public void handlerAliEditStatus(final Activity activity,
                                     String aliID,
                                     String aliNickName,
                                     final EditAliPayListener listener) {
        // aliID is sent as Alipay and aliNickName as AlipayName; AlipayFragment passes the account
        // first and the nickname second to match.
        OkGo.<EvcResponse<EmptyBean>>post("https://203.0.113.10/QT/MemberF/EditAlipay")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("Alipay", aliID)//支付宝
                .params("AlipayName", aliNickName)//支付宝昵称
                .execute(new JsonCallback<EvcResponse<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyBean>> response) {
                        listener.EditAliPaySuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerService(final Activity activity, final GetServiceListener listener) {
        // Fetches the customer-service data with only the token and AppRq headers.
        OkGo.<EvcResponse<ServiceDateBean>>get("https://203.0.113.10/QT/DefaultF/GetKF")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<ServiceDateBean>>(activity) {


                    @Override
                    public void onSuccess(Response<EvcResponse<ServiceDateBean>> response) {
                        listener.GetServiceSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerQRCode(final Activity activity, String url, final GetQRCodeListener listener) {
        // The address comes from the caller rather than a constant, so the token and AppRq headers
        // go to whatever URL is passed in.
        OkGo.<EvcResponse<QRCodeDateBean>>get(url)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new DialogCallback<EvcResponse<QRCodeDateBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<QRCodeDateBean>> response) {
                        listener.GetQRCodeSuccess(response.body());
                    }

                });
    }

    @Override
    public void handlerBankInfo(Activity activity, final GetBankInfoListener listener) {
        // Returns the member's saved bank and Alipay details as BankInfoDateBean, the same type
        // both payment fragments take as their "dateBean" argument to prefill their fields.
        OkGo.<EvcResponse<BankInfoDateBean>>get("https://203.0.113.10/QT/MemberF/EditMemberView")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<BankInfoDateBean>>(activity) {


                    @Override
                    public void onSuccess(Response<EvcResponse<BankInfoDateBean>> response) {
                        listener.GetBankInfoSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerOldBillFlow(Activity activity, String goldkey, final GetOldBillFlowListener listener) {
        // Posts only goldKey, with no start time, and parses into the same OldBillFlowBean as
        // handlerRechargeRecord; unlike the other methods, the callback here is built without the
        // activity.
        OkGo.<EvcResponse<OldBillFlowBean>>post("https://203.0.113.10/QT/FinanceF/GetOldBillflowList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("goldKey", goldkey)
                .execute(new JsonCallback<EvcResponse<OldBillFlowBean>>() {

                    @Override
                    public void onSuccess(Response<EvcResponse<OldBillFlowBean>> response) {
                        listener.GetOldBillSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerPayType(Activity activity, final GetPayTypeListener listener) {
        // Requests the available verification types, delivered as PayTypeBean.
        OkGo.<EvcResponse<PayTypeBean>>get("https://203.0.113.10/QT/MemberF/GetVerifiedType")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new DialogCallback<EvcResponse<PayTypeBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<PayTypeBean>> response) {
                        listener.GetPayTypeSuccess(response.body());
                    }
                });
    }
}
