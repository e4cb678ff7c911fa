/*
 * Shows coupons in item_yhqlist rows and lets the user claim a coupon in place. onBindView fills
 * the amount, title, type and validity, chooses the row background from the coupon category and
 * the claim image from the take status, and wires the claim image to CouponTake. CouponTake posts
 * the coupon id to the server. On a success code it sets that row's take status to 1 and rebinds,
 * which swaps in the claimed image and disables it. The server reply changes the row, not the tap
 * itself.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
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
import com.ralmetec.hongdou.ui.activity.bean.CartDelBean;
import com.ralmetec.hongdou.ui.activity.bean.CouponBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YHQListAdapter extends RecyclerAdapter<CouponBean.InfoBean> {

    /**
     * The context passed to the constructor, used to look up drawables while binding.
     */
    Context context;

    public YHQListAdapter(Context context, List<CouponBean.InfoBean> dataList) {
        super(context, dataList, R.layout.item_yhqlist);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerHolder holder, CouponBean.InfoBean listBean, int position) {
        LinearLayout ll_body = holder.getView(R.id.ll_body);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView img_ljlq = holder.getView(R.id.img_ljlq);
        // Prefixes the yuan sign, so a discount_price of 10 shows "¥10".
        tv_money.setText("¥" + listBean.getDiscount_price());
        tv_title.setText(listBean.getTitle());
        // Shows the label "类型：" (Type:) followed by coupon_type as the server sent it.
        tv_type.setText("类型：" + listBean.getCoupon_type());
        // Joins start and end with "--", so a start "S" and an end "E" show as "S--E".
        tv_time.setText(listBean.getEffective_time_start() + "--" + listBean.getEffective_time_end());
        // take_status 0 means not yet claimed; any other value, not just 1, shows the claimed
        // image and disables the button. Both branches reset clickable and enabled, so a recycled
        // row never keeps another coupon's state.
        if (listBean.getTake_status() == 0) {
            //未领取
            img_ljlq.setBackground(context.getResources().getDrawable(R.mipmap.yhq_ljlq));
            img_ljlq.setClickable(true);
            img_ljlq.setEnabled(true);
        } else {
            //已领取
            img_ljlq.setBackground(context.getResources().getDrawable(R.mipmap.yhq_ylq));
            img_ljlq.setClickable(false);
            img_ljlq.setEnabled(false);
        }
        // Each coupon_category from 0 to 7 has its own background image; a value outside that
        // range sets no background here.
        switch (listBean.getCoupon_category()) {
            case 0:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.mjq));
                break;
            case 1:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.wmkq));
                break;
            case 2:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.xrq));
                break;
            case 3:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.jrzsq));
                break;
            case 4:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.zkq));
                break;
            case 5:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.czq));
                break;
            case 6:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.djq));
                break;
            case 7:
                ll_body.setBackground(context.getResources().getDrawable(R.mipmap.lbq));
                break;
        }
        // Every bind replaces the listener with a new one that captures this row's id and
        // position. Because a claimed coupon's image is disabled, taps on it do not reach the
        // listener.
        img_ljlq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String before it is sent, whatever type getId returns.
                CouponTake(listBean.getId() + "", position);
            }
        });


    }

    public void CouponTake(String id, int position) {
        // Builds the body {"id": id} as JSON; position is the row the tap came from and the row
        // updated on success.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        JSONObject jsonObject = new JSONObject(params);

        // Posts with the Token header. tag(this) files the request under this adapter, so OkGo can
        // cancel it by that tag.
        OkGo.<CartDelBean>post("https://203.0.113.1/api/coupon/take")
                .headers("Token", Constants.TOKEN)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<CartDelBean>() {
                    @Override
                    public void onSuccess(Response<CartDelBean> response) {
                        try {
                            // Code 0 counts as success: the server message is toasted, the row at
                            // position gets take_status 1, and notifyDataSetChanged rebinds the
                            // rows so that one shows the claimed image and stops taking taps. Any
                            // other code only toasts the message.
                            if (response.body().getCode() == 0) {
                                ToastUtil.toastShortMessage(response.body().getMsg());
                                getDataList().get(position).setTake_status(1);
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.toastShortMessage(response.body().getMsg());
                            }
                        } catch (Exception e) {
                            // An exception while reading the reply, for example from a null body,
                            // is printed and the row stays unclaimed.
                            e.printStackTrace();
                        }


                    }

                    // Failures reach only JsonCallback's onError; the list is left unchanged.
                    @Override
                    public void onError(Response<CartDelBean> response) {
                        super.onError(response);

                    }
                });
    }

}
