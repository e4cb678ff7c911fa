/*
 * Reports ad events to a remote statistics endpoint, sending one POST per event without waiting
 * for it. Callers get the shared instance through getInstance, which also re-reads the stored
 * MemberOID into moid. Every method then builds a request with a fixed ADName, the caller's point,
 * one counter field set to 1, a timestamp in seconds and an MD5 signature. Most methods post to
 * InvestF/ADSubmit with token and AppRq headers and sign moid plus point. The two screen-open
 * methods post to DefaultF/ADSubmit_Un with no headers and sign the point alone. Replies are
 * parsed as EmptyBean and then ignored.
 */
package com.ralmetec.hongdou.http;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.utils.MD5Utils;

public class ADHttpClient {

    /**
     * Single shared instance, created on the first getInstance call and reused for every call
     * after that.
     */
    private static ADHttpClient adHttpClient;
    /**
     * Member id used in signatures; because it is static, it holds whatever value the latest
     * getInstance call read, for every caller.
     */
    private static String moid;

    public static ADHttpClient getInstance() {
        if (adHttpClient == null){
            adHttpClient = new ADHttpClient();
        }
        // Runs on every call, not only when the instance is created, so a member id stored later
        // is picked up the next time getInstance is called; code that calls methods on a reference
        // it kept earlier signs with whatever moid was last read.
        moid = SpUtil.getInstance().getStringValue("MemberOID");
        return adHttpClient;
    }

    //广告点击
    public void ClickCount(String point){
        // The current time in milliseconds, as text.
        String timeStamp = System.currentTimeMillis() + "";
        // Dropping the last three digits turns milliseconds into whole seconds; for example,
        // 1234567890123 becomes 1234567890.
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // The signature is the MD5 of moid, point and a fixed suffix, uppercased; Java string
        // concatenation writes a null moid as the text null, so a signature is still computed when
        // no member id is stored.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("ClickCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    // Nothing is done with the reply; sending the counter is the whole job.
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //广告回调
    public void CallbackCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request and signature as ClickCount, except that the counter field sent is
        // CallbackCount.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("CallbackCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //广告加载成功
    public void LoadSucceeCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request as ClickCount, with LoadSucceeCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("LoadSucceeCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //开屏广告加载成功
    public void LoadSucceeCountScreen(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Logs at error level; moid appears in the log even though this request does not use it.
        Log.e("ADHttpclient", "moid=" + moid + "point=" + point);
        // Posts to ADSubmit_Un without token or AppRq headers, and the signature covers only point
        // plus the fixed suffix, so this request does not depend on a stored member id.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/DefaultF/ADSubmit_Un")
                .params("ADName", "众简")
                .params("Point", point)
                .params("LoadSucceeCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //开屏次数
    public void OpenScreenCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        Log.e("ADHttpclient", "moid=" + moid + "point=" + point);
        // Same headerless request and point-only signature as LoadSucceeCountScreen, with
        // OpenScreenCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/DefaultF/ADSubmit_Un")
                .params("ADName", "众简")
                .params("Point", point)
                .params("OpenScreenCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //曝光量
    public void ExposureCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        Log.e("ExposureCount", "moid=" + moid + "point=" + point);
        // Uses the signed ADSubmit request with headers, unlike the two screen methods above, even
        // though it logs the same way they do.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("ExposureCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //按钮点击量
    public void ClickButtonCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request as ClickCount, with ClickButtonCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("ClickButtonCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //广告展示成功
    public void ShowSuccessCount(String point) {
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request as ClickCount, with ShowSuccessCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("ShowSuccessCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //广告播放完成
    public void CompleteADCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request as ClickCount, with CompleteADCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("CompleteADCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }

    //广告播出成功
    public void SuccessADCount(String point){
        String timeStamp = System.currentTimeMillis() + "";
        timeStamp = timeStamp.substring(0, timeStamp.length() - 3);
        // Same request as ClickCount, with SuccessADCount as the counter field.
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("ADName", "众简")
                .params("Point", point)
                .params("SuccessADCount", 1)
                .params("TimeStamp", timeStamp)
                .params("Sign", MD5Utils.encode(moid + point + "众简SIGN_SALT_PLACEHOLDER").toUpperCase())
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {

                    }
                });
    }
}
