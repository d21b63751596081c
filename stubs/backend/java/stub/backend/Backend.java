package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the merchant backend: a small HTTP server on 127.0.0.1 that holds its state in
 * memory, seeded from seed.json beside this folder, and answers the app's POSTs as the server
 * contract says. Every answer is computed from that state and the request; uploaded files are
 * stored and served back under /uploads/, the seed's pictures under /images/. WeChat payment is
 * only prepared, never paid.
 */
public class Backend {
    private static final int PAGE_SIZE = 5;
    private final Path home;
    private final HttpServer server;
    private final Path uploads;
    private final Set<String> tokens = new HashSet<>();
    private JSONObject state;
    private JSONArray feedbacks;
    private int outage;
    private byte[] outagePage;

    /** Starts on 127.0.0.1 at the given port (0: any free one), seeded from the given folder. */
    public Backend(Path home, int port) throws IOException {
        this.home = home;
        uploads = Files.createTempDirectory("backend-uploads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    public static Backend start() throws IOException {
        return new Backend(Paths.get(System.getProperty("backend.home", "stubs/backend")), 0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the seed: orders, entries and feedback as seed.json has them; sign-ins stay. */
    public synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(home.resolve("seed.json")), StandardCharsets.UTF_8);
        state = JSON.parseObject(seed.replace("{base}", url()));
        feedbacks = new JSONArray();
        outage = -1;
    }

    /**
     * Until reset, every API request meets an outage: this HTTP status with this page, such as a
     * gateway's error page, or with status 0 a connection dropped unanswered.
     */
    public synchronized void outage(int status, String page) {
        outage = status;
        outagePage = page.getBytes(StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }

    /** The live state, for tests that set up a case the seed lacks. */
    public synchronized JSONObject state() {
        return state;
    }

    public synchronized JSONObject order(int id) {
        for (Object o : state.getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    public synchronized JSONArray feedbacks() {
        return feedbacks;
    }

    /** A refused request: its msg reaches the app's toast. */
    static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/images/") || path.startsWith("/uploads/")) {
                Path dir = path.startsWith("/images/") ? home.resolve("images") : uploads;
                Path file = dir.resolve(path.substring(path.lastIndexOf('/') + 1));
                if (!Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file));
                return;
            }
            Object data;
            synchronized (this) {
                if (outage == 0) {
                    exchange.close();
                    return;
                }
                if (outage > 0) {
                    send(exchange, outage, "text/html; charset=utf-8", outagePage);
                    return;
                }
                data = answer(path, exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestHeaders().getFirst("token"), body);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Refused e) {
            JSONObject reply = new JSONObject(true);
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, String contentType, String token, byte[] raw) throws Refused, IOException {
        if (path.equals("/service/Order/upload")) {
            return upload(contentType, raw);
        }
        JSONObject body = raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        if (path.equals("/service/Auth/login")) {
            JSONObject merchant = state.getJSONObject("merchant");
            if (!merchant.getString("account").equals(need(body, "account"))
                    || !merchant.getString("password").equals(need(body, "password"))) {
                throw new Refused(0, "账号或密码错误");
            }
            String issued = UUID.randomUUID().toString().replace("-", "");
            tokens.add(issued);
            JSONObject data = new JSONObject();
            data.put("token", issued);
            return data;
        }
        if (token == null || !tokens.contains(token)) {
            throw new Refused(401, "请先登录");
        }
        switch (path) {
            case "/service/index/index":
                return index();
            case "/service/Index/recovery":
                return page("recovery", body);
            case "/service/Index/house":
                return page("house", body);
            case "/service/order/read":
                return find(body);
            case "/service/Index/edit":
                return edit(body);
            case "/service/Order/reOrder":
                return reOrder(body);
            case "/service/Order/finish":
                return finish(body);
            case "/service/feedback/feedback":
                return feedback(body);
            case "/service/about/index":
                JSONArray titles = new JSONArray();
                for (Object o : state.getJSONArray("about")) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("id", ((JSONObject) o).get("id"));
                    entry.put("title", ((JSONObject) o).get("title"));
                    titles.add(entry);
                }
                return titles;
            case "/service/about/read":
                String id = need(body, "id");
                for (Object o : state.getJSONArray("about")) {
                    if (((JSONObject) o).getString("id").equals(id)) {
                        return o;
                    }
                }
                throw new Refused(0, "内容不存在");
            case "/service/user/flow":
                return state.getJSONArray("flow");
            case "/service/app_payment/pay":
                return pay(body);
            default:
                throw new Refused(404, "接口不存在");
        }
    }

    private JSONObject index() {
        JSONObject data = new JSONObject(true);
        JSONObject info = (JSONObject) state.getJSONObject("merchant").clone();
        info.remove("password");
        data.put("info", info);
        data.put("banner", state.getJSONObject("banner"));
        for (String kind : new String[]{"recovery", "house"}) {
            JSONArray waiting = new JSONArray();
            for (Object o : state.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("kind").equals(kind) && order.getIntValue("status") == 3) {
                    // The home list holds address and evaluation as text: the objects stay out.
                    JSONObject item = (JSONObject) order.clone();
                    item.remove("address");
                    item.remove("evaluate");
                    waiting.add(item);
                }
            }
            data.put(kind, waiting);
        }
        return data;
    }

