/*
 * Callback for SearchImpl.handlerSearch, receiving the parsed LzyResponse that holds a SearchBean.
 */
package com.ralmetec.hongdou.ui.activity.listener;

import com.ralmetec.hongdou.base.SearchBean;
import com.ralmetec.hongdou.http.model.LzyResponse;

public interface GetSearchListener {
    void GetSearchSuccess(LzyResponse<SearchBean> body);
}
