/* Stand-in for OkGo's GetRequest (see com.lzy.okgo.OkGo): parameters go into the query string. */
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) query.addQueryParameter(e.getKey(), v);
        }
        return new okhttp3.Request.Builder().url(query.build()).get();
    }
}
