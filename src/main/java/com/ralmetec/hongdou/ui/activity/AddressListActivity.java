/*
 * Shows the user's saved addresses in a RecyclerView and keeps that list current. The list is
 * fetched once at startup and again whenever the activity is restarted, which covers returning
 * from AddAddressActivity after an add, edit or save. Tapping the add label opens
 * AddAddressActivity with no "oid", so it opens in add mode; edit and delete are handled inside
 * AddressListAdapter.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.AddressIndexBean;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.img_empty)
    TextView imgEmpty;
    @BindView(R.id.tv_ADDRESS)
    TextView tvADDRESS;
    /**
     * Stays at 1 in this class, so every load after the first goes through refresh rather than
     * addAll.
     */
    private int pageIndex = 1;
    /**
     * Created lazily on the first successful response and then reused, so later loads swap its
     * data instead of setting a new adapter.
     */
    private AddressListAdapter adapter;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {

        tvADDRESS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No "oid" extra is passed, so AddAddressActivity opens in add mode.
                startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lRecycler.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        // Initial load; later loads come from onRestart.
        GetMallAddrList();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * onRestart runs when the activity returns to the foreground after being stopped, for example
     * after AddAddressActivity finishes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // back from adding or editing an address
        GetMallAddrList();
    }

    /**
     * Fetches the full address list using the shared token and puts it into the adapter; a null
     * body or info object throws inside the try and leaves the current list unchanged.
     */
    public void GetMallAddrList() {
        OkGo.<AddressIndexBean>get("https://203.0.113.10/api/address/index")
                .headers("Token", Constants.TOKEN)
                .execute(new JsonCallback<AddressIndexBean>() {

                    @Override
                    public void onError(Response<AddressIndexBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<AddressIndexBean> response) {

                        try {


                            // The empty-state view is shown whenever the returned list has no
                            // items, including after a refresh that removes the last address.
                            if (response.body().getInfo().getLists().isEmpty()) {
                                imgEmpty.setVisibility(View.VISIBLE);
                            } else {
                                imgEmpty.setVisibility(View.GONE);
                            }
                            // The first response builds the adapter from the returned list; later
                            // responses reuse that adapter and update its data.
                            if (adapter==null){
                                adapter = new AddressListAdapter(AddressListActivity.this, response.body().getInfo().getLists());
                                lRecycler.setAdapter(adapter);
                            }else {
                                // With pageIndex at 1, a reload replaces the rows; other values
                                // would append them after the existing rows.
                                if (pageIndex == 1) {
                                    adapter.refresh(response.body().getInfo().getLists());
                                } else {
                                    adapter.addAll(response.body().getInfo().getLists());
                                }
                            }



                        } catch (Exception e) {
                            // The error is only printed, so a failed parse leaves the previous
                            // rows on screen.
                            e.printStackTrace();
                        }
                    }


                });
    }
}
