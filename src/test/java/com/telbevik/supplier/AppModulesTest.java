/*
 * Calls the app's own native modules as JS would, then checks their effects on screens, stored
 * preferences, started activities and services, killed processes and promise results. Environment
 * options go through ConfigModule into SharedPreferencesUtil and show as a RecyclerView of
 * checkboxes. downloadApk is served by a local HttpServer, so DownloadService fetches real bytes.
 * The map marker, Umeng and device info modules are checked by the intents, flags and values they
 * produce. settled collects what each promise settles with.
 */
package com.telbevik.supplier;

import static com.telbevik.supplier.AppRunner.callJs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.sun.net.httpserver.HttpServer;
import com.telbevik.supplier.activity.LauncherActivity;
import com.telbevik.supplier.service.DownloadService;
import com.telbevik.supplier.utils.SharedPreferencesUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {

    private final List<Object> settled = new ArrayList<>();

    /** An entry of a JS array as React Native's native array hands it on in toArrayList(). */
    private static Map<String, Object> env(String text, boolean checked) {
        // toHashMap gives the plain Map form, so setEnvOptions receives entries as native code
        // would get them from a JS array.
        return JavaOnlyMap.of("envText", text, "isChecked", checked).toHashMap();
    }

    private static List<Boolean> checks(RecyclerView list) {
        // The list is measured and laid out by hand at 480 x 800 so its rows exist as children;
        // each row's check_box state is read in child order.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            checks.add(((CheckBox) list.getChildAt(i).findViewById(R.id.check_box)).isChecked());
        }
        return checks;
    }

    @Test
    public void envOptionsFromJsShowOnTheScreenWhereATapSavesTheChoiceAndRestartsTheApp() throws Exception {
        NativeModule config = AppRunner.module("ConfigModule");
        // JS hands two options, "test" checked and "stage" not; the environment screen shows them
        // in that order.
        callJs(config, "setEnvOptions", JavaOnlyArray.of(env("test", true), env("stage", false)));
        Activity screen = AppRunner.openNative("/environmentSetting");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList(true, false), checks(list));
        assertEquals(Arrays.asList("test", "stage"), AppRunner.visibleTexts(list));

        // Tapping the second row's text checks that row alone.
        list.getChildAt(1).findViewById(R.id.env_text).performClick();
        assertEquals(Arrays.asList(false, true), checks(list));
        // Within 500 ms of fake time the app starts LauncherActivity and kills its own process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent restart = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The restarted app's JS hands its options again: the choice made on the screen stays.
        callJs(config, "setEnvOptions", JavaOnlyArray.of(env("test", true), env("stage", false)));
        assertEquals(Arrays.asList(false, true), checks(AppRunner.<Activity>openNative("/environmentSetting").findViewById(R.id.recyclerview)));
    }

    @Test
    public void envListTakesTextsOrEntriesAndJsChecksUntilAChoiceIsMade() throws Exception {
        NativeModule config = AppRunner.module("ConfigModule");
        // Entries may be plain strings, which start unchecked, or maps that carry their own check.
        callJs(config, "setEnvOptions", JavaOnlyArray.of("dev", env("stage", true)));
        assertEquals("dev", SharedPreferencesUtil.getEnvList().data.get(0).envText);
        assertFalse(SharedPreferencesUtil.getEnvList().data.get(0).isChecked);
        assertTrue(SharedPreferencesUtil.getEnvList().data.get(1).isChecked);
        // Once a choice is saved, it decides which entry is checked and the flags from JS no
        // longer count.
        SharedPreferencesUtil.setEnvSelected("dev");
        callJs(config, "setEnvOptions", JavaOnlyArray.of("dev", env("stage", true)));
        assertTrue(SharedPreferencesUtil.getEnvList().data.get(0).isChecked);
        assertFalse(SharedPreferencesUtil.getEnvList().data.get(1).isChecked);
    }

    @Test
    public void downloadApkFetchesTheFileAndHandsItToTheInstallerAndTheAppRestartsOrShutsDown() throws Exception {
        AppRunner.forgetFileProviderFolders();
        byte[] apk = "PK\3\4 an apk".getBytes();
        // Port 0 takes any free port. The handler answers 200 with the bytes' length as
        // Content-Length and then the bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        MainApplication app = MainApplication.getInstance();
        NativeModule handler = AppRunner.module("NativeHandlerModule");
        try {
            // downloadApk only starts DownloadService; the test builds the service itself and
            // sends it a start command.
            callJs(handler, "downloadApk", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
            Intent install = null;
            // The download completes off the main thread. The loop polls up to 500 times, 10 ms
            // apart (about 5 s), idling the main looper each time so the install start can be
            // posted.
            for (int i = 0; i < 500 && install == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(app).getNextStartedActivity();
            }
            // The installer gets a FileProvider content URI for cache/apk/update.apk, and that
            // file holds exactly the served bytes.
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.telbevik.supplier.provider/apk/update.apk", install.getDataString());
            assertArrayEquals(apk, Files.readAllBytes(new File(app.getCacheDir(), "apk/update.apk").toPath()));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }

        // restartApp starts LauncherActivity.
        callJs(handler, "restartApp");
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Killed processes are cleared so the next check sees only the kill from shutdownApp.
        ShadowProcess.clearKilledProcesses();
        callJs(handler, "shutdownApp");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void markLocationOpensTheMapAppWhenInstalledAndTheWebMarkerOtherwise() throws Exception {
        AppRunner.launch();
        Activity page = AppRunner.startNext().get();
        NativeModule marker = AppRunner.module("SCMMapMarker");
        // The map app is not installed, so the web marker URL opens. The null coordinate type and
        // traffic arguments are left out of it.
        callJs(marker, "markLocation", 39.9, 116.4, "Shop", "Gate2", null, null, AppRunner.promise(settled));
        assertEquals("http://api.map.baidu.com/marker?location=39.9,116.4&title=Shop&content=Gate2&output=html"
                + "&src=webapp.telbevik.supplier", shadowOf(page).getNextStartedActivity().getDataString());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // With the map app's package installed, its own URL scheme is used, adding coord_type and
        // traffic and a different src value.
        shadowOf(page.getPackageManager()).installPackage(baiduMap);
        callJs(marker, "markLocation", 39.9, 116.4, "Shop", "Gate2", "bd09ll", "on", AppRunner.promise(settled));
        assertEquals("baidumap://map/marker?location=39.9,116.4&title=Shop&content=Gate2&coord_type=bd09ll&traffic=on"
                + "&src=andr.telbevik.supplier", shadowOf(page).getNextStartedActivity().getDataString());
        // Each call resolves its promise with errCode 0.
        assertEquals(Arrays.asList(JavaOnlyMap.of("errCode", 0), JavaOnlyMap.of("errCode", 0)), settled);
    }

    @Test
    public void markLocationAnswersErrCodeMinusOneWhenNoActivityOpensTheMapUrl() throws Exception {
        AppRunner.launch();
        Activity page = AppRunner.startNext().get();
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(page.getPackageManager()).installPackage(baiduMap);
        // checkActivities(true) makes a start with no matching activity throw. The module answers
        // that case with errCode -1.
        shadowOf(MainApplication.getInstance()).checkActivities(true);
        callJs(AppRunner.module("SCMMapMarker"), "markLocation", 1.0, 2.0, null, null, null, null, AppRunner.promise(settled));
        assertEquals(Arrays.asList(JavaOnlyMap.of("errCode", -1)), settled);
    }

    @Test
    public void umengInitStartsTheSdkWithTheAppKeyOfTheManifest() throws Exception {
        // init starts the analytics SDK, with the app key taken from the manifest.
        callJs(AppRunner.module("MCUmeng"), "init");
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void deviceInfoAnswersTheIdVersionsSystemAndName() throws Exception {
        // ANDROID_ID and the device name are set in the shadow settings before the module reads
        // them.
        Settings.Secure.putString(MainApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Settings.Global.putString(MainApplication.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME, "Counter 3");
        NativeModule info = AppRunner.module("MCRNDeviceInfo");
        // Each getter settles the shared promise, so results arrive in call order: id, build
        // number, version name, system release, device name.
        for (String method : new String[]{"getDeviceId", "getBuildNumber", "getVersion", "getSystemVersion", "getDeviceName"}) {
            callJs(info, method, AppRunner.promise(settled));
        }
        assertEquals(List.of("a1b2c3", "787", "4.28.7", Build.VERSION.RELEASE, "Counter 3"), settled);
    }
}
