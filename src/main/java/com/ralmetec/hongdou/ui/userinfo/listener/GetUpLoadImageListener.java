/*
 * Single success callback that receives the UpLoadImageDateBean from the image upload response.
 */
package com.ralmetec.hongdou.ui.userinfo.listener;

import com.ralmetec.hongdou.ui.userinfo.bean.UpLoadImageDateBean;

public interface GetUpLoadImageListener {

    void GetUpLoadImageSuccess(UpLoadImageDateBean body);
}
