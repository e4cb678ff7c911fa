// Stands in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK is not served by any registry).
// A small replacement: the WeChat Moments platform, which, like every platform here, shares nothing.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
