/*
 * Shows the amount due on an order, lets the user pick one of the payment methods the server
 * offers, then asks the server to start payment and passes the returned parameters to the WeChat
 * or Alipay SDK. initData hides every method row, and Payinfo reveals the ones the server lists. A
 * row click sets TYPE and checks the matching checkbox, and submit requires a TYPE. Alipay runs on
 * a background thread, and its result comes back through mHandler, which posts a BankEvent. The
 * activity registers on EventBus in initView, receives that event on the main thread, opens
 * GoodPayActivity and finishes.
 */
package com.ralmetec.hongdou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.BankEvent;
import com.ralmetec.hongdou.ui.activity.bean.PayinfoBean;
import com.ralmetec.hongdou.ui.activity.bean.ToPayALBean;
import com.ralmetec.hongdou.ui.activity.bean.ToPayWXBean;
import com.ralmetec.hongdou.ui.activity.bean.WXBean;
import com.ralmetec.hongdou.utils.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.ll_ZFB)
    LinearLayout llZFB;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.ll_WX)
    LinearLayout llWX;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_zfb2)
    CheckBox cbZfb2;
    @BindView(R.id.tv_zfb2)
    TextView tvZfb2;
    @BindView(R.id.ll_ZFB2)
    LinearLayout llZFB2;

    /**
     * Stays empty until a method row is clicked: "1" is ll_ZFB, "2" is ll_ZFB2 and "3" is ll_WX.
     * The value is sent to the server as paymethod, and in ToPay "3" selects WeChat while anything
     * else selects Alipay.
     */
    private String TYPE = "";

    private String order_id;

    private String payprice;
    /**
     * Static, so it is shared by every instance. It is cleared in initView, then checked and
     * cleared again in onResume.
     */
    public static boolean isfinish = false;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isfinish = false;

        // Both values are read as String extras; if an extra is missing, the price text becomes
        // "¥null" through string concatenation.
        order_id = getIntent().getStringExtra("order_id");
        payprice = getIntent().getStringExtra("payprice");
        tvPrice.setText("¥" + payprice);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each row click checks only its own checkbox and unchecks the other two, so the three
        // boxes behave like a radio group, and it records the matching TYPE.
        llZFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYPE = "1";
                cbWx.setChecked(false);
                cbZfb2.setChecked(false);
                cbZfb.setChecked(true);
            }
        });
        llZFB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYPE = "2";
                cbZfb.setChecked(false);
                cbWx.setChecked(false);
                cbZfb2.setChecked(true);
            }
        });
        llWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYPE = "3";
                cbZfb.setChecked(false);
                cbWx.setChecked(true);
                cbZfb2.setChecked(false);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is blocked until a method has been chosen, and the toast asks the
                // user to choose a payment method.
                if (TextUtils.isEmpty(TYPE)) {
                    ToastUtil.toastShortMessage("请选择支付方式");
                    return;
                }
                ToPay(order_id);
            }
        });

        //微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The app id must be registered with WeChat before ToPay sends a PayReq through this api.
        api.registerApp("YOUR_WX_APP_ID");
    }
    /**
     * Null until initView runs; ToPay checks it before calling WeChat.
     */
    private IWXAPI api;

    @Override
    protected void initEvent() {

    }

    /**
     * Every method row starts hidden, so the user can only pick from methods the server returns.
     */
    @Override
    protected void initData() {
        llZFB.setVisibility(View.GONE);
        llZFB2.setVisibility(View.GONE);
        llWX.setVisibility(View.GONE);
        Payinfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated OrderPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /***
     * 付款信息
     */
    public void Payinfo() {
        OkGo.<PayinfoBean>get("https://203.0.113.10/api/order/payinfo")
                .headers("Token", Constants.TOKEN)
                .execute(new JsonCallback<PayinfoBean>() {
                    @Override
                    public void onSuccess(Response<PayinfoBean> response) {
                        try {
                            // The rows are hidden again so that the server's list fully decides
                            // what shows, and types other than "1", "2" and "3" are ignored. For
                            // example, types ["1","3"] show only ll_ZFB and ll_WX.
                            llZFB.setVisibility(View.GONE);
                            llZFB2.setVisibility(View.GONE);
                            llWX.setVisibility(View.GONE);
                            for (int i = 0; i < response.body().getInfo().getPaymethods().size(); i++) {
                                if (response.body().getInfo().getPaymethods().get(i).getType().equals("1")) {
                                    llZFB.setVisibility(View.VISIBLE);
                                } else if (response.body().getInfo().getPaymethods().get(i).getType().equals("2")) {
                                    llZFB2.setVisibility(View.VISIBLE);
                                } else if (response.body().getInfo().getPaymethods().get(i).getType().equals("3")) {
                                    llWX.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // If reading the list fails partway, the rows made visible before the
                            // failure stay visible and the rest stay hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<PayinfoBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The message code the Alipay thread uses to hand its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map returned by payV2 on the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    Log.e("PayActivity", payResult.getResult().toString());

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000时按支付成功处理
                    Log.e("PayActivity", resultStatus.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.toastShortMessage("支付成功");
                        // The "good" and "bad" events with type "pay" are handled by
                        // onEventMainThread, which moves on to GoodPayActivity.
                        EventBus.getDefault().post(new BankEvent("good", "pay"));
                    } else {
                        ToastUtil.toastShortMessage("支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /***
     * 发起支付
     */
    public void ToPay(String id) {
        // Both branches post order_id and paymethod as form parameters to the same endpoint; they
        // differ only in the response type and the SDK that is called.
        if (TYPE.equals("3")) {
            //微信
            OkGo.<ToPayWXBean>post("https://203.0.113.10/api/order/topay")
                    .headers("Token", Constants.TOKEN)
                    .params("order_id", id)
                    .params("paymethod", TYPE)
                    .execute(new JsonCallback<ToPayWXBean>() {
                        @Override
                        public void onSuccess(Response<ToPayWXBean> response) {
                            try {
                                //调用微信
                                if (api != null) {
                                    // pay_params arrives as a JSON string and is parsed into
                                    // WXBean, whose fields fill the PayReq.
                                    WXBean wxBean = new Gson().fromJson(response.body().getInfo().getPay_params(), WXBean.class);

                                    PayReq payReq = new PayReq();
                                    payReq.appId = "YOUR_WX_APP_ID";
                                    payReq.partnerId = wxBean.getPartnerid();
                                    payReq.prepayId = wxBean.getPrepayid();
                                    payReq.packageValue = "Sign=WXPay";
                                    payReq.nonceStr = wxBean.getNoncestr();
                                    payReq.timeStamp = wxBean.getTimestamp();
                                    payReq.sign = "aaaaa";
                                    // Hands the request to WeChat. This class gets no callback
                                    // from that call; only a BankEvent moves the screen on.
                                    api.sendReq(payReq);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<ToPayWXBean> response) {
                            super.onError(response);
                        }
                    });


        } else {
            //支付宝
            OkGo.<ToPayALBean>post("https://203.0.113.10/api/order/topay")
                    .headers("Token", Constants.TOKEN)
                    .params("order_id", id)
                    .params("paymethod", TYPE)
                    .execute(new JsonCallback<ToPayALBean>() {
                        @Override
                        public void onSuccess(Response<ToPayALBean> response) {
                            try {
                                // 调用支付宝
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(OrderPayActivity.this);
                                        // 调用支付接口，获取支付结果
                                        Map<String, String> result = alipay.payV2(response.body().getInfo().getPay_params(), true);

                                        Log.e("msp", result.toString());

                                        // The result goes through mHandler so that the toast and
                                        // the event post happen on the main thread rather than on
                                        // the payment thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 在后台线程中调用
                                Thread payThread = new Thread(payRunnable);
                                // payV2 waits until the Alipay flow finishes, so it cannot run on
                                // the main thread, where OkGo delivers onSuccess.
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Response<ToPayALBean> response) {
                            super.onError(response);

                        }
                    });
        }
    }

    /**
     * Handles only events of type "pay". "good" opens GoodPayActivity with type "good" and the
     * order id, while "bad" passes the order id and payprice instead. Both close this screen, and
     * any other message leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent event) {
        if (!TextUtils.isEmpty(event.getmType()) && "pay".equals(event.getmType())) {
            if ("good".equals(event.getMsg())) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("room"))) {
                    startActivity(new Intent(OrderPayActivity.this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                } else {
                    startActivity(new Intent(OrderPayActivity.this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                }
                finish();

            } else if ("bad".equals(event.getMsg())) {
                startActivity(new Intent(OrderPayActivity.this, GoodPayActivity.class).putExtra("order_id", getIntent().getStringExtra("order_id")).putExtra("payprice", payprice));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the finished activity no longer receives
        // BankEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is true, the screen closes as soon as it resumes, and the flag flips back
        // to false so the next instance is not closed as well.
        if (isfinish){
            isfinish = !isfinish;
            finish();
        }
    }
}
