/*
 * Shows a vertical list of "HYD" record entries. initData asks PropertyImpl for the current
 * records, and GetRechargeRecordSuccess appends them to dateList. It then uses a date string that
 * onDestroy saved in SpUtil under "livenessdetail" to choose between two sources for older
 * entries: a server fetch, whose result GetOldBillSuccess appends and caches through DBManager, or
 * the local copy in DBManager. Both callbacks and the adapter share dateList, so the list grows by
 * appending to it and notifying the adapter. initData relies on model, which initView creates, so
 * initView must run first.
 */
package com.ralmetec.hongdou.ui.menu;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.DBManager;
import com.ralmetec.hongdou.ui.menu.adapter.PropertyAdapter;
import com.ralmetec.hongdou.ui.menu.listener.GetOldBillFlowListener;
import com.ralmetec.hongdou.ui.menu.listener.GetRechargeRecordListener;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.MD5Utils;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LivenessDetailActivity extends BaseActivity implements GetOldBillFlowListener, GetRechargeRecordListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String TAG = "LivenessDetailActivity";
    private PropertyAdapter adapter;
    protected int index;
    private PropertyImpl model;
    /**
     * Backing list handed to the adapter. It is never cleared, so each successful callback adds to
     * what is already shown.
     */
    private List<OldBillFlowBean.ListBean> dateList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        // The launching intent must carry a Bundle under the key "bundle". Without it, bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        index = bundle.getInt("index");
        tvTitleInclude.setText("活跃度明细");
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created here and used by initData and initOldBill, so no request can be made before
        // initView.
        model = new PropertyImpl();
    }

    /**
     * Asks for the older "HYD" bill flow. The reply arrives in GetOldBillSuccess because this
     * activity is the listener.
     */
    private void initOldBill() {
        model.handlerOldBillFlow(this,"HYD",this);
    }

    @Override
    protected void initData() {
        // First request of the screen, for type "HYD" with an empty third argument. Its reply goes
        // to GetRechargeRecordSuccess.
        model.handlerRechargeRecord(LivenessDetailActivity.this, "HYD", "",LivenessDetailActivity.this);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_liveness_detail;
    }


    @Override
    public void GetRechargeRecordSuccess(EvcResponse<OldBillFlowBean> response) {
        if (response.IsSuccess) {
            // getData() must be non-null here; the success flag is the only check made before it
            // is dereferenced.
            List<OldBillFlowBean.ListBean> list = response.getData().getList();
            dateList.addAll(list);
            // This is the date onDestroy wrote in yyyy-MM-dd form the last time the screen closed.
            String detail = SpUtil.getInstance().getStringValue("livenessdetail");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date(System.currentTimeMillis());
            // There are three outcomes. An empty saved value fetches from the server.
            // Utils.compareDate(today, saved) returning true also fetches. Any other result
            // appends the DBManager copy at once, without a network call.
            if (detail.equals("")){
                initOldBill();
            }else if (Utils.compareDate(sdf.format(d),detail)){
                initOldBill();
            }else {
                // This reads the list that GetOldBillSuccess stored under the same "HYD" key.
                List<OldBillFlowBean.ListBean> hdDataList = DBManager.getHDDataList("HYD");
                dateList.addAll(hdDataList);
            }
            // The adapter is built only once and wraps dateList itself, so entries appended later
            // appear after notifyDataSetChanged.
            if (adapter == null) {
                adapter = new PropertyAdapter(this, dateList);
            }
            // The Handler is bound to the calling thread's Looper, and the adapter is attached to
            // the RecyclerView 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recycler.setAdapter(adapter);
                }
            }, 500);
        }else if (response.getErrorCode() == -10){
            OverdueUtil.overdueMessage(this,response.getErrorMsg());
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }

    }

    @Override
    public void GetOldBillSuccess(EvcResponse<OldBillFlowBean> response) {
        // Both the success flag and ErrorCode 0 are required. Any other reply is dropped without
        // notice.
        if (response.isSuccess()) {
            if (response.ErrorCode == 0) {
                List<OldBillFlowBean.ListBean> list = response.getData().getList();
                dateList.addAll(list);
                adapter.notifyDataSetChanged();
                Log.e(TAG, "GetOldBillSuccess");
                // Caching this page under "HYD" lets a later visit take the DBManager branch
                // instead of fetching again.
                DBManager.setHDDataList("HYD", list);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves today's date as yyyy-MM-dd under "livenessdetail". That is the value
        // GetRechargeRecordSuccess compares on the next opening.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date d = new Date(System.currentTimeMillis());
        SpUtil.getInstance().setStringValue("livenessdetail",sdf.format(d));
    }
    private void serviceInteraction() {
        long time = System.currentTimeMillis();
        String timeStr = time + "";
        String TimeStamp = timeStr.substring(0, timeStr.length() - 3);
        String memberoid = SpUtil.getInstance().getStringValue("MemberOID");

        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .params("ADName", "广告")
                .params("Point", "激励视频-币种明细")
                .params("ClickCount", 1)
                .params("TimeStamp", TimeStamp)
                .params("Sign", MD5Utils.encode(memberoid + "激励视频-币种明细"+ "广告" +
                        "SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {
                    }
                });
    }
}
