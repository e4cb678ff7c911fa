/*
 * Callback pair through which the user's own video list request reports either its parsed response
 * body or a failure.
 */
package com.ralmetec.hongdou.ui.minefragment.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;

//视频列表接口
public interface GetMineVideoListener {


    void GetMineVideoSuccess(LzyResponse<MineVideoListDateBean> dateBeans);

    void GetMineVideoError();

}
