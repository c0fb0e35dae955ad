// Part of the backend replacement: a stand-in for the app's server, which can't be had.
// Reference data (seeded here), chat, advert hiding, and the generated pictures and pages
// that seeded URLs point to.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stub.backend.StubBackend.ChatMessage;
import stub.backend.StubBackend.Fail;
import stub.backend.StubBackend.Req;

final class Misc {
    /** Seed data; "{base}" becomes the base URL the caller used. */
    private static final String SEED = """
        {
          "package": {"umengkey": "stub-umeng-key", "helpurl": "{base}page/help", "serviceqq": "800800800",
            "userlicence": "{base}page/user", "website": "{base}", "privacyurl": "{base}page/privacy"},
          "config": {"wx_login_appid": "wx_stub_appid", "url_cash": "{base}page/cash", "url_help": "{base}page/help",
            "url_user": "{base}page/user", "url_version": "{base}page/version", "kefu_qq": "800800800",
            "recommend_title": "附近推荐车位", "refresh_money": "0.5元/次", "show_money": "0.1元/次",
            "place_money": "0.5", "place_distance": "5000", "place_time": "30",
            "vip_text": "开通推广，车位优先展示", "task_desc": "分享推广车位，好友每次浏览可得0.5元奖励",
            "offline_tip": "线下交易不受平台保障，确认申请线下交易吗？", "offline_agree": "对方申请线下交易，同意后订单关闭",
            "withdraw_tip": "提现1-3个工作日到账"},
          "version": {"versioncode": 110, "versionname": "galdedor-1.1.0.apk", "hard": 0,
            "tips": "<p>已是最新版本</p>", "url": "{base}page/apk"},
          "areas": [
            {"name": "浙江省", "districts": [{"name": "杭州市", "code": "330100"}, {"name": "宁波市", "code": "330200"},
              {"name": "温州市", "code": "330300"}]},
            {"name": "江苏省", "districts": [{"name": "南京市", "code": "320100"}, {"name": "无锡市", "code": "320200"},
              {"name": "苏州市", "code": "320500"}]},
            {"name": "广东省", "districts": [{"name": "广州市", "code": "440100"}, {"name": "深圳市", "code": "440300"}]}
          ],
          "banners": {
            "25": [
              {"imgurl": "", "width": 0, "height": 0, "title": "<b>公告</b>：平台上线，新用户送红包", "clickable": 0,
                "jumpDO": {"source": "", "key": "", "value": ""}},
              {"imgurl": "", "width": 0, "height": 0, "title": "车位分享任务：浏览即得奖励", "clickable": 1,
                "jumpDO": {"source": "web", "key": "url", "value": "{base}page/task"}}
            ],
            "26": [
              {"imgurl": "{base}img/banner1-750x300.png", "width": 750, "height": 300, "title": "闲置车位轻松出租",
                "clickable": 1, "jumpDO": {"source": "web", "key": "url", "value": "{base}page/owner"}},
              {"imgurl": "{base}img/banner2-750x300.png", "width": 750, "height": 300, "title": "找车位，附近随时停",
                "clickable": 0, "jumpDO": {"source": "", "key": "", "value": ""}}
            ],
            "27": [
              {"imgurl": "{base}img/mine-750x200.png", "width": 750, "height": 200, "title": "邀请好友",
                "clickable": 1, "jumpDO": {"source": "web", "key": "url", "value": "{base}page/invite"}}
            ]
          },
          "advert": {"id": 1, "title": "洗车保养八折", "icon": "{base}img/adv-120x120.png",
            "jumpDO": {"source": "web", "key": "url", "value": "{base}page/adv1"}, "company": "示例汽车服务",
            "indexOnPage": 3}
        }
        """;

    private final StubBackend b;
    private final List<ChatMessage> messages = new ArrayList<>();
    private final Set<String> hidden = new HashSet<>(); // "userid:advId"

    Misc(StubBackend b) {
        this.b = b;
    }

