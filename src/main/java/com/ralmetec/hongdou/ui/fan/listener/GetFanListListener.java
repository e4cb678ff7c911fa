/*
 * Callback that receives the parsed fan list answer from FanListImpl.handlerFanList.
 */
package com.ralmetec.hongdou.ui.fan.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;

public interface GetFanListListener {

    void GetFanListSuccess(LzyResponse<FanListDateBean> body);
}
