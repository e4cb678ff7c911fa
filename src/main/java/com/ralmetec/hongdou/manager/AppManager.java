/*
 * Application setup that runs before any screen. It stores the application context in mContext for
 * static helpers such as DBManager, initialises SpUtil, builds one OkHttpClient shared by OkGo and
 * Glide, and loads the saved token into Constants.TOKEN.
 */
package com.ralmetec.hongdou.manager;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.taolei.common.utils.SpUtil;

import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AppManager extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        SpUtil.getInstance().init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // the setting hongdou.server (e.g. http://127.0.0.1:8089) sends every call for the app's servers there
        String server = System.getProperty("hongdou.server");
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws on a malformed value, which stops the app at startup.
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                // Only hosts that begin with this prefix are redirected. The path, query and
                // headers stay the same, while the scheme, host and port come from the setting.
                if (request.url().host().startsWith("203.0.113.")) {
                    HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host())
                            .port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
        }
        OkHttpClient client = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // Glide loads images through the same client, so the redirect covers images too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Constants.TOKEN = SpUtil.getInstance().getStringValue("token");
    }
}
