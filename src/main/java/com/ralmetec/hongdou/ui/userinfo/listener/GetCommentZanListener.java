/*
 * Single success callback handed the LzyResponse wrapping CommentZanDateBean when
 * handlerCommentZan's request completes.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentZanDateBean;

public interface GetCommentZanListener {

    void GetCommentZanSuccess(LzyResponse<CommentZanDateBean> body);
}
