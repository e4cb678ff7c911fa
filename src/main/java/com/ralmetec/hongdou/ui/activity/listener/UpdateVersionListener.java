/*
 * Callback for SearchImpl.handlerVersion, receiving the parsed EvcResponse that holds an
 * UpdateVersion.
 */
package com.ralmetec.hongdou.ui.activity.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.activity.bean.UpdateVersion;

public interface UpdateVersionListener {
    void UpdateVersionSuccess(EvcResponse<UpdateVersion> body);
}
