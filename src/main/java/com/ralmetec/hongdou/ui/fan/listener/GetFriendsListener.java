/*
 * Callback that receives the parsed friend list answer from FanListImpl.handlerFriends.
 */
package com.ralmetec.hongdou.ui.fan.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;

public interface GetFriendsListener {

    void GetFriendsSuccess(LzyResponse<FanListDateBean> body);
}
