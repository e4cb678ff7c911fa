/*
 * Feeds a list of gold recharge options to an AdapterView, showing each option's gold amount and
 * its price and highlighting at most one chosen option. The map keyed by position holds each row's
 * selection flag and lastPosition remembers the previous choice; changeState updates both and asks
 * for a redraw, and getView reads the flags to pick the colours.
 */
package com.ralmetec.hongdou.ui.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.menu.model.bean.RechargeDateBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeAdapter extends BaseAdapter {

    private Context context;
    private List<RechargeDateBean.GoldListBean> dateBeans;
    /**
     * Selection flag per row position, set to false for every index in the constructor; a position
     * outside that range has no entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * -1 means no option has been chosen yet, so changeState has nothing to clear.
     */
    private int lastPosition = -1;

    public RechargeAdapter(Context context, List<RechargeDateBean.GoldListBean> dateBeans) {
        this.context = context;
        this.dateBeans = dateBeans;
        for (int i = 0; i < dateBeans.size(); i++) {
            map.put(i,false);
        }
    }

    @Override
    public int getCount() {
        return dateBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dateBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated and its child views are cached in a ViewHolder
        // tag only when convertView is null, otherwise the cached holder is reused.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.choice_item, null);
            holder.Ll = convertView.findViewById(R.id.Ll);
            holder.tvVirtual = convertView.findViewById(R.id.tv_virtual_bi);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!"".equals(dateBeans.get(position))) {
            // The price is the gold value divided by ten, so gold 100 shows "10.0元" while the
            // virtual amount shows "100".
            holder.tvMoney.setText(dateBeans.get(position).getGold() / 10.0 + "元");
            holder.tvVirtual.setText( dateBeans.get(position).getGold()+"");
        }
        // Colours are set in both branches because a recycled row may still carry the highlight of
        // another position.
        if (map.get(position)) {
            holder.Ll.setBackgroundColor(context.getResources().getColor(R.color.color_FF2951));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_F7F6FA));
        } else {
            holder.Ll.setBackgroundColor(context.getResources().getColor(R.color.color_3B3E48));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        return convertView;
    }

    /**
     * Clears the previous choice first and then flips the tapped one, so tapping the same option
     * twice leaves it selected (cleared to false, then flipped to true), and tapping a new one
     * moves the highlight. notifyDataSetChanged redraws the rows with the new flags.
     */
    public void changeState(int position) {
        if(lastPosition != -1)
            map.put(lastPosition,false);
        map.put(position,!(map.get(position)));

        lastPosition  = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout Ll;
        TextView tvVirtual;
        TextView tvMoney;
    }
}
