/*
 * OkGo callback whose convertResponse builds T from the response body with Gson, reading the
 * target type from the subclass's generic declaration.
 */
package com.ralmetec.hongdou.http.callback;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Parses the answer with Gson into the type argument of the subclass, as it is (no unwrapping). */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    protected Activity activity;

    public JsonCallback() {
    }

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The runtime class must directly extend a parameterized type. For example, in an
        // anonymous new DialogCallback<EvcResponse<EmptyBean>>(activity){...}, the first type
        // argument, EvcResponse<EmptyBean>, becomes the Gson type. A raw subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        return new Gson().fromJson(body.charStream(), type);
    }
}
