/*
 * Declares the six task-screen requests that TaskListImpl carries out. Each method takes the
 * calling Activity and any request values, and reports back through its own listener interface,
 * whose single method receives the response body.
 */
package com.ralmetec.hongdou.ui.task.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.task.listener.GetAuthenticaListener;
import com.ralmetec.hongdou.ui.task.listener.GetInvesListener;
import com.ralmetec.hongdou.ui.task.listener.GetScrollTaskListener;
import com.ralmetec.hongdou.ui.task.listener.GetTaskCompleteListener;
import com.ralmetec.hongdou.ui.task.listener.GetTaskListListener;
import com.ralmetec.hongdou.ui.task.listener.GetTeamInfoListener;

public interface TaskListModel {
    /**
     * 投资列表
     */
    void handlerTaskList(Activity context, int status, int pageIndex, int pageSize,GetTaskListListener listener);

    /**
     * 系统投资列表
     */
    void handlerScrollStore(Activity context, GetScrollTaskListener listener);

    /**
     * 购买投资
     * @param InvestOid 投资id
     */
    void handlerGetInvest(Activity context,String InvestOid, GetInvesListener listener);
    /**
     * 团队信息
     */
    void handlerTeamInfo(Activity context, GetTeamInfoListener listener);

    /**
     * 认证信息
     * @param isRz 是否认证
     */
    void handlerAuthentica(Activity context,String isRz,int pIndex,int pSize ,GetAuthenticaListener listener);

    /**
     * 任务完成
     */
    void handlerTaskComplete(Activity context,GetTaskCompleteListener listener);
}
