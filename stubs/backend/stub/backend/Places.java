// Part of the backend replacement: a stand-in for the app's server, which can't be had.
// Places (owners' listings) and car requests (tenants'), favourites, promotion, refresh,
// share links and share tasks.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend.Fail;
import stub.backend.StubBackend.Reply;
import stub.backend.StubBackend.Req;

final class Places {
    /** Prices, as package/info's config shows them. */
    static final double REFRESH_COST = 0.5;
    static final double SHOW_COST = 0.1;
    static final double TASK_REWARD = 0.5;
    static final long REFRESH_COOLDOWN_MS = 60 * 60 * 1000L;

    /** Fields common to a place and a car request. */
    abstract static class Issue {
        int id;
        int userid;
        String date1 = "";
        String date2 = "";
        String time1 = "";
        String time2 = "";
        double money;
        String province = "";
        String city = "";
        String districts = "";
        String address = "";
        String poititle = "";
        double latitude;
        double longitude;
        String tips = "";
        String picurl = "";
        String picSize = "";
        String tName = "";
        String tContact = "";
        int status; // 0 online, 2 rented, 9 offline
        int auth_status;
        String instime;
        transient boolean deleted;
    }

    static final class Place extends Issue {
        int nego;
        double minmoney;
        String placenum = "";
        int advStatus;
        String refreshTime = "";
        int readCount;
        transient long refreshAt;
    }

    static final class Car extends Issue {
        String carnum = "";
    }

    private static final class Focus {
        int userid;
        int targetId;
        int direction; // 1 place, 2 car
    }

    static final class Task {
        int id;
        int placeId;
        int userId;
        String insTime;
    }

    private final StubBackend b;
    final Map<Integer, Place> places = new LinkedHashMap<>();
    final Map<Integer, Car> cars = new LinkedHashMap<>();
    private final List<Focus> focuses = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();

    Places(StubBackend b) {
        this.b = b;
    }

    void routes() {
        b.route("galdedor/place/list", this::placeList);
        b.route("galdedor/car/list", this::carList);
        b.route("galdedor/place/add", r -> savePlace(r, false));
        b.route("galdedor/place/update", r -> savePlace(r, true));
        b.route("galdedor/place/info", this::placeInfo);
        b.route("galdedor/car/add", r -> saveCar(r, false));
        b.route("galdedor/car/update", r -> saveCar(r, true));
        b.route("galdedor/car/info", this::carInfo);
        b.route("galdedor/place/list/mine", this::myPlaces);
        b.route("galdedor/car/list/mine", this::myCars);
        b.route("galdedor/place/set/online", r -> setStatus(r, ownPlace(r), 0));
        b.route("galdedor/place/set/offline", r -> setStatus(r, ownPlace(r), 9));
        b.route("galdedor/place/set/delete", r -> setStatus(r, ownPlace(r), -1));
        b.route("galdedor/car/set/online", r -> setStatus(r, ownCar(r), 0));
        b.route("galdedor/car/set/offline", r -> setStatus(r, ownCar(r), 9));
        b.route("galdedor/car/set/delete", r -> setStatus(r, ownCar(r), -1));
        b.route("galdedor/place/refresh", this::refresh);
        b.route("galdedor/place/adv/set", this::setAdv);
        b.route("galdedor/place/adv/surround", this::surround);
        b.route("galdedor/place/share/info", this::shareInfo);
        b.route("galdedor/focus/add", this::addFocus);
        b.route("galdedor/focus/remove", this::removeFocus);
        b.route("galdedor/focus/list", this::focusList);
        b.route("galdedor/place/task/list", this::taskList);
        b.route("galdedor/adv/task/add", this::addTask);
        b.route("galdedor/adv/task/list/mine", this::myTasks);
    }

    // ---- publish ------------------------------------------------------------------------------

