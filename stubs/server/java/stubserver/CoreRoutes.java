// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The core paths: the member's info and counts, logout, finding a forgotten password, changing the login / trade
 * password, the version check and its download, and the video-upload paywall (price, pay types, the order).
 * Seeded from seed.json "core". Upload rights (Grade3) change only through {@link State#pay} of the order
 * ApplyVideoSubmit opens, which the billing stand-in never reaches.
 */
public final class CoreRoutes implements Routes {

    /** The newest app version (Data.AndroidModel of GetAndroidUrl); a test may raise VersionDate. */
    public static final class Version {
        public int VersionDate;
        public String Version;
        public String UpdateSummary;
        public int Switch;
        public String AndroidUrl;
        public String OID;
        public boolean IsCheckEnable;
        public boolean IsEncrypt;
    }

    /** seed.json "core". */
    public static final class Data {
        public Version version;
        public double videoMoney;
        public List<Map<String, Object>> payTypes;
    }

    public static Data data(State s) {
        return s.bag("core", () -> s.<Data>seed("core", new TypeToken<Data>() {}.getType()));
    }

    @Override
    public void register(Router r) {
        r.qt("/QT/MemberF/GetMemberInfo", c -> Reply.map("Member", memberView(c.state, c.member())));
        r.api("/api/user/getUserStat", c -> c.state.social.stat(c.member().ID));
        r.qt("/QT/MemberF/Loginout", this::logout);
        r.qt("/QT/DefaultF/FindPwdCode", this::findPwdCode);
        r.qt("/QT/DefaultF/FindPwd", this::findPwd);
        r.qt("/QT/MemberF/EditMemberLoginPwd", c -> editPwd(c, true));
        r.qt("/QT/MemberF/EditMemberSecondPwd", c -> editPwd(c, false));
        r.qt("/QT/common/GetAndroidUrl", c -> Reply.map("AndroidModel", data(c.state).version));
        r.raw("/download/hongdou.apk", c -> new Raw(200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6}));
        r.qt("/QT/MemberF/GetVideoMoney", this::videoMoney);
        r.qt("/QT/MemberF/ApplyVideoSubmit", this::applyVideo);
    }

    /** A member as UserInfoDateBean.MemberBean reads it. */
    static Map<String, Object> memberView(State s, Member m) {
        int recommended = 0;
        double team = 0;
        for (Member x : s.members.values()) {
            if (x.ReferrID == m.ID) {
                recommended++;
                team += x.HYD;
            }
        }
        List<Map<String, Object>> wallet = new ArrayList<>();
        wallet.add(Reply.map("MapKey", "HD", "Balance", m.HD));
        wallet.add(Reply.map("MapKey", "SDHD", "Balance", m.SDHD));
        wallet.add(Reply.map("MapKey", "HYD", "Balance", m.HYD));
        wallet.add(Reply.map("MapKey", "ZS", "Balance", m.ZS));
        String[] roles = {"Member", "HHR", "Partner", "Report"};
        return Reply.map("Tel", m.Tel, "NiName", m.NiName, "HeadIcon", m.HeadIcon, "Note", m.Note,
                "ReferrCode", m.ReferrCode, "Grade", m.Grade, "Grade2Name", m.Grade2Name, "Grade3", m.Grade3,
                "Role", roles[Math.max(0, Math.min(roles.length - 1, m.Role))], "RoleName", m.RoleName, "IsRZ", m.IsRZ,
                "RecommandNumber", recommended, "TeamPerformance", team, "WalletList", wallet);
    }

    private Object logout(Call c) {
        c.member();
        c.state.dropToken(c.token());
        return Reply.ok("退出成功", null);
    }

    private Object findPwdCode(Call c) {
        String tel = c.param("Tel");
        String captcha = c.state.captcha(c.param("EnCode"));
        if (captcha == null || !captcha.equalsIgnoreCase(c.param("VerifyCode"))) return Reply.fail("图形验证码错误");
        if (c.state.memberByTel(tel) == null) return Reply.fail("该手机号未注册");
        c.state.sendSms(tel, captcha);
        return Reply.ok("验证码已发送", Reply.map("Tel", tel));
    }

    private Object findPwd(Call c) {
        String tel = c.param("Tel");
        Member m = c.state.memberByTel(tel);
        if (m == null) return Reply.fail("该手机号未注册");
        String sentWith = c.state.smsCaptcha(tel), sms = c.state.smsCode(tel);
        if (sentWith != null && !sentWith.equalsIgnoreCase(c.param("VerifyCode"))) return Reply.fail("图形验证码错误");
        if (sms == null || !sms.equals(c.param("PhoneCode"))) return Reply.fail("短信验证码错误");
        if (c.param("LoginPwd").isEmpty() || !c.param("LoginPwd").equals(c.param("ConfirmPwd"))) return Reply.fail("两次密码不一致");
        m.LoginPwd = c.param("LoginPwd");
        c.state.dropSms(tel);
        return Reply.ok("密码已重置", null);
    }

    /** The SMS code comes from SendEditPwdCode / SendEditSecPwdCode (MenuRoutes), sent to the member's phone. */
    private Object editPwd(Call c, boolean login) {
        Member m = c.member();
        String sms = c.state.smsCode(m.Tel);
        if (sms == null || !sms.equals(c.param("PhoneCode"))) return Reply.fail("短信验证码错误");
        if (c.param("NewPwd").isEmpty() || !c.param("NewPwd").equals(c.param("ConfirmPwd"))) return Reply.fail("两次密码不一致");
        if (login) m.LoginPwd = c.param("NewPwd");
        else MenuRoutes.account(c.state, m).SecondPwd = c.param("NewPwd");
        c.state.dropSms(m.Tel);
        return Reply.ok("修改成功", null);
    }

    private Object videoMoney(Call c) {
        c.member();
        Data d = data(c.state);
        return Reply.map("VideoMoney", d.videoMoney, "PayType", d.payTypes);
    }

    /** Opens an order for the upload rights; Alipay gets its order string, WeChat its call_pay_json. */
    private Object applyVideo(Call c) {
        final Member m = c.member();
        if (m.Grade3 != 0) return Reply.fail("已开通视频上传");
        String type = c.param("PayType");
        boolean known = false;
        for (Map<String, Object> t : data(c.state).payTypes) known |= type.equals(t.get("Value"));
        if (!known) return Reply.fail("请选择支付方式");
        String orderNo = c.state.newPayment(() -> m.Grade3 = 1);
        String amount = String.format("%.2f", data(c.state).videoMoney);
        if (type.toLowerCase().contains("wx")) {
            return Reply.map("call_pay_json", Reply.map("appid", "YOUR_WX_APP_ID", "noncestr", c.state.randomCode(16),
                    "package", "Sign=WXPay", "partnerid", "0000000000", "prepayid", orderNo, "sign", "UNSIGNED",
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        }
        // The order string puts out_trade_no, total_amount and subject at the top level and
        // carries no sign. Alipay's app-pay order string carries these inside a biz_content JSON
        // value, together with sign and sign_type.
        return Reply.map("PostForm", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                + "&total_amount=" + amount + "&subject=video_upload");
    }
}
