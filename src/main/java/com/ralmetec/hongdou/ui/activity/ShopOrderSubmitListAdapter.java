/*
 * Shows the goods of an order being submitted as a list, each row with image, title, price, spec
 * text and a quantity with plus and minus buttons. The buttons change the amount on the row's
 * OrderGoodsBean in place, update the count text, and send a broadcast with the action "shoporder"
 * so other code can react to the change. The minus button never takes an amount below 1.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.activity.bean.OrderGoodsBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;

import java.util.List;

public class ShopOrderSubmitListAdapter extends RecyclerAdapter<OrderGoodsBean> {

    /**
     * Used both to load row images and to send the quantity-change broadcasts.
     */
    Context context;

    public ShopOrderSubmitListAdapter(Context _context, List<OrderGoodsBean> _datas) {
        // The item_shoporderlist layout must contain every id looked up in onBindView.
        super(_context, _datas,  R.layout.item_shoporderlist);
        this.context = _context;
    }

    @Override
    public void onBindView(RecyclerHolder holder, OrderGoodsBean listBean, int position) {
        ImageView img_good = holder.getView(R.id.img_good);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_guige = holder.getView(R.id.tv_guige);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView img_jian = holder.getView(R.id.img_jian);
        ImageView img_jia = holder.getView(R.id.img_jia);
        TextView tv_count = holder.getView(R.id.tv_count);
        ImageLoaderUtil.getInstance().loadImage(context,listBean.getImg(),img_good);
        tv_title.setText(listBean.getTitle());
        tv_price.setText(listBean.getPrice());
        // Concatenating with "" turns the int into a string; passing the int directly would make
        // setText treat it as a string resource id.
        tv_count.setText(""+listBean.getAmount());
        tv_guige.setText(listBean.getSkutitle());
        // The listeners are replaced on each bind and capture this position's bean and count view,
        // so a recycled row acts on the item it currently shows. Increments have no upper limit.
        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBean.setAmount(listBean.getAmount()+1);
                tv_count.setText(""+listBean.getAmount());
                // The intent carries no extras, so a receiver has to read the new amounts from the
                // bean objects themselves.
                Intent intent = new Intent("shoporder");
                context.sendBroadcast(intent);

            }
        });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With amount 2 a tap sets it to 1 and broadcasts; with amount 1 the amount stays
                // unchanged, no broadcast is sent and a short toast is shown instead.
                if (listBean.getAmount()>1){
                    listBean.setAmount(listBean.getAmount()-1);
                    tv_count.setText(""+listBean.getAmount());
                    Intent intent = new Intent("shoporder");
                    context.sendBroadcast(intent);
                }else{
                    ToastUtil.toastShortMessage("不能再少了～");
                }

            }
        });


    }
}
