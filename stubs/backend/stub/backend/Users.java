// Part of the backend replacement: a stand-in for the app's server, which can't be had.
// Users: SMS codes, the three logins, passwords, profile, role, feedback and verification (auth).
package stub.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend.Fail;
import stub.backend.StubBackend.Req;

final class Users {
    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    /** A user; serialised as the profile (user/info, order users). */
    static final class User {
        int userid;
        String phone = "";
        String nickname = "";
        String faceurl = "";
        String wxopenid = "";
        String alipayId = "";
        String alipayName = "";
        String umengtoken = "";
        long instime;
        int status;
        transient String pwd = "";
        transient int role; // 0 not chosen, 1 tenant (car), 2 owner (place)
    }

    /** A verification record (galdedor/auth/car|place/*). */
    static final class Auth {
        String weixin = "";
        String qq = "";
        String truename = "";
        String idcard1 = "";
        String idcard2 = "";
        String carlicence;
        int status;
        String instime;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final StubBackend b;
    private final SecureRandom random = new SecureRandom();
    final Map<Integer, User> byId = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Auth> auths = new HashMap<>(); // "userid:car" / "userid:place"
    private final List<JsonObject> suggestions = new ArrayList<>();
    private int seq = 10000;

    Users(StubBackend b) {
        this.b = b;
    }

    void routes() {
        b.route("comm/code/send", this::sendCode);
        b.route("user/login/phone", this::loginPhone);
        b.route("user/login/wx", this::loginWx);
        b.route("user/login/pwd", this::loginPwd);
        b.route("user/pwd/set/phone", this::setPwd);
        b.route("user/info", r -> info(r.user()));
        b.route("user/umengtoken/set", r -> {
            r.user().umengtoken = r.str("token");
            return new JsonObject();
        });
        b.route("user/nickname/set", r -> {
            User u = r.user();
            String nickname = r.required("nickname", "昵称");
            if (nickname.length() > 20) {
                throw new Fail("昵称太长");
            }
            u.nickname = nickname;
            return new JsonObject();
        });
        b.route("user/face/set", r -> {
            User u = r.user();
            u.faceurl = r.str("faceurl");
            return new JsonObject();
        });
        b.route("user/phone/change", this::changePhone);
        b.route("user/alipay/bind", r -> {
            User u = r.user();
            String id = r.required("alipayId", "支付宝账号");
            String name = r.required("alipayName", "支付宝姓名");
            u.alipayId = id;
            u.alipayName = name;
            return new JsonObject();
        });
        b.route("galdedor/role/set", r -> {
            User u = r.user();
            int direction = r.i("direction", 0);
            if (direction != 1 && direction != 2) {
                throw new Fail("身份不正确");
            }
            u.role = direction;
            return new JsonObject();
        });
        b.route("comm/suggest/add", r -> {
            User u = r.user();
            JsonObject s = new JsonObject();
            s.addProperty("userid", u.userid);
            s.addProperty("phone", r.str("phone"));
            s.addProperty("cont", r.required("cont", "反馈内容"));
            s.addProperty("instime", StubBackend.time(StubBackend.now()));
            suggestions.add(s);
            return new JsonObject();
        });
        b.route("galdedor/auth/car/status", r -> {
            User u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("car", authStatus(u.userid, "car"));
            o.addProperty("place", authStatus(u.userid, "place"));
            o.addProperty("userid", u.userid);
            return o;
        });
        b.route("galdedor/auth/car/add", r -> addAuth(r, "car"));
        b.route("galdedor/auth/place/add", r -> addAuth(r, "place"));
        b.route("galdedor/auth/car/get", r -> getAuth(r, "car"));
        b.route("galdedor/auth/place/get", r -> getAuth(r, "place"));
    }

    // ---- codes and logins ---------------------------------------------------------------------

