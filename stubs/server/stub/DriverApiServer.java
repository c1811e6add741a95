// Stand-in for the driver app's API server, which can't be had: a small HTTP server on this
// machine with an in-memory store seeded from stubs/driver-seed.json. Every DriverApi request
// gets an answer computed from that store. A token names a driver and a device; a login from
// another device takes the session over, and the first device then gets a reply that says so.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class DriverApiServer {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final HttpServer server;
    /** latestVersion, modifyContent and downloadUrl of the version check */
    public final JsonObject settings;
    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** token -> {driver id, device} */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** driver id -> the device its session is on */
    private final Map<String, String> activeDevice = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** cancelled orders, in order, each with the driver it was with */
    private final List<String[]> cancellations = new ArrayList<>();
    private final Map<String, Integer> cancellationsSeen = new HashMap<>();

    public DriverApiServer(String seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("drivers")) drivers.add(e.getAsJsonObject());
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("orders")) orders.add(seedOrder(e.getAsJsonObject(), now));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static DriverApiServer start(String seedFile) throws IOException {
        DriverApiServer stub = new DriverApiServer(seedFile);
        stub.server.start();
        return stub;
    }

    /** The address pattern for ApiHttpClient.API_URL. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/%s";
    }

    public void stop() {
        server.stop(0);
    }

    /** Turns the seed's minute offsets into times from now. */
    private static JsonObject seedOrder(JsonObject o, long now) {
        String created = format(now - 30 * 60000L);
        if (isPaotui(o)) {
            o.addProperty("createTime", created);
            o.addProperty("overTime", format(now + o.get("returnOffset").getAsLong() * 60000L));
        } else {
            o.addProperty("createtime", created);
            o.addProperty("paytime", created);
            o.addProperty("distime", format(now + o.get("distimeOffset").getAsLong() * 60000L));
            if (o.has("bookOffset")) o.addProperty("booktime", format(now + o.get("bookOffset").getAsLong() * 60000L));
            if (o.has("finishDaysAgo")) o.addProperty("finishtime", format(now - o.get("finishDaysAgo").getAsLong() * 86400000L));
        }
        return o;
    }

    private static String format(long time) {
        return new SimpleDateFormat(TIME).format(new Date(time));
    }

    private static boolean isPaotui(JsonObject o) {
        return "paotui".equals(o.get("kind").getAsString());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- the store, for tests

    public synchronized JsonObject order(String id) {
        return find(orders, o -> str(o, "id").equals(id));
    }

    public synchronized JsonObject driver(String mobile) {
        return find(drivers, d -> str(d, "mobile").equals(mobile));
    }

    /** A customer cancels an order: it leaves the lists, and its driver is told on next asking. */
    public synchronized void cancelByCustomer(String id) {
        JsonObject o = order(id);
        if (isPaotui(o)) o.addProperty("status", "CANCELED");
        else o.addProperty("status", -1);
        cancellations.add(new String[]{str(o, "shopperid"), id});
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject reply;
        synchronized (this) {
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    reply = uploadImage(body, type.substring(type.indexOf("boundary=") + 9));
                } else {
                    reply = route(path, form(new String(body, StandardCharsets.UTF_8)));
                }
            } catch (RuntimeException e) {
                reply = fail("服务器错误：" + e);
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            params.putIfAbsent(key, URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private JsonObject route(String path, Map<String, String> p) {
        if (path.equals("login")) return login(p);
        if (path.equals("checkNewVersion")) return checkNewVersion(p.get("version"));
        String token = p.getOrDefault("token", "");
        String[] session = tokens.get(token);
        if (session == null || !activeDevice.containsKey(session[0])) return fail("请先登录");
        if (path.equals("logout")) {
            // a device whose session was taken over leaves without ending the other's
            if (session[1].equals(activeDevice.get(session[0]))) activeDevice.remove(session[0]);
            return ok("已退出");
        }
        if (!session[1].equals(activeDevice.get(session[0]))) {
            JsonObject reply = fail("您的账号已在其他设备登录");
            reply.addProperty("loginOtherPlace", true);
            return reply;
        }
        JsonObject me = find(drivers, d -> str(d, "id").equals(session[0]));
        String myId = session[0];
        switch (path) {
            case "changeWorkStatus":
                me.addProperty("working", p.get("working"));
                return ok("修改成功");
            case "upLocation":
                me.addProperty("lat", p.get("lat"));
                me.addProperty("lng", p.get("lng"));
                return ok("");
            case "waimaiCount": {
                JsonObject reply = ok("");
                reply.addProperty("waimaicont", select(false, "1", myId).size());
                return reply;
            }
            case "paotuiCount": {
                JsonObject reply = ok("");
                reply.addProperty("all", select(true, "1", myId).size());
                return reply;
            }
            case "orderList": {
                boolean paotui = Boolean.parseBoolean(p.get("paotui"));
                JsonArray data = new JsonArray();
                for (JsonObject o : select(paotui, p.get("status"), myId)) {
                    JsonObject bean = new JsonObject();
                    bean.add(paotui ? "deliveryOrderInfo" : "orderItem", view(o));
                    data.add(bean);
                }
                return ok(data);
            }
            case "orderInfo": {
                JsonObject o = find(orders, x -> !isPaotui(x) && str(x, "ordercode").equals(p.get("code")));
                if (o == null) return fail("没有这个订单");
                JsonObject data = new JsonObject();
                data.add("waimaiordermsg", view(o));
                return ok(data);
            }
            case "orderDetail": {
                JsonObject o = order(p.get("id"));
                if (o == null || isPaotui(o)) return fail("没有这个订单");
                JsonObject reply = ok("");
                reply.addProperty("shopbdis", distanceToShop(o, p.get("lat"), p.get("lng")));
                reply.addProperty("waimaiordermsg", view(o).toString());
                reply.addProperty("GoodsSellRecordChildren", String.valueOf(o.get("goodsList")));
                return reply;
            }
            case "paotuiDetail": {
                JsonObject o = order(p.get("id"));
                return o == null || !isPaotui(o) ? fail("没有这个订单") : ok(view(o));
            }
            case "orderGoods":
                return pickUp(order(p.get("id")), myId);
            case "dealOrder":
                return dealOrder(order(p.get("id")), p.get("action"), me);
            case "cancelOrder":
                return answerCancel(order(p.get("id")), p.get("code"), myId);
            case "cancelNotices":
                return cancelNotices(myId);
            case "reservationOrders": {
                JsonArray data = new JsonArray();
                for (JsonObject o : select(false, "1", myId)) if (o.has("booktime")) data.add(view(o));
                return ok(data);
            }
            case "historyOrders":
                return history(myId);
            case "commissionReport":
                return commission(myId, p.get("year"));
            case "orderStatistics":
                return statistics(myId);
            case "turnOrder":
                return turnOrder(order(p.get("id")), p.getOrDefault("mobile", ""), myId);
            case "turnOrderDetail": {
                JsonObject o = offeredTo(myId, p.get("code"));
                if (o == null) return fail("没有待接受的转单");
                JsonObject data = view(o);
                data.addProperty("turnFromName", str(find(drivers, d -> str(d, "id").equals(str(o, "turnFrom"))), "name"));
                return ok(data);
            }
            case "dealTurnOrder": {
                JsonObject o = offeredTo(myId, p.get("code"));
                if (o == null) return fail("没有待接受的转单");
                boolean accept = Boolean.parseBoolean(p.get("accept"));
                if (accept) o.addProperty("shopperid", myId);
                o.remove("turnTo");
                o.remove("turnFrom");
                return ok(accept ? "已接受转单" : "已拒绝转单");
            }
            case "bindMobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty()) return fail("请输入手机号");
                if (driver(mobile) != null) return fail("该手机号已被绑定");
                me.addProperty("mobile", mobile);
                return ok("绑定成功");
            }
            case "changePassword":
                if (!str(me, "password").equals(p.get("oldPassword"))) return fail("原密码错误");
                me.addProperty("password", p.get("newPassword"));
                return ok("修改成功");
            case "updateUserPic":
                if (!pictures.containsKey(p.get("pic"))) return fail("图片不存在");
                me.addProperty("pic", p.get("pic"));
                return ok("修改成功");
            default:
                return fail("没有这个接口：" + path);
        }
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject d = driver(p.getOrDefault("mobile", ""));
        if (d == null || !str(d, "password").equals(p.get("password"))) return fail("手机号或密码错误");
        String id = str(d, "id");
        String device = p.getOrDefault("imei", "");
        String token = md5(id + ":" + device);
        tokens.put(token, new String[]{id, device});
        activeDevice.put(id, device);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("name", str(d, "name"));
        data.addProperty("munber", str(d, "mobile"));
        data.addProperty("pic", str(d, "pic"));
        data.addProperty("working", str(d, "working"));
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonObject checkNewVersion(String version) {
        String latest = str(settings, "latestVersion");
        JsonObject data = new JsonObject();
        data.addProperty("needUpdate", compareVersions(latest, version == null ? "" : version) > 0);
        data.addProperty("modifyContent", str(settings, "modifyContent"));
        data.addProperty("url", str(settings, "downloadUrl"));
        return ok(data);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * The orders of a tab: "1" new and not yet taken, "2" this driver's to pick up, "3" to
     * deliver, "4" this driver's abnormal ones.
     */
    private List<JsonObject> select(boolean paotui, String tab, String myId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (isPaotui(o) != paotui) continue;
            String status = str(o, "status");
            boolean mine = str(o, "shopperid").equals(myId);
            boolean abnormal = str(o, "abnormal").equals("1");
            boolean in;
            switch (tab) {
                case "1": in = status.equals(paotui ? "CREATED" : "2") && str(o, "shopperid").equals("0"); break;
                case "2": in = mine && !abnormal && status.equals(paotui ? "TAKEN" : "3"); break;
                case "3": in = mine && !abnormal && status.equals(paotui ? "PICKED" : "5"); break;
                case "4": in = mine && abnormal && Arrays.asList("TAKEN", "PICKED", "3", "5").contains(status); break;
                default: in = false;
            }
            if (in) list.add(o);
        }
        return list;
    }

    /** An order as the app reads it, with the minutes left to its delivery time. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String due = isPaotui(o) ? str(o, "overTime") : str(o, "distime");
        try {
            long left = (new SimpleDateFormat(TIME).parse(due).getTime() - System.currentTimeMillis()) / 60000;
            v.addProperty("returnTime", String.valueOf(left));
        } catch (java.text.ParseException e) {
            v.addProperty("returnTime", "");
        }
        if (!isPaotui(o)) {
            v.add("userAddressGender", o.get("useraddressgender"));
            v.remove("goodsList");
        }
        return v;
    }

    /** Metres from the driver's place to the shop, or the order's own distance when unknown. */
    private static String distanceToShop(JsonObject o, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lng));
            double la2 = Math.toRadians(o.get("businessaddresslat").getAsDouble()), lo2 = Math.toRadians(o.get("businessaddresslng").getAsDouble());
            if (la1 == 0 && lo1 == 0) return str(o, "distance");
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        } catch (RuntimeException e) {
            return str(o, "distance");
        }
    }

    private JsonObject pickUp(JsonObject o, String myId) {
        if (o == null || isPaotui(o) || !str(o, "shopperid").equals(myId) || !str(o, "status").equals("3")) return fail("订单状态已改变");
        if (!str(o, "shoppersign").equals("1")) return fail("请先到店签到");
        o.addProperty("status", 5);
        return ok("取货成功");
    }

    private JsonObject dealOrder(JsonObject o, String action, JsonObject me) {
        String myId = str(me, "id");
        if (o == null || action == null) return fail("没有这个订单");
        String status = str(o, "status");
        boolean mine = str(o, "shopperid").equals(myId);
        switch (action) {
            case "grab":
            case "paotui_grab":
                if (!str(me, "working").equals("1")) return fail("请先上线接单");
                if (!status.equals(isPaotui(o) ? "CREATED" : "2") || !str(o, "shopperid").equals("0")) return fail("订单已被抢");
                o.addProperty("shopperid", myId);
                if (isPaotui(o)) o.addProperty("status", "TAKEN");
                else {
                    o.addProperty("status", 3);
                    o.addProperty("shoppersign", "0");
                }
                return ok("抢单成功");
            case "sign":
                if (!mine || !status.equals("3")) return fail("订单状态已改变");
                o.addProperty("shoppersign", "1");
                return ok("签到成功");
            case "arrived":
            case "paotui_arrived":
                if (!mine || !status.equals(isPaotui(o) ? "PICKED" : "5")) return fail("订单状态已改变");
                o.addProperty("status", isPaotui(o) ? "FINISHED" : "8");
                o.addProperty("finishtime", format(System.currentTimeMillis()));
                return ok("已送达");
            case "paotui_take":
                if (!mine || !status.equals("TAKEN") || str(o, "canceled").equals("true")) return fail("订单状态已改变");
                o.addProperty("status", "PICKED");
                return ok("取货成功");
            default:
                return fail("没有这个操作");
        }
    }

    /** An errand customer's cancel request: 2 agrees (the order is cancelled), 3 refuses. */
    private JsonObject answerCancel(JsonObject o, String code, String myId) {
        if (o == null || !isPaotui(o) || !str(o, "shopperid").equals(myId) || !str(o, "canceled").equals("true")) {
            return fail("没有待处理的取消申请");
        }
        o.addProperty("canceled", "false");
        if ("2".equals(code)) {
            o.addProperty("status", "CANCELED");
            cancellations.add(new String[]{myId, str(o, "id")});
            return ok("已同意取消");
        }
        return ok("已拒绝取消");
    }

    private JsonObject cancelNotices(String myId) {
        int seen = cancellationsSeen.getOrDefault(myId, 0);
        JsonArray data = new JsonArray();
        for (int i = seen; i < cancellations.size(); i++) {
            if (!cancellations.get(i)[0].equals(myId)) continue;
            JsonObject o = order(cancellations.get(i)[1]);
            JsonObject notice = new JsonObject();
            notice.addProperty("id", str(o, "id"));
            notice.addProperty("ordercode", isPaotui(o) ? str(o, "orderNo") : str(o, "ordercode"));
            notice.addProperty("businessname", isPaotui(o) ? str(o, "fromAddress") : str(o, "businessname"));
            data.add(notice);
        }
        cancellationsSeen.put(myId, cancellations.size());
        return ok(data);
    }

    private List<JsonObject> finished(String myId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!isPaotui(o) && str(o, "status").equals("8") && str(o, "shopperid").equals(myId)) list.add(o);
        }
        list.sort((a, b) -> str(b, "finishtime").compareTo(str(a, "finishtime")));
        return list;
    }

    private JsonObject history(String myId) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : finished(myId)) {
            days.computeIfAbsent(str(o, "finishtime").substring(0, 10), k -> new JsonArray()).add(view(o));
        }
        JsonArray data = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.addProperty("count", list.size());
            d.add("orders", list);
            data.add(d);
        });
        return ok(data);
    }

    private JsonObject commission(String myId, String year) {
        Map<String, double[]> months = new LinkedHashMap<>();
        for (JsonObject o : finished(myId)) {
            String finish = str(o, "finishtime");
            if (!finish.startsWith(year + "-")) continue;
            double[] m = months.computeIfAbsent(finish.substring(0, 7), k -> new double[2]);
            m[0]++;
            m[1] += o.get("shoppermoney").getAsDouble();
        }
        JsonArray data = new JsonArray();
        months.forEach((month, m) -> {
            JsonObject row = new JsonObject();
            row.addProperty("month", month);
            row.addProperty("orders", (int) m[0]);
            row.addProperty("commission", String.format("%.2f", m[1]));
            data.add(row);
        });
        return ok(data);
    }

    private JsonObject statistics(String myId) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject o : finished(myId)) {
            JsonObject shop = shops.computeIfAbsent(str(o, "businessname"), k -> {
                JsonObject s = new JsonObject();
                s.addProperty("businessname", k);
                s.addProperty("businessaddr", str(o, "businessaddr"));
                s.addProperty("businesspic", str(o, "businesspic"));
                s.add("star", o.get("businessstar"));
                s.addProperty("count", 0);
                return s;
            });
            shop.addProperty("count", shop.get("count").getAsInt() + 1);
        }
        List<JsonObject> list = new ArrayList<>(shops.values());
        list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return ok(data);
    }

    private JsonObject turnOrder(JsonObject o, String mobile, String myId) {
        if (o == null || isPaotui(o) || !str(o, "shopperid").equals(myId)) return fail("没有这个订单");
        if (mobile.isEmpty()) return fail("请输入接单配送员的手机号");
        JsonObject to = driver(mobile);
        if (to == null) return fail("该配送员不存在");
        if (str(to, "id").equals(myId)) return fail("不能转给自己");
        o.addProperty("turnTo", str(to, "id"));
        o.addProperty("turnFrom", myId);
        return ok("已转单，等待对方接受");
    }

    private JsonObject offeredTo(String myId, String code) {
        return find(orders, o -> str(o, "turnTo").equals(myId) && str(o, "ordercode").equals(code));
    }

    /** Keeps the multipart body's file part and answers the name it is stored under. */
    private JsonObject uploadImage(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("filename=");
        if (head < 0) return fail("没有文件");
        int start = text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String name = "pic-" + (pictures.size() + 1) + ".png";
        pictures.put(name, Arrays.copyOfRange(body, start, end));
        return ok(new Gson().toJsonTree(name));
    }

    public synchronized byte[] picture(String name) {
        return pictures.get(name);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = ok("");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        reply.addProperty("errorMsg", msg);
        return reply;
    }
}
