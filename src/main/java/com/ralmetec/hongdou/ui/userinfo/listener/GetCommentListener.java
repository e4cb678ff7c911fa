/*
 * Single success callback that receives the LzyResponse wrapping CommentDateBean from the comment
 * request.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentDateBean;

public interface GetCommentListener {

    void GetCommentSuccess(LzyResponse<CommentDateBean> body);
}
