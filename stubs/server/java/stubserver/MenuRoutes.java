// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mine drawer's paths: wallet and bill records, diamond recharge, bank and Alipay details, service
 * contacts, real-name verification, invite code, changing the login / trade password.
 * Seeded from seed.json "menu". Recharge and verification open an order with {@link State#newPayment};
 * only {@link State#pay} (the payment provider's confirmation, never the app) credits or verifies.
 */
public final class MenuRoutes implements Routes {

    /** One bill record; the public fields are what OldBillFlowBean.ListBean reads. */
    public static final class Bill {
        @State.Hidden public int Member;
        @State.Hidden public String goldKey;
        @State.Hidden public boolean Old;     // a record of the old bill system (GetOldBillflowList)
        public String FlowType;               // "income" / "expend"
        public String RewardName, Type, GoldOID, OrderType, GoldName, Remark, ChangeTime;
        public double GoldValue, Money;
        public String ChangMoney, AfterMoney, OrderDetialOID;
    }

    /** A member's bank, Alipay, verification and trade-password details. */
    public static final class Account {
        public int Member;
        public String BankName = "", SubBranchBank = "", CardNumber = "", CardName = "", Alipay = "", AlipayName = "";
        public String ActualName = "", IdentityCard = "", SecondPwd = "";
    }

    /** seed.json "menu". */
    static final class Seed {
        Map<String, Object> coin;              // RechargeCoins: CoinOID, CoinName, UnitPrice, Switch
        List<Double> goldList;
        Map<String, Object> kf;                // Info of GetKF
        List<Map<String, String>> banks;       // Code, Name
        List<Map<String, Object>> verifiedTypes; // Selected, Text, Value
        double verifiedMoney;
        List<Account> accounts;
        List<Bill> bills;
    }

    /** The area's data in one server. */
    public static final class Data {
        final Seed seed;
        public final List<Bill> bills = new ArrayList<>();
        public final Map<Integer, Account> accounts = new HashMap<>();

        Data(Seed seed) {
            this.seed = seed;
            bills.addAll(seed.bills);
            for (Account a : seed.accounts) accounts.put(a.Member, a);
        }
    }

    public static Data data(State s) {
        return s.bag("menu", () -> new Data(s.<Seed>seed("menu", new TypeToken<Seed>() {}.getType())));
    }

    static Account account(State s, Member m) {
        Data d = data(s);
        Account a = d.accounts.get(m.ID);
        if (a == null) {
            a = new Account();
            a.Member = m.ID;
            d.accounts.put(m.ID, a);
        }
        return a;
    }

    @Override
    public void register(Router r) {
        r.qt("/QT/FinanceF/GetRechargeOnlineConfig", this::rechargeConfig);
        r.qt("/QT/FinanceF/RechargeOnlineSubmit", this::rechargeSubmit);
        r.qt("/QT/FinanceF/GetBillflowList", c -> bills(c, false));
        r.qt("/QT/FinanceF/GetOldBillflowList", c -> bills(c, true));
        r.qt("/QT/DefaultF/GetKF", c -> Reply.map("Info", data(c.state).seed.kf));
        r.qt("/QT/common/GetBankList", c -> Reply.map("List", data(c.state).seed.banks));
        r.qt("/QT/MemberF/EditMemberView", this::memberView);
        r.qt("/QT/MemberF/EditBank", this::editBank);
        r.qt("/QT/MemberF/EditAlipay", this::editAlipay);
        r.qt("/QT/MemberF/GetVerifiedType", c -> {
            c.member();
            return Reply.map("PayType", data(c.state).seed.verifiedTypes);
        });
        r.qt("/QT/MemberF/VerifiedSubmit", this::verifiedSubmit);
        r.qt("/QT/MemberF/GetReferralQRCode", this::qrCode);
        r.raw("/QT/MemberF/QRCodeImg", c -> Raw.png(ImageRoutes.text(c.param("ReferrCode"))));
        r.qt("/QT/MemberF/SendEditPwdCode", this::sendCode);
        r.qt("/QT/MemberF/SendEditSecPwdCode", this::sendCode);
    }

    // ---- wallet, bills, recharge ----

    private Object rechargeConfig(Call c) {
        Member m = c.member();
        Seed s = data(c.state).seed;
        List<Map<String, Object>> golds = new ArrayList<>();
        for (Double g : s.goldList) golds.add(Reply.map("Gold", g));
        return Reply.map("RechargeCoins", s.coin,
                "ShowCoins", Reply.map("CoinName", s.coin.get("CoinName"), "Balance", (int) m.ZS),
                "GoldList", golds);
    }

    private Object rechargeSubmit(Call c) {
        final Member m = c.member();
        final State state = c.state;
        Seed s = data(state).seed;
        if (!String.valueOf(s.coin.get("CoinOID")).equals(c.param("CoinOID"))) return Reply.fail("充值币种不存在");
        final double gold = c.doubleParam("Gold", -1);
        if (!s.goldList.contains(gold)) return Reply.fail("充值金额不正确");
        double money = gold * ((Number) s.coin.get("UnitPrice")).doubleValue();
        final String[] orderNo = new String[1];
        orderNo[0] = state.newPayment(() -> {
            m.ZS += gold;
            addBill(state, m, "ZS", "income", "充值", gold, m.ZS, orderNo[0]);
        });
        return Reply.map("PostForm", postForm(orderNo[0], money, "充值" + s.coin.get("CoinName")));
    }

    private Object bills(Call c, boolean old) {
        Member m = c.member();
        String key = c.param("goldKey"), from = c.param("StarTime");
        List<Bill> list = new ArrayList<>();
        for (Bill b : data(c.state).bills)
            if (b.Member == m.ID && b.goldKey.equalsIgnoreCase(key) && b.Old == old
                    && (from.isEmpty() || b.ChangeTime.compareTo(from) >= 0)) list.add(0, b);
        return Reply.map("List", list);
    }

    /** Appends a new record (newest last in the store, listed first). */
    static void addBill(State s, Member m, String goldKey, String flowType, String orderType, double amount,
                        double after, String orderNo) {
        Bill b = new Bill();
        b.Member = m.ID;
        b.goldKey = goldKey;
        b.FlowType = flowType;
        b.OrderType = orderType;
        b.GoldName = goldKey;
        b.Remark = orderType;
        b.ChangeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        b.GoldValue = amount;
        b.ChangMoney = num(amount);
        b.AfterMoney = num(after);
        b.OrderDetialOID = orderNo;
        data(s).bills.add(b);
    }

    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    /** The signed order string the app hands to Alipay (what PayTask would pay). */
    static String postForm(String orderNo, double money, String subject) {
        // This string is unsigned, and out_trade_no, total_amount and subject sit at the top
        // level. Alipay's app-pay order string carries these inside biz_content, together with
        // sign and sign_type, so PayTask would not accept it as is.
        return "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                + "&total_amount=" + String.format("%.2f", money) + "&subject=" + subject;
    }

    // ---- bank and Alipay ----

    private Object memberView(Call c) {
        Member m = c.member();
        Account a = account(c.state, m);
        return Reply.map("member", Reply.map("OID", m.OID, "Name", a.ActualName, "NiName", m.NiName,
                "BankName", a.BankName, "SubBranchBank", a.SubBranchBank, "CardNumber", a.CardNumber,
                "CardName", a.CardName, "Alipay", a.Alipay, "AlipayName", a.AlipayName, "Tel", m.Tel,
                "WeChat", "", "QQ", "", "Phone", m.Tel));
    }

    private Object editBank(Call c) {
        Member m = c.member();
        String bank = c.param("BankName");
        boolean known = false;
        for (Map<String, String> b : data(c.state).seed.banks) known |= b.get("Name").equals(bank);
        if (!known) return Reply.fail("请选择开户银行");
        if (c.param("SubBranchBank").trim().isEmpty() || c.param("CardName").trim().isEmpty()) return Reply.fail("请填写完整");
        if (!c.param("CardNumber").matches("\\d{12,19}")) return Reply.fail("银行卡号格式不正确");
        Account a = account(c.state, m);
        a.BankName = bank;
        a.SubBranchBank = c.param("SubBranchBank");
        a.CardNumber = c.param("CardNumber");
        a.CardName = c.param("CardName");
        return Reply.ok("保存成功", null);
    }

    private Object editAlipay(Call c) {
        Member m = c.member();
        if (c.param("Alipay").trim().isEmpty() || c.param("AlipayName").trim().isEmpty()) return Reply.fail("请填写完整");
        Account a = account(c.state, m);
        a.Alipay = c.param("Alipay");
        a.AlipayName = c.param("AlipayName");
        return Reply.ok("保存成功", null);
    }

    // ---- verification and invite code ----

    private Object verifiedSubmit(Call c) {
        final Member m = c.member();
        final State state = c.state;
        if (m.IsRZ) return Reply.fail("您已通过实名认证");
        final String name = c.param("ActualName").trim(), card = c.param("IdentityCard").trim();
        if (name.isEmpty()) return Reply.fail("请输入真实姓名");
        if (!card.matches("\\d{17}[\\dXx]")) return Reply.fail("身份证号格式不正确");
        boolean known = false;
        for (Map<String, Object> t : data(state).seed.verifiedTypes) known |= String.valueOf(t.get("Value")).equals(c.param("PayType"));
        if (!known) return Reply.fail("请选择支付方式");
        String orderNo = state.newPayment(() -> {
            Account a = account(state, m);
            a.ActualName = name;
            a.IdentityCard = card;
            m.IsRZ = true;
        });
        return Reply.map("PostForm", postForm(orderNo, data(state).seed.verifiedMoney, "实名认证"));
    }

    private Object qrCode(Call c) {
        Member m = c.member();
        if (!m.IsRZ) return Reply.fail("未认证");
        return Reply.map("ReferralLink", "https://203.0.113.10/QT/DefaultF/Invite?ReferrCode=" + m.ReferrCode,
                "ReferrCode", m.ReferrCode,
                "qRCodeUrl", "https://203.0.113.10/QT/MemberF/QRCodeImg?ReferrCode=" + m.ReferrCode);
    }

    // ---- login / trade password ----

    private Object sendCode(Call c) {
        Member m = c.member();
        c.state.sendSms(m.Tel, "");
        return Reply.ok("验证码已发送", Reply.map("Tel", m.Tel));
    }
}
