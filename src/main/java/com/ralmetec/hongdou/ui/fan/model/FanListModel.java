package com.ralmetec.hongdou.ui.fan.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.fan.listener.GetFanListListener;
import com.ralmetec.hongdou.ui.fan.listener.GetFocusListener;
import com.ralmetec.hongdou.ui.fan.listener.GetFriendsListener;

//粉丝、关注、好友
public interface FanListModel {

    //粉丝列表
    void handlerFanList(Activity activity, int p, GetFanListListener listener);

    //关注列表
    void handlerFocusList(Activity activity, int p, GetFocusListener listener);

    //好友列表
    void handlerFriends(Activity activity, int p, GetFriendsListener listener);
}
