/*
 * Shows one order's details, fetched using the "oid" intent extra, and offers actions that depend
 * on the order's status. GetOrdeInfo, started from initData, sends the id with the shared token
 * and stores the reply's info in listBean. It then fills the address, goods rows, prices and
 * shipping fields, and switches the action buttons by status. Cancel and confirm post the same id
 * and, when the server answers code 0, call GetOrdeInfo again so the status and buttons refresh. A
 * reply with a positive remaining time also starts a countdown that updates tvTime once per
 * second.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.AddressDelBean;
import com.ralmetec.hongdou.ui.activity.bean.MyOrderDetailBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_googs_content)
    LinearLayout llGoogsContent;
    @BindView(R.id.tv_order_pricess)
    TextView tvOrderPricess;
    @BindView(R.id.tv_DDBH)
    TextView tvDDBH;
    @BindView(R.id.tv_DDCJSJ)
    TextView tvDDCJSJ;
    @BindView(R.id.tv_KDFS)
    TextView tvKDFS;
    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;
    @BindView(R.id.tv_KDDH)
    TextView tvKDDH;
    @BindView(R.id.ll_order_code)
    LinearLayout llOrderCode;
    @BindView(R.id.tv_QXDD)
    TextView tvQXDD;
    @BindView(R.id.tv_QFK)
    TextView tvQFK;
    @BindView(R.id.tv_CKWL)
    TextView tvCKWL;
    @BindView(R.id.tv_QRSH)
    TextView tvQRSH;
    @BindView(R.id.tv_SPZE)
    TextView tvSPZE;
    @BindView(R.id.tv_SFK)
    TextView tvSFK;
    @BindView(R.id.tv_YF)
    TextView tvYF;
    /**
     * Last order info received by GetOrdeInfo; null until the first successful reply. The
     * logistics and payment click handlers read its id and pay price.
     */
    private MyOrderDetailBean.InfoBean listBean;

    @Override
    protected void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Confirm and cancel take the id from the "oid" extra rather than from listBean, so they
        // do not depend on details having loaded.
        tvQRSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmGoods(getIntent().getStringExtra("oid"));
            }
        });
        tvQXDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelOrder(getIntent().getStringExtra("oid"));
            }
        });
        // Reads listBean's id, so it relies on a detail reply having arrived; GetOrdeInfo makes
        // this button visible only for statuses 2 and 3.
        tvCKWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailActivity.this, WuLiuListActivity.class).putExtra("order_id", "" + listBean.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the details once when the screen starts; later reloads come from cancel and
        // confirm.
        GetOrdeInfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * 订单详情
     */

    public void GetOrdeInfo() {
        // GET request with AppRQ and Token headers and order_id as a query parameter; the tag ties
        // the request to this activity, so it can be cancelled by tag.
        OkGo.<MyOrderDetailBean>get("https://203.0.113.10/api/order/detail")
                .headers("AppRQ", "1")
                .headers("Token", Constants.TOKEN)

                .tag(this)
                .params("order_id", getIntent().getStringExtra("oid"))
                .execute(new JsonCallback<MyOrderDetailBean>() {
                    @Override
                    public void onSuccess(Response<MyOrderDetailBean> response) {

                        try {
                            // Only code 0 updates the screen; any other code leaves it as it was
                            // and shows nothing.
                            if (response.body().getCode() == 0) {
                                listBean = response.body().getInfo();
                                // Clears earlier countdown text, so after a reload with no
                                // remaining time the time line stays empty.
                                tvTime.setText("");
                                tvName.setText(listBean.getName());
                                tvPhone.setText(listBean.getTel());
                                // Joins province, city, district and street address with no
                                // separator.
                                tvAddress.setText(listBean.getProvince() + listBean.getCity() + listBean.getDistrict() + listBean.getAddress());
                                // Each known status sets the label and its buttons. Status 0 shows
                                // pay and cancel, 1 shows none, 2 shows confirm and logistics, 3
                                // shows logistics only, and -1 shows none. Any other value keeps
                                // whatever visibility was set before.
                                if (listBean.getOrderstatus() == 0) {
                                    tvState.setText("待付款");
                                    tvQFK.setVisibility(View.VISIBLE);
                                    tvQXDD.setVisibility(View.VISIBLE);
                                    tvQRSH.setVisibility(View.GONE);
                                    tvCKWL.setVisibility(View.GONE);
                                } else if (listBean.getOrderstatus() == 1) {
                                    tvState.setText("待发货");
                                    tvQFK.setVisibility(View.GONE);
                                    tvQXDD.setVisibility(View.GONE);
                                    tvQRSH.setVisibility(View.GONE);
                                    tvCKWL.setVisibility(View.GONE);
                                } else if (listBean.getOrderstatus() == 2) {
                                    tvState.setText("待收货");
                                    tvQFK.setVisibility(View.GONE);
                                    tvQXDD.setVisibility(View.GONE);
                                    tvQRSH.setVisibility(View.VISIBLE);
                                    tvCKWL.setVisibility(View.VISIBLE);
                                } else if (listBean.getOrderstatus() == 3) {
                                    tvState.setText("已完成");
                                    tvQFK.setVisibility(View.GONE);
                                    tvQXDD.setVisibility(View.GONE);
                                    tvQRSH.setVisibility(View.GONE);
                                    tvCKWL.setVisibility(View.VISIBLE);
                                } else if (listBean.getOrderstatus() == -1) {
                                    tvState.setText("已取消");
                                    tvQFK.setVisibility(View.GONE);
                                    tvQXDD.setVisibility(View.GONE);
                                    tvQRSH.setVisibility(View.GONE);
                                    tvCKWL.setVisibility(View.GONE);
                                }
                                // Removing the old rows first keeps a reload from adding a second
                                // copy of the goods list.
                                llGoogsContent.removeAllViews();
                                // Adds one inflated row per goods entry; an empty list leaves the
                                // container empty. A null list throws and is caught below, leaving
                                // the later fields unfilled.
                                for (int i = 0; i < listBean.getGoodslist().size(); i++) {
                                    View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_content_list, null);
                                    ImageView imgGood = view.findViewById(R.id.img_good);
                                    TextView tvTitle = view.findViewById(R.id.tv_title);
                                    TextView tvGuige = view.findViewById(R.id.tv_guige);
                                    TextView tvPrice = view.findViewById(R.id.tv_price);
                                    TextView tvCount = view.findViewById(R.id.tv_count);
                                    // The picture path is appended to a fixed host prefix.
                                    ImageLoaderUtil.getInstance().loadImage(OrderDetailActivity.this, "https://203.0.113.20/" + listBean.getGoodslist().get(i).getPic(), imgGood);
                                    tvTitle.setText(listBean.getGoodslist().get(i).getTitle());
                                    tvGuige.setText(listBean.getGoodslist().get(i).getSku());
                                    tvPrice.setText("¥ " + listBean.getGoodslist().get(i).getPrice());
                                    tvCount.setText("x" + listBean.getGoodslist().get(i).getAmount());
                                    llGoogsContent.addView(view);
                                }


                                // The total price appears twice: with a prefix in tvOrderPricess
                                // and as the bare value in tvSPZE.
                                tvOrderPricess.setText("总计 ¥ " + listBean.getTotalprice());
                                tvDDBH.setText(listBean.getOrder_sn());
                                tvKDFS.setText(listBean.getExpress_title());
                                tvKDDH.setText(listBean.getExpress_sn());
                                tvDDCJSJ.setText(listBean.getAddtime());
                                tvSPZE.setText(listBean.getTotalprice());
                                tvSFK.setText(listBean.getPayprice());
                                tvYF.setText(listBean.getSendprice());

                                // Set here rather than in initView because it needs listBean's id
                                // and pay price; until the first reply, this code gives the button
                                // no listener.
                                tvQFK.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(OrderDetailActivity.this, OrderPayActivity.class).putExtra("order_id", listBean.getId()).putExtra("payprice",listBean.getPayprice()));

                                    }
                                });
                                // The countdown starts only when the reply carries a positive
                                // remaining time, counted in seconds.
                                if (listBean.getTime() > 0) {
                                    // count down the remaining payment time once per second
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            // The null check ends the loop once the binding's
                                            // unbind has cleared tvTime.
                                            if (tvTime != null) {
                                                // Shows the time before decrementing it. Starting at
                                                // 3, the ticks show 00:00:03, 00:00:02 and 00:00:01;
                                                // the value then reaches 0, no further tick is
                                                // posted, and that last text stays.
                                                if (listBean.getTime() > 0) {
                                                    tvTime.setText("需付款：¥"+listBean.getPayprice()+"  剩余时间：" + transfom(listBean.getTime()));
                                                    listBean.setTime(listBean.getTime() - 1);
                                                    // Posts this same runnable again, so each tick
                                                    // schedules the next one a second later; the count
                                                    // is kept by changing listBean's time directly.
                                                    new Handler().postDelayed(this, 1000);
                                                }
                                            }
                                        }
                                    }, 1000);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while filling the views, such as a null body or list,
                            // is only printed; views set before it keep their new values.
                            e.printStackTrace();
                        }
                    }

                    // Failure handling is left to JsonCallback; this code does not change the
                    // screen.
                    @Override
                    public void onError(Response<MyOrderDetailBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * s秒
     */
    public static String transfom(long s) {
        // Splits seconds into hours, minutes and seconds, each padded to two digits. For 3725:
        // hour is 1, the remainder is 125, minute is 2 and second is 5, giving "01:02:05". Hours
        // of 100 or more print in full, and 0 gives "00:00:00".
        long minute = 0;
        long hour = 0;
        long second = 0;
        String result = "";
        hour = s / 3600;
        second = s % 3600;
        minute = second / 60;
        second = second % 60;
        result = (hour < 10 ? "0" + hour : hour) + ":"
                + (minute < 10 ? "0" + minute : minute) + ":"
                + (second < 10 ? "0" + second : second);
        return result;
    }


    /**
     * Posts the order id as a JSON body with the token. On code 0 it reloads the details so the
     * status and buttons show the cancellation. The server's message is shown as a toast whatever
     * the code.
     */
    public void CancelOrder(String id) {

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("order_id", id);
        // Building the JSONObject from the map gives a body with the single key order_id.
        JSONObject jsonObject = new JSONObject(orderMap);
        OkGo.<AddressDelBean>post("https://203.0.113.10/api/order/cancel")
                .tag(this)
                .headers("Token", Constants.TOKEN)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressDelBean>() {
                    @Override
                    public void onSuccess(Response<AddressDelBean> response) {

                        try {
                            if (response.body().getCode() == 0) {
                                GetOrdeInfo();
                            }

                            ToastUtil.toastShortMessage(response.body().getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<AddressDelBean> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Same flow as CancelOrder against the receive path: a JSON body with order_id, a reload on
     * code 0, and the message shown as a toast in every case.
     */
    public void ConfirmGoods(String id) {

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("order_id", id);
        JSONObject jsonObject = new JSONObject(orderMap);
        OkGo.<AddressDelBean>post("https://203.0.113.10/api/order/receive")
                .headers("Token", Constants.TOKEN)

                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressDelBean>() {
                    @Override
                    public void onSuccess(Response<AddressDelBean> response) {

                        try {
                            if (response.body().getCode() == 0) {
                                GetOrdeInfo();
                            }

                            ToastUtil.toastShortMessage(response.body().getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<AddressDelBean> response) {
                        super.onError(response);
                    }
                });
    }

}