    private JsonObject seed(Req r) {
        return new JsonParser().parse(SEED.replace("{base}", r.base())).getAsJsonObject();
    }

    void routes() {
        b.route("comm/config/get", r -> new JsonArray());
        b.route("package/info", r -> {
            JsonObject seed = seed(r);
            JsonObject o = seed.getAsJsonObject("package");
            o.addProperty("config", seed.getAsJsonObject("config").toString());
            return o;
        });
        b.route("version/get", r -> seed(r).get("version"));
        b.route("comm/area/get", r -> seed(r).get("areas"));
        b.route("banner/list", r -> {
            JsonElement list = seed(r).getAsJsonObject("banners").get(r.str("groupid"));
            return list == null ? new JsonArray() : list;
        });
        b.route("chat/send", this::send);
        b.route("chat/receive", r -> {
            int id = r.id("msgId");
            for (ChatMessage m : messages) {
                if (m.id == id) {
                    m.status = 1;
                    m.receiveTime = StubBackend.time(StubBackend.now());
                    return new JsonObject();
                }
            }
            throw new Fail("消息不存在");
        });
        b.route("adv/hate/add", r -> {
            Users.User u = r.user();
            hidden.add(u.userid + ":" + r.id("advId"));
            return new JsonObject();
        });
    }

    /** The advert shown with the first page of places, unless the viewer hid it. */
    JsonElement advertFor(Users.User viewer, String base) {
        JsonObject adv = new JsonParser().parse(SEED.replace("{base}", base)).getAsJsonObject().getAsJsonObject("advert");
        if (viewer != null && hidden.contains(viewer.userid + ":" + adv.get("id").getAsInt())) {
            return null;
        }
        return adv;
    }

    // ---- chat ---------------------------------------------------------------------------------

    private Object send(Req r) throws Fail {
        Users.User from = r.user();
        Users.User to = b.users.byId.get(r.i("toUserId", 0));
        if (to == null) {
            throw new Fail("对方不存在");
        }
        int type = r.i("msgType", 0);
        if (type != 1 && type != 2 && type != 101) {
            throw new Fail("不支持的消息类型");
        }
        ChatMessage m = new ChatMessage();
        m.id = messages.size() + 1;
        m.fromUserId = from.userid;
        m.toUserId = to.userid;
        m.msgType = type;
        m.contText = r.required("contText", "消息内容");
        m.insTime = StubBackend.time(StubBackend.now());
        m.fromNickname = from.nickname;
        m.fromFaceUrl = from.faceurl;
        m.toNickname = to.nickname;
        m.toFaceUrl = to.faceurl;
        messages.add(m);
        JsonObject o = b.tree(m);
        o.addProperty("sendTime", m.insTime);
        return o;
    }

    List<ChatMessage> messagesFor(int userId) {
        List<ChatMessage> out = new ArrayList<>();
        for (ChatMessage m : messages) {
            if (m.toUserId == userId) {
                out.add(m);
            }
        }
        return out;
    }

    // ---- pictures and pages -------------------------------------------------------------------

    private static final Pattern SIZE = Pattern.compile("(.*)-(\\d{1,4})x(\\d{1,4})\\.png");

    /** A plain PNG for a seeded picture name such as "banner1-750x300.png"; null if not such a name. */
    static byte[] picture(String name) {
        Matcher m = SIZE.matcher(name);
        if (!m.matches()) {
            return null;
        }
        int w = Math.max(1, Integer.parseInt(m.group(2)));
        int h = Math.max(1, Integer.parseInt(m.group(3)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((m.group(1).hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /** The pages seeded URLs lead to (help, user agreement, adverts...). */
    static String page(String name) {
        String safe = name.replaceAll("[^A-Za-z0-9_-]", "");
        return "<html><head><meta charset=\"utf-8\"><title>" + safe + "</title></head><body><h1>" + safe
                + "</h1><p>停车位共享平台</p></body></html>";
    }
}
