// Part of the backend replacement: a stand-in for the app's server, which can't be had.
// Orders, payment, the wallet and its ledger, withdrawals, red packets and the advert ("VIP")
// account.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stub.backend.StubBackend.Fail;
import stub.backend.StubBackend.Req;

/**
 * Keeps the wallet, ledger, withdrawals, red packets, advert account and parking orders in memory,
 * and registers a handler for each route on the shared backend. Orders change status through the
 * route handlers, move, complete and paid, and each of these steps appends an entry to the order's
 * record list. Deadlines are checked lazily by tick when an order is looked up, listed or paid
 * for, so an overdue order changes status only when a later call reaches it. Payment with paytype
 * 3 takes money from the wallet at once. Other paytypes store a pending payment, which
 * notifyOrderPaid or notifyVipPaid completes later.
 */
final class Money {
    static final long ANSWER_MS = 30 * 60 * 1000L;   // owner answers a new order (status 0)
    static final long PAY_MS = 30 * 60 * 1000L;      // tenant pays an agreed order (status 3)
    static final long RECEIPT_MS = 24 * 60 * 60 * 1000L; // then receipt is confirmed automatically
    static final double START_BALANCE = 1000;
    static final double[][] CHARGES = {{30, 30}, {100, 110}, {300, 350}}; // money paid, money credited

    // ledger types
    static final int T_GIFT = 10;
    static final int T_INCOME = 1;
    static final int T_PAY = 2;
    static final int T_WITHDRAW = 4;
    static final int T_VIP = 5;
    static final int T_TASK = 31;

    /**
     * Order status: 0 waiting for the owner, 3 agreed / waiting for payment, 1 paid, 5 completed,
     * 7 offline deal asked; closed: 2 refused, 4 cancelled, 6 expired, 8 settled offline.
     */
    static final class Order {
        int id;
        String ordernum;
        int status;
        int placeid;
        int placeuserid;
        String placenum;
        String address;
        String poititle;
        String city;
        String districts;
        double longitude;
        double latitude;
        int direction = 1;
        int carid;
        int caruserid;
        String carName;
        String carNum;
        String carContact;
        int remainsecond;
        String instime;
        String paytime = "";
        String confirmtime = "";
        String receipttime = "";
        double askmoney;
        double finalmoney;
        int redid;
        transient long deadline;
        transient Set<Integer> hiddenFor = new HashSet<>();
        transient List<JsonObject> rec = new ArrayList<>();
    }

    static final class Ledger {
        double money;
        String tips;
        int type;
        long instime;
        transient int userid;
    }

    static final class Cash {
        int id;
        int userid;
        double money;
        int status; // 0 review, 1 paid, 2 rejected, 3 paying, 4 failed
        long instime;
        int type = 2;
        String tips;
        String tipsmore = "";
        int roundid;
    }

    static final class Red {
        int id;
        int userid;
        String title;
        double money;
        String enddate;
        int status; // 0 unused, 1 used
        String instime;
    }

    static final class VipBill {
        double money;
        String title;
        String showDate;
        transient int userid;
    }

    static final class AdvAccount {
        double money;
        int refreshCount;
        int showCount;
    }

    /** A WeChat/Alipay pre-payment waiting for the provider's notify. */
    private static final class Pay {
        String tradeNo;
        int userid;
        int orderId; // 0 for an advert-account charge
        int redId;
        double amount;
        boolean done;
    }

    private final StubBackend b;
    private final Map<Integer, Double> wallet = new HashMap<>();
    private final Map<Integer, AdvAccount> adv = new HashMap<>();
    private final List<Ledger> ledger = new ArrayList<>();
    private final List<Cash> cash = new ArrayList<>();
    private final List<VipBill> vipBills = new ArrayList<>();
    private final Map<Integer, Red> reds = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Pay> pays = new ArrayList<>();
    private int orderSeq;
    private int redSeq;
    private int recSeq;

    Money(StubBackend b) {
        this.b = b;
    }

