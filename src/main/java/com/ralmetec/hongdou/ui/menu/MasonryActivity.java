/*
 * Shows the account's diamond balance above a pull-to-refresh list of "ZS" records, and opens
 * RechargeDialog from the toolbar menu text. initData makes two independent requests.
 * handlerProperty answers in GetHongDouSuccess, which keeps the returned data and writes the
 * balance. netWork answers in GetRechargeRecordSuccess, which replaces dateList and attaches the
 * adapter. The recharge click needs the data kept by the first reply, so the menu does nothing
 * until a property response has succeeded.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.adapter.PropertyAdapter;
import com.ralmetec.hongdou.ui.menu.listener.GetHongDouListener;
import com.ralmetec.hongdou.ui.menu.listener.GetRechargeRecordListener;
import com.ralmetec.hongdou.ui.menu.model.PropertyModel;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;
import com.ralmetec.hongdou.ui.menu.model.bean.RechargeDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.view.RechargeDialog;

import java.util.ArrayList;
import java.util.List;

public class MasonryActivity extends BaseActivity implements GetHongDouListener,
        View.OnClickListener, GetRechargeRecordListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenu;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_masonry_num)
    TextView tvMasonryNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String TAG = "MasonryActivity===";
    private RechargeDateBean data;
    private int pIndex = 1;
    private int pSize = 20;
    private PropertyAdapter adapter;
    /**
     * List shared with the adapter. Each successful record response empties and refills it.
     */
    private List<OldBillFlowBean.ListBean> dateList =  new ArrayList<>();
    private PropertyModel model = new PropertyImpl();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("钻石数量");
        tvMenu.setText("充值");
        tvMenu.setOnClickListener(this);
        tvMenu.setTextColor(getResources().getColor(R.color.color_FF2951));
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each gesture fires a request and ends the spinner immediately, so the spinner stops
        // before the reply arrives rather than when it does.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the page counter forward, and refresh sets it back to 1. Either
                // way the same netWork request is sent.
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_masonry;
    }

    @Override
    protected void initData() {
        //获取钻石数量
        model.handlerProperty(this, this);
        netWork();
    }

    private void netWork() {
        model.handlerRechargeRecord(MasonryActivity.this, "ZS", "", MasonryActivity.this);
    }

    @Override
    public void GetHongDouSuccess(EvcResponse<RechargeDateBean> response) {
        if (response.isSuccess()) {
            // The whole response body is kept so onClick can pass it to RechargeDialog.
            data = response.getData();
            // When getShowCoins() is null the balance text is left unchanged. A null data would
            // already fail on this line, before the later null check.
            if (data.getShowCoins() != null) {
                if (tvMasonryNum != null && data != null) {
                    tvMasonryNum.setText(data.getShowCoins().getBalance() + "");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {//充值
        // Ignores taps until GetHongDouSuccess has stored data, which avoids building the dialog
        // with nothing to show.
        if (data == null) {
            return;
        }
        RechargeDialog dialog = new RechargeDialog(this, data);
        dialog.show();
    }

    @Override
    public void GetRechargeRecordSuccess(EvcResponse<OldBillFlowBean> response) {
        if (response.IsSuccess) {
            List<OldBillFlowBean.ListBean> list = response.getData().getList();
            // Clearing before adding means each reply replaces the list. A load-more reply shows
            // only its own entries.
            dateList.clear();
            dateList.addAll(list);
            if (adapter == null) {
                adapter = new PropertyAdapter(this, dateList);
            }
            // setAdapter runs on every reply, rebinding the same adapter. The null check covers a
            // reply that lands after the views were unbound.
            if (recycler != null) {
                recycler.setAdapter(adapter);
            }
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }
    }
}
