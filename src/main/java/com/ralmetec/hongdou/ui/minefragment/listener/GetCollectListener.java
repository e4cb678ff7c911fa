/*
 * Callback pair through which the favourite-videos request reports either its parsed response body
 * or a failure.
 */
package com.ralmetec.hongdou.ui.minefragment.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;

//我的收藏接口
public interface GetCollectListener {

    void GetCollectSuccess(LzyResponse<MineVideoListDateBean> dateBeans);

    void GetCollectError();

}
