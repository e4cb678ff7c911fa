/*
 * Shows the rules page in an AgentWeb browser embedded in the web container, under a toolbar with
 * a fixed title. The browser is built and the page loaded in initEvent. onKeyDown lets the browser
 * consume keys first, so mAgentWeb must exist before any key reaches the activity.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.manager.Constants;

public class RuleActivity extends BaseActivity {
    @BindView(R.id.web)
    LinearLayout web;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    private AgentWeb mAgentWeb;
    @Override
    protected int getlayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("规则说明");
    }

    @Override
    protected void initEvent() {


        // Strict security checking is on, opening other apps is disallowed and unknown schemes are
        // intercepted. Main-frame load errors show the agentweb_error_page layout, and the request
        // carries the current token and an oid value as query parameters.
        mAgentWeb =AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator( -1,3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("https://203.0.113.2/QT/DefaultF/GetNewsDetail?token="+ Constants.TOKEN+"&AppRq=1&oid=规则说明");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the browser consumes the key, the activity's default handling, such as finishing on
        // back, is skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