    void routes() {
        b.route("galdedor/orderform/add", this::addOrder);
        b.route("galdedor/orderform/list", this::orderList);
        b.route("galdedor/orderform/info", this::orderInfo);
        b.route("galdedor/orderform/agree", r -> {
            Order o = order(r, 0, 'p');
            boolean agree = "1".equals(r.str("isagree"));
            move(o, r, agree ? 3 : 2, agree ? "同意" : "拒绝");
            return new JsonObject();
        });
        b.route("galdedor/orderform/cancel", r -> {
            Order o = order(r, -1, 'b');
            if (o.status != 0 && o.status != 3 && o.status != 7) {
                throw new Fail("订单当前状态不能取消");
            }
            move(o, r, 4, "取消");
            return new JsonObject();
        });
        b.route("galdedor/orderform/receipt", r -> {
            complete(order(r, 1, 'c'), r.user().userid);
            return new JsonObject();
        });
        b.route("galdedor/orderform/offline/ask", r -> move(order(r, 3, 'c'), r, 7, "申请线下交易"));
        b.route("galdedor/orderform/offline/accept", r -> move(order(r, 7, 'p'), r, 8, "同意线下交易"));
        b.route("galdedor/orderform/offline/refuse", r -> move(order(r, 7, 'p'), r, 3, "拒绝线下交易"));
        b.route("galdedor/orderform/delete", r -> {
            Order o = order(r, -1, 'b');
            if (o.status != 2 && o.status != 4 && o.status != 5 && o.status != 6 && o.status != 8) {
                throw new Fail("订单进行中，不能删除");
            }
            o.hiddenFor.add(r.user().userid);
            return new JsonObject();
        });
        b.route("galdedor/pay/pre", this::prePay);
        b.route("galdedor/pay/pre/vip", this::prePayVip);
        b.route("galdedor/pay/balance/vip", r -> {
            Users.User u = r.user();
            double amount = r.amount("money");
            debit(u.userid, amount, "广告账户充值", T_VIP);
            chargeAdv(u.userid, amount);
            return new JsonObject();
        });
        b.route("galdedor/adv/account/get", r -> b.tree(advAccount(r.user().userid)));
        b.route("galdedor/adv/account/charge/choise", r -> {
            JsonArray out = new JsonArray();
            for (double[] c : CHARGES) {
                JsonObject o = new JsonObject();
                o.addProperty("money", c[0]);
                o.addProperty("showMoney", c[1]);
                o.addProperty("title", (int) c[0] + "元");
                o.addProperty("tips", c[1] > c[0] ? "充" + (int) c[0] + "送" + (int) (c[1] - c[0]) : "到账" + (int) c[1] + "元");
                out.add(o);
            }
            return out;
        });
        b.route("galdedor/adv/account/list", r -> {
            int uid = r.user().userid;
            List<VipBill> mine = new ArrayList<>();
            for (VipBill v : vipBills) {
                if (v.userid == uid) {
                    mine.add(0, v);
                }
            }
            return b.gson.toJsonTree(StubBackend.page(mine, r));
        });
        b.route("account/get", this::account);
        b.route("account/list", this::accountList);
        b.route("account/cash/add", this::addCash);
        b.route("account/cash/list", r -> {
            int uid = r.user().userid;
            List<Cash> mine = new ArrayList<>();
            for (Cash c : cash) {
                if (c.userid == uid) {
                    mine.add(0, c);
                }
            }
            return b.gson.toJsonTree(StubBackend.page(mine, r));
        });
        b.route("galdedor/red/list/useful", r -> redList(r, true));
        b.route("galdedor/red/list/useless", r -> redList(r, false));
    }

    // ---- accounts -----------------------------------------------------------------------------

    /** A new user's wallet (with a starting balance), red packets and advert account. */
    void openAccounts(int userId) {
        wallet.put(userId, 0.0);
        credit(userId, START_BALANCE, "新用户奖励", T_GIFT);
        long now = StubBackend.now();
        addRed(userId, "新人红包", 5, now + 30L * 86400000);
        addRed(userId, "停车红包", 10, now + 30L * 86400000);
        addRed(userId, "限时红包", 3, now - 86400000); // already expired
        adv.put(userId, new AdvAccount());
    }

    private void addRed(int userId, String title, double money, long end) {
        Red red = new Red();
        red.id = ++redSeq;
        red.userid = userId;
        red.title = title;
        red.money = money;
        red.enddate = StubBackend.date(end);
        red.instime = StubBackend.time(StubBackend.now());
        reds.put(red.id, red);
    }

