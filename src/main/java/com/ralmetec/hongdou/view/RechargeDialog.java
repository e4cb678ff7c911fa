/*
 * Diamond top-up flow. onCreate lists the gold amounts of the given RechargeDateBean in a grid,
 * and a tap records the chosen index. The pay button posts an order for that amount. A successful
 * order answer carries a post form, which aliPay hands to Alipay's PayTask on a worker thread. The
 * result comes back through mHandler on the main thread, which toasts the outcome and closes the
 * dialog only on success.
 */
package com.ralmetec.hongdou.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.menu.adapter.RechargeAdapter;
import com.ralmetec.hongdou.ui.menu.model.bean.RealRZDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.RechargeDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.PayResult;

import java.util.Map;

/**
 * 充值钻石: the GoldList amounts (one selected at a time), paid with Alipay.
 */
public class RechargeDialog extends Dialog {

    private Activity activity;
    private RechargeDateBean data;
    private RechargeAdapter adapter;
    /**
     * Index into data.getGoldList() of the chosen amount. The value -1 means nothing is chosen
     * yet, and the pay button rejects that with a toast.
     */
    private int selectPosition = -1;

    public RechargeDialog(Activity context, RechargeDateBean data) {
        super(context);
        this.activity = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        TextView tvCoinName = findViewById(R.id.tv_coin_name);
        GridView gvGold = findViewById(R.id.gv_gold);
        Button btnPay = findViewById(R.id.btn_pay);
        tvCoinName.setText("充值" + data.getRechargeCoins().getCoinName());
        adapter = new RechargeAdapter(activity, data.getGoldList());
        gvGold.setAdapter(adapter);
        gvGold.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored here and the adapter is told separately. Both use the same
                // position, so the highlighted cell and the amount paid always match.
                selectPosition = position;
                adapter.changeState(position);
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPosition == -1) {
                    CommonUtil.showToast("请选择充值金额");
                    return;
                }
                // Pays the gold of the selected row. For example, selecting position 2 pays
                // getGoldList().get(2).getGold().
                recharge(data.getGoldList().get(selectPosition).getGold());
            }
        });
    }

    //提交充值订单
    private void recharge(double gold) {
        // The session token and AppRq=1 go as headers, and the coin OID and amount go as form
        // params. The amount is sent as the text of a double, so a gold of 50 is sent as 50.0.
        OkGo.<EvcResponse<RealRZDateBean>>post("https://203.0.113.10/QT/FinanceF/RechargeOnlineSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("CoinOID", data.getRechargeCoins().getCoinOID())
                .params("Gold", gold + "")
                .execute(new DialogCallback<EvcResponse<RealRZDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<RealRZDateBean>> response) {
                        // A body that reports failure shows the server's error message and leaves
                        // the dialog open. Only success goes on to payment, using the returned
                        // post form.
                        if (response.body().isSuccess()) {
                            aliPay(response.body().getData().getPostForm());
                        } else {
                            CommonUtil.showToast(response.body().getErrorMsg());
                        }
                    }
                });
    }

    private void aliPay(final String postForm) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns its result map, which is why it runs
                // on this new thread rather than the main one.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(postForm, true);
                // The result map travels to the main thread inside a message, because the toasts
                // and dismiss in handleMessage must run there.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Message code that the worker sets in what. handleMessage does not read it and treats every
     * message as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // PayResult reads resultStatus from the map. A status of 9000 closes the dialog with a
            // success toast, and 6001 keeps it open with a cancel toast. Any other status keeps it
            // open so the user can try again.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(payResult.getResultStatus())) {
                CommonUtil.showToast("支付成功");
                dismiss();
            } else if ("6001".equals(payResult.getResultStatus())) {
                CommonUtil.showToast("已取消支付");
            } else {
                CommonUtil.showToast("支付失败，请重试");
            }
        }
    };
}
