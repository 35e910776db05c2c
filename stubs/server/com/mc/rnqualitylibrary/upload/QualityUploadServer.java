package com.mc.rnqualitylibrary.upload;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the quality monitor's upload servers (SentryUploader, QianNiaoUploader): the
 * Sentry store, POST /api/sentry/store with one event, and the QianNiao log engine, POST
 * /encryptLog with one log record. It keeps every JSON object received, by path; GET /events
 * answers them all as {"path": [objects]}. Runs on 127.0.0.1 at a free port.
 */
public class QualityUploadServer {

    public static final String SENTRY_STORE = "/api/sentry/store";
    public static final String LOG_ENGINE = "/encryptLog";

    private final HttpServer server;
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();

    public QualityUploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SENTRY_STORE, this::receive);
        server.createContext(LOG_ENGINE, this::receive);
        server.createContext("/events", exchange -> {
            String json;
            synchronized (this) {
                json = new Gson().toJson(received);
            }
            answer(exchange, 200, json);
        });
        server.start();
    }

    /** Base URL, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{}");
            return;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, "{}");
            return;
        }
        synchronized (this) {
            received.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new ArrayList<>()).add(body);
            notifyAll();
        }
        answer(exchange, 200, "{}");
    }

    /** Waits up to 10 s for an object received at path that matches; null if none came. */
    public synchronized JsonObject await(String path, Predicate<JsonObject> match) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            for (JsonObject object : received.getOrDefault(path, new ArrayList<>())) {
                if (match.test(object)) {
                    return object;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