    private boolean usable(Red red) {
        return red.status == 0 && red.enddate.compareTo(StubBackend.date(StubBackend.now())) >= 0;
    }

    double balance(int userId) {
        return wallet.getOrDefault(userId, 0.0);
    }

    void credit(int userId, double amount, String tips, int type) {
        wallet.put(userId, StubBackend.r2(balance(userId) + amount));
        Ledger l = new Ledger();
        l.userid = userId;
        l.money = StubBackend.r2(amount);
        l.tips = tips;
        l.type = type;
        l.instime = StubBackend.now();
        ledger.add(l);
    }

    private void debit(int userId, double amount, String tips, int type) throws Fail {
        if (balance(userId) < amount) {
            throw new Fail("余额不足");
        }
        credit(userId, -amount, tips, type);
    }

    private AdvAccount advAccount(int userId) {
        return adv.computeIfAbsent(userId, k -> new AdvAccount());
    }

    double advMoney(int userId) {
        return advAccount(userId).money;
    }

    /** Credits the advert account for a payment of amount (a charge choice may add a bonus). */
    private void chargeAdv(int userId, double amount) {
        double credited = amount;
        for (double[] c : CHARGES) {
            if (c[0] == amount) {
                credited = c[1];
            }
        }
        AdvAccount a = advAccount(userId);
        a.money = StubBackend.r2(a.money + credited);
        vipBill(userId, credited, "充值");
    }

    /**
     * Takes amount from the advert account; false when it is short. kind 'r' counts a refresh,
     * 's' a show (shows are summed into one bill row a day).
     */
    boolean spendAdv(int userId, double amount, String title, char kind) {
        AdvAccount a = advAccount(userId);
        if (a.money < amount) {
            return false;
        }
        a.money = StubBackend.r2(a.money - amount);
        if (kind == 'r') {
            a.refreshCount++;
        } else if (kind == 's') {
            a.showCount++;
            String today = StubBackend.date(StubBackend.now());
            for (int i = vipBills.size() - 1; i >= 0; i--) {
                VipBill v = vipBills.get(i);
                if (v.userid == userId && title.equals(v.title) && v.showDate.startsWith(today)) {
                    v.money = StubBackend.r2(v.money - amount);
                    return true;
                }
            }
        }
        vipBill(userId, -amount, title);
        return true;
    }

    private void vipBill(int userId, double money, String title) {
        VipBill v = new VipBill();
        v.userid = userId;
        v.money = StubBackend.r2(money);
        v.title = title;
        v.showDate = StubBackend.time(StubBackend.now());
        vipBills.add(v);
    }

    private Object account(Req r) throws Fail {
        int uid = r.user().userid;
        String yesterday = StubBackend.date(StubBackend.now() - 86400000L);
        double total = 0;
        double yesterdayTotal = 0;
        for (Ledger l : ledger) {
            if (l.userid == uid && l.type == T_TASK) {
                total += l.money;
                if (StubBackend.date(l.instime).equals(yesterday)) {
                    yesterdayTotal += l.money;
                }
            }
        }
        JsonObject income = new JsonObject();
        income.addProperty("total", StubBackend.r2(total));
        income.addProperty("yesterdayTotal", StubBackend.r2(yesterdayTotal));
        JsonObject o = new JsonObject();
        o.addProperty("moneyCanCash", balance(uid));
        o.add("pphIncome", income);
        return o;
    }

    /** listtype 1 = income, 2 = spending, else all; type filters by ledger type when given. */
    private Object accountList(Req r) throws Fail {
        int uid = r.user().userid;
        String listtype = r.str("listtype");
        int type = r.i("type", Integer.MIN_VALUE);
        List<Ledger> mine = new ArrayList<>();
        for (Ledger l : ledger) {
            if (l.userid == uid && (type == Integer.MIN_VALUE || type == -1 || l.type == type)
                    && (!"1".equals(listtype) || l.money > 0) && (!"2".equals(listtype) || l.money < 0)) {
                mine.add(0, l);
            }
        }
        return b.gson.toJsonTree(StubBackend.page(mine, r));
    }

