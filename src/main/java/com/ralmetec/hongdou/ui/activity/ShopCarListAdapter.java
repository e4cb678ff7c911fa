/*
 * Binds each cart item into a row showing its image, title, spec, price and quantity, and handles
 * quantity and selection changes for that row. The plus and minus buttons change the item's
 * buycount in place and post the new amount through EditBuyCarNumber. The row checkbox writes the
 * item's check flag. Both paths send a "shopcar" broadcast, and ShopCarListActivity then
 * recomputes the count and total from these same list objects.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.ralmetec.hongdou.ui.activity.bean.CartIndexBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopCarListAdapter extends RecyclerAdapter<CartIndexBean.InfoBean.ListsBean> {
    /**
     * Used to load row images and to send the "shopcar" broadcasts.
     */
    Context context;

    public ShopCarListAdapter(Context context, List<CartIndexBean.InfoBean.ListsBean> dataList) {
        super(context, dataList, R.layout.item_shopcarlist);
        this.context = context;

    }

    @Override
    public void onBindView(RecyclerHolder holder, final CartIndexBean.InfoBean.ListsBean model, int position) {
        CheckBox rbCheck = holder.getView(R.id.rb_check);
        ImageView img_good = holder.getView(R.id.img_good);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_guige = holder.getView(R.id.tv_guige);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView img_jian = holder.getView(R.id.img_jian);
        ImageView img_jia = holder.getView(R.id.img_jia);
        final TextView tv_count = holder.getView(R.id.tv_count);

        ImageLoaderUtil.getInstance().loadImage(context, model.getImage(), img_good);
        tv_title.setText(model.getGoodsname());
        tv_guige.setText(model.getSku());
        tv_price.setText("¥" + model.getPrice());
        tv_count.setText(model.getBuycount() + "");

        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and the label change at once, and the request sends the text just
                // written, so a count of 2 becomes 3 and "3" is posted.
                model.setBuycount(model.getBuycount() + 1);
                tv_count.setText(model.getBuycount() + "");
                EditBuyCarNumber(model.getCart_id() + "", tv_count.getText().toString().trim());

            }
        });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below 1; at 1 it shows a toast and sends no
                // request.
                if (model.getBuycount() > 1) {
                    model.setBuycount(model.getBuycount() - 1);
                    tv_count.setText(model.getBuycount() + "");
                    EditBuyCarNumber(model.getCart_id() + "", tv_count.getText().toString().trim());

                } else {
                    ToastUtil.toastShortMessage("不能再少了～");
                }
            }
        });
        // Rows are recycled, so the old listener is detached first; otherwise setChecked would
        // fire it, writing into the previously bound item and sending a broadcast.
        rbCheck.setOnCheckedChangeListener(null);
        rbCheck.setChecked(model.isCkeck());
        rbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                               @Override
                                               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                   // Only the flag on the shared model changes here;
                                                   // the activity's receiver reads it back to total the
                                                   // selection.
                                                   model.setCkeck(isChecked);
                                                   context.sendBroadcast(new Intent("shopcar"));
                                               }
                                           }
        );


    }


    /**
     * Posts cart_id and amount as JSON with the Token header. On code 0 it shows the server
     * message and broadcasts so the totals pick up the new buycount; on any other code it only
     * shows the message, and the local buycount keeps its changed value.
     */
    public void EditBuyCarNumber(String cart_id, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cart_id);
        params.put("amount", amount);
        JSONObject json = new JSONObject(params);
        OkGo.<CartDelBean>post("https://203.0.113.10/api/cart/buyCount")
                .headers("Token", Constants.TOKEN)
                .tag(this)
                .upJson(json)
                .execute(new JsonCallback<CartDelBean>() {
                    @Override
                    public void onSuccess(Response<CartDelBean> response) {
                        try {
                            if (response.body().getCode() == 0) {
                                ToastUtil.toastShortMessage(response.body().getMsg());

                                context.sendBroadcast(new Intent("shopcar"));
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

}
