/*
 * Binds each address row and handles the row's three actions: set as default, edit and delete.
 * Edit starts AddAddressActivity with the row's values as extras. Set-default and delete post the
 * address id to the server, and only when the reply has code 0 do they change the local data list
 * and redraw every row. Each click handler captures the row's position at bind time, and the full
 * redraw after each change rebinds every row, so the captured indexes are refreshed.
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
import com.ralmetec.hongdou.ui.activity.bean.AddressIndexBean;
import com.ralmetec.hongdou.ui.activity.bean.ChangeDefaultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressListAdapter extends RecyclerAdapter<AddressIndexBean.InfoBean.ListsBean> {
    /**
     * Kept for loading drawables and starting the edit activity; the listeners below use it long
     * after binding.
     */
    Context context;
    public AddressListAdapter(Context context, List<AddressIndexBean.InfoBean.ListsBean> list) {
        super(context, list, R.layout.item_addresslist);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerHolder holder, AddressIndexBean.InfoBean.ListsBean listBean, int position) {
        TextView tvSHR = holder.getView(R.id.tv_SHR);
        TextView tvPHONE = holder.getView(R.id.tv_PHONE);
        TextView tvADDRESS = holder.getView(R.id.tv_ADDRESS);

        LinearLayout llMRDZ = holder.getView(R.id.ll_MRDZ);
        ImageView imgMRDZ = holder.getView(R.id.img_MRDZ);
        TextView tvMRDZ = holder.getView(R.id.tv_MRDZ);

        LinearLayout llBJ = holder.getView(R.id.ll_BJ);

        LinearLayout llSC = holder.getView(R.id.ll_SC);

        tvSHR.setText("收货人：" + listBean.getName());
        tvPHONE.setText(listBean.getTel());
        // The full address is the province, city and district joined with no separators, followed
        // by the street, matching the text AddAddressActivity builds.
        tvADDRESS.setText(listBean.getProvince() + listBean.getCity() + listBean.getDistrict() + listBean.getAddress());
        // Only is_default equal to 1 counts as default; any other value shows the unselected
        // image.
        if (listBean.getIs_default() == 1) {
            imgMRDZ.setBackground(context.getResources().getDrawable(R.mipmap.mrdzxz));
        } else {
            imgMRDZ.setBackground(context.getResources().getDrawable(R.mipmap.mrdzwxz));
        }

        llMRDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string; position is the index at bind time and is used to
                // update the local list on success.
                SetDefaultMallAddr(listBean.getId() + "", position);
            }
        });

        llBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These extra keys are the exact names AddAddressActivity reads; "oid" being
                // non-empty puts it into edit mode, and the int flag is turned into the boolean it
                // expects.
                context.startActivity(new Intent(context, AddAddressActivity.class).putExtra("oid", listBean.getId() + "")
                        .putExtra("AccepterName", listBean.getName())
                        .putExtra("AccepterTel", listBean.getTel())
                        .putExtra("Street", listBean.getAddress())
                        .putExtra("Province", listBean.getProvince())
                        .putExtra("City", listBean.getCity())
                        .putExtra("County", listBean.getDistrict())
                        .putExtra("IsDefault", listBean.getIs_default() == 1));

            }
        });

        llSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the row on the server and removes it locally using the bind-time index.
                DelMallAddr(listBean.getId() + "", position);
            }
        });


    }

    /**
     * Asks the server to make this address the default; the local list changes only after a code-0
     * reply.
     */
    public void SetDefaultMallAddr(String address_id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("address_id", address_id);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ChangeDefaultBean>post("https://203.0.113.10/api/address/changedefault")
                .tag(this)
                .headers("Token", Constants.TOKEN)
                .upJson(jsonObject)
                .execute(new JsonCallback<ChangeDefaultBean>() {
                    @Override
                    public void onSuccess(Response<ChangeDefaultBean> response) {

                        try {

                            ToastUtil.toastShortMessage(response.body().getMsg());

                            // All flags are cleared first and then one is set, so only one row is
                            // default locally: with three rows where row 0 is default, choosing
                            // row 2 leaves flags 0, 0, 1.
                            if (response.body().getCode() == 0) {
                                for (int i = 0; i < getDataList().size(); i++) {
                                    getDataList().get(i).setIs_default(0);
                                }
                                getDataList().get(position).setIs_default(1);
                                // A full redraw is needed because the old default row also changes
                                // its image.
                                notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<ChangeDefaultBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Asks the server to delete this address; the row is removed locally only after a code-0
     * reply.
     */
    public void DelMallAddr(String address_id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("address_id", address_id);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<AddressDelBean>post("https://203.0.113.10/api/address/del")
                .tag(this)
                .headers("Token", Constants.TOKEN)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressDelBean>() {
                    @Override
                    public void onSuccess(Response<AddressDelBean> response) {
                        try {
                            ToastUtil.toastShortMessage(response.body().getMsg());
                            if (response.body().getCode() == 0) {
                                // Removing by index shifts every later row up by one;
                                // notifyDataSetChanged rebinds them all, so their listeners
                                // capture the new positions.
                                getDataList().remove(position);
                                notifyDataSetChanged();
                            }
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
