// Stands in for cn.sharesdk.framework.ShareSDK (not served by any registry).
// A small replacement: getPlatform(name) hands out the platform the app names (Wechat or WechatMoments),
// both of which share nothing.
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
        // Every name but Wechat.NAME gives a WechatMoments here; ShareSDK gives null for a
        // platform it does not know.
        return new WechatMoments();
    }
}
