/*
 * Calls the app's React Native bridge modules from the JS side with AppRunner.callJs, then checks
 * the Android side: activities started or finishing, intents, local broadcasts, bridges kept by
 * MCRNBridgeManager, and the events each bundle's JS receives through
 * AppRunner.js(bundle).events(name). Before every test, startApp launches the app and drives up
 * its first activity, so the main RN page is the root of the stack. Promise results land in the
 * shared settled list. push() takes each new page as the next started activity. Hot-update tests
 * write a bundle file and record its path for a bundle name before a bridge is asked for.
 */
package com.telbevik.react.bridge;

import static com.telbevik.supplier.AppRunner.callJs;
import static com.telbevik.supplier.AppRunner.js;
import static com.telbevik.supplier.AppRunner.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Service;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.devsupport.DevInternalSettings;
import com.misalia.update.utils.MCSharedPreferenceUtil;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.fragment.MCReactFragment;
import com.telbevik.react.bridge.global.Global;
import com.telbevik.react.bridge.multiInstance.MultiInstanceConnectionSettings;
import com.telbevik.react.bridge.multiInstance.MultiInstanceSettingsActivity;
import com.telbevik.react.bridge.service.PhoneListenService;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.MCEventEmitter;
import com.telbevik.supplier.AppRunner;
import com.telbevik.supplier.MainApplication;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RNBridgeTest {

    /**
     * The application instance, the main page's controller and the promise results, all fresh for
     * each test.
     */
    private MainApplication app;
    private ActivityController<? extends Activity> main;
    private final List<Object> settled = new ArrayList<>();
    /**
     * Promise handed to JS calls; what it settles with is appended to settled. The tests read
     * [true] for a created bridge and ["-1"] for a rejected one.
     */
    private final Promise promise = AppRunner.promise(settled);

    @Before
    public void startApp() throws Exception {
        app = MainApplication.getInstance();
        AppRunner.launch();
        main = AppRunner.startNext();
    }

    private MCReactActivity push(String path, String viewId, String bundleName) throws Exception {
        // The push arguments after the type are path, query JSON, viewId, a null argument and the
        // bundle name.
        callJs(module("MCRNRouter"), "push", "Page", path, "{\"q\":1}", viewId, null, bundleName);
        // The page the router started is the next activity; startNext drives it up so its content
        // exists.
        return (MCReactActivity) AppRunner.startNext().get();
    }

    /** A hot-update file saved for the bundle as the updater saves it, then createBridge from JS. */
    private void createBridgeFromHotUpdate(String bundleName) throws Exception {
        // A file named after the bundle is written in the app's files folder, and its path is
        // recorded for that bundle name.
        File file = new File(app.getFilesDir(), bundleName + ".bundle");
        new FileWriter(file).append("bundle").close();
        MCSharedPreferenceUtil.INSTANCE.setJSBundlePath(app, file.getPath(), bundleName);
        // createBridge then runs with dev support off and settles the shared promise.
        callJs(module("MCRNBridgeManager"), "createBridge", JavaOnlyMap.of("bundleName", bundleName, "useDevSupport", false), promise);
    }

    private String routesInfoOf(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        // The page's root view is the first child of the content frame; its "routesInfo" prop
        // describes the page stack passed to JS.
        return ((ReactRootView) content.getChildAt(0)).getAppProperties().getString("routesInfo");
    }

    @Test
    public void routerPushesRNAndNativePagesAndPagesReceiveTheRoutes() throws Exception {
        MCReactActivity page = push("/detail", "v2", MainApplication.MAIN_BUNDLE);
        assertEquals("/detail", page.getCurrentRouter().getPath());
        assertEquals("{\"q\":1}", page.getCurrentRouter().getQuery());
        String routes = routesInfoOf(page);
        // The main page's path comes before the pushed one, so routes list the bottom of the stack
        // first.
        assertTrue(routes, routes.indexOf("/main") < routes.indexOf("/detail"));

        // A Native push resolves its path through Global's mapping table to an activity class, and
        // the data argument arrives as the "MCData" extra.
        Global.getMappingTable().put("instances", MultiInstanceSettingsActivity.class);
        callJs(module("MCRNRouter"), "push", "Native", "instances", "data", "v3", null, null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MultiInstanceSettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("data", intent.getStringExtra("MCData"));
    }

    @Test
    public void routerGoesBackThroughTheStack() throws Exception {
        MCReactActivity b = push("/b", "vb", MainApplication.MAIN_BUNDLE);
        MCReactActivity c = push("/c", "vc", MainApplication.MAIN_BUNDLE);
        MCReactActivity d = push("/d", "vd", MainApplication.MAIN_BUNDLE);
        // goBack with viewId "vd" finishes only that page.
        callJs(module("MCRNRouter"), "goBack", "vd", MainApplication.MAIN_BUNDLE);
        assertTrue(d.isFinishing());
        assertFalse(c.isFinishing());
        // goBackTo "vb" finishes the pages above b and leaves b open.
        callJs(module("MCRNRouter"), "goBackTo", "vb", "/b", MainApplication.MAIN_BUNDLE);
        assertTrue(c.isFinishing());
        assertFalse(b.isFinishing());
        // go -5 is deeper than the three pages left (main, b, c finished already leaves main and
        // b), so both b and main finish.
        callJs(module("MCRNRouter"), "go", -5, "vb", MainApplication.MAIN_BUNDLE);
        assertTrue(b.isFinishing() && main.get().isFinishing());
    }

    @Test
    public void routerReplacesGoesToRootAndQuits() throws Exception {
        MCReactActivity b = push("/b", "vb", MainApplication.MAIN_BUNDLE);
        // replace finishes b and starts the "/r" page in its place.
        callJs(module("MCRNRouter"), "replace", "Page", "/r", "", "vr", null, MainApplication.MAIN_BUNDLE);
        assertTrue(b.isFinishing());
        MCReactActivity r = (MCReactActivity) AppRunner.startNext().get();
        MCReactActivity c = push("/c", "vc", MainApplication.MAIN_BUNDLE);
        // goToRoot finishes every page above main and keeps main; quit then finishes main too.
        callJs(module("MCRNRouter"), "goToRoot", MainApplication.MAIN_BUNDLE);
        assertTrue(r.isFinishing() && c.isFinishing());
        assertFalse(main.get().isFinishing());
        callJs(module("MCRNRouter"), "quit");
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void preventBackKeepsThePageOnBack() throws Exception {
        MCReactActivity page = push("/b", "vb", MainApplication.MAIN_BUNDLE);
        // While preventBack is on, a back press leaves the page open; turning it off lets the same
        // press finish it.
        callJs(module("MCRNRouter"), "preventBack", true);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        callJs(module("MCRNRouter"), "preventBack", false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageEventsReachTheBundleTheyName() throws Exception {
        // Bundle "Second" gets its own bridge from a hot-update file. mainId is the main page's
        // viewId as it appears in event payloads.
        createBridgeFromHotUpdate("Second");
        String mainId = ((MCReactActivity) main.get()).getCurrentRouter().getViewId();

        // Opening a page of the other bundle sends the main bundle's JS a ComponentDidDisappear
        // naming its own page.
        callJs(module("MCRNRouter"), "push", "Page", "/s", "", "vs", null, "Second");
        ActivityController<? extends Activity> second = AppRunner.startNext();
        assertEquals(List.of(JavaOnlyMap.of("bundleName", MainApplication.MAIN_BUNDLE, "viewId", mainId)),
                js(MainApplication.MAIN_BUNDLE).events(MCEventEmitter.ComponentDidDisappear));

        // goBack with data "picked", the second page then destroyed and main resumed. Second's JS
        // gets the destroy event, main's JS gets the result and one appear event, and Second gets
        // no appear.
        MCRNRouter.getInstance().goBack("picked", null);
        second.pause().stop().destroy();
        main.resume();
        assertEquals(List.of(JavaOnlyMap.of("viewId", "vs", "path", "/s")), js("Second").events(MCEventEmitter.ComponentDidDestroy));
        assertEquals(List.of(JavaOnlyMap.of("bundleName", MainApplication.MAIN_BUNDLE, "viewId", mainId, "data", "picked")),
                js(MainApplication.MAIN_BUNDLE).events(MCEventEmitter.ComponentReceiveResult));
        assertEquals(1, js(MainApplication.MAIN_BUNDLE).events(MCEventEmitter.ComponentDidAppear).size());
        assertTrue(js("Second").events(MCEventEmitter.ComponentDidAppear).isEmpty());

        // emitEvent reaches the main bundle's JS as a WeakSocket event carrying the name and the
        // body.
        MCEventEmitter.getInstance().emitEvent("cart", JavaOnlyMap.of("n", 1));
        assertEquals(List.of(JavaOnlyMap.of("name", "cart", "body", JavaOnlyMap.of("n", 1))),
                js(MainApplication.MAIN_BUNDLE).events(MCEventEmitter.WeakSocket));
    }

    @Test
    public void postMessageBroadcastsToNative() throws Exception {
        List<Bundle> received = new ArrayList<>();
        // The receiver is registered with LocalBroadcastManager for the action the JS message
        // names.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getExtras());
            }
        }, new IntentFilter("refreshCart"));
        // postMessage sends a local broadcast whose action is the message name and whose extras
        // are the map's entries.
        callJs(module("MCRNEventEmitter"), "postMessage", "refreshCart", JavaOnlyMap.of("id", "7"));
        // Local broadcasts are delivered through the main looper, so it must idle before the
        // receiver has run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", received.get(0).getString("id"));
    }

    @Test
    public void setOrientationTurnsTheCurrentPage() throws Exception {
        // Value 2 requests landscape and 1 portrait, on the current page.
        callJs(module("MCRNOrientation"), "setOrientation", 2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.get().getRequestedOrientation());
        callJs(module("MCRNOrientation"), "setOrientation", 1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.get().getRequestedOrientation());
    }

    @Test
    public void createBridgeFromAHotUpdateFileAndInvalidateIt() throws Exception {
        createBridgeFromHotUpdate("Hot");
        // The bridge is created, the promise resolves true, and the manager holds it under "Hot"
        // until invalidateBridge drops it.
        assertEquals(List.of(true), settled);
        assertTrue(MCRNBridgeManager.getInstance().has("Hot"));

        callJs(module("MCRNBridgeManager"), "invalidateBridge", "Hot");
        assertFalse(MCRNBridgeManager.getInstance().has("Hot"));
    }

    @Test
    public void aPageOfABundleWhoseHotUpdateFileIsGoneLoadsThePackagedBundle() throws Exception {
        // the updater saved a path for the bundle, and its file has since been removed
        MCSharedPreferenceUtil.INSTANCE.setJSBundlePath(app, new File(app.getFilesDir(), "Gone.bundle").getPath(), "Gone");
        push("/g", "vg", "Gone");
        // mBundleLoader is private, so it is read by reflection from the "Gone" bridge's
        // ReactInstanceManager.
        Field loader = ReactInstanceManager.class.getDeclaredField("mBundleLoader");
        loader.setAccessible(true);
        // The engine proxy does nothing and returns null, so loadScript only yields its source
        // URL: the packaged asset under the bundle's own folder.
        JSBundleLoaderDelegate engine = (JSBundleLoaderDelegate) Proxy.newProxyInstance(JSBundleLoaderDelegate.class.getClassLoader(),
                new Class<?>[]{JSBundleLoaderDelegate.class}, (proxy, method, args) -> null);
        assertEquals("assets://Gone/index.android.bundle", ((JSBundleLoader) loader.get(MCRNBridgeManager.getInstance()
                .get("Gone").getReactInstanceManager())).loadScript(engine));
    }

    @Test
    public void createBridgeRejectsABundleWithNoFileNorAsset() throws Exception {
        // No hot-update file and no asset exist for "Nowhere": the promise rejects with "-1" and
        // no bridge is kept.
        callJs(module("MCRNBridgeManager"), "createBridge", JavaOnlyMap.of("bundleName", "Nowhere", "useDevSupport", false), promise);
        assertEquals(List.of("-1"), settled);
        assertFalse(MCRNBridgeManager.getInstance().has("Nowhere"));
    }

    @Test
    public void multiInstanceSettingsPointADevBridgeAtItsServer() throws Exception {
        // The settings screen saves the server host under the bundle name it is given; reading it
        // back for "Dev" shows the saved value.
        MultiInstanceSettingsActivity settings = Robolectric.buildActivity(MultiInstanceSettingsActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.bundle_name)).setText("Dev");
        ((EditText) settings.findViewById(R.id.server_url)).setText("127.0.0.1:8089");
        ((CheckBox) settings.findViewById(R.id.dev_support)).setChecked(true);
        ((Button) settings.findViewById(R.id.save)).performClick();
        assertEquals("127.0.0.1:8089", new MultiInstanceConnectionSettings(app, "Dev").getDebugServerHost());

        // useDevSupport is left out of this call, and the Dev bridge's dev settings point their
        // packager connection at the saved host.
        callJs(module("MCRNBridgeManager"), "createBridge", JavaOnlyMap.of("bundleName", "Dev"), promise);
        assertEquals(List.of(true), settled);
        DevInternalSettings devSettings = (DevInternalSettings) MCRNBridgeManager.getInstance().get("Dev")
                .getReactInstanceManager().getDevSupportManager().getDevSettings();
        assertEquals("127.0.0.1:8089", devSettings.getPackagerConnectionSettings().getDebugServerHost());
    }

    /** "MCRNCall".enable, answered on AndPermission's screen (bound as Android binds the service the manifest declares). */
    private List<Object> enableAnswered(boolean allow) throws Exception {
        // The action is the package name plus ".andpermission.bridge", limited to this package.
        Intent bind = new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName());
        // The service that the manifest declares for that action is resolved, built, and its
        // binder registered, so bindService hands that binder over.
        ServiceInfo declared = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        Service bridge = Robolectric.buildService(Class.forName(declared.name).asSubclass(Service.class), bind).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, declared.name), bridge.onBind(bind));
        List<Object> answer = new ArrayList<>();
        // The promise proxy records each call as the method name followed by its argument list, as
        // in "resolve[...]".
        callJs(module("MCRNCall"), "enable", Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> answer.add(method.getName() + Arrays.asList(args))));
        // Waits until the permission library has queued its screen's start.
        AppRunner.await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        // That screen is the library's BridgeActivity. Once set up, it asks the system for the
        // permissions, which is the dialog checked next.
        Activity screen = Robolectric.buildActivity(BridgeActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // the request reaches the user: the system's permission dialog opens
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Shadows.shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen).getLastRequestedPermission();
        // Granting in the shadow application before the result callback makes later permission
        // checks agree with the answer given.
        if (allow) {
            Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Every requested permission gets the same result, granted or denied.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        AppRunner.await(() -> !answer.isEmpty());
        return answer;
    }

    @Test
    public void callModuleAsksForThePhonePermissionsThenReportsCallStatesToJs() throws Exception {
        // A denial rejects with an error and starts no service with an explicit component.
        assertEquals(List.of("reject[error, 未开启电话监听权限]"), enableAnswered(false));
        assertFalse(Shadows.shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent() != null));
        // A grant resolves and starts PhoneListenService with an explicit component.
        assertEquals(List.of("resolve[开启电话监听权限]"), enableAnswered(true));
        Intent service = Shadows.shadowOf(app).getAllStartedServices().stream().filter(i -> i.getComponent() != null).findFirst().get();
        assertEquals(PhoneListenService.class.getName(), service.getComponent().getClassName());
        // Creating the service lets it listen to the shadow TelephonyManager. Ringing, off-hook
        // and idle reach the main bundle's JS as Incoming, Connected and Disconnected.
        Robolectric.buildService(PhoneListenService.class, service).create();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "10086");
        assertEquals(List.of(JavaOnlyMap.of("state", "Incoming"), JavaOnlyMap.of("state", "Connected"), JavaOnlyMap.of("state", "Disconnected")),
                js(MainApplication.MAIN_BUNDLE).events("callStateChange"));

        // disable stops the same service.
        callJs(module("MCRNCall"), "disable");
        assertEquals(PhoneListenService.class.getName(), Shadows.shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void fragmentPageIsASubviewWithItsOwnLifecycleEvents() throws Exception {
        FragmentActivity host = (FragmentActivity) main.get();
        // The fragment hosts an RN page "/card" of the main bundle under viewId "vf".
        MCReactFragment fragment = MCReactFragment.newInstance(host, "Card", "/card", "{}", "vf", MainApplication.MAIN_BUNDLE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Once attached, the fragment's viewId is part of the routes info.
        assertTrue(AppManagerUtils.getInstance().getRoutesInfo().toString().contains("vf"));
        // Hiding the fragment and then removing it gives the main bundle's JS exactly one destroy
        // event.
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(1, js(MainApplication.MAIN_BUNDLE).events(MCEventEmitter.ComponentDidDestroy).size());
    }
}