    private void fill(Issue it, Req r) throws Fail {
        it.date1 = r.str("date1");
        it.date2 = r.str("date2");
        if (!it.date1.isEmpty() && !it.date2.isEmpty() && it.date1.compareTo(it.date2) > 0) {
            throw new Fail("结束日期不能早于开始日期");
        }
        it.time1 = r.str("time1");
        it.time2 = r.str("time2");
        it.money = r.amount("money");
        it.province = r.str("province");
        it.city = r.str("city");
        it.districts = r.str("districts");
        it.address = r.required("address", "地址");
        it.poititle = r.str("poititle");
        it.latitude = r.d("latitude", 0);
        it.longitude = r.d("longitude", 0);
        it.tips = r.str("tips");
        it.picurl = r.str("picurl");
        it.picSize = r.str("picSize");
        it.tName = r.str("tName");
        it.tContact = r.str("tContact");
    }

    private Object savePlace(Req r, boolean update) throws Fail {
        Users.User u = r.user();
        Place p = update ? ownPlace(r) : new Place();
        if (update && p.status == 2) {
            throw new Fail("车位已租，不能编辑");
        }
        fill(p, r);
        p.nego = r.i("nego", 0);
        p.minmoney = StubBackend.r2(Math.max(0, r.d("minmoney", 0)));
        p.placenum = r.str("placenum");
        if (!update) {
            p.id = b.nextIssueId();
            p.userid = u.userid;
            p.instime = StubBackend.time(StubBackend.now());
            p.refreshAt = StubBackend.now();
            places.put(p.id, p);
        }
        p.auth_status = b.users.authStatus(u.userid, "place") == 1 ? 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return o;
    }

    private Object saveCar(Req r, boolean update) throws Fail {
        Users.User u = r.user();
        Car c = update ? ownCar(r) : new Car();
        if (update && c.status == 2) {
            throw new Fail("已租，不能编辑");
        }
        fill(c, r);
        c.carnum = r.required("carnum", "车牌号");
        if (!update) {
            c.id = b.nextIssueId();
            c.userid = u.userid;
            c.instime = StubBackend.time(StubBackend.now());
            cars.put(c.id, c);
        }
        c.auth_status = b.users.authStatus(u.userid, "car") == 1 ? 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        return o;
    }

    Place place(int id) {
        Place p = places.get(id);
        return p == null || p.deleted ? null : p;
    }

    private Place ownPlace(Req r) throws Fail {
        Users.User u = r.user();
        Place p = place(r.id(r.f.containsKey("placeId") ? "placeId" : "id"));
        if (p == null || p.userid != u.userid) {
            throw new Fail("车位不存在");
        }
        return p;
    }

    private Car ownCar(Req r) throws Fail {
        Users.User u = r.user();
        Car c = cars.get(r.id("id"));
        if (c == null || c.deleted || c.userid != u.userid) {
            throw new Fail("求租信息不存在");
        }
        return c;
    }

    /** status -1 = delete. */
    private Object setStatus(Req r, Issue it, int status) {
        if (status < 0) {
            it.deleted = true;
        } else {
            it.status = status;
        }
        return new JsonObject();
    }

    // ---- lists and details --------------------------------------------------------------------

