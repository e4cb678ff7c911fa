/*
 * Generic Gson target for this envelope. The public field names keep the JSON keys' capitals, and
 * Data is parsed as whatever T the callback's type argument names.
 */
package com.ralmetec.hongdou.http.model;

import java.io.Serializable;

/** The envelope of the QT services: {IsSuccess, ErrorCode, ErrorMsg, Data}; ErrorCode -10 = the login expired. */
public class EvcResponse<T> implements Serializable {

    public boolean IsSuccess;
    public int ErrorCode;
    public String ErrorMsg;
    public T Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public T getData() {
        return Data;
    }
}
