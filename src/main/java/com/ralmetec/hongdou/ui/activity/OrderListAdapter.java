/*
 * Binds each order in a list to an item_orderlist row. The order status picks the status label and
 * which action buttons show, and the order's goods are inflated as child rows. Each button either
 * opens another activity or posts a request to the server. CancelOrder and ConfirmGoods work the
 * same way: they send a JSON body holding order_id with the Token header. On code 0 they rewrite
 * the status of the item at the bound position and redraw the whole list, so the new status
 * reaches the row through onBindView again.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.AddressDelBean;
import com.ralmetec.hongdou.ui.activity.bean.MyOrderBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderListAdapter extends RecyclerAdapter<MyOrderBean.InfoBean.ListBean> {

    /**
     * Used to inflate goods rows, load images and start activities from the click handlers.
     */
    Context context;

    public OrderListAdapter(Context ct, List<MyOrderBean.InfoBean.ListBean> datas) {
        super(ct, datas, R.layout.item_orderlist);
        context = ct;
    }

    /**
     * Runs for every visible row, including recycled ones, so every view it touches must be set
     * again here rather than relying on earlier values.
     */
    @Override
    public void onBindView(RecyclerHolder holder, final MyOrderBean.InfoBean.ListBean listBean, final int position) {
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_xfk = holder.getView(R.id.tv_xfk);
        final TextView tv_QXDD = holder.getView(R.id.tv_QXDD);
        TextView tv_QFK = holder.getView(R.id.tv_QFK);
        TextView tv_CKWL = holder.getView(R.id.tv_CKWL);
        TextView tv_QRSH = holder.getView(R.id.tv_QRSH);
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        // Status codes map as follows: 0 is awaiting payment (pay and cancel buttons), 1 awaiting
        // shipment (no buttons), 2 awaiting receipt (confirm receipt and logistics), 3 completed
        // (logistics only), -1 cancelled (no buttons). Any other value leaves the label and button
        // visibility as the recycled holder last had them.
        if (listBean.getOrderstatus() == 0) {
            tv_state.setText("待付款");
            tv_QFK.setVisibility(View.VISIBLE);
            tv_QXDD.setVisibility(View.VISIBLE);
            tv_QRSH.setVisibility(View.GONE);
            tv_CKWL.setVisibility(View.GONE);
        } else if (listBean.getOrderstatus() == 1) {
            tv_state.setText("待发货");
            tv_QFK.setVisibility(View.GONE);
            tv_QXDD.setVisibility(View.GONE);
            tv_QRSH.setVisibility(View.GONE);
            tv_CKWL.setVisibility(View.GONE);
        } else if (listBean.getOrderstatus() == 2) {
            tv_state.setText("待收货");
            tv_QFK.setVisibility(View.GONE);
            tv_QXDD.setVisibility(View.GONE);
            tv_QRSH.setVisibility(View.VISIBLE);
            tv_CKWL.setVisibility(View.VISIBLE);
        } else if (listBean.getOrderstatus() == 3) {
            tv_state.setText("已完成");
            tv_QFK.setVisibility(View.GONE);
            tv_QXDD.setVisibility(View.GONE);
            tv_QRSH.setVisibility(View.GONE);
            tv_CKWL.setVisibility(View.VISIBLE);
        } else if (listBean.getOrderstatus() == -1) {
            tv_state.setText("已取消");
            tv_QFK.setVisibility(View.GONE);
            tv_QXDD.setVisibility(View.GONE);
            tv_QRSH.setVisibility(View.GONE);
            tv_CKWL.setVisibility(View.GONE);
        }
        // The amount to pay is shown for every status, not only for unpaid orders.
        tv_xfk.setText("需付款：¥" + listBean.getPayprice());

        // Rows are recycled, so the goods container is emptied first; without this a reused row
        // would keep the previous order's goods and append the new ones. An order with 3 goods
        // ends up with exactly 3 child views.
        ll_content.removeAllViews();
        for (int i = 0; i < listBean.getGoodslist().size(); i++) {
            View goodsView = View.inflate(context, R.layout.item_order_content_list, null);
            ImageView img_good = goodsView.findViewById(R.id.img_good);
            TextView tv_title = goodsView.findViewById(R.id.tv_title);
            TextView tv_guige = goodsView.findViewById(R.id.tv_guige);
            TextView tv_price = goodsView.findViewById(R.id.tv_price);
            TextView tv_count = goodsView.findViewById(R.id.tv_count);
            ImageLoaderUtil.getInstance().loadImage(context, listBean.getGoodslist().get(i).getPic(), img_good);
            tv_title.setText(listBean.getGoodslist().get(i).getTitle());
            tv_guige.setText(listBean.getGoodslist().get(i).getSku());
            tv_price.setText("¥" + listBean.getGoodslist().get(i).getPrice());
            tv_count.setText("x" + listBean.getGoodslist().get(i).getAmount());
            ll_content.addView(goodsView);
        }

        // Listeners are replaced on every bind so that they capture this row's listBean and
        // position rather than an earlier item's.
        tv_QFK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, OrderPayActivity.class).putExtra("order_id", listBean.getId()).putExtra("payprice", listBean.getPayprice()));
            }
        });
        tv_QXDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation. The position is the one passed
                // at bind time and is later used to find the item to update.
                CancelOrder("" + listBean.getId(), position);
            }
        });


        tv_QRSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmGoods("" + listBean.getId(), position);
            }
        });
        tv_CKWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logistics screen receives the order id as a string extra.
                context.startActivity(new Intent(context, WuLiuListActivity.class).putExtra("order_id", "" + listBean.getId()));
            }
        });
    }

    /***
     * 取消订单
     */
    public void CancelOrder(String id, final int position) {
        // The map becomes the JSON body {"order_id": id}.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        JSONObject jsonObject = new JSONObject(params);
        // Tagging with the adapter lets requests started from this list be cancelled as a group
        // through OkGo's tag.
        OkGo.<AddressDelBean>post("https://203.0.113.10/api/order/cancel")
                .tag(this)
                .headers("Token", Constants.TOKEN)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressDelBean>() {
                    @Override
                    public void onSuccess(Response<AddressDelBean> response) {

                        try {
                            // Code 0 counts as success. Status -1 matches the cancelled branch in
                            // onBindView, so after the redraw the row shows as cancelled with no
                            // buttons, without re-fetching the list.
                            if (response.body().getCode() == 0) {
                                getDataList().get(position).setOrderstatus(-1);
                                notifyDataSetChanged();
                            }
                            // The server's message is shown whether the code was a success or a
                            // failure.
                            ToastUtil.toastShortMessage(response.body().getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<AddressDelBean> response) {
                        // A failed request only gets the base callback's handling; nothing in the
                        // list changes.
                        super.onError(response);

                    }
                });
    }

    /***
     * 确认收货
     */
    public void ConfirmGoods(String id, final int position) {
        // Follows the same flow as CancelOrder, but posts to the receive endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<AddressDelBean>post("https://203.0.113.10/api/order/receive")
                .headers("Token", Constants.TOKEN)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressDelBean>() {
                    @Override
                    public void onSuccess(Response<AddressDelBean> response) {

                        try {
                            if (response.body().getCode() == 0) {
                                // Status 3 matches the completed branch, which leaves only the
                                // logistics button visible.
                                getDataList().get(position).setOrderstatus(3);
                                notifyDataSetChanged();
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