    private Object sendCode(Req r) throws Fail {
        String phone = phone(r.str("phone"));
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, new Code(code, StubBackend.now() + CODE_TTL_MS));
        // The code is only printed to standard output, not sent by SMS, so the console or lastCode
        // is where it can be read.
        System.out.println("[stub-backend] SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** Codes stay valid until they expire: SetPwd reuses the login code. */
    private void checkCode(String phone, String code) throws Fail {
        Code c = codes.get(phone);
        if (c == null || c.expires < StubBackend.now() || !c.code.equals(code)) {
            throw new Fail("验证码错误或已过期");
        }
    }

    private static String phone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    private Object loginPhone(Req r) throws Fail {
        String phone = phone(r.str("phone"));
        checkCode(phone, r.str("code"));
        User u = byPhone(phone);
        if (u == null) {
            u = create(phone);
        }
        bindWx(u, r.str("wxopenid"));
        return loginBean(u);
    }

    private Object loginWx(Req r) throws Fail {
        // No WeChat here: the authorisation code stands for the openid.
        String openid = r.required("code", "微信授权码");
        for (User u : byId.values()) {
            if (openid.equals(u.wxopenid)) {
                return loginBean(u);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userid", 0);
        o.addProperty("wxopenid", openid);
        o.addProperty("phone", "");
        o.addProperty("loginPwd", false);
        o.addProperty("idState", 1);
        return o;
    }

    private Object loginPwd(Req r) throws Fail {
        User u = byPhone(r.str("phone"));
        String pwd = r.str("pwd");
        if (u == null || u.pwd.isEmpty() || !u.pwd.equals(pwd)) {
            throw new Fail("手机号或密码错误");
        }
        bindWx(u, r.str("wxopenid"));
        return loginBean(u);
    }

    private Object setPwd(Req r) throws Fail {
        String phone = phone(r.str("phone"));
        checkCode(phone, r.str("code"));
        String pwd = r.required("pwd", "密码");
        User u = byPhone(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        u.pwd = pwd;
        return new JsonObject();
    }

    private Object changePhone(Req r) throws Fail {
        User u = r.user();
        String oldPhone = r.str("oldPhone");
        if (!oldPhone.equals(u.phone)) {
            throw new Fail("原手机号不正确");
        }
        checkCode(oldPhone, r.str("oldCode"));
        String newPhone = phone(r.str("newPhone"));
        checkCode(newPhone, r.str("newCode"));
        User other = byPhone(newPhone);
        if (other != null && other != u) {
            throw new Fail("该手机号已被使用");
        }
        u.phone = newPhone;
        return new JsonObject();
    }

    private void bindWx(User u, String openid) throws Fail {
        if (openid.isEmpty()) {
            return;
        }
        for (User other : byId.values()) {
            if (other != u && openid.equals(other.wxopenid)) {
                throw new Fail("该微信已绑定其他账号");
            }
        }
        u.wxopenid = openid;
    }

    /** LoginBean: idState 0 = place owner, 1 = tenant (also before a role is chosen). */
    private JsonObject loginBean(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.userid);
        o.addProperty("phone", u.phone);
        o.addProperty("wxopenid", u.wxopenid);
        o.addProperty("loginPwd", !u.pwd.isEmpty());
        o.addProperty("idState", u.role == 2 ? 0 : 1);
        o.addProperty("nickname", u.nickname);
        o.addProperty("faceurl", u.faceurl);
        return o;
    }

    private JsonObject info(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.userid);
        o.addProperty("nickname", u.nickname);
        o.addProperty("faceurl", u.faceurl);
        o.addProperty("phone", u.phone);
        o.addProperty("alipayId", u.alipayId);
        o.addProperty("alipayName", u.alipayName);
        return o;
    }

    private User create(String phone) {
        User u = new User();
        u.userid = ++seq;
        u.phone = phone;
        u.instime = StubBackend.now();
        byId.put(u.userid, u);
        b.money.openAccounts(u.userid);
        return u;
    }

    User byPhone(String phone) {
        for (User u : byId.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    // ---- verification -------------------------------------------------------------------------

    private Object addAuth(Req r, String kind) throws Fail {
        User u = r.user();
        Auth a = new Auth();
        a.weixin = r.str("weixin");
        a.qq = r.str("qq");
        a.truename = r.required("truename", "真实姓名");
        a.idcard1 = r.required("idcard1", "身份证正面照");
        a.idcard2 = r.required("idcard2", "身份证反面照");
        if ("car".equals(kind)) {
            a.carlicence = r.required("carlicence", "行驶证照片");
        }
        a.status = 1; // no reviewer here: approved at once (see setAuthStatus)
        a.instime = StubBackend.time(StubBackend.now());
        auths.put(u.userid + ":" + kind, a);
        return new JsonObject();
    }

    private Object getAuth(Req r, String kind) throws Fail {
        User u = r.user();
        Auth a = auths.get(u.userid + ":" + kind);
        if (a == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", -1);
            return o;
        }
        return b.tree(a);
    }

    Auth auth(int userId, String kind) {
        return auths.get(userId + ":" + kind);
    }

    int authStatus(int userId, String kind) {
        Auth a = auth(userId, kind);
        return a == null ? -1 : a.status;
    }

    void setAuthStatus(int userId, String kind, int status) {
        if (status < 0) {
            auths.remove(userId + ":" + kind);
            return;
        }
        Auth a = auths.get(userId + ":" + kind);
        if (a == null) {
            a = new Auth();
            a.instime = StubBackend.time(StubBackend.now());
            auths.put(userId + ":" + kind, a);
        }
        a.status = status;
    }
}
