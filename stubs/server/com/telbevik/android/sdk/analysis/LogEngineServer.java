package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Stands in for the analytics log engine (logengine.example and its test/pre hosts). It takes the
 * SDK's uploads on loopback: protobuf Daq at /encryptLog (the default) and JSON event arrays at
 * / (callFactoryType 1), decodes both into ProtoDaq dots (and risks), keeps them for reading back,
 * and answers as the SDK expects (ResponeResult / {"result":1}). While unavailable it answers 503
 * with a short text, as a server's error page.
 */
public final class LogEngineServer {

    private static LogEngineServer instance;

    private final HttpServer server;
    private final List<ProtoDaq.Daq.Dot> dots = new CopyOnWriteArrayList<>();
    private final List<ProtoDaq.Daq.Risk> risks = new CopyOnWriteArrayList<>();
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private volatile boolean available = true;

    /** The one server of this JVM, started on 127.0.0.1 at a free port on first use. */
    public static synchronized LogEngineServer get() throws IOException {
        if (instance == null) {
            instance = new LogEngineServer();
        }
        return instance;
    }

    private LogEngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** For the SDK's okBuilder: sends every request to this server, keeping its path. */
    public Interceptor loopback() {
        HttpUrl base = HttpUrl.get(baseUrl());
        return chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build())
                .build());
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void clear() {
        dots.clear();
        risks.clear();
        paths.clear();
    }

    public List<ProtoDaq.Daq.Dot> dots() {
        return new ArrayList<>(dots);
    }

    public List<ProtoDaq.Daq.Risk> risks() {
        return new ArrayList<>(risks);
    }

    /** The paths of the uploads received, in order. */
    public List<String> paths() {
        return new ArrayList<>(paths);
    }

    /** Waits up to 5 s for at least count dots. */
    public List<ProtoDaq.Daq.Dot> awaitDots(int count) throws InterruptedException {
        for (int i = 0; i < 100 && dots.size() < count; i++) {
            Thread.sleep(50);
        }
        return dots();
    }

    public List<ProtoDaq.Daq.Risk> awaitRisks(int count) throws InterruptedException {
        for (int i = 0; i < 100 && risks.size() < count; i++) {
            Thread.sleep(50);
        }
        return risks();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int code = 200;
        try {
            if (!available) {
                code = 503;
                reply = "unavailable".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/encryptLog")) {
                ProtoDaq.Daq daq = ProtoDaq.Daq.parseFrom(body);
                dots.addAll(daq.getDotList());
                risks.addAll(daq.getRiskList());
                paths.add(path);
                reply = ProtoDaq.Daq.ResponeResult.newBuilder().setResult(1).setMessage("ok").build().toByteArray();
            } else {
                for (JsonElement element : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    dots.add(toDot(element.getAsJsonObject()));
                }
                paths.add(path);
                reply = "{\"result\":1,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 400;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * A JSON event becomes a Dot: each snake_case key goes to the Dot field of the same camelCase
     * name (page_id to pageId); params and extra keep their JSON text; keys Dot has no field for
     * (xpath, daq_mode) are left out.
     */
    private static ProtoDaq.Daq.Dot toDot(JsonObject json) throws Exception {
        ProtoDaq.Daq.Dot.Builder builder = ProtoDaq.Daq.Dot.newBuilder();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            StringBuilder name = new StringBuilder("set");
            for (String part : entry.getKey().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            for (Method method : ProtoDaq.Daq.Dot.Builder.class.getMethods()) {
                if (!method.getName().equals(name.toString()) || method.getParameterCount() != 1) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[0];
                if (type == int.class) {
                    method.invoke(builder, value.getAsInt());
                } else if (type == long.class) {
                    method.invoke(builder, value.getAsLong());
                } else if (type == String.class) {
                    method.invoke(builder, value.isJsonPrimitive() ? value.getAsString() : new Gson().toJson(value));
                }
            }
        }
        return builder.build();
    }
}
