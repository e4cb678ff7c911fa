/*
 * Shows the user's cart as a list, keeps a running count and total price of the selected items,
 * and lets the user select all, delete the selected items or send them to checkout. initData loads
 * the cart through CartIndex, whose callback creates or refreshes the ShopCarListAdapter and
 * resets the footer. When a row checkbox, a quantity change or the select-all box changes the
 * selection, a "shopcar" broadcast is sent. The receiver registered in initView then recomputes
 * the count and price from the adapter's list. tvGL switches the footer between checkout mode and
 * delete mode.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.CartDelBean;
import com.ralmetec.hongdou.ui.activity.bean.CartIndexBean;
import com.ralmetec.hongdou.ui.activity.bean.OrderGoodsBean;
import com.ralmetec.hongdou.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShopCarListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_GL)
    TextView tvGL;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_JS)
    TextView tvJS;
    @BindView(R.id.rb_check)
    CheckBox rbCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_car_hj)
    LinearLayout llCarHj;

    /**
     * Created on the first successful load in CartIndex and null until then, so the click handlers
     * return early while it is null.
     */
    private ShopCarListAdapter adapter;

    /**
     * Read only in CartIndex to choose refresh over addAll; the shown code never moves it from 1,
     * so every later load replaces the list.
     */
    private int pageIndex = 1;
    /**
     * True while the footer is in delete mode; tvGL flips it.
     */
    private boolean isEdit = false;

    /**
     * Registered in initView and unregistered in onDestroy, so initView must have run before the
     * activity is destroyed.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call made in initView.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    protected void initView() {
        // Recomputes the selected count and total price whenever the cart items change
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Sums buycount times price over checked rows only. For example, checked rows of 2
                // × 9.5 and 1 × 3.0 give count 2 and price 22.0.
                double price = 0;
                int count = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (adapter.getDataList().get(i).isCkeck()) {
                        count++;
                        price += adapter.getDataList().get(i).getBuycount() * adapter.getDataList().get(i).getPrice();
                    }
                }
                tvJS.setText("结算:(" + count + ")");
                // The select-all box follows whether every row is checked; with an empty list, 0
                // equals 0, so it shows as checked.
                if (count == adapter.getDataList().size()) {
                    // setChecked does not fire rbCheck's click listener, so updating the box here
                    // does not run select-all again.
                    rbCheck.setChecked(true);
                } else {
                    rbCheck.setChecked(false);
                }
                tvPrice.setText("¥" + Utils.doubleToString(price));
            }
        };
        registerReceiver(receiver, new IntentFilter("shopcar"));
        // A click listener fires only on user taps, so the receiver's setChecked calls never loop
        // back here, and isChecked already holds the state after the tap.
        rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                if (rbCheck.isChecked()) {
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        adapter.getDataList().get(i).setCkeck(true);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        adapter.getDataList().get(i).setCkeck(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                // notifyDataSetChanged rebinds the rows with their listeners detached first, so no
                // row broadcast fires; this one broadcast recomputes the totals instead.
                sendBroadcast(new Intent("shopcar"));
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                // Builds a comma-separated list of the checked cart ids, so checked ids 5 and 8
                // give "5,8". With none checked, the string stays empty and is still passed to
                // RemoveGoods.
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (adapter.getDataList().get(i).isCkeck()) {
                        if (ids.length() == 0) {
                            ids.append(adapter.getDataList().get(i).getCart_id());
                        } else {
                            ids.append("," + adapter.getDataList().get(i).getCart_id());
                        }
                    }
                }
                RemoveGoods(ids.toString());
            }
        });
        tvJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                // orderGoodsBeans is a static list shared with SubmitOrderActivity, so it is
                // cleared and refilled here before that activity starts to carry only this
                // selection.
                SubmitOrderActivity.orderGoodsBeans.clear();
                int count = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (adapter.getDataList().get(i).isCkeck()) {
                        count++;
                        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
                        orderGoodsBean.setBuytype("1");
                        orderGoodsBean.setTitle(adapter.getDataList().get(i).getGoodsname());
                        orderGoodsBean.setImg(adapter.getDataList().get(i).getImage());
                        orderGoodsBean.setGoods_id(adapter.getDataList().get(i).getGoods_id() + "");
                        orderGoodsBean.setAmount(adapter.getDataList().get(i).getBuycount());
                        // Goods id, price and cart id are turned into strings for OrderGoodsBean,
                        // while the amount keeps the numeric buycount.
                        orderGoodsBean.setPrice(adapter.getDataList().get(i).getPrice() + "");
                        orderGoodsBean.setCart_id(adapter.getDataList().get(i).getCart_id()+"");
                        orderGoodsBean.setSkutitle(adapter.getDataList().get(i).getSku());
                        SubmitOrderActivity.orderGoodsBeans.add(orderGoodsBean);
                    }
                }

                // Checkout opens only when at least one row was copied; otherwise a toast asks the
                // user to pick goods.
                if (count > 0) {
                    startActivity(new Intent(ShopCarListActivity.this, SubmitOrderActivity.class));
                } else {
                    ToastUtil.toastShortMessage("请选择要下单的商品");
                }
            }
        });
        lRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tvGL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode hides the total and the checkout button and shows delete, and the
                // next tap restores checkout mode; the row selection is kept across the switch.
                isEdit = !isEdit;
                if (isEdit) {
                    llCarHj.setVisibility(View.INVISIBLE);
                    tvJS.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvGL.setText("完成");
                } else {
                    llCarHj.setVisibility(View.VISIBLE);
                    tvJS.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    tvGL.setText("管理");
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected void initData() {
        // The first load also creates the adapter that every click handler waits for.
        CartIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Sends the ids as the JSON field cart_ids with the Token header. On code 0 it shows the
     * server message and reloads the whole cart through CartIndex; on any other code it only shows
     * the message and leaves the list as it is.
     */
    public void RemoveGoods(String ids) {

        Map<String, String> params = new HashMap<>();
        params.put("cart_ids", ids);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<CartDelBean>post("https://203.0.113.10/api/cart/del")
                .headers("Token", Constants.TOKEN)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<CartDelBean>() {
                    @Override
                    public void onSuccess(Response<CartDelBean> response) {
                        try {
                            if (response.body().getCode() == 0) {
                                ToastUtil.toastShortMessage(response.body().getMsg());
                                CartIndex();
                            } else {
                                ToastUtil.toastShortMessage(response.body().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<CartDelBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the cart with a fixed page of 1 and size of 200, so one request loads at most 200
     * items.
     */
    public void CartIndex() {
        OkGo.<CartIndexBean>get("https://203.0.113.10/api/cart/index")
                .headers("Token", Constants.TOKEN)
                .params("page", 1 + "")
                .params("size", 200 + "")
                .execute(new JsonCallback<CartIndexBean>() {
                    @Override
                    public void onError(Response<CartIndexBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<CartIndexBean> response) {
                        try {
                            // The first response creates the adapter; while pageIndex is 1, later
                            // responses replace its rows through refresh.
                            if (adapter == null) {
                                adapter = new ShopCarListAdapter(ShopCarListActivity.this, response.body()
                                        .getInfo().getLists());
                            } else {
                                if (pageIndex == 1) {
                                    adapter.refresh(response.body()
                                            .getInfo()
                                            .getLists());
                                } else {
                                    adapter.addAll(response.body()
                                            .getInfo().getLists());
                                }
                            }
                            // setAdapter runs on every load, which attaches the adapter once it is
                            // first created.
                            lRecycler.setAdapter(adapter);
                            tvCount.setText("共" + adapter.getDataList().size() + "件宝贝");
                            // Resets the footer to no selection and a zero total without a
                            // broadcast; the receiver recomputes them on the next selection
                            // change.
                            rbCheck.setChecked(false);
                            tvPrice.setText("¥0.00");
                            tvJS.setText("结算:(0)");

                        } catch (Exception e) {
                            // A failure while reading the body, such as a missing info object, is
                            // only printed, and the previous list stays on screen.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
