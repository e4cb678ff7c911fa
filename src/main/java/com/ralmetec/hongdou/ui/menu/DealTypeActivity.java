/*
 * Shows the member's payout details. initData asks PropertyImpl for the bank info, and the tabs
 * are built only when that answer succeeds, so on failure the pager stays empty. A failure with
 * ErrorCode -10 goes to OverdueUtil.overdueMessage with the server's message; any other failure is
 * toasted.
 */
package com.ralmetec.hongdou.ui.menu;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.listener.GetBankInfoListener;
import com.ralmetec.hongdou.ui.menu.model.bean.BankInfoDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.ui.menu.payfragment.AlipayFragment;
import com.ralmetec.hongdou.ui.menu.payfragment.BandFragment;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

//交易类型: bank card and Alipay details, each in its tab
public class DealTypeActivity extends BaseActivity implements GetBankInfoListener {

    private XTabLayout xtabs;
    private ViewPager viewpager;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_deal_type;
    }

    @Override
    protected void initView() {
        setToolBar(findViewById(R.id.tl_toolbar_include));
        ((TextView) findViewById(R.id.tv_title_include)).setText("交易类型");
        xtabs = findViewById(R.id.xtabs);
        viewpager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The activity itself is the listener, so the answer comes back through
        // GetBankInfoSuccess.
        new PropertyImpl().handlerBankInfo(this, this);
    }

    @Override
    public void GetBankInfoSuccess(EvcResponse<BankInfoDateBean> response) {
        // Both fragments get the same BankInfoDateBean, each showing its own part. Labels and
        // fragments are added in matching order: 银行卡 goes with BandFragment and 支付宝 with
        // AlipayFragment.
        if (response.isSuccess()) {
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add("银行卡");
            stringList.add("支付宝");
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(BandFragment.getInstance(response.getData()));
            fragmentList.add(AlipayFragment.getInstance(response.getData()));
            // The activity's fragment manager owns the pages. The adapter is set before
            // setupWithViewPager, so the strip has pages to follow.
            viewpager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragmentList));
            xtabs.setupWithViewPager(viewpager);
        } else if (response.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, response.getErrorMsg());
        } else {
            CommonUtil.showToast(response.getErrorMsg());
        }
    }
}
