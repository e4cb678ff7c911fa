/*
 * Shows the checkout screen for goods handed over in the static orderGoodsBeans list. It totals
 * the goods, fetches usable coupons and the user's delivery addresses, and asks the server for
 * shipping cost. Finally it posts the order. The address request picks an address into AddrOID and
 * then calls ConfirmOrder, so the shipping cost always refers to the chosen address. The coupon
 * dialog writes the chosen coupon id into YHQID, and SaveOrder sends both ids. The first entry's
 * buytype decides whether requests describe a single item ("0") or a list of cart entries. A
 * "shoporder" broadcast makes the screen recompute totals and refetch coupons and shipping.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.AddressIndexBean;
import com.ralmetec.hongdou.ui.activity.bean.ConfirmOrderBean;
import com.ralmetec.hongdou.ui.activity.bean.CouponEffectiveBean;
import com.ralmetec.hongdou.ui.activity.bean.OrderGoodsBean;
import com.ralmetec.hongdou.ui.activity.bean.SaveOrderBean;
import com.ralmetec.hongdou.utils.Utils;

import java.util.ArrayList;

public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read in initView to build the goods list, so it must already hold the goods when the view is
     * set up; entry 0 also supplies buytype, goods_id, skukey and skutitle for the single-item
     * requests.
     */
    public static ArrayList<OrderGoodsBean> orderGoodsBeans = new ArrayList<>();
    /**
     * Created and registered in initView and unregistered in onDestroy, so the two calls always
     * pair up over the activity's life.
     */
    private BroadcastReceiver receiver;
    ShopOrderSubmitListAdapter adapter;
    /**
     * Number of list entries, not the sum of their amounts: two entries with amounts 3 and 1 give
     * 2.
     */
    private int totalCount;
    /**
     * Sum of amount times parsed price over all entries; it is also sent as the price filter when
     * fetching coupons.
     */
    private double totalPrice;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.img_order_yhq_close)
    ImageView imgOrderYhqClose;
    @BindView(R.id.tv_YHQ_Submit)
    TextView tvYHQSubmit;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;
    @BindView(R.id.recycler_yhq_list)
    RecyclerView recyclerYhqList;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_shop_list_count)
    TextView tvShopListCount;
    private OrderYHQListAdapter orderYHQListAdapter;
    private GetRequest<ConfirmOrderBean> params;
    /**
     * Id of the coupon confirmed in the coupon panel, or null when none is chosen; sent as
     * user_coupon_id by SaveOrder.
     */
    private String YHQID;
    /**
     * Id of the address shown on screen, set from the address list response; while it is empty the
     * submit button only shows a toast.
     */
    private String AddrOID;
    @BindView(R.id.et_bz)
    EditText etBz;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields from this activity's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        lRecycler.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this, RecyclerView.VERTICAL, false));
        recyclerYhqList.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this, RecyclerView.VERTICAL, false));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(AddrOID)){
                    ToastUtil.toastShortMessage("请选择收货地址");
                }
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SubmitOrderActivity.this, AddressListActivity.class));
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //初始化数据
        if (!orderGoodsBeans.isEmpty()) {
            if (adapter == null) {
                adapter = new ShopOrderSubmitListAdapter(SubmitOrderActivity.this, orderGoodsBeans);
                lRecycler.setAdapter(adapter);
                totalPrice = 0;
                totalCount = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    totalCount++;
                    totalPrice = totalPrice + adapter.getDataList().get(i).getAmount() * Double.parseDouble(adapter.getDataList().get(i).getPrice());
                }
                tvCount.setText("共" + totalCount + "件，小计:");
                tvMoney.setText("¥" + Utils.doubleToString(totalPrice));
                // Coupons are requested only after totalPrice is final, because the request sends
                // it as the price parameter.
                CouponEffective();
            }
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                totalPrice = 0;
                totalCount = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    totalCount++;
                    totalPrice = totalPrice + adapter.getDataList().get(i).getAmount() * Double.parseDouble(adapter.getDataList().get(i).getPrice());
                }
                tvCount.setText("共" + totalCount + "件，小计:");
                tvMoney.setText("¥" + Utils.doubleToString(totalPrice));
                CouponEffective();
                ConfirmOrder();
            }
        };
        // Any broadcast with the action "shoporder" triggers the recomputation above.
        registerReceiver(receiver, new IntentFilter("shoporder"));

        llYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coupon panel; nothing is committed until its submit button is pressed.
                llShopList.setVisibility(View.VISIBLE);
            }
        });

        imgOrderYhqClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with this button leaves YHQID and the coupon label unchanged.
                llShopList.setVisibility(View.GONE);
            }
        });

        tvYHQSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is cleared first, so confirming with no checked coupon removes an
                // earlier choice. If several entries are checked, the last one in list order wins,
                // since the loop does not stop at the first match.
                YHQID = null;
                tvYhq.setText("选择优惠券 >");
                if (orderYHQListAdapter != null) {
                    for (int i = 0; i < orderYHQListAdapter.getDataList().size(); i++) {
                        if (orderYHQListAdapter.getDataList().get(i).isIscheck()) {
                            YHQID = orderYHQListAdapter.getDataList().get(i).getId() + "";
                            // Label is the coupon title, a dash, then the discount price, e.g.
                            // "Title-5.0".
                            tvYhq.setText(orderYHQListAdapter.getDataList().get(i).getTitle() + "" + "-" + orderYHQListAdapter.getDataList().get(i).getDiscount_price());

                        }
                    }
                }
                llShopList.setVisibility(View.GONE);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order cannot be saved without an address id; the toast asks the user to pick
                // a delivery address.
                if (TextUtils.isEmpty(AddrOID)){
                    ToastUtil.toastShortMessage("请选择收货地址");
                    return;
                }
                SaveOrder();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call in initView; it must run before super.onDestroy so
        // the receiver never outlives the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The address fetch also starts the first shipping-cost request once an address is known.
        GetMallAddrList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the address list, where the default address may have changed
        GetMallAddrList();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Loads the user's addresses and shows one of them in the header. An entry with is_default
     * equal to 1 is preferred; otherwise entry 0 is used. Each chosen address sets AddrOID and
     * calls ConfirmOrder. If several entries are marked default, each one triggers a request and
     * the last one ends up shown.
     */
    public void GetMallAddrList() {
        OkGo.<AddressIndexBean>get("https://203.0.113.10/api/address/index")
                .headers("Token", Constants.TOKEN)
                .execute(new JsonCallback<AddressIndexBean>() {
                    @Override
                    public void onSuccess(Response<AddressIndexBean> response) {
                        try {
                            // An empty list shows the empty-address text and clears AddrOID, so
                            // submitting is blocked until an address exists.
                            if (response.body().getInfo().getLists().isEmpty()) {
                                tvAddressEmpty.setVisibility(View.VISIBLE);
                                llContent.setVisibility(View.GONE);
                                AddrOID = null;
                            } else {
                                tvAddressEmpty.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }
                            boolean hasDefault = false;
                            for (int i = 0; i < response.body().getInfo().getLists().size(); i++) {
                                if (response.body().getInfo().getLists().get(i).getIs_default() == 1) {
                                    tvName.setText(response.body().getInfo().getLists().get(i).getName());
                                    tvPhone.setText(response.body().getInfo().getLists().get(i).getTel());
                                    tvAddress.setText(response.body().getInfo().getLists().get(i).getProvince() + response.body().getInfo().getLists().get(i).getCity() + response.body().getInfo().getLists().get(i).getDistrict() + response.body().getInfo().getLists().get(i).getAddress());
                                    hasDefault = true;
                                    AddrOID = response.body().getInfo().getLists().get(i).getId() + "";
                                    ConfirmOrder();
                                }
                            }
                            // With an empty list this branch reads entry 0 and throws. The catch
                            // below absorbs the exception, leaving the empty-address state set
                            // above.
                            if (!hasDefault) {
                                tvName.setText(response.body().getInfo().getLists().get(0).getName());
                                tvPhone.setText(response.body().getInfo().getLists().get(0).getTel());
                                tvAddress.setText(response.body().getInfo().getLists().get(0).getProvince() +
                                        response.body().getInfo().getLists().get(0).getCity() +
                                        response.body().getInfo().getLists().get(0).getDistrict() +
                                        response.body().getInfo().getLists().get(0).getAddress());
                                AddrOID = response.body().getInfo().getLists().get(0).getId() + "";
                                ConfirmOrder();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<AddressIndexBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the coupons valid for the current totalPrice and shows them in the coupon panel. A
     * non-empty result replaces orderYHQListAdapter with a new adapter over that result.
     */
    public void CouponEffective() {
        OkGo.<CouponEffectiveBean>get("https://203.0.113.10/api/coupon/effective")
                .headers("Token", Constants.TOKEN)
                .params("price", totalPrice + "")
                .execute(new JsonCallback<CouponEffectiveBean>() {
                    @Override
                    public void onSuccess(Response<CouponEffectiveBean> response) {
                        try {
                            if (!response.body().getInfo().isEmpty()) {
                                recyclerYhqList.setVisibility(View.VISIBLE);
                                orderYHQListAdapter = new OrderYHQListAdapter(SubmitOrderActivity.this, response.body().getInfo());
                                recyclerYhqList.setAdapter(orderYHQListAdapter);
                            } else {
                                recyclerYhqList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<CouponEffectiveBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Asks the server to price the order for the current address, chiefly to show shipping.
     * buytype "0" sends entry 0's goods_id and skukey plus the amount from the adapter's first
     * item. Any other buytype sends every adapter entry in the info parameter. It reads entry 0 of
     * orderGoodsBeans, so it needs a non-empty goods list.
     */
    public void ConfirmOrder() {
        GetRequest<ConfirmOrderBean> request;
        if (orderGoodsBeans.get(0).getBuytype().equals("0")) {
            request = OkGo.<ConfirmOrderBean>get("https://203.0.113.10/api/order/confirm_order")
                    .headers("Token", Constants.TOKEN)
                    .params("buytype", orderGoodsBeans.get(0).getBuytype())
                    .params("goods_id", orderGoodsBeans.get(0).getGoods_id())
                    .params("address_id", AddrOID)
                    .params("skukey", orderGoodsBeans.get(0).getSkukey())
                    .params("amount", adapter.getItem(0).getAmount() + "");
        } else {
            ArrayList<String> cartId = new ArrayList<>();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                // Each entry becomes a quoted "cartId_amount" string, e.g. cart 12 with amount 2
                // gives "12_2" in quotes.
                String temp = "\"" + adapter.getDataList().get(i).getCart_id() + "_" + adapter.getDataList().get(i).getAmount() + "\"";
                Log.e("msg", temp);
                cartId.add(temp);
            }

            // Joins the quoted strings with commas inside brackets, e.g. entries 12 x2 and 15 x1
            // give ["12_2","15_1"]; the first element is written without a leading comma.
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (int i = 0; i < cartId.size(); i++) {
                if (i == 0) {
                    sb.append(cartId.get(i));
                } else {
                    sb.append(",");
                    sb.append(cartId.get(i));
                }
            }
            sb.append("]");
            Log.e("msg", sb.toString().trim());
            request = OkGo.<ConfirmOrderBean>get("https://203.0.113.10/api/order/confirm_order")
                    .headers("Token", Constants.TOKEN)
                    .params("buytype", orderGoodsBeans.get(0).getBuytype())
                    .params("address_id", AddrOID)
                    .params("info", sb.toString());
        }
        request.execute(new JsonCallback<ConfirmOrderBean>() {
            @Override
            public void onSuccess(Response<ConfirmOrderBean> response) {
                try {
                    // Shipping text is updated only when code is 0. A send price of 0 shows free
                    // shipping; anything else shows the amount after a yuan sign.
                    if (response.body().getCode() == 0) {
                        if (response.body().getInfo().getSendprice() == 0) {
                            tvYf.setText("快递 免邮");
                        } else {
                            tvYf.setText("快递 ¥" + response.body().getInfo().getSendprice());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<ConfirmOrderBean> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Posts the order with AddrOID, YHQID and the remark text, which is trimmed. It builds the
     * request like ConfirmOrder: buytype "0" sends single-item fields including fx_uid and
     * skutitle from the first entries, and otherwise sends the same bracketed cart info string.
     */
    public void SaveOrder() {
        PostRequest<SaveOrderBean> saveOrderBeanPostRequest;
        if (orderGoodsBeans.get(0).getBuytype().equals("0")) {
            saveOrderBeanPostRequest = OkGo.<SaveOrderBean>post("https://203.0.113.10/api/order/save_order")
                    .headers("Token", Constants.TOKEN)
                    .params("goods_id", orderGoodsBeans.get(0).getGoods_id())
                    .params("amount", adapter.getItem(0).getAmount() + "")
                    .params("address_id", AddrOID)
                    .params("user_coupon_id", YHQID)
                    .params("fx_uid", adapter.getItem(0).getFx_uid())
                    .params("buytype", orderGoodsBeans.get(0).getBuytype())
                    .params("skukey", orderGoodsBeans.get(0).getSkukey())
                    .params("skutitle", orderGoodsBeans.get(0).getSkutitle())
                    .params("remark",etBz.getText().toString().trim());
        } else {
            ArrayList<String> cartId = new ArrayList<>();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                // Same "cartId_amount" encoding as in ConfirmOrder, so both requests describe the
                // cart identically.
                String temp = "\"" + adapter.getDataList().get(i).getCart_id() + "_" + adapter.getDataList().get(i).getAmount() + "\"";
                Log.e("msg", temp);
                cartId.add(temp);
            }

            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (int i = 0; i < cartId.size(); i++) {
                if (i == 0) {
                    sb.append(cartId.get(i));
                } else {
                    sb.append(",");
                    sb.append(cartId.get(i));
                }
            }
            sb.append("]");
            Log.e("msg", sb.toString().trim());

            saveOrderBeanPostRequest = OkGo.<SaveOrderBean>post("https://203.0.113.10/api/order/save_order")
                    .headers("Token", Constants.TOKEN)
                    .params("buytype", orderGoodsBeans.get(0).getBuytype())
                    .params("address_id", AddrOID)
                    .params("user_coupon_id", YHQID)
                    .params("info", sb.toString())
                    .params("remark",etBz.getText().toString().trim());
        }
        saveOrderBeanPostRequest.execute(new JsonCallback<SaveOrderBean>() {
            @Override
            public void onSuccess(Response<SaveOrderBean> response) {
                try {
                    // Only code 0 is handled; other codes and failed requests leave the screen as
                    // it is.
                    if (response.body().getCode()==0){
                        // is_pay equal to 1 means payment is still due. The order id and pay price
                        // are passed to the payment screen as strings, and this screen is closed.
                        // Any other value is treated as already paid and only shows a toast.
                        if (response.body().getInfo().getIs_pay()==1){
                            startActivity(new Intent(SubmitOrderActivity.this,OrderPayActivity.class).putExtra("order_id",response.body().getInfo().getOrder_id()+"").putExtra("payprice",response.body().getInfo().getPayprice()+""));
                            onBackPressed();
                        }else {
                            ToastUtil.toastShortMessage("支付成功");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<SaveOrderBean> response) {
                super.onError(response);
            }
        });
    }
}
