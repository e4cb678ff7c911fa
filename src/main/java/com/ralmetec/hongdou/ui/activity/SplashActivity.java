/*
 * Splash screen that counts down for three seconds, showing the seconds left. When the count ends
 * it reads the saved "checked" flag and opens the main screen if the flag is true, or the login
 * screen if not. The timer is started from initView and cancelled in onDestroy, so leaving early
 * stops the navigation.
 */
package com.ralmetec.hongdou.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.ui.fragment.model.impl.UserImpl;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.utils.StatusBarUtil;

public class SplashActivity extends BaseActivity {
    private String TAG = "SplashActivity";
    @BindView(R.id.action_text)
    TextView actionText;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;
    private UserImpl model;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Hides the status bar so the splash screen fills the whole display.
        StatusBarUtil.statusBarHide(this);
    }

    @Override
    protected void initView() {
        joinActivity();
    }

    @Override
    protected void initEvent() {

    }


    private void joinActivity() {
        // The timer runs for 3000 ms and ticks about every 1000 ms.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; for example, 2999 ms left shows as 2.
                actionText.setText((millisUntilFinished / 1000) + "秒后跳转");
            }

            @Override
            public void onFinish() {
                // A missing flag reads as false in this branch and sends the user to login.
                boolean remembered = SpUtil.getInstance().getBooleanValue("checked");
                if(remembered){
                    toActivityFinish(MainActivity.class);
                }else {
                    toActivityFinish(LoginActivity.class);
                }


            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening another screen after this one is gone.
        timer.cancel();

    }


}
