/*
 * Tests the drawer pages behind items 5 to 8 for a logged-in member: the invite code with its link
 * and QR image, the partner web page, the service contacts and the about page. Each test opens
 * MainActivity through mine(n), follows one menu item with open, and compares the page with stub
 * server data or local values.
 */
package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.menu.AboutHdActivity;
import com.ralmetec.hongdou.ui.menu.InviteCodeActivity;
import com.ralmetec.hongdou.ui.menu.PartnerActivity;
import com.ralmetec.hongdou.ui.menu.ServiceActivity;

import org.junit.Test;

/** 邀请码, 合作伙伴, 联系客服, 关于红豆. */
public class DrawerPagesTest extends MenuAppTest {

    @Test
    public void showsTheInviteCodeOfAVerifiedMember() {
        // Member 2 is used because the invite page is checked for a verified member; the code
        // arrives asynchronously, so the test waits for it.
        InviteCodeActivity invite = open(mine(2), R.id.nav_menu_item5, InviteCodeActivity.class);
        waitUntil(() -> "HD0002".equals(text(invite, R.id.tv_invite_code)));
        assertEquals("https://203.0.113.10/QT/DefaultF/Invite?ReferrCode=HD0002", text(invite, R.id.tv_invite_link));
        // The QR image appears only after the code has loaded, so the test waits for a drawable.
        waitUntil(() -> ((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    @Test
    public void opensThePartnerPage() {
        PartnerActivity partner = open(mine(1), R.id.nav_menu_item6, PartnerActivity.class);
        assertEquals("合伙人", text(partner, R.id.tv_title_include));
        WebView webView = partner.findViewById(R.id.webView);
        // The loaded page URL carries the current session token from Constants.TOKEN and the page
        // name as oid.
        assertEquals("https://203.0.113.10/QT/NoticeF/GetNewsDetail?token=" + Constants.TOKEN + "&oid=合伙人&AppRq=1",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void showsTheServiceContacts() {
        ServiceActivity service = open(mine(1), R.id.nav_menu_item7, ServiceActivity.class);
        // The contacts load together, so once the first one appears the others are compared
        // directly.
        waitUntil(() -> "800012345".equals(text(service, R.id.tv_qq)));
        assertEquals("hongdou_kf", text(service, R.id.tv_wechat));
        assertEquals("400-800-1234", text(service, R.id.tv_phone));
    }

    @Test
    public void showsLogoNameAndVersion() {
        AboutHdActivity about = open(mine(1), R.id.nav_menu_item8, AboutHdActivity.class);
        assertEquals("关于红豆", text(about, R.id.tv_title_include));
        // The version line is the word for version followed by the app's version name.
        assertEquals("版本 1.2.3", text(about, R.id.tv_version));
        assertEquals("红豆", text(about, R.id.tv_app_name));
        assertNotNull(((ImageView) about.findViewById(R.id.iv_logo)).getDrawable());
    }
}
