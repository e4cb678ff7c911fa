/*
 * Gson target for this answer, with private fields named as the JSON keys, capitals included. It
 * repeats EvcResponse's envelope but with a concrete Data type. Reaching LaveCount goes through
 * getData().getInfo(), and either call returns null when that key is absent; an absent LaveCount
 * reads as 0.
 */
package com.ralmetec.hongdou.http.model;

/**
 * The answer of the watch-video task query (QT style): {IsSuccess, ErrorCode, ErrorMsg, Data: {Info: {LaveCount}}}.
 */
public class UserTastInfo {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private InfoBean Info;

        public InfoBean getInfo() {
            return Info;
        }

        public static class InfoBean {
            private int LaveCount;

            public int getLaveCount() {
                return LaveCount;
            }
        }
    }
}
