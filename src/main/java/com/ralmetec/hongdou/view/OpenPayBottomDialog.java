/*
 * Shows a dialog at the bottom of the screen where the user picks a payment method for a video and
 * starts the payment. show() asks SearchImpl for the options, which return through
 * GetPayforSuccess; it fills payType and the price and selects the first entry. Tapping a row
 * updates selectPosition and valueType, which the adapter reads to check one radio button. The pay
 * button submits valueType, and the response chooses one of two paths. If it has call_pay_json,
 * wxPay uses the fields parsed from it; otherwise aliPay uses PostForm, and its result comes back
 * to mHandler.
 */
package com.ralmetec.hongdou.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.taolei.common.utils.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.PayForBean;
import com.ralmetec.hongdou.ui.activity.listener.GetPayforListener;
import com.ralmetec.hongdou.ui.activity.modle.SearchImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.PayResult;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenPayBottomDialog extends Dialog implements GetPayforListener {
    private Activity activity;
    private WithdrawsAdapter withdrawsAdapter;
    private ListView listPayType;
    private TextView tvMoney;
    /**
     * Stays null until GetPayforSuccess runs. getCount dereferences it, so the adapter is attached
     * only after a non-empty list has arrived.
     */
    private List<PayForBean.PayTypeBean> payType;// 支付列表
    private double videoMoney;// 视频金额
    /**
     * Value of the selected payment type. It stays null until options load or a row is tapped, and
     * while it is null the pay button does nothing.
     */
    private String valueType;
    /**
     * Index of the checked row, reset to 0 each time the options load.
     */
    private int selectPosition;
    private ImageView ivPay, ivClose;
    private UpVideoTypeBottomDialog dialog;
    /**
     * The fields from appid to timestamp are written on the network thread from call_pay_json and
     * read by wxPay's runnable.
     */
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    /**
     * Order string passed to PayTask.payV2 on the aliPay path.
     */
    private String PostForm;
    private String TAG = "OpenPayBottomDialog==";
    /**
     * Kept in a field so the runnable posted to the UI thread can read it.
     */
    private String errorMsg;

    @Override
    public void GetPayforSuccess(EvcResponse<PayForBean> response) {
        // Only a successful response changes state; a failed one leaves the earlier options and
        // price in place.
        if (response.IsSuccess) {
            payType = response.getData().getPayType();// 支付类型
            videoMoney = response.getData().getVideoMoney(); // 付费金额
            // An empty list leaves the adapter unattached and valueType unchanged.
            if (payType.size() != 0) {
                listPayType.setAdapter(withdrawsAdapter);
                selectPosition = 0;
                valueType = payType.get(0).getValue();
            }
            // Always shows two decimal places. For example, 5 becomes "5.00" and 3.456 becomes
            // "3.46".
            DecimalFormat df = new DecimalFormat("0.00");
            tvMoney.setText(df.format(videoMoney) + "元");
        }
    }

    // 接口回调

    public interface SelectListener {
        void resultActivity(String result);
    }

    // 回调接口句柄
    public SelectListener listener;

    // 暴露给调用者的接口
    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Set only by the two-argument constructor.
     */
    private int oid;

    public OpenPayBottomDialog(Activity context) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
    }

    public OpenPayBottomDialog(Activity context, int oid) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
        this.oid = oid;
    }

    /**
     * 设置显示
     */
    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so listPayType and tvMoney exist before
        // the options callback uses them.
        super.show();
        new SearchImpl().handlerPayfor(activity, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_pay);
        ivClose = findViewById(R.id.iv_close);
        tvMoney = findViewById(R.id.tv_money);
        listPayType = findViewById(R.id.list_pay_type);
        ivPay = findViewById(R.id.iv_go_pay);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Created here but attached to the list only in GetPayforSuccess, once payType is known.
        withdrawsAdapter = new WithdrawsAdapter();
        setViewLocation();
        setCanceledOnTouchOutside(true);

        listPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // Records the tapped row and its value, then redraws so only that row's radio
                // button is checked.
                valueType = payType.get(position).getValue();
                withdrawsAdapter.notifyDataSetChanged();
            }
        });
        ivPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                if (valueType == null) {
                    return;
                }
                // Reuses OkGo's shared OkHttpClient for a plain OkHttp form post that carries the
                // selected type.
                OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
                RequestBody body = new FormBody.Builder()
                        .add("PayType", valueType) //支付类型
                        .build();
                final Request request = new Request.Builder()
                        .url("https://203.0.113.20/QT/MemberF/ApplyVideoSubmit")
                        .header("token", Constants.TOKEN)
                        .header("AppRq", "1")
                        .post(body)
                        .build();
                Call call = okHttpClient.newCall(request);
                // enqueue runs these callbacks on an OkHttp worker thread, which is why the error
                // toast is posted through runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        Log.e(TAG, response.body().toString());
                        JSONObject jsonObject;
                        try {
                            // The body is read as a string exactly once here; later lookups work
                            // on the parsed object.
                            jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("IsSuccess")) {
                                jsonObject = jsonObject.getJSONObject("Data");
                                // Checks for call_pay_json as a substring of the Data object's
                                // JSON text. If it is present, the IWXAPI path runs; if not, Data
                                // must hold PostForm for aliPay.
                                if (jsonObject.toString().contains("call_pay_json")) {
                                    jsonObject = jsonObject.getJSONObject("call_pay_json");
                                    appid = jsonObject.getString("appid");
                                    noncestr = jsonObject.getString("noncestr");
                                    packageX = jsonObject.getString("package");
                                    partnerid = jsonObject.getString("partnerid");
                                    prepayid = jsonObject.getString("prepayid");
                                    sign = jsonObject.getString("sign");
                                    timestamp = jsonObject.getString("timestamp");
                                    wxPay();
                                } else {
                                    PostForm = jsonObject.getString("PostForm");
                                    aliPay();
                                }
                            } else {
                                errorMsg = jsonObject.getString("ErrorMsg");
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtil.showToast(errorMsg);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void wxPay() {
        // The API is created and registered with the server's appid before the request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = appid;
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                // The package value is fixed rather than taken from packageX.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                req.sign = sign;

                api.sendReq(req);
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    private void aliPay() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // PayTask waits for the payment to finish, so it runs on its own thread and
                // returns the result through mHandler.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(PostForm, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps the result map, and its resultStatus string picks the branch below.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultInfo) {
                case "9000":
                    // Success stores 1 under "GRAD3" and closes the dialog.
                    SpUtil.getInstance().setIntVlaue("GRAD3", 1);
                    dismiss();
                    break;
                // Codes "8000" and "6004" show the same processing message. The other listed codes
                // each show their own toast, and unknown codes do nothing.
                case "8000":
                    CommonUtil.showToast("正在处理中");
                    break;
                case "5000":
                    CommonUtil.showToast("重复请求");
                    break;
                case "6001":
                    CommonUtil.showToast("已取消支付");
                    break;
                case "6002":
                    CommonUtil.showToast("网络连接出错");
                    break;
                case "6004":
                    CommonUtil.showToast("正在处理中");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置底部显示
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = screenHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    /**
     * Shows one radio button per payment type, checked only where the position equals
     * selectPosition.
     */
    private class WithdrawsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return payType.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the bean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Each call inflates a new row and sets the checked state from selectPosition, so
            // notifyDataSetChanged after a tap moves the check mark.
            View view = inflater.inflate(R.layout.item_pay_type2, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.rb_type = (RadioButton) view.findViewById(R.id.rb_type);
            view.setTag(viewHolder);
            viewHolder.rb_type.setText(payType.get(position).getText());
            if (selectPosition == position) {
                viewHolder.rb_type.setChecked(true);
            } else {
                viewHolder.rb_type.setChecked(false);
            }
            return view;
        }

        public class ViewHolder {
            RadioButton rb_type;
        }
    }

}
