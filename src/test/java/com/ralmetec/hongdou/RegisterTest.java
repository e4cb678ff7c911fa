/*
 * Registration flow. askCode opens the screen, waits for the captcha image, looks up the captcha
 * answer in the server state by the screen's encode field and requests an SMS code. The test then
 * completes registration with the server's SMS code and checks that a second request for the same
 * phone is refused.
 */
package com.ralmetec.hongdou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.ralmetec.hongdou.ui.loginbusiness.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class RegisterTest extends AppTest {

    /** Opens the screen, waits for the captcha picture and asks for an SMS code with it. */
    private RegisterActivity askCode(String phone) {
        RegisterActivity activity = start(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.img_tu_code)).getDrawable() != null);
        type(activity, R.id.edit_phone, phone);
        type(activity, R.id.et_tu_code, server.state.captcha(enCode(activity)));
        click(activity, R.id.tv_code);
        return activity;
    }

    /** The EnCode of the captcha on the screen (a person reads its picture). */
    private static String enCode(RegisterActivity activity) {
        // Reads the private encode field by reflection. server.state.captcha maps it to the answer
        // text.
        return ReflectionHelpers.getField(activity, "encode");
    }

    @Test
    public void registersOnceAPhone() {
        RegisterActivity activity = askCode("13900000011");
        // The code button becomes unclickable once the countdown starts, which shows the SMS
        // request was accepted.
        waitUntil(() -> !activity.findViewById(R.id.tv_code).isClickable());
        assertTrue(text(activity, R.id.tv_code).endsWith("秒后重新获取"));
        type(activity, R.id.et_code, server.state.smsCode("13900000011"));
        type(activity, R.id.et_pwd_1, "abc123");
        // With only the first password typed, the register button stays disabled. It enables only
        // once the second matching password is typed.
        assertFalse(activity.findViewById(R.id.tv_register).isEnabled());
        type(activity, R.id.et_pwd_2, "abc123");
        assertTrue(activity.findViewById(R.id.tv_register).isEnabled());
        click(activity, R.id.tv_register);
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());

        askCode("13900000011");
        waitForToast("该手机号已注册");
    }
}
