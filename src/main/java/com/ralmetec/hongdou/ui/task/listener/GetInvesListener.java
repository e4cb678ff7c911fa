/*
 * Callback that TaskListImpl.handlerGetInvest calls with the EmptyDateBean response after its POST
 * succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;

public interface GetInvesListener {
    void GetInvesSuccess(EvcResponse<EmptyDateBean> body);
}
