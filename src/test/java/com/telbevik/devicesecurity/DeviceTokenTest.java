/*
 * Exercises the device-token flow through the React Native module MCRNDeviceInfo against a local
 * DeviceSecurityServer, which records request counts, decrypted device info and the tokens it
 * issues. Before each test, the server's address replaces RequestConfig.BASE_URL_TEST and the SDK
 * singleton is cleared, then the app is launched. getDeviceToken calls the module and pumps the
 * main looper until its promise settles. Resolved tokens and rejection messages land in one list
 * in the order they settle, so tests compare that list with what the server saw. The cache tests
 * depend on the token saved through SaveDataUtils and on whether its fetch time falls on the
 * current day.
 */
package com.telbevik.devicesecurity;

import static com.telbevik.supplier.AppRunner.callJs;
import static com.telbevik.supplier.AppRunner.module;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.sun.net.httpserver.HttpServer;
import com.telbevik.devicesecurity.bean.DeviceTokenBean;
import com.telbevik.devicesecurity.encrypt.AESUtil;
import com.telbevik.devicesecurity.encrypt.ECDHUtil;
import com.telbevik.devicesecurity.net.DeviceHttpRequest;
import com.telbevik.devicesecurity.net.RequestConfig;
import com.telbevik.devicesecurity.server.DeviceSecurityServer;
import com.telbevik.devicesecurity.utils.DateUtils;
import com.telbevik.devicesecurity.utils.SaveDataUtils;
import com.telbevik.supplier.AppRunner;
import com.telbevik.supplier.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    private final DeviceSecurityServer server = new DeviceSecurityServer();
    /**
     * Holds each promise outcome, either a resolved token or a rejection message, in settling
     * order.
     */
    private final List<Object> settled = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // start() returns the server's base URL. Assigning it here also overwrites any change an
        // earlier test made to this static field.
        RequestConfig.BASE_URL_TEST = server.start();
        // The SDK is a singleton that outlives one test's app.
        Field instance = DeviceSecurityManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppRunner.launch();
        AppRunner.startNext();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Object getDeviceToken(JavaOnlyMap args) throws Exception {
        // The new outcome is the entry at index before. The loop idles the main looper every 20 ms
        // for up to 10 seconds until the list grows; if it never grows, the get below throws and
        // the test fails.
        int before = settled.size();
        callJs(module("MCRNDeviceInfo"), "getDeviceToken", args, AppRunner.promise(settled));
        for (long end = System.currentTimeMillis() + 10000; settled.size() == before && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return settled.get(before);
    }

    private static JavaOnlyMap args(String appKey) {
        // appKey and env are the keys the module rejects calls without, as
        // missingAppKeyOrEnvIsRejected shows.
        return JavaOnlyMap.of("appKey", appKey, "env", "test", "log", false);
    }

    @Test
    public void tokenIsIssuedForTheDecryptedDeviceInfo() throws Exception {
        Object token = getDeviceToken(args("k1"));
        // Exactly one token was issued, and it is the one the promise resolved with.
        assertEquals(server.tokens, List.of(token));
        // In the device info the server decrypted, appKey sits under common and packageName at the
        // top level.
        assertEquals("k1", server.devices.get(0).getAsJsonObject("common").get("appKey").getAsString());
        assertEquals(MainApplication.getInstance().getPackageName(), server.devices.get(0).get("packageName").getAsString());
    }

    @Test
    public void aSecondCallTheSameDayIsAnsweredFromTheFileCache() throws Exception {
        Object first = getDeviceToken(args("k1"));
        int requests = server.requests;
        // With the same key on the same day, the same token comes back and the server's request
        // count does not change.
        assertEquals(first, getDeviceToken(args("k1")));
        assertEquals(requests, server.requests);
        assertEquals(List.of(first, first), settled);
    }

    @Test
    public void missingAppKeyOrEnvIsRejected() throws Exception {
        // Each missing key gives its own rejection message, and no request reaches the server.
        assertEquals("缺少参数appKey", getDeviceToken(JavaOnlyMap.of("env", "test", "log", false)));
        assertEquals("缺少参数env", getDeviceToken(JavaOnlyMap.of("appKey", "k1", "log", false)));
        assertEquals(0, server.requests);
    }

    @Test
    public void serverErrorsReachOnError() throws Exception {
        // Appending a path the server does not serve turns the call into a rejection.
        RequestConfig.BASE_URL_TEST += "/missing";
        assertEquals("获取deviceToken失败", getDeviceToken(args("k1")));
        // the 404's response is closed, so its connection goes back to the pool
        Field client = DeviceHttpRequest.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        okhttp3.ConnectionPool pool = ((okhttp3.OkHttpClient) client.get(null)).connectionPool();
        assertEquals(pool.connectionCount(), pool.idleConnectionCount());

        // A second server on a free loopback port answers 200 with no body (length -1), and this
        // is also expected to end in a rejection.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        RequestConfig.BASE_URL_TEST = "http://127.0.0.1:" + empty.getAddress().getPort();
        assertEquals("获取deviceToken失败", getDeviceToken(args("k1")));
        empty.stop(0);
    }

    @Test
    public void ecdhSecretsAgreeAndAesRoundTrips() throws Exception {
        KeyPair client = ECDHUtil.generateKeyPair();
        KeyPair server = ECDHUtil.generateKeyPair();
        // Each side combines the other's base64 public point with its own private key. Both get
        // the same 32-byte secret, which then serves as the AES key for an encrypt and decrypt
        // round trip.
        byte[] secret = ECDHUtil.generateSecret(ECDHUtil.getECPointPubKeyBase64(server), client.getPrivate());
        assertArrayEquals(secret, ECDHUtil.generateSecret(ECDHUtil.getECPointPubKeyBase64(client), server.getPrivate()));
        assertEquals(32, secret.length);
        assertEquals("{\"a\":1}", AESUtil.decrypt(AESUtil.encrypt("{\"a\":1}", secret), secret));
    }

    @Test
    public void aTokenFromAnotherDayIsFetchedAgainWithThePreviousOne() throws Exception {
        Object first = getDeviceToken(args("k1"));
        DeviceTokenBean cached = SaveDataUtils.getDeviceToken(MainApplication.getInstance());
        // Moving the fetch time back 24 hours puts it on another day, so the next call fetches a
        // token again.
        cached.setTokenGetTime(cached.getTokenGetTime() - 24 * 3600 * 1000L);
        assertFalse(DateUtils.isSameDay(cached.getTokenGetTime(), System.currentTimeMillis()));
        SaveDataUtils.saveDeviceToken(MainApplication.getInstance(), cached);
        getDeviceToken(args("k1"));
        // The server issued a second token, and the second device report carried the first token
        // under deviceToken.
        assertEquals(2, server.tokens.size());
        assertEquals(first, server.devices.get(1).get("deviceToken").getAsString());
    }
}
