// Stand-in for the passport (sign-in) API the login library calls (passportgateway.*): a plain
// loopback server for the endpoints of password/SMS login, passwords and logout. It checks what the
// app sends (app key, MD5 signature over the request, required fields) and keeps accounts, codes and
// tickets in memory.
package com.telbevik.loginlibrary.passport;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class PassportServer {
    private final String appKey;
    private final String secret;
    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> imgCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> wrongPasswords = new ConcurrentHashMap<>();
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Set<String> imgCodePhones = ConcurrentHashMap.newKeySet();
    private final Set<String> sliderPhones = ConcurrentHashMap.newKeySet();
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile int[] loginOrder = new int[0];

    public PassportServer(String appKey, String secret) throws IOException {
        this.appKey = appKey;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL for the app's passport setting, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets all accounts, codes, sessions, settings and requests. */
    public void reset() {
        for (Map<?, ?> map : Arrays.asList(passwords, smsCodes, imgCodes, wrongPasswords, tickets, thirdPhones, thirdCodes, oauthCodes, authAccounts)) {
            map.clear();
        }
        imgCodePhones.clear();
        sliderPhones.clear();
        askBindThird.clear();
        requests.clear();
        loginOrder = new int[0];
    }

    public void addAccount(String phone, String password) {
        passwords.put(phone, password);
    }

    public String password(String phone) {
        return passwords.get(phone);
    }

    /** The server asks this phone for an image code before sending an SMS code. */
    public void requireImageCode(String phone) {
        imgCodePhones.add(phone);
    }

    /** The server asks this phone to pass the slider captcha before a password login. */
    public void requireSlider(String phone) {
        sliderPhones.add(phone);
    }

    /** appInit's login_order (server codes). */
    public void setLoginOrder(int... order) {
        loginOrder = order;
    }

    /** The SMS code last sent to the phone (what the user reads on the handset). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code drawn on the last image fetched for the phone (what the user reads off it). */
    public String imageCode(String phone) {
        return imgCodes.get(phone);
    }

    /** A session for the phone, as an earlier login on this device would have left (its ticket). */
    public String signIn(String phone) {
        return login(phone, false).get("ticket").getAsString();
    }

    public boolean isLoggedIn(String ticket) {
        return tickets.containsKey(ticket);
    }

    /** Paths of the requests answered so far, in order. */
    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path);
        if ("GET".equals(ex.getRequestMethod()) && path.equals("/api/auth/imgCode")) {
            sendImage(ex);
            return;
        }
        JsonObject reply;
        try {
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = answer(path, req);
        } catch (RuntimeException e) {
            reply = error(400, "请求格式错误");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        if (!appKey.equals(str(req, "app_key")) || str(req, "device_json") == null) {
            return error(1001, "app_key 无效");
        }
        if (path.equals("/api/passport/appInit")) {
            JsonObject data = new JsonObject();
            data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            data.add("login_order", new com.google.gson.Gson().toJsonTree(loginOrder));
            data.addProperty("auth_login", "0");
            data.addProperty("auth_bind", "0");
            return ok(data);
        }
        String param = str(req, "param_json");
        long timestamp = req.has("timestamp") ? req.get("timestamp").getAsLong() : 0;
        String signed = "app_key=" + appKey + "device_json=" + str(req, "device_json") + "device_type=1"
                + "method=" + path + "param_json=" + param + "timestamp=" + timestamp;
        if (param == null || !md5(secret + signed + secret).equals(str(req, "sign"))
                || Math.abs(System.currentTimeMillis() / 1000 - timestamp) > 300) {
            return error(1002, "签名错误");
        }
        JsonObject p = JsonParser.parseString(param).getAsJsonObject();
        String phone = str(p, "phone");
        switch (path) {
            case "/api/passport/rateControl": {
                JsonObject data = new JsonObject();
                data.addProperty("platform", true);
                return ok(data);
            }
            case "/api/auth/checkNeedImgCode": {
                if (!isPhone(phone)) return error(1003, "请输入正确的手机号");
                JsonObject data = new JsonObject();
                data.addProperty("need_show", imgCodePhones.contains(phone));
                return ok(data);
            }
            case "/oauth/slider/sendAuthCode": {
                if (!isPhone(phone)) return error(1003, "请输入正确的手机号");
                if (!Arrays.asList("0", "1").contains(str(p, "code_type"))) return error(1004, "验证码类型错误");
                if (imgCodePhones.contains(phone) && (imgCodes.get(phone) == null || !imgCodes.get(phone).equals(str(p, "img_code")))) {
                    return error(1005, "图片验证码错误");
                }
                smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
                return ok(true);
            }
            case "/oauth/slider/loginByPwd": {
                String password = passwords.get(phone);
                if (sliderPhones.contains(phone) && (isEmpty(str(p, "captcha_token")) || isEmpty(str(p, "dx_app_id")))) {
                    return error(10130, "请完成滑块验证");
                }
                if (password == null || !password.equals(str(p, "password"))) {
                    int wrong = wrongPasswords.merge(String.valueOf(phone), 1, Integer::sum);
                    return wrong >= 10 ? error(2057, "密码错误次数过多") : error(2001, "账号或密码错误");
                }
                wrongPasswords.remove(phone);
                return ok(login(phone, false));
            }
            case "/api/passport/loginByCode": {
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(str(p, "sms_code"))) return error(2002, "验证码错误");
                smsCodes.remove(phone);
                boolean isNew = !passwords.containsKey(phone);
                if (isNew) passwords.put(phone, "");
                return ok(login(phone, isNew));
            }
            case "/api/passport/setPassword": {
                String owner = tickets.get(String.valueOf(str(p, "ticket")));
                String password = str(p, "password");
                if (owner == null) return error(3001, "登录已失效，请重新登录");
                if (password == null || password.length() < 8 || password.length() > 16 || password.matches(".*\\s.*")) {
                    return error(2003, "密码不符合规则");
                }
                passwords.put(owner, password);
                JsonObject data = new JsonObject();
                data.addProperty("ticket", str(p, "ticket"));
                data.addProperty("phone", owner);
                return ok(data);
            }
            case "/api/ticket/logout":
                if (tickets.remove(String.valueOf(str(p, "ticket"))) == null) return error(3001, "登录已失效，请重新登录");
                return ok(true);
            default:
                return thirdParty(path, p, phone);
        }
    }

    // WeChat and Alipay accounts: "wx:<openid>" / "ali:<user id>" -> bound phone; codes issued by them
    private final Map<String, String> thirdPhones = new ConcurrentHashMap<>();
    private final Map<String, String> thirdCodes = new ConcurrentHashMap<>();
    private final Map<String, String> oauthCodes = new ConcurrentHashMap<>();
    private final Map<String, String> authAccounts = new ConcurrentHashMap<>();
    private final Set<String> askBindThird = ConcurrentHashMap.newKeySet();

    /** WeChat authorises its user: the code the WeChat app hands to the app (one use). */
    public String weChatCode(String openId) {
        String code = "wx-" + UUID.randomUUID();
        thirdCodes.put(code, "wx:" + openId);
        return code;
    }

    /** The phone a WeChat (wx:) or Alipay (ali:) account is bound to. */
    public String boundPhone(String account) {
        return thirdPhones.get(account);
    }

    public void bind(String account, String phone) {
        thirdPhones.put(account, phone);
    }

    private JsonObject thirdParty(String path, JsonObject p, String phone) {
        switch (path) {
            case "/oauth/weixin/app/weixinCodeLogin":
            case "/oauth/alipay/app/alipayCodeLogin": {
                String code = str(p, path.contains("weixin") ? "code" : "auth_code");
                // an Alipay auth code comes from the Alipay app alone: each one is its user here
                String account = path.contains("weixin") ? thirdCodes.remove(String.valueOf(code)) : "ali:" + code;
                if (account == null || code == null) return error(4001, "授权码无效");
                if (thirdPhones.containsKey(account)) return ok(login(thirdPhones.get(account), false));
                String oauth = UUID.randomUUID().toString();
                oauthCodes.put(oauth, account);
                JsonObject data = new JsonObject();
                data.addProperty("oauth_code", oauth);
                return ok(data);
            }
            case "/oauth/weixin/app/userinfo":
            case "/oauth/alipay/app/userinfo": {
                String account = oauthCodes.get(String.valueOf(str(p, "oauth_code")));
                if (account == null) return error(4002, "oauth_code 无效");
                JsonObject data = new JsonObject();
                data.addProperty("nickname", "用户" + account.substring(account.length() - 4));
                data.addProperty("headimgurl", baseUrl() + "head/" + account);
                return ok(data);
            }
            case "/oauth/weixin/app/weixinBind":
            case "/oauth/alipay/app/alipayBindPhoneLogin": {
                String account = oauthCodes.get(String.valueOf(str(p, "oauth_code")));
                String code = smsCodes.get(String.valueOf(phone));
                if (account == null) return error(4002, "oauth_code 无效");
                if (code == null || !code.equals(str(p, "sms_code"))) return error(2002, "验证码错误");
                smsCodes.remove(phone);
                oauthCodes.remove(str(p, "oauth_code"));
                thirdPhones.put(account, phone);
                boolean isNew = !passwords.containsKey(phone);
                if (isNew) passwords.put(phone, "");
                return ok(login(phone, isNew));
            }
            case "/oauth/weixin/app/bindByTicket":
            case "/oauth/alipay/app/bindByTicket": {
                String owner = tickets.get(String.valueOf(str(p, "ticket")));
                String code = str(p, path.contains("weixin") ? "code" : "auth_code");
                String account = path.contains("weixin") ? thirdCodes.remove(String.valueOf(code)) : "ali:" + code;
                if (owner == null) return error(3001, "登录已失效，请重新登录");
                if (account == null || code == null) return error(4001, "授权码无效");
                thirdPhones.put(account, owner);
                return ok(new JsonObject());
            }
            case "/oauth/auth/checkBind":
            case "/oauth/auth/authAutoLogin":
            case "/oauth/auth/authBind":
            case "/oauth/auth/removeBind": {
                String owner = tickets.get(String.valueOf(str(p, "ticket")));
                if (owner == null) return error(3001, "登录已失效，请重新登录");
                if (path.endsWith("authBind")) {
                    if (str(p, "username") == null || str(p, "password") == null) return error(2001, "账号或密码错误");
                    authAccounts.put(owner, str(p, "username"));
                } else if (path.endsWith("removeBind") && authAccounts.remove(owner) == null) {
                    return error(5001, "未绑定 Auth 账号");
                }
                JsonObject data = new JsonObject();
                data.addProperty("is_bind", authAccounts.containsKey(owner) ? "1" : "0");
                data.addProperty("email", authAccounts.get(owner));
                data.addProperty("user_token", authAccounts.containsKey(owner) ? md5(owner + authAccounts.get(owner)) : null);
                return ok(data);
            }
            default:
                return error(404, "接口不存在");
        }
    }

    /** After logging in, this phone is asked to bind a WeChat or Alipay account until one is bound. */
    public void askToBindThird(String phone) {
        askBindThird.add(phone);
    }

    /** The Auth account bound to a phone's account, if any. */
    public String authAccount(String phone) {
        return authAccounts.get(phone);
    }

    /** A fresh ticket for the phone; a new user gets process [1] (set a password next). */
    private JsonObject login(String phone, boolean isNew) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, phone);
        JsonObject data = new JsonObject();
        data.addProperty("ticket", ticket);
        data.addProperty("phone", phone);
        data.addProperty("is_new", isNew ? 1 : 0);
        data.add("process", new com.google.gson.Gson().toJsonTree(isNew ? new int[]{1}
                : askBindThird.contains(phone) && !thirdPhones.containsValue(phone) ? new int[]{3} : new int[0]));
        return data;
    }

    private void sendImage(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : (raw == null ? "" : raw).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        String code = String.format("%04d", random.nextInt(10000));
        imgCodes.put(String.valueOf(query.get("phone")), code);
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.BLUE);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 20, 34);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(Object data) {
        JsonObject o = error(0, "");
        o.add("data", new com.google.gson.Gson().toJsonTree(data));
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error", message);
        return o;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
