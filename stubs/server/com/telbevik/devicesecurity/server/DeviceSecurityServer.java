package com.telbevik.devicesecurity.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device-security server, run on loopback by the tests and the start example.
 * startSession makes a P-256 key pair per session and derives the ECDH secret with the client's
 * point; getDeviceToken checks the HMAC-SHA256 signature over the blob, decrypts the AES-256-CBC
 * device info with that secret and issues a token derived from it. The decrypted device infos are
 * kept in {@link #devices}.
 */
public class DeviceSecurityServer {

    private static final String START_AUTH = "SPRUCE1 Algorithm=SPRUCE001";
    private static final String TOKEN_AUTH = "SPRUCE1 Algorithm=SPRUCE003,Signature=";

    /** Decrypted device infos, one per issued token. */
    public final List<JsonObject> devices = new CopyOnWriteArrayList<>();
    /** The tokens issued, in order. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    /** How many requests reached the server. */
    public volatile int requests;

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    private interface Route {
        JsonObject handle(HttpExchange exchange) throws Exception;
    }

    private static class Session {
        byte[] secret;
        String appKey;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/public/device/app/startSession", exchange -> answer(exchange, this::startSession));
        server.createContext("/public/device/app/getDeviceToken", exchange -> answer(exchange, this::getDeviceToken));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject startSession(HttpExchange exchange) throws Exception {
        JsonObject body = read(exchange);
        if (!START_AUTH.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                || !body.has("clientPubKey") || !body.has("appKey")) {
            return error(1000, "bad request");
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        ECPublicKey serverKey = (ECPublicKey) pair.getPublic();
        byte[] client = Base64.getDecoder().decode(body.get("clientPubKey").getAsString());
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(client, 1, 33)), new BigInteger(1, Arrays.copyOfRange(client, 33, 65)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(pair.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, serverKey.getParams())), true);
        Session session = new Session();
        session.secret = agreement.generateSecret();
        session.appKey = body.get("appKey").getAsString();
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, session);

        byte[] encoded = new byte[65];
        encoded[0] = 4;
        copy32(serverKey.getW().getAffineX(), encoded, 1);
        copy32(serverKey.getW().getAffineY(), encoded, 33);
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", sessionId);
        data.addProperty("serverPubKey", Base64.getEncoder().encodeToString(encoded));
        return ok(data);
    }

    private JsonObject getDeviceToken(HttpExchange exchange) throws Exception {
        JsonObject body = read(exchange);
        Session session = body.has("sessionId") ? sessions.remove(body.get("sessionId").getAsString()) : null;
        if (session == null) {
            return error(1001, "unknown session");
        }
        byte[] blob = Base64.getDecoder().decode(body.get("data").getAsString());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(session.secret, "HmacSHA256"));
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!auth.startsWith(TOKEN_AUTH) || !hex(mac.doFinal(blob)).equalsIgnoreCase(auth.substring(TOKEN_AUTH.length()))) {
            return error(1002, "bad signature");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(session.secret, "AES"), new IvParameterSpec(blob, 0, 16));
        String plain = new String(cipher.doFinal(blob, 16, blob.length - 16), StandardCharsets.UTF_8);
        JsonObject device = gson.fromJson(plain, JsonObject.class);
        if (!session.appKey.equals(device.getAsJsonObject("common").get("appKey").getAsString())) {
            return error(1003, "app key differs from the session's");
        }
        devices.add(device);
        String id = device.get("packageName").getAsString() + "|" + (device.has("adid") ? device.get("adid").getAsString() : "")
                + "|" + device.get("brand").getAsString() + "|" + device.get("model").getAsString();
        String token = hex(MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("deviceToken", token);
        data.addProperty("deviceAlias", "alias-" + token.substring(0, 8));
        data.addProperty("tokenGetTime", System.currentTimeMillis());
        return ok(data);
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        requests++;
        JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private void answer(HttpExchange exchange, Route route) throws IOException {
        JsonObject reply;
        try {
            reply = route.handle(exchange);
        } catch (Exception e) {
            reply = error(1000, "bad request: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject ok(JsonObject data) {
        JsonObject reply = error(0, "ok");
        reply.add("data", data);
        return reply;
    }

    private JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static void copy32(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