    private Object placeList(Req r) {
        Users.User viewer = r.optUser();
        double lat = r.d("latitude", 0);
        double lng = r.d("longitude", 0);
        String city = r.str("city");
        String district = r.str("districts");
        String key = r.str("serKey");
        double min = 0;
        double max = Double.MAX_VALUE;
        String[] price = r.str("price").split(",");
        if (price.length == 2) {
            try {
                min = Double.parseDouble(price[0].trim());
                max = Double.parseDouble(price[1].trim());
            } catch (NumberFormatException ignored) {
                // no price filter
            }
        }
        List<Place> found = new ArrayList<>();
        for (Place p : places.values()) {
            if (p.deleted || p.status != 0 || !sameCity(city, p.city)
                    || (!district.isEmpty() && !district.equals(p.districts))
                    || p.money < min || p.money > max
                    || (!key.isEmpty() && !(p.poititle + " " + p.address + " " + p.placenum + " " + p.tips).contains(key))) {
                continue;
            }
            found.add(p);
        }
        String order = r.str("orderKey");
        Comparator<Place> sort;
        if ("price".equals(order)) {
            sort = Comparator.comparingDouble((Place p) -> p.money).thenComparing(p -> -p.id);
        } else if ("distance".equals(order)) {
            sort = Comparator.comparingInt((Place p) -> distance(p, lat, lng)).thenComparing(p -> -p.id);
        } else if ("period".equals(order)) {
            sort = Comparator.comparingLong((Place p) -> -p.refreshAt).thenComparing(p -> -p.id);
        } else {
            sort = Comparator.comparingInt((Place p) -> -p.advStatus).thenComparingLong(p -> -p.refreshAt)
                    .thenComparing(p -> -p.id);
        }
        found.sort(sort);
        JsonArray out = new JsonArray();
        for (Place p : StubBackend.page(found, r)) {
            if (p.advStatus == 1 && (viewer == null || viewer.userid != p.userid)) {
                // a promoted place pays for each time it is shown; without money it stops
                if (!b.money.spendAdv(p.userid, SHOW_COST, "推广展示", 's')) {
                    p.advStatus = 0;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("poititle", p.poititle);
            o.addProperty("picurl", p.picurl);
            o.addProperty("address", p.address);
            o.addProperty("money", p.money);
            o.addProperty("distance", distance(p, lat, lng));
            o.addProperty("instime", p.instime);
            o.addProperty("advStatus", p.advStatus);
            o.addProperty("placenum", p.placenum);
            o.addProperty("city", p.city);
            o.addProperty("districts", p.districts);
            out.add(o);
        }
        Object adv = r.i("pageindex", 1) <= 1 ? b.misc.advertFor(viewer, r.base()) : null;
        return new Reply(out, adv);
    }

    private Object carList(Req r) {
        double lat = r.d("latitude", 0);
        double lng = r.d("longitude", 0);
        String city = r.str("city");
        List<Car> found = new ArrayList<>();
        for (Car c : cars.values()) {
            if (!c.deleted && c.status == 0 && sameCity(city, c.city)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt((Car c) -> -c.id));
        JsonArray out = new JsonArray();
        for (Car c : StubBackend.page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("carnum", mask(c.carnum));
            o.addProperty("money", c.money);
            o.addProperty("poititle", c.poititle);
            o.addProperty("address", c.address);
            o.addProperty("date1", c.date1);
            o.addProperty("date2", c.date2);
            o.addProperty("time1", c.time1);
            o.addProperty("time2", c.time2);
            o.addProperty("instime", c.instime);
            o.addProperty("distance", distance(c, lat, lng));
            out.add(o);
        }
        return out;
    }

    private Object placeInfo(Req r) throws Fail {
        Place p = place(r.id("id"));
        if (p == null) {
            throw new Fail("车位不存在");
        }
        if ("advList".equals(r.str("ageSource"))) {
            p.readCount++;
        }
        JsonObject o = b.tree(p);
        Users.User viewer = r.optUser();
        Users.User owner = b.users.byId.get(p.userid);
        Users.Auth auth = b.users.auth(p.userid, "place");
        o.addProperty("isFocus", viewer != null && findFocus(viewer.userid, p.id, 1) != null);
        o.addProperty("focusCount", focusCount(p.id, 1));
        o.addProperty("nickname", owner == null ? "" : owner.nickname);
        o.addProperty("faceUrl", owner == null ? "" : owner.faceurl);
        o.addProperty("truename", auth == null ? "" : auth.truename);
        o.addProperty("distance", distance(p, r.d("latitude", 0), r.d("longitude", 0)));
        o.addProperty("refreshExpires", refreshExpires(p));
        return o;
    }

    private Object carInfo(Req r) throws Fail {
        Car c = cars.get(r.id("id"));
        if (c == null || c.deleted) {
            throw new Fail("求租信息不存在");
        }
        JsonObject o = b.tree(c);
        Users.User viewer = r.optUser();
        Users.User owner = b.users.byId.get(c.userid);
        o.addProperty("isFocus", viewer != null && findFocus(viewer.userid, c.id, 2) != null);
        o.addProperty("focusCount", focusCount(c.id, 2));
        o.addProperty("nickname", owner == null ? "" : owner.nickname);
        o.addProperty("faceUrl", owner == null ? "" : owner.faceurl);
        if (viewer == null || viewer.userid != c.userid) {
            o.addProperty("carnum", mask(c.carnum));
        }
        return o;
    }

    private Object myPlaces(Req r) throws Fail {
        Users.User u = r.user();
        boolean publicOnly = "1".equals(r.str("ispublic"));
        List<Place> found = new ArrayList<>();
        for (Place p : places.values()) {
            if (!p.deleted && p.userid == u.userid && (!publicOnly || p.status == 0)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((Place p) -> -p.id));
        JsonArray out = new JsonArray();
        for (Place p : StubBackend.page(found, r)) {
            JsonObject o = b.tree(p);
            o.addProperty("refreshExpires", refreshExpires(p));
            out.add(o);
        }
        return out;
    }

    private Object myCars(Req r) throws Fail {
        Users.User u = r.user();
        List<Car> found = new ArrayList<>();
        for (Car c : cars.values()) {
            if (!c.deleted && c.userid == u.userid) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt((Car c) -> -c.id));
        JsonArray out = new JsonArray();
        for (Car c : StubBackend.page(found, r)) {
            out.add(b.tree(c));
        }
        return out;
    }

    // ---- promotion and refresh ----------------------------------------------------------------

    private Object refresh(Req r) throws Fail {
        Place p = ownPlace(r);
        if (p.status != 0) {
            throw new Fail("车位未上架");
        }
        if (refreshExpires(p) > 0) {
            throw new Fail("刷新太频繁，请稍后再试");
        }
        if (!b.money.spendAdv(p.userid, REFRESH_COST, "刷新车位", 'r')) {
            throw new Fail(10030, "10030");
        }
        p.refreshAt = StubBackend.now();
        p.refreshTime = StubBackend.time(p.refreshAt);
        return new JsonObject();
    }

    private int refreshExpires(Place p) {
        if (p.refreshTime.isEmpty()) {
            return 0;
        }
        long left = p.refreshAt + REFRESH_COOLDOWN_MS - StubBackend.now();
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }

    private Object setAdv(Req r) throws Fail {
        Place p = ownPlace(r);
        int status = r.i("advStatus", -1);
        if (status != 0 && status != 1) {
            throw new Fail("参数错误：advStatus");
        }
        if (status == 1 && b.money.advMoney(p.userid) <= 0) {
            throw new Fail(10030, "10030");
        }
        p.advStatus = status;
        return new JsonObject();
    }

    private Object surround(Req r) {
        int except = r.i("id", 0);
        double lat = r.d("latitude", 0);
        double lng = r.d("longitude", 0);
        List<Place> found = new ArrayList<>();
        for (Place p : places.values()) {
            if (!p.deleted && p.status == 0 && p.advStatus == 1 && p.id != except) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((Place p) -> distance(p, lat, lng)).thenComparing(p -> -p.id));
        JsonArray out = new JsonArray();
        for (Place p : found.subList(0, Math.min(10, found.size()))) {
            JsonObject o = b.tree(p);
            o.addProperty("distance", distance(p, lat, lng));
            out.add(o);
        }
        return out;
    }

    // ---- sharing and share tasks --------------------------------------------------------------

    private Object shareInfo(Req r) throws Fail {
        Users.User u = r.user();
        Place p = place(r.id("placeId"));
        if (p == null) {
            throw new Fail("车位不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", r.base() + "share/" + p.id + "?u=" + u.userid);
        o.addProperty("title", p.poititle.isEmpty() ? "好车位出租" : p.poititle);
        o.addProperty("tips", p.address + "，" + p.money + "元");
        o.addProperty("picUrl", p.picurl.isEmpty() ? r.base() + "img/share-200x200.png" : p.picurl);
        return o;
    }

    /**
     * The shared page of a place (GET share/{id}?u={sharer}). A view of a place the sharer has a
     * task for pays the task reward, taken from the owner's advert account while it lasts.
     */
    String sharePage(String idText, String sharer, String base) {
        Place p;
        try {
            p = place(Integer.parseInt(idText));
        } catch (NumberFormatException e) {
            return null;
        }
        if (p == null) {
            return null;
        }
        int sharerId = 0;
        try {
            sharerId = sharer == null ? 0 : Integer.parseInt(sharer);
        } catch (NumberFormatException ignored) {
            // no sharer
        }
        for (Task t : tasks) {
            if (t.userId == sharerId && t.placeId == p.id && p.advStatus == 1 && p.status == 0
                    && sharerId != p.userid
                    && b.money.spendAdv(p.userid, TASK_REWARD, "分享任务奖励", ' ')) {
                b.money.credit(sharerId, TASK_REWARD, "分享任务奖励：" + p.poititle, 31);
                break;
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(p.poititle) + "</title></head><body>"
                + "<h1>" + esc(p.poititle) + "</h1><p>" + esc(p.address) + "</p><p>" + p.money + "元</p>"
                + "<p>" + esc(p.date1) + " ~ " + esc(p.date2) + " " + esc(p.time1) + "-" + esc(p.time2) + "</p>"
                + (p.picurl.isEmpty() ? "" : "<img src=\"" + esc(p.picurl) + "\">")
                + "<p><a href=\"" + base + "\">下载App预订</a></p></body></html>";
    }

    private Object taskList(Req r) throws Fail {
        Users.User u = r.user();
        String city = r.str("city");
        List<Place> found = new ArrayList<>();
        for (Place p : places.values()) {
            if (!p.deleted && p.status == 0 && p.advStatus == 1 && p.userid != u.userid && sameCity(city, p.city)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((Place p) -> -p.id));
        JsonArray out = new JsonArray();
        for (Place p : StubBackend.page(found, r)) {
            JsonObject o = b.tree(p);
            Task t = task(u.userid, p.id);
            o.addProperty("taskId", t == null ? 0 : t.id);
            o.addProperty("rewardMoney", TASK_REWARD);
            out.add(o);
        }
        return out;
    }

    private Object addTask(Req r) throws Fail {
        Users.User u = r.user();
        Place p = place(r.id("placeId"));
        if (p == null || p.status != 0 || p.advStatus != 1) {
            throw new Fail("该任务已结束");
        }
        if (p.userid == u.userid) {
            throw new Fail("不能领取自己车位的任务");
        }
        Task t = task(u.userid, p.id);
        if (t == null) {
            t = new Task();
            t.id = tasks.size() + 1;
            t.placeId = p.id;
            t.userId = u.userid;
            t.insTime = StubBackend.time(StubBackend.now());
            tasks.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.id);
        return o;
    }

    private Object myTasks(Req r) throws Fail {
        Users.User u = r.user();
        List<Task> mine = new ArrayList<>();
        for (Task t : tasks) {
            if (t.userId == u.userid) {
                mine.add(0, t);
            }
        }
        JsonArray out = new JsonArray();
        for (Task t : StubBackend.page(mine, r)) {
            Place p = places.get(t.placeId);
            JsonObject o = b.tree(t);
            o.addProperty("poititle", p.poititle);
            o.addProperty("rewardMoney", TASK_REWARD);
            o.addProperty("status", !p.deleted && p.status == 0 && p.advStatus == 1 ? 0 : 1);
            o.addProperty("address", p.address);
            o.addProperty("districts", p.districts);
            o.addProperty("city", p.city);
            o.addProperty("province", p.province);
            out.add(o);
        }
        return out;
    }

    private Task task(int userId, int placeId) {
        for (Task t : tasks) {
            if (t.userId == userId && t.placeId == placeId) {
                return t;
            }
        }
        return null;
    }

    // ---- favourites ---------------------------------------------------------------------------

    private Issue target(Req r) throws Fail {
        int direction = r.i("direction", 0);
        int id = r.id("targetId");
        Issue it = direction == 1 ? place(id) : direction == 2 ? cars.get(id) : null;
        if (it == null || it.deleted) {
            throw new Fail("收藏对象不存在");
        }
        return it;
    }

    private Object addFocus(Req r) throws Fail {
        Users.User u = r.user();
        Issue it = target(r);
        int direction = r.i("direction", 0);
        if (findFocus(u.userid, it.id, direction) == null) {
            Focus f = new Focus();
            f.userid = u.userid;
            f.targetId = it.id;
            f.direction = direction;
            focuses.add(f);
        }
        return new JsonObject();
    }

    private Object removeFocus(Req r) throws Fail {
        Users.User u = r.user();
        focuses.remove(findFocus(u.userid, r.id("targetId"), r.i("direction", 0)));
        return new JsonObject();
    }

    private Object focusList(Req r) throws Fail {
        Users.User u = r.user();
        int direction = r.i("direction", 0);
        List<Issue> found = new ArrayList<>();
        for (int i = focuses.size() - 1; i >= 0; i--) {
            Focus f = focuses.get(i);
            Issue it = f.direction == 1 ? places.get(f.targetId) : cars.get(f.targetId);
            if (f.userid == u.userid && f.direction == direction && it != null && !it.deleted) {
                found.add(it);
            }
        }
        JsonArray out = new JsonArray();
        for (Issue it : StubBackend.page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", it.id);
            o.addProperty("status", it.status);
            o.addProperty("address", it.address);
            o.addProperty("poititle", it.poititle);
            o.addProperty("money", it.money);
            o.addProperty("focusCount", focusCount(it.id, direction));
            o.addProperty("instime", it.instime);
            o.addProperty("date1", it.date1);
            o.addProperty("date2", it.date2);
            o.addProperty("time1", it.time1);
            o.addProperty("time2", it.time2);
            out.add(o);
        }
        return out;
    }

    private Focus findFocus(int userId, int targetId, int direction) {
        for (Focus f : focuses) {
            if (f.userid == userId && f.targetId == targetId && f.direction == direction) {
                return f;
            }
        }
        return null;
    }

    private int focusCount(int targetId, int direction) {
        int n = 0;
        for (Focus f : focuses) {
            if (f.targetId == targetId && f.direction == direction) {
                n++;
            }
        }
        return n;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** City names compared without the 市 suffix; an empty filter matches all. */
    private static boolean sameCity(String filter, String city) {
        if (filter.isEmpty()) {
            return true;
        }
        return filter.replace("市", "").equals(city.replace("市", ""));
    }

    /** Metres between the issue and the point; 0 when either has no position. */
    static int distance(Issue it, double lat, double lng) {
        if ((lat == 0 && lng == 0) || (it.latitude == 0 && it.longitude == 0)) {
            return 0;
        }
        double dLat = Math.toRadians(it.latitude - lat);
        double dLng = Math.toRadians(it.longitude - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(it.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** "浙A12345" → "浙A***45" for other users' eyes. */
    private static String mask(String carnum) {
        if (carnum.length() <= 4) {
            return carnum;
        }
        return carnum.substring(0, 2) + "***" + carnum.substring(carnum.length() - 2);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
