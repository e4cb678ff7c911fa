/*
 * info must arrive as a JSON array, since it is typed as a list of T.
 */
package com.ralmetec.hongdou.http.model;

import java.io.Serializable;
import java.util.List;

/** The envelope of the api services: {code, msg, info}; code 0 = ok, -10 = the login expired. */
public class LzyResponse<T> implements Serializable {

    public int code;
    public String msg;
    public List<T> info;
}
