/*
 * Callback that TaskListImpl.handlerTaskList calls with one page of TaskListBean results once the
 * request succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.TaskListBean;

public interface GetTaskListListener {
    void GetTaskListSuccess(EvcResponse<TaskListBean> body);
}
