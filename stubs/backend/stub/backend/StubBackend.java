// Part of the backend replacement: a stand-in for the app's server, which can't be had.
// This is the core: the HTTP server, request parsing (form and multipart), the JSON envelope,
// routing to the endpoint groups, uploaded files, and the hooks tests use.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, in memory. Every API call is {@code POST /{path}} (form-urlencoded;
 * {@code file/upload} multipart) answered with {@code {"code","msg","data"}}; code 200 is success,
 * 8002 means "log in first". Uploaded files, pictures, pages and share links are served by GET.
 */
public class StubBackend {
    static final int OK = 200;
    static final int FAIL = 400;
    static final int NO_LOGIN = 8002;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Users users = new Users(this);
    final Places places = new Places(this);
    final Money money = new Money(this);
    final Misc misc = new Misc(this);

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private int uploadSeq;
    private int issueSeq; // one sequence for places and car requests
    private HttpServer server;
    private ExecutorService executor;

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A refused call: its code and message go into the envelope. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    /** A reply carrying the top-level {@code adv} next to {@code data} (galdedor/place/list). */
    static final class Reply {
        final Object data;
        final Object adv;

        Reply(Object data, Object adv) {
            this.data = data;
            this.adv = adv;
        }
    }

    static final class Upload {
        byte[] bytes;
        String contentType;
        int width;
        int height;
    }

    /** A chat message as push would carry it (ChatInfoBean's fields); see messagesFor. */
    public static final class ChatMessage {
        public int id;
        public int fromUserId;
        public int toUserId;
        public int msgType;
        public String contText;
        public String contValue = "";
        public String insTime;
        public String fromNickname;
        public String fromFaceUrl;
        public String toNickname;
        public String toFaceUrl;
        public int status; // 0 sent, 1 received (chat/receive)
        public String receiveTime = "";

        /** The push payload: ChatInfoBean's keys, every value a string. */
        public String toPushJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("fromUserId", String.valueOf(fromUserId));
            o.addProperty("toUserId", String.valueOf(toUserId));
            o.addProperty("msgType", String.valueOf(msgType));
            o.addProperty("contText", contText);
            o.addProperty("contValue", contValue);
            o.addProperty("insTime", insTime);
            o.addProperty("fromNickname", fromNickname);
            o.addProperty("fromFaceUrl", fromFaceUrl);
            o.addProperty("toNickname", toNickname);
            o.addProperty("toFaceUrl", toFaceUrl);
            return o.toString();
        }

