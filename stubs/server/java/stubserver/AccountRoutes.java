// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

/** Captcha, SMS code, register, login, and the news/protocol pages. */
final class AccountRoutes implements Routes {
    @Override
    public void register(Router r) {
        r.qt("/QT/DefaultF/GetImgCode", c -> {
            String enc = c.state.newCaptcha();
            return Reply.map("ImageUrl", "https://203.0.113.10/QT/DefaultF/ImgCode?EnCode=" + enc, "EnCode", enc);
        });
        r.raw("/QT/DefaultF/ImgCode", c -> {
            String text = c.state.captcha(c.param("EnCode"));
            return Raw.png(ImageRoutes.text(text == null ? "----" : text));
        });
        r.qt("/QT/DefaultF/RegisterCode", this::registerCode);
        r.qt("/QT/DefaultF/Register", this::registerMember);
        r.qt("/QT/DefaultF/Login", this::login);
        r.raw("/QT/DefaultF/GetNewsDetail", this::news);
        r.raw("/QT/NoticeF/GetNewsDetail", this::news);
    }

    private Object registerCode(Call c) {
        String tel = c.param("Tel");
        String captcha = c.state.captcha(c.param("EnCode"));
        if (captcha == null || !captcha.equalsIgnoreCase(c.param("VerifyCode"))) return Reply.fail("图形验证码错误");
        if (c.state.memberByTel(tel) != null) return Reply.fail("该手机号已注册");
        c.state.sendSms(tel, captcha);
        return Reply.ok("验证码已发送", Reply.map("Tel", tel));
    }

    private Object registerMember(Call c) {
        String tel = c.param("Tel");
        String sentWith = c.state.smsCaptcha(tel), sms = c.state.smsCode(tel);
        if (c.state.memberByTel(tel) != null) return Reply.fail("该手机号已注册");
        if (sentWith != null && !sentWith.equalsIgnoreCase(c.param("VerifyCode"))) return Reply.fail("图形验证码错误");
        if (sms == null || !sms.equals(c.param("PhoneCode"))) return Reply.fail("短信验证码错误");
        if (!c.param("LoginPwd").equals(c.param("ConfirmPwd"))) return Reply.fail("两次密码不一致");
        Member referrer = c.param("ReferrCode").isEmpty() ? null : c.state.memberByCode(c.param("ReferrCode"));
        if (!c.param("ReferrCode").isEmpty() && referrer == null) return Reply.fail("邀请码不存在");
        Member m = c.state.addMember(tel, c.param("LoginPwd"), referrer == null ? 0 : referrer.ID);
        c.state.dropSms(tel);
        return Reply.ok("注册成功", Reply.map("MemberOID", m.OID));
    }

    private Object login(Call c) {
        String user = c.param("UserName"), pwd = c.param("Pwd");
        if (!State.md5(user + pwd + c.param("Num") + State.KEY).equalsIgnoreCase(c.param("EnCode"))) return Reply.fail("签名错误");
        Member m = c.state.memberByTel(user);
        if (m == null || !m.LoginPwd.equals(pwd)) return Reply.fail("账号或密码错误");
        return Reply.ok("登录成功", Reply.map("Token", c.state.newToken(m), "MemberOID", m.OID, "MemberName", m.NiName));
    }

    private Object news(Call c) {
        String title = c.param("oid");
        String content = c.state.news.getOrDefault(title, "<p>" + Raw.esc(title) + "：本页为测试服务器提供的说明文字。</p>");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Raw.esc(title) + "</title></head><body><h1>"
                + Raw.esc(title) + "</h1>" + content + "</body></html>";
    }
}
