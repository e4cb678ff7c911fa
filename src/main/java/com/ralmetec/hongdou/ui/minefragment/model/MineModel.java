package com.ralmetec.hongdou.ui.minefragment.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.minefragment.listener.GetCollectListener;
import com.ralmetec.hongdou.ui.minefragment.listener.GetMineVideoListener;

//我的入口
public interface MineModel {

    //我的收藏列表
    void handlerCollectVideo(Activity context,int p,GetCollectListener listener);

    //我的上传列表
    void handlerMineVideoList(Activity context,int p,GetMineVideoListener listener);


}
