// Stands in for cn.sharesdk.wechat.friends.Wechat (ShareSDK is not served by any registry).
// A small replacement: the WeChat chat platform, which, like every platform here, shares nothing.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
