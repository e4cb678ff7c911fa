/*
 * Callback that TaskListImpl.handlerTeamInfo calls with the parsed TeamInfoBean response once the
 * request succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.TeamInfoBean;

public interface GetTeamInfoListener {
    void GetTeamInfoSuccess(EvcResponse<TeamInfoBean> body);
}
