/*
 * Holds the result of an upload call: a success flag, a nested DataBean whose only field is a URL
 * string, an error code and message, start and end times as strings, a Times count and a remote
 * IP. It is a plain holder with getters and setters and no logic, so Data reads as null whenever
 * it was never set.
 */
package com.ralmetec.hongdou.ui.userinfo.bean;

public class UpLoadImageDateBean {

    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Typed as Object, so whatever value is set is kept as it is and must be cast by the caller.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private int Times;
    private String RemoteIp;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int Times) {
        this.Times = Times;
    }

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