        @Override
        public String toString() {
            return "ChatMessage{" + id + " " + fromUserId + "->" + toUserId + " " + msgType + " " + contText + "}";
        }
    }

    /** One multipart part. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** A parsed API request. */
    final class Req {
        final String path;
        final String host;
        final Map<String, String> f = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();

        Req(String path, String host) {
            this.path = path;
            this.host = host;
        }

        String str(String key) {
            String v = f.get(key);
            return v == null ? "" : v.trim();
        }

        String required(String key, String what) throws Fail {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Fail("请填写" + what);
            }
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(str(key));
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A required integer id. */
        int id(String key) throws Fail {
            int v = i(key, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) {
                throw new Fail("参数错误：" + key);
            }
            return v;
        }

        /** A required amount above zero, rounded to cents. */
        double amount(String key) throws Fail {
            double v = d(key, Double.NaN);
            if (Double.isNaN(v) || Double.isInfinite(v) || v <= 0) {
                throw new Fail("金额不正确");
            }
            return r2(v);
        }

        /** The caller, by the plain userid field; 8002 when missing or unknown. */
        Users.User user() throws Fail {
            Users.User u = optUser();
            if (u == null) {
                throw new Fail(NO_LOGIN, "请先登录");
            }
            return u;
        }

        Users.User optUser() {
            return users.byId.get(i("userid", 0));
        }

        /** The base URL as the caller reached us, from the Host header. */
        String base() {
            return "http://" + host + "/";
        }
    }

    StubBackend() {
        users.routes();
        places.routes();
        money.routes();
        misc.routes();
        route("file/upload", this::upload);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- start / stop -------------------------------------------------------------------------

    /** Starts a backend on 127.0.0.1 at the port (0 = any free port). */
    public static StubBackend start(int port) {
        StubBackend backend = new StubBackend();
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        backend.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::exchange);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** E.g. "http://127.0.0.1:8063/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8063;
        StubBackend backend = start(port);
        System.out.println(backend.baseUrl());
    }

    // ---- hooks for tests ----------------------------------------------------------------------

    /** The last SMS code made for the phone (there is no SMS), or null. */
    public synchronized String lastCode(String phone) {
        return users.lastCode(phone);
    }

    /** The user id registered with the phone, or 0. */
    public synchronized int userId(String phone) {
        Users.User u = users.byPhone(phone);
        return u == null ? 0 : u.userid;
    }

    /** The chat messages sent to the user, oldest first (what push would have delivered). */
    public synchronized List<ChatMessage> messagesFor(int userId) {
        return misc.messagesFor(userId);
    }

    /**
     * Completes the WeChat/Alipay payment pre-paid (galdedor/pay/pre) for the order, as the
     * provider's notify would. False when there is no such pending payment or the order can no
     * longer be paid.
     */
    public synchronized boolean markOrderPaid(int orderId) {
        return money.notifyOrderPaid(orderId);
    }

    /** Completes the user's last pending advert-account pre-payment (galdedor/pay/pre/vip). */
    public synchronized boolean markVipPaid(int userId) {
        return money.notifyVipPaid(userId);
    }

    /**
     * Sets a verification record's status (kind "car" or "place"; -1 none, 0 pending, 1 approved).
     * Submitted records are approved at once; this lets a test see the other states.
     */
    public synchronized void setAuthStatus(int userId, String kind, int status) {
        users.setAuthStatus(userId, kind, status);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String p = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + port();
            }
            String method = ex.getRequestMethod();
            if ("GET".equals(method) || "HEAD".equals(method)) {
                get(ex, p, host);
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(p);
            if (handler == null) {
                sendJson(ex, 404, envelope(404, "no such endpoint: " + p, null, false, null));
                return;
            }
            Req r = new Req(p, host);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(r, type, body);
            } else {
                parseForm(r.f, new String(body, StandardCharsets.UTF_8));
            }
            JsonObject reply;
            synchronized (this) {
                try {
                    if (r.str("sign").isEmpty() || r.str("timestamp").isEmpty()) {
                        throw new Fail("签名错误");
                    }
                    Object out = handler.handle(r);
                    if (out instanceof Reply) {
                        reply = envelope(OK, "success", ((Reply) out).data, true, ((Reply) out).adv);
                    } else {
                        reply = envelope(OK, "success", out, false, null);
                    }
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), null, false, null);
                }
            }
            sendJson(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "server error: " + e, null, false, null));
        } finally {
            ex.close();
        }
    }

    private JsonObject envelope(int code, String msg, Object data, boolean withAdv, Object adv) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        if (withAdv) {
            o.add("adv", adv instanceof JsonElement ? (JsonElement) adv : gson.toJsonTree(adv));
        }
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void get(HttpExchange ex, String p, String host) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            parseForm(q, query);
        }
        if (p.startsWith("files/")) {
            Upload u;
            synchronized (this) {
                u = uploads.get(p.substring("files/".length()));
            }
            if (u != null) {
                send(ex, 200, u.contentType, u.bytes);
                return;
            }
        } else if (p.startsWith("img/")) {
            byte[] png = Misc.picture(p.substring("img/".length()));
            if (png != null) {
                send(ex, 200, "image/png", png);
                return;
            }
        } else if (p.startsWith("page/")) {
            send(ex, 200, "text/html; charset=utf-8", Misc.page(p.substring("page/".length())).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (p.startsWith("share/")) {
            String html;
            synchronized (this) {
                html = places.sharePage(p.substring("share/".length()), q.get("u"), "http://" + host + "/");
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- parsing ------------------------------------------------------------------------------

    static void parseForm(Map<String, String> into, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A small multipart/form-data reader: text parts go to r.f, file parts to r.files. */
    static void parseMultipart(Req r, String contentType, byte[] body) throws Fail {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase().startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Fail("multipart boundary missing");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headersEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            Part part = new Part();
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4));
            if (part.name != null) {
                if (part.filename != null) {
                    r.files.put(part.name, part);
                } else {
                    r.f.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- file/upload --------------------------------------------------------------------------

    private Object upload(Req r) throws Fail {
        r.user();
        Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("请选择文件");
        }
        int[] size = imageSize(file.bytes);
        if (size == null) {
            throw new Fail("不支持的图片格式");
        }
        Upload u = new Upload();
        u.bytes = file.bytes;
        u.width = size[0];
        u.height = size[1];
        u.contentType = size[2] == 1 ? "image/png" : size[2] == 2 ? "image/jpeg" : "image/gif";
        String name = (++uploadSeq) + (size[2] == 1 ? ".png" : size[2] == 2 ? ".jpg" : ".gif");
        uploads.put(name, u);
        JsonObject o = new JsonObject();
        o.addProperty("fileUrl", r.base() + "files/" + name);
        o.addProperty("width", u.width);
        o.addProperty("height", u.height);
        return o;
    }

    /** {width, height, kind} from a PNG (1), JPEG (2) or GIF (3) header; null otherwise. */
    static int[] imageSize(byte[] b) {
        if (b.length >= 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new int[] {be32(b, 16), be32(b, 20), 1};
        }
        if (b.length >= 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return new int[] {(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8, 3};
        }
        if (b.length >= 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            int i = 2;
            while (i + 3 < b.length) {
                if ((b[i] & 0xff) != 0xff) {
                    i++;
                    continue;
                }
                int marker = b[i + 1] & 0xff;
                if (marker == 0xff) {
                    i++;
                    continue;
                }
                if (marker == 0xd8 || marker == 0x01 || (marker >= 0xd0 && marker <= 0xd7)) {
                    i += 2;
                    continue;
                }
                int len = (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
                boolean sof = marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc;
                if (sof && i + 8 < b.length) {
                    int h = (b[i + 5] & 0xff) << 8 | (b[i + 6] & 0xff);
                    int w = (b[i + 7] & 0xff) << 8 | (b[i + 8] & 0xff);
                    return w > 0 && h > 0 ? new int[] {w, h, 2} : null;
                }
                if (marker == 0xda || marker == 0xd9) {
                    return null;
                }
                i += 2 + len;
            }
        }
        return null;
    }

    private static int be32(byte[] b, int i) {
        return (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
    }

    // ---- shared helpers -----------------------------------------------------------------------

    int nextIssueId() {
        return ++issueSeq;
    }

    JsonObject tree(Object o) {
        return gson.toJsonTree(o).getAsJsonObject();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** One page of a list: pageindex 1-based (0 or less = first page), pagesize 1..100 (default 10). */
    static <T> List<T> page(List<T> all, Req r) {
        int index = Math.max(1, r.i("pageindex", 1));
        int size = r.i("pagesize", 10);
        if (size <= 0) {
            size = 10;
        }
        size = Math.min(size, 100);
        long from = (long) (index - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}
