/*
 * Gson target holding code, msg and info.status. status is an int whose values this class does not
 * define, and info is null when the answer lacks that key.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** Whether the member may publish videos (api/user/checkPublish; nothing calls it). */
public class CheckPublishBean {

    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