    private JSONArray page(String kind, JSONObject body) throws Refused {
        int page;
        try {
            page = Integer.parseInt(need(body, "page"));
        } catch (NumberFormatException e) {
            throw new Refused(0, "页码错误");
        }
        JSONArray all = new JSONArray();
        for (Object o : state.getJSONArray("orders")) {
            if (((JSONObject) o).getString("kind").equals(kind)) {
                all.add(o);
            }
        }
        JSONArray one = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            one.add(all.get(i));
        }
        return one;
    }

    private JSONObject find(JSONObject body) throws Refused {
        String id = need(body, "id");
        JSONObject order = id.matches("\\d{1,9}") ? order(Integer.parseInt(id)) : null;
        if (order == null) {
            throw new Refused(0, "订单不存在");
        }
        return order;
    }

    /** Accept (4) or refuse (5) an order that waits to be taken. */
    private JSONObject edit(JSONObject body) throws Refused {
        JSONObject order = find(body);
        String status = need(body, "status");
        if (!status.equals("4") && !status.equals("5")) {
            throw new Refused(0, "状态错误");
        }
        if (order.getIntValue("status") != 3) {
            throw new Refused(0, "订单状态已变更，无法操作");
        }
        order.put("status", Integer.parseInt(status));
        return null;
    }

    /** Take a refused order again. */
    private JSONObject reOrder(JSONObject body) throws Refused {
        JSONObject order = find(body);
        if (!"4".equals(need(body, "status"))) {
            throw new Refused(0, "状态错误");
        }
        if (order.getIntValue("status") != 5) {
            throw new Refused(0, "只有已拒单的订单可以重新接单");
        }
        order.put("status", 4);
        return null;
    }

    /** An accepted order with its photos: it then waits for the customer's confirmation. */
    private JSONObject finish(JSONObject body) throws Refused {
        JSONObject order = find(body);
        JSONArray images = body.getJSONArray("images");
        if (images == null || images.isEmpty()) {
            throw new Refused(0, "请上传服务完成照片");
        }
        if (order.getIntValue("status") != 4) {
            throw new Refused(0, "订单不是待服务状态");
        }
        order.put("finish_images", String.join(",", images.toJavaList(String.class)));
        order.put("finish_remark", need(body, "remark"));
        order.put("finish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("status", order.getString("kind").equals("recovery") ? 6 : 7);
        return null;
    }

    private JSONObject feedback(JSONObject body) throws Refused {
        JSONObject entry = new JSONObject(true);
        entry.put("title", need(body, "title"));
        entry.put("content", need(body, "content"));
        JSONArray images = body.getJSONArray("images");
        if (images == null) {
            throw new Refused(0, "缺少参数images");
        }
        entry.put("images", images);
        feedbacks.add(entry);
        return null;
    }

    /** WeChat's payment parameters for the order's service charge, signed; nothing is paid. */
    private JSONObject pay(JSONObject body) throws Refused {
        JSONObject order = find(body);
        if (order.getIntValue("service_charge") <= 0 || order.getBooleanValue("charge_paid")) {
            throw new Refused(0, "该订单无需支付服务费");
        }
        JSONObject pay = state.getJSONObject("pay");
        JSONObject data = new JSONObject(true);
        data.put("partnerId", pay.getString("partnerId"));
        data.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        data.put("packages", "Sign=WXPay");
        data.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("signType", "MD5");
        String signed = "appid=" + pay.getString("appId") + "&noncestr=" + data.getString("nonceStr")
                + "&package=" + data.getString("packages") + "&partnerid=" + data.getString("partnerId")
                + "&prepayid=" + data.getString("prepayId") + "&timestamp=" + data.getString("timeStamp")
                + "&total_fee=" + order.getIntValue("service_charge") * 100 + "&key=" + pay.getString("key");
        data.put("paySign", md5(signed).toUpperCase());
        return data;
    }

    /** Stores the multipart part "image" and answers with its URL on this server. */
    private String upload(String contentType, byte[] raw) throws Refused, IOException {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Refused(0, "请选择图片");
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"image\"")) {
                continue;
            }
            String head = part.substring(0, headEnd);
            int nameAt = head.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "image.jpg" : head.substring(nameAt + 10, head.indexOf('"', nameAt + 10));
            String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String stored = UUID.randomUUID().toString().replace("-", "") + extension.replaceAll("[^.A-Za-z0-9]", "");
            Files.write(uploads.resolve(stored), content);
            return url() + "uploads/" + stored;
        }
        throw new Refused(0, "请选择图片");
    }

    private static String need(JSONObject body, String key) throws Refused {
        String value = body.getString(key);
        if (value == null) {
            throw new Refused(0, "缺少参数" + key);
        }
        return value;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
