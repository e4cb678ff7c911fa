/* Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the parsed body, the HTTP status and the failure, if any. */
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status code (-1 when no answer came). */
    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
