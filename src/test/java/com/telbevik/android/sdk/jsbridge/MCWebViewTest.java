/*
 * Drives MCWebViewActivity under Robolectric and talks to its page through the shadow of the
 * system WebView inside MCPWebView. open() launches the activity and keeps the page and that
 * WebView in fields, and js() then calls the "_mcbridge" interface the way page script would.
 * Page-side events are produced by invoking the WebView's chrome and web clients directly. Results
 * travelling back to the page are read as the last JavaScript the shadow evaluated. Each test
 * calls open() first, since js() reads the WebView it stores.
 */
package com.telbevik.android.sdk.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.ui.activity.MCWebViewActivity;
import com.telbevik.loginlibrary.widgets.MCPWebView;
import com.telbevik.supplier.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The login library's web page on the X5 web view, and the JS bridge its pages call. */
@RunWith(RobolectricTestRunner.class)
public class MCWebViewTest {
    private static final String URL = "http://127.0.0.1:9/agreement.html";
    private MCWebViewActivity page;
    private android.webkit.WebView system;

    private ShadowWebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCWebViewActivity.class).putExtra("url", URL);
        page = Robolectric.buildActivity(MCWebViewActivity.class, intent).setup().get();
        // getView() gives the underlying android.webkit.WebView. Its shadow is where the loaded
        // URL, the clients, evaluated script and registered interfaces can be inspected.
        system = (android.webkit.WebView) ((MCPWebView) page.findViewById(R.id.webview)).getView();
        return shadowOf(system);
    }

    private String js(String method, String args) {
        // The call returns the bridge's synchronous answer. Idling the main looper afterwards lets
        // work the call posted, such as evaluating a callback in the page, run before the test
        // looks at it.
        String answer = ((InnerJavascriptInterface) shadowOf(system).getJavascriptInterface("_mcbridge")).call(method, args);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void thePageLoadsWithItsTitleAndProgressShowsErrorsAndAnswersTheBridge() {
        ShadowWebView web = open();
        assertEquals(URL, web.getLastLoadedUrl());
        // Mixed content is expected to be refused outright.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, system.getSettings().getMixedContentMode());
        // Progress 40 moves the bar to 40. At 100 the bar turns INVISIBLE, and the title received
        // before it appears among the screen's visible texts.
        web.getWebChromeClient().onProgressChanged(system, 40);
        assertEquals(40, ((android.widget.ProgressBar) page.findViewById(R.id.wvProgressBar)).getProgress());
        web.getWebChromeClient().onReceivedTitle(system, "用户协议");
        web.getWebChromeClient().onProgressChanged(system, 100);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.wvProgressBar).getVisibility());
        assertTrue(AppRunner.visibleTexts(page.getWindow().getDecorView()).contains("用户协议"));

        // Error code -2 shows the error layout. The reload button, followed by the next page
        // start, hides it again with GONE.
        web.getWebViewClient().onReceivedError(system, -2, "net::ERR_CONNECTION_REFUSED", URL);
        assertEquals(View.VISIBLE, page.findViewById(R.id.passportErrorLayout).getVisibility());
        page.findViewById(R.id.passportReload).performClick();
        web.getWebViewClient().onPageStarted(system, URL, null);
        assertEquals(View.GONE, page.findViewById(R.id.passportErrorLayout).getVisibility());

        // The call answers code 0 at once. The actual result arrives later as a call to the page's
        // cb1 function, followed by deleting window.cb1 so the page's callback is removed after
        // use.
        assertEquals("{\"code\":0}", js("passport.getBusinessInfoCode", "{\"_mccallback\":\"cb1\"}"));
        assertTrue(web.getLastEvaluatedJavascript().startsWith("cb1({\"code\":0,\"data\":{\"ret\":1,"));
        assertTrue(web.getLastEvaluatedJavascript().endsWith("delete window.cb1"));
    }

    @Test
    public void aPageGetsTheWeChatCodeOnceWeChatAnswers() throws Exception {
        ShadowWebView web = open();
        // The immediate answer is code 0. The page's cb2 receives "wx-code-7" once WeChat answers
        // with it.
        assertEquals("{\"code\":0}", js("passport.getWechatCode", "{\"_mccallback\":\"cb2\"}"));
        com.telbevik.loginlibrary.ThirdPartyLoginTest.weChatAnswers("wx-code-7");
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().matches("cb2\\(\\{.*\"wx-code-7\".*"));
    }

    /** A native object as a page's code calls it. */
    static class Shop {
        /**
         * The annotation's name is the method name page script uses after the namespace the object
         * is added under, as in "shop.price".
         */
        @MCJavascriptInterface(name = "price")
        public Object price(MCParameter<org.json.JSONObject> parameter) throws org.json.JSONException {
            // The bridge hands over the "data" member of the call's JSON as args, so a count of 2
            // gives 6.
            return parameter.args.getInt("count") * 3;
        }

        @MCJavascriptInterface(name = "fail")
        public Object fail(MCParameter<String> parameter) {
            // The string argument becomes the exception message, so the test can see how the
            // bridge reports a native method that throws.
            throw new IllegalStateException(parameter.args);
        }
    }

    @Test
    public void theBridgeConvertsArgumentsAnswersCodesAndCallsThePage() {
        ShadowWebView web = open();
        MCPWebView view = page.findViewById(R.id.webview);
        view.addJavascriptObject(new Shop(), "shop");
        // Tracing {"data":{"count":2}} gives 2 * 3 = 6, answered as code 0 with data 6. A throwing
        // method, an unknown method and arguments that are not JSON each answer code -1.
        assertEquals("{\"code\":0,\"data\":6}", js("shop.price", "{\"data\":{\"count\":2}}"));
        assertEquals("{\"code\":-1}", js("shop.fail", "{\"data\":\"x\"}"));
        assertEquals("{\"code\":-1}", js("shop.none", "{}"));
        assertEquals("{\"code\":-1}", js("shop.price", "not json"));

        // native to JS: held until the page's bridge says it is ready, then the page's answer comes back
        java.util.List<Object> values = new java.util.ArrayList<>();
        // The native call is queued with a callback that collects the values the page returns.
        view.callJsMethod("greet", new Object[]{"a", 1}, values::add);
        // The last script evaluated so far is kept, to check afterwards that greet had not been
        // sent yet.
        String before = web.getLastEvaluatedJavascript();
        js("_mcjsb.bridgeInit", "{}");
        assertTrue(web.getLastEvaluatedJavascript().startsWith("window._handleMessageFromNative({"));
        assertTrue(before == null || !before.contains("greet"));
        // The page returns "hi" with complete true under id 0, the id this first native call is
        // answered under. The callback then holds exactly that one value.
        js("_mcjsb.returnValue", "{\"data\":{\"id\":0,\"complete\":true,\"data\":\"hi\"}}");
        assertEquals(java.util.Collections.singletonList("hi"), values);

        // removing a namespace leaves the others, and the bridge's own methods, in place
        view.addJavascriptObject(new Shop(), "shops");
        view.removeJavascriptObject("shop");
        // Removing the empty namespace still leaves _mcjsb.returnValue registered, as the last
        // assertion checks.
        view.removeJavascriptObject("");
        assertEquals("{\"code\":-1}", js("shop.price", "{\"data\":{\"count\":2}}"));
        assertEquals("{\"code\":0,\"data\":6}", js("shops.price", "{\"data\":{\"count\":2}}"));
        assertTrue(((MCWebView) view).hasNativeMethod("_mcjsb.returnValue"));
    }

    @Test
    public void thePagesFileChooserAsksForTheCameraThenHandsOverAPickedPhoto() throws Exception {
        ShadowWebView web = open();
        java.util.List<android.net.Uri[]> chosen = new java.util.ArrayList<>();
        // The chooser is opened with null params. The callback records each array of URIs handed
        // back to the page.
        web.getWebChromeClient().onShowFileChooser(system, chosen::add, null);
        // Answering request code 512 with the camera granted makes the activity show its choice
        // dialog, which is then read as the latest alert dialog.
        page.onRequestPermissionsResult(512, new String[]{android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        android.app.AlertDialog choose = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the dialog starts a gallery pick with ACTION_PICK.
        shadowOf(choose).clickOnItem(1);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file holds 3 bytes, so the length check at the end shows that the URI handed
        // to the page points at it.
        java.io.File photo = new java.io.File(page.getCacheDir(), "photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertEquals(1, chosen.size());
        assertEquals(3, new java.io.File(chosen.get(0)[0].getPath()).length());
    }

    @Test
    public void thePagesFileChooserHandsOverAPhotoTakenWithTheCamera() throws Exception {
        ShadowWebView web = open();
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.ComponentName cameraApp = new android.content.ComponentName("com.camera", "com.camera.Capture");
        // Registering an activity with an IMAGE_CAPTURE filter in the default category lets the
        // package manager resolve the camera intent.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(cameraApp);
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        java.util.List<android.net.Uri[]> chosen = new java.util.ArrayList<>();
        web.getWebChromeClient().onShowFileChooser(system, chosen::add, null);
        // Item 0 asks for the camera. The looper is idled so that the capture intent has been
        // started before it is read.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        // The photo is written to the EXTRA_OUTPUT URI the activity supplied, and the result comes
        // back with null data. The page therefore gets the file through that URI, and its 4 bytes
        // show it is the same file.
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream picture = page.getContentResolver().openOutputStream(output)) {
            picture.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(page).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(1, chosen.size());
        assertEquals(4, new java.io.File(chosen.get(0)[0].getPath()).length());
    }
}
