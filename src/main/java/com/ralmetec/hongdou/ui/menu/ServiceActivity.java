/*
 * Fetches customer-service contact details through PropertyImpl and writes the QQ, WeChat and
 * phone values into three text views. GetServiceSuccess updates the views only when all three
 * values are non-empty. If any one is empty, none of them change and the layout's own text stays.
 * Taps on the three views are routed to onViewClicked through the @OnClick binding.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.listener.GetServiceListener;
import com.ralmetec.hongdou.ui.menu.model.bean.ServiceDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;

public class ServiceActivity extends BaseActivity implements GetServiceListener {


    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("联系客服");
    }

    @Override
    protected void initData() {
       // Each call builds a new PropertyImpl. The reply arrives in GetServiceSuccess because this
       // activity is the listener.
       new PropertyImpl().handlerService(this,this);
    }


    @OnClick({R.id.tv_qq, R.id.tv_wechat, R.id.tv_phone})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void GetServiceSuccess(EvcResponse<ServiceDateBean> response) {
        if (response.IsSuccess) {
            // The checks run in the order QQ, WeChat, phone. For example, if QQ is set but WeChat
            // is "", the method returns before any setText, so even QQ is not shown. A null value
            // would throw at its equals call.
            if (response.getData().getInfo().getQQ().equals("")){
                return;
            }else {
                if (response.getData().getInfo().getWeChat().equals("")){
                    return;
                }
                else {
                    if (response.getData().getInfo().getPhone().equals("")){
                        return;
                    }else {
                        tvQq.setText(response.getData().getInfo().getQQ());
                        tvWechat.setText(response.getData().getInfo().getWeChat());
                        tvPhone.setText(response.getData().getInfo().getPhone());
                    }
                }
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_service;
    }
}