    private Object addCash(Req r) throws Fail {
        Users.User u = r.user();
        double amount = r.amount("money");
        if (u.alipayId.isEmpty()) {
            throw new Fail("请先绑定支付宝");
        }
        debit(u.userid, amount, "提现", T_WITHDRAW);
        Cash c = new Cash();
        c.id = cash.size() + 1;
        c.userid = u.userid;
        c.money = amount;
        c.instime = StubBackend.now();
        c.tips = "提现到支付宝 " + u.alipayId;
        cash.add(c);
        return new JsonObject();
    }

    private Object redList(Req r, boolean useful) throws Fail {
        int uid = r.user().userid;
        List<Red> mine = new ArrayList<>();
        for (Red red : reds.values()) {
            if (red.userid == uid && usable(red) == useful) {
                mine.add(red);
            }
        }
        return b.gson.toJsonTree(StubBackend.page(mine, r));
    }

    // ---- orders -------------------------------------------------------------------------------

    private Object addOrder(Req r) throws Fail {
        Users.User u = r.user();
        if (r.i("direction", 1) != 1) {
            throw new Fail("不支持的订单类型");
        }
        Places.Place p = b.places.place(r.id("placeid"));
        if (p == null || p.status != 0) {
            throw new Fail("车位不存在或已下架");
        }
        if (p.userid == u.userid) {
            throw new Fail("不能预订自己的车位");
        }
        for (Order o : orders.values()) {
            tick(o);
            if (o.placeid == p.id && o.caruserid == u.userid
                    && (o.status == 0 || o.status == 3 || o.status == 1 || o.status == 7)) {
                throw new Fail("您已预订该车位");
            }
        }
        double ask = p.money;
        if (p.nego == 1) {
            ask = r.amount("askmoney");
            if (ask < p.minmoney) {
                throw new Fail("出价低于最低价");
            }
        }
        Order o = new Order();
        o.id = ++orderSeq;
        long now = StubBackend.now();
        o.ordernum = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(now))
                + String.format("%04d", o.id);
        o.placeid = p.id;
        o.placeuserid = p.userid;
        o.placenum = p.placenum;
        o.address = p.address;
        o.poititle = p.poititle;
        o.city = p.city;
        o.districts = p.districts;
        o.latitude = p.latitude;
        o.longitude = p.longitude;
        o.carid = r.i("carid", 0);
        o.caruserid = u.userid;
        o.carName = r.str("carName");
        o.carContact = r.required("carContact", "联系方式");
        o.carNum = r.required("carNum", "车牌号");
        o.askmoney = ask;
        o.instime = StubBackend.time(now);
        o.deadline = now + ANSWER_MS;
        orders.put(o.id, o);
        rec(o, u.userid, "下单");
        JsonObject out = new JsonObject();
        out.addProperty("id", o.id);
        out.addProperty("ordernum", o.ordernum);
        out.addProperty("status", o.status);
        return out;
    }

    /**
     * The caller's order in the expected status (-1 any), on the expected side: 'c' car
     * (tenant), 'p' place (owner), 'b' either.
     */
    private Order order(Req r, int status, char side) throws Fail {
        Users.User u = r.user();
        Order o = orders.get(r.id("id"));
        if (o == null || (o.caruserid != u.userid && o.placeuserid != u.userid)) {
            throw new Fail("订单不存在");
        }
        tick(o);
        if ((side == 'c' && o.caruserid != u.userid) || (side == 'p' && o.placeuserid != u.userid)) {
            throw new Fail("无权操作该订单");
        }
        if (status >= 0 && o.status != status) {
            throw new Fail("订单状态已变化，请刷新");
        }
        return o;
    }

    private Object move(Order o, Req r, int status, String oper) throws Fail {
        int uid = r.user().userid;
        long now = StubBackend.now();
        o.status = status;
        if (status == 3) {
            if (o.confirmtime.isEmpty()) {
                o.confirmtime = StubBackend.time(now);
            }
            o.deadline = now + PAY_MS;
        } else {
            o.deadline = 0;
        }
        if (status == 8) {
            Places.Place p = b.places.places.get(o.placeid);
            p.status = 2;
        }
        rec(o, uid, oper);
        return new JsonObject();
    }

    /** Lazy timeouts: unanswered or unpaid orders expire; paid ones complete. */
    private void tick(Order o) {
        if (o.deadline == 0 || o.deadline > StubBackend.now()) {
            return;
        }
        if (o.status == 0 || o.status == 3) {
            o.status = 6;
            o.deadline = 0;
            rec(o, 0, "超时关闭");
        } else if (o.status == 1) {
            complete(o, 0);
        }
    }

    /** Receipt: the owner is paid the order's price (a red packet is the platform's). */
    private void complete(Order o, int by) {
        o.status = 5;
        o.deadline = 0;
        o.receipttime = StubBackend.time(StubBackend.now());
        credit(o.placeuserid, o.askmoney, "订单收入：" + o.poititle, T_INCOME);
        rec(o, by, by == 0 ? "自动确认" : "确认");
    }

    private void rec(Order o, int userId, String oper) {
        JsonObject e = new JsonObject();
        e.addProperty("id", ++recSeq);
        e.addProperty("userid", userId);
        e.addProperty("oper", oper);
        e.addProperty("orderid", o.id);
        e.addProperty("instime", StubBackend.time(StubBackend.now()));
        o.rec.add(e);
    }

    private JsonObject view(Order o) {
        JsonObject j = b.tree(o);
        j.addProperty("remainsecond", o.deadline == 0 ? 0 : Math.max(0, (int) ((o.deadline - StubBackend.now()) / 1000)));
        Users.User owner = b.users.byId.get(o.placeuserid);
        Users.User tenant = b.users.byId.get(o.caruserid);
        Places.Place p = b.places.places.get(o.placeid);
        Users.Auth placeAuth = b.users.auth(o.placeuserid, "place");
        Users.Auth carAuth = b.users.auth(o.caruserid, "car");
        j.addProperty("placeNickName", owner.nickname);
        j.addProperty("placeFaceUrl", owner.faceurl);
        j.addProperty("placeContact", p.tContact.isEmpty() ? owner.phone : p.tContact);
        j.addProperty("placetruename", placeAuth != null && !placeAuth.truename.isEmpty() ? placeAuth.truename : p.tName);
        j.addProperty("carNickName", tenant.nickname);
        j.addProperty("carFaceUrl", tenant.faceurl);
        j.addProperty("cartruename", carAuth == null ? "" : carAuth.truename);
        return j;
    }

    /** direction 1: the caller's orders as tenant, 2: as owner; pageindex = last id held (0 = first page). */
    private Object orderList(Req r) throws Fail {
        Users.User u = r.user();
        int direction = r.i("direction", 1);
        int status = r.i("status", -1);
        int after = r.i("pageindex", 0);
        int size = r.i("pagesize", 10);
        size = size <= 0 ? 10 : Math.min(size, 100);
        List<Order> all = new ArrayList<>(orders.values());
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
            Order o = all.get(i);
            tick(o);
            if ((direction == 2 ? o.placeuserid : o.caruserid) == u.userid && !o.hiddenFor.contains(u.userid)
                    && (status == -1 || o.status == status) && (after <= 0 || o.id < after)) {
                out.add(view(o));
            }
        }
        return out;
    }

    private Object orderInfo(Req r) throws Fail {
        Order o = order(r, -1, 'b');
        JsonObject j = view(o);
        j.add("placeuser", user(o.placeuserid));
        j.add("caruser", user(o.caruserid));
        j.add("car", JsonNull.INSTANCE);
        JsonObject place = b.tree(b.places.places.get(o.placeid));
        j.add("place", place);
        Red red = reds.get(o.redid);
        j.add("red", red == null ? JsonNull.INSTANCE : b.tree(red));
        JsonArray rec = new JsonArray();
        o.rec.forEach(rec::add);
        j.add("rec", rec);
        return j;
    }

    private JsonElement user(int userId) {
        Users.User u = b.users.byId.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.userid);
        o.addProperty("phone", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("faceurl", u.faceurl);
        o.addProperty("instime", u.instime);
        o.addProperty("status", u.status);
        return o;
    }

    // ---- payment ------------------------------------------------------------------------------

    private Object prePay(Req r) throws Fail {
        Users.User u = r.user();
        Order o = orders.get(r.id("orderId"));
        if (o == null || o.caruserid != u.userid) {
            throw new Fail("订单不存在");
        }
        tick(o);
        if (o.status != 3) {
            throw new Fail("订单当前状态不能支付");
        }
        int redId = r.i("redId", 0);
        Red red = null;
        if (redId > 0) {
            red = reds.get(redId);
            if (red == null || red.userid != u.userid || !usable(red)) {
                throw new Fail("红包不可用");
            }
        }
        double amount = StubBackend.r2(Math.max(0, o.askmoney - (red == null ? 0 : red.money)));
        int paytype = r.i("paytype", 0);
        if (paytype == 3) {
            debit(u.userid, amount, "支付订单：" + o.poititle, T_PAY);
            paid(o, red, amount);
            return new JsonObject();
        }
        Pay pay = new Pay();
        pay.userid = u.userid;
        pay.orderId = o.id;
        pay.redId = redId;
        pay.amount = amount;
        return providerOrder(pay, paytype, "车位订单 " + o.ordernum);
    }

    private Object prePayVip(Req r) throws Fail {
        Users.User u = r.user();
        Pay pay = new Pay();
        pay.userid = u.userid;
        pay.amount = r.amount("money");
        return providerOrder(pay, r.i("paytype", 0), "广告账户充值");
    }

    /** WXBean (paytype 2) or AliBean (paytype 1) for a pending payment. */
    private Object providerOrder(Pay pay, int paytype, String subject) throws Fail {
        if (paytype != 1 && paytype != 2) {
            throw new Fail("不支持的支付方式");
        }
        pay.tradeNo = "T" + System.currentTimeMillis() + (pays.size() + 1);
        pays.add(pay);
        JsonObject o = new JsonObject();
        if (paytype == 2) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ts = String.valueOf(StubBackend.now() / 1000);
            // The app id and partner id are fixed here, unlike WeChat Pay, where they belong to
            // the registered merchant account.
            o.addProperty("appid", "wx_stub_appid");
            o.addProperty("partnerid", "1900000000");
            // The prepay id is the locally made trade number, unlike WeChat Pay, where the prepay
            // id is returned by its unified order call.
            o.addProperty("prepayid", pay.tradeNo);
            o.addProperty("noncestr", nonce);
            o.addProperty("timestamp", ts);
            o.addProperty("packageX", "Sign=WXPay");
            o.addProperty("package", "Sign=WXPay");
            // The sign is an uppercased MD5 of the fields in key order, with no merchant API key
            // appended. WeChat Pay's MD5 signature appends "&key=" and the merchant key before
            // hashing, so this sign differs from one WeChat Pay would make for the same fields.
            o.addProperty("sign", md5("appid=wx_stub_appid&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                    + pay.tradeNo + "&timestamp=" + ts).toUpperCase());
        } else {
            // The string puts out_trade_no, total_amount and subject at the top level and has no
            // charset, timestamp, version, sign_type or sign. Alipay's app pay string carries
            // those fields and puts the trade fields inside a biz_content JSON value.
            o.addProperty("orderInfoStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + pay.tradeNo
                    + "&total_amount=" + String.format("%.2f", pay.amount) + "&subject=" + subject);
        }
        return o;
    }

    private void paid(Order o, Red red, double amount) {
        long now = StubBackend.now();
        if (red != null) {
            red.status = 1;
            o.redid = red.id;
        }
        o.finalmoney = amount;
        o.paytime = StubBackend.time(now);
        o.status = 1;
        o.deadline = now + RECEIPT_MS;
        Places.Place p = b.places.places.get(o.placeid);
        p.status = 2;
        rec(o, o.caruserid, "支付");
    }

    boolean notifyOrderPaid(int orderId) {
        for (int i = pays.size() - 1; i >= 0; i--) {
            Pay pay = pays.get(i);
            if (pay.orderId == orderId && orderId != 0 && !pay.done) {
                Order o = orders.get(orderId);
                tick(o);
                Red red = pay.redId > 0 ? reds.get(pay.redId) : null;
                if (o.status != 3 || (red != null && !usable(red))) {
                    return false;
                }
                pay.done = true;
                paid(o, red, pay.amount);
                return true;
            }
        }
        return false;
    }

    boolean notifyVipPaid(int userId) {
        for (int i = pays.size() - 1; i >= 0; i--) {
            Pay pay = pays.get(i);
            if (pay.orderId == 0 && pay.userid == userId && !pay.done) {
                pay.done = true;
                chargeAdv(userId, pay.amount);
                return true;
            }
        }
        return false;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
