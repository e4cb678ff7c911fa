// Stands in for cn.sharesdk.framework.ShareSDK (not served by any registry).
// A small replacement: getPlatform(name) hands out the platform of that name (Wechat, WechatMoments,
// or a plain Platform for any other name), all of which share nothing.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return new Platform(name);
    }
}
