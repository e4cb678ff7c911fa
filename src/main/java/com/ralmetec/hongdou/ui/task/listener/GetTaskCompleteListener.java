/*
 * Callback that TaskListImpl.handlerTaskComplete calls with the parsed TaskCompleteBean response
 * once the request succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.TaskCompleteBean;

public interface GetTaskCompleteListener {
    void GetTaskCompleteSuccess(EvcResponse<TaskCompleteBean> body);
}
