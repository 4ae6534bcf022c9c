package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on a loopback port that
 * keeps its state in memory, starting from data.json beside it. It sets the app's server setting
 * ("wuche.server") to itself, so it must start before the app's UrlContent is first used.
 * The areas' endpoints are in LoginApi, UserApi, RouteApi, TeamApi, ListApi and AccountApi.
 */
public class StubServer {
    private static StubServer sInstance;
    public static final String BASE_PROPERTY = "wuche.server";
    public static final int PAGE_SIZE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String base;
    private final HttpServer mServer;
    private final Map<String, Handler> mHandlers = new LinkedHashMap<>();
    /** The whole state: data.json, then changed by requests. */
    public JsonObject state;
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, String> mCaptchas = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** While a test's own call sets it, every request gets HTTP 503, as when the backend can't be reached. */
    public volatile boolean offline;

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** Starts the server once per class loader, on the port of "wuche.server.port" or any free one. */
    public static synchronized StubServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new StubServer(Integer.getInteger(BASE_PROPERTY + ".port", 0));
        }
        sInstance.reset();
        return sInstance;
    }

    private StubServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        System.setProperty(BASE_PROPERTY, base);
        System.setProperty("java.awt.headless", "true");
        mServer.createContext("/", this::serve);
        mServer.start();
        on("GET", base + "files/", req -> {
            byte[] file = mFiles.get(req.tail());
            return file == null ? Reply.fail(404, "文件不存在") : Reply.bytes(file, "image/png");
        });
        on("GET", base + "agreement/", req -> {
            JsonElement page = state.getAsJsonObject("agreements").get(req.tail());
            return page == null ? Reply.fail(404, "页面不存在") : Reply.html(page.getAsString());
        });
        on("GET", base + "captcha/", req -> Reply.bytes(captcha(req.tail()), "image/png"));
        LoginApi.register(this);
        UserApi.register(this);
        RouteApi.register(this);
        TeamApi.register(this);
        ListApi.register(this);
        AccountApi.register(this);
    }

    /** Back to the starting data: no sessions, codes or uploads. */
    public synchronized void reset() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        offline = false;
        mTokens.clear();
        mSmsCodes.clear();
        mCaptchas.clear();
        mFiles.clear();
    }

    /** Serves {@code url} (a full URL of the app's UrlContent); a URL ending in "/" serves all below it. */
    public void on(String method, String url, Handler handler) {
        mHandlers.put(method + " " + URI.create(url).getPath(), handler);
    }

    // ---- sessions

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, account.get("code").getAsString());
        return token;
    }

    /** The account whose token the request carries, or null. */
    public JsonObject account(Req req) {
        String auth = req.headers.get("authorization");
        String code = auth == null || !auth.startsWith("Bearer ") ? null : mTokens.get(auth.substring(7));
        return code == null ? null : find(state.getAsJsonArray("accounts"), "code", code);
    }

    /** Ends every session of the account. */
    public void dropTokens(String accountCode) {
        mTokens.values().removeIf(accountCode::equals);
    }

    // ---- codes

    /** Makes and keeps a new 6-digit SMS code for the phone; sending it is the part that can't be had. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        mSmsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code made for the phone, read back by a test's or a run's own call. */
    public String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** True once for the right code: a code is used up by a successful check. */
    public boolean checkSmsCode(String phone, String code) {
        boolean right = code != null && !code.isEmpty() && code.equals(mSmsCodes.get(phone));
        if (right) {
            mSmsCodes.remove(phone);
        }
        return right;
    }

    /** The picture captcha last drawn for the phone, read back by a test's or a run's own call. */
    public String captchaCode(String phone) {
        return mCaptchas.get(phone);
    }

    public boolean checkCaptcha(String phone, String code) {
        String kept = mCaptchas.remove(phone);
        return kept != null && kept.equalsIgnoreCase(code);
    }

    private byte[] captcha(String phone) throws IOException {
        String letters = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        mCaptchas.put(phone, code.toString());
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x2F7CF6));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code.toString(), 12, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- files

    /** Keeps an upload and gives the URL it is served back at. */
    public String storeFile(byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "") + ".png";
        mFiles.put(id, bytes);
        return base + "files/" + id;
    }

    /** The bytes of an upload by its URL, or null. */
    public byte[] file(String url) {
        return url == null ? null : mFiles.get(url.substring(url.lastIndexOf('/') + 1));
    }

    // ---- data helpers

    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page "pageNum" (from 1) of the rows, 10 a page: {"records":[...],"total":n,"current":p}. */
    public static JsonObject page(JsonArray rows, Req req) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNum * PAGE_SIZE); i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("current", pageNum);
        return page;
    }

    /** A new code for a stored row: the prefix and the next number of the "sequence" counter. */
    public String newCode(String prefix) {
        int next = state.has("sequence") ? state.get("sequence").getAsInt() + 1 : 1;
        state.addProperty("sequence", next);
        return prefix + next;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        Reply reply;
        try {
            Req req = read(exchange);
            Handler handler = mHandlers.get(req.method + " " + req.path);
            if (handler == null) {
                String parent = req.path.substring(0, req.path.lastIndexOf('/') + 1);
                handler = mHandlers.get(req.method + " " + parent);
            }
            synchronized (this) {
                reply = handler == null ? Reply.fail(404, "接口不存在: " + req.method + " " + req.path) : handler.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误: " + e);
        }
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(200, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Req req = new Req(exchange.getRequestMethod(), uri.getPath());
        exchange.getRequestHeaders().forEach((key, values) -> req.headers.put(key.toLowerCase(), values.get(0)));
        parseForm(uri.getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = partHeaders.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (partHeaders.contains("filename=")) {
                req.files.put(name, content);
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
