package com.telbevik.android.sdk.jsbridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedList;

/**
 * Forwards each callback to the primary client set by setWebChromeClient, then to every client
 * added by addWebChromeClient. Some callbacks reach only the primary client, and the built-in
 * behaviour is used when no primary client is set.
 */
class WebChromeClientWrapper extends WebChromeClient {

	private LinkedList<WebChromeClient> webChromeClients = new LinkedList<>();

	private WebChromeClient webChromeClient;

	/**
	 * Replaces any earlier primary client. Passing null makes the primary-only callbacks use the
	 * built-in behaviour.
	 */
	void setWebChromeClient(WebChromeClient webChromeClient) {
		this.webChromeClient = webChromeClient;
	}

	/**
	 * The newest client goes to the head of the list, so it runs before clients added earlier.
	 * Adding the same client twice makes it receive every broadcast callback twice.
	 */
	void addWebChromeClient(WebChromeClient webChromeClient) {
		webChromeClients.addFirst(webChromeClient);
	}

	@Override
	public void onProgressChanged(WebView webView, int i) {
		// The primary client always runs before the added clients. A callback is delivered to the
		// added clients even when no primary client is set.
		if (webChromeClient != null) {
			webChromeClient.onProgressChanged(webView, i);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onProgressChanged(webView, i);
		}
	}

	@Override
	public void onReceivedTitle(WebView webView, String s) {
		if (webChromeClient != null) {
			webChromeClient.onReceivedTitle(webView, s);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onReceivedTitle(webView, s);
		}
	}

	@Override
	public void onReceivedIcon(WebView webView, Bitmap bitmap) {
		if (webChromeClient != null) {
			webChromeClient.onReceivedIcon(webView, bitmap);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onReceivedIcon(webView, bitmap);
		}
	}

	@Override
	public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
		if (webChromeClient != null) {
			webChromeClient.onReceivedTouchIconUrl(webView, s, b);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onReceivedTouchIconUrl(webView, s, b);
		}
	}

	@Override
	public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		if (webChromeClient != null) {
			webChromeClient.onShowCustomView(view, customViewCallback);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onShowCustomView(view, customViewCallback);
		}
	}

	@Override
	public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		if (webChromeClient != null) {
			webChromeClient.onShowCustomView(view, i, customViewCallback);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onShowCustomView(view, i, customViewCallback);
		}
	}

	@Override
	public void onHideCustomView() {
		if (webChromeClient != null) {
			webChromeClient.onHideCustomView();
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onHideCustomView();
		}
	}

	/**
	 * Only the primary client decides whether a window is created. Added clients are never
	 * consulted, because a single boolean answer cannot be merged.
	 */
	@Override
	public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
		if (webChromeClient != null) {
			return webChromeClient.onCreateWindow(webView, b, b1, message);
		}
		return super.onCreateWindow(webView, b, b1, message);
	}

	@Override
	public void onRequestFocus(WebView webView) {
		if (webChromeClient != null) {
			webChromeClient.onRequestFocus(webView);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onRequestFocus(webView);
		}
	}

	@Override
	public void onCloseWindow(WebView webView) {
		if (webChromeClient != null) {
			webChromeClient.onCloseWindow(webView);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onCloseWindow(webView);
		}
	}

	@Override
	public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
		// The first client that returns true handles the dialog and stops the chain, so later
		// clients never see it. If no client claims it, this returns false without calling super.
		if (webChromeClient != null) {
			if (webChromeClient.onJsAlert(webView, s, s1, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsAlert(webView, s, s1, jsResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsConfirm(webView, s, s1, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsConfirm(webView, s, s1, jsResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsPrompt(webView, s, s1, s2, jsPromptResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsPrompt(webView, s, s1, s2, jsPromptResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsBeforeUnload(webView, s, s1, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsBeforeUnload(webView, s, s1, jsResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaUpdater) {
		// Either the primary client or the built-in handler answers the quota request, never both.
		if (webChromeClient != null) {
			webChromeClient.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
		} else {
			super.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
		}
	}

	@Override
	public void onReachedMaxAppCacheSize(long l, long l1, WebStorage.QuotaUpdater quotaUpdater) {
		// Either the primary client or the built-in handler answers the quota request, never both.
		if (webChromeClient != null) {
			webChromeClient.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
		} else {
			super.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
		if (webChromeClient != null) {
			webChromeClient.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
		} else {
			super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
		}
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		if (webChromeClient != null) {
			webChromeClient.onGeolocationPermissionsHidePrompt();
		} else {
			super.onGeolocationPermissionsHidePrompt();
		}
	}

	@Override
	public boolean onJsTimeout() {
		if (webChromeClient != null) {
			return webChromeClient.onJsTimeout();
		}
		return super.onJsTimeout();
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (webChromeClient != null) {
			return webChromeClient.onConsoleMessage(consoleMessage);
		}
		return super.onConsoleMessage(consoleMessage);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Bitmap getDefaultVideoPoster() {
		if (webChromeClient != null) {
			return webChromeClient.getDefaultVideoPoster();
		}
		return super.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView() {
		if (webChromeClient != null) {
			return webChromeClient.getVideoLoadingProgressView();
		}
		return super.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
		if (webChromeClient != null) {
			webChromeClient.getVisitedHistory(valueCallback);
		} else {
			super.getVisitedHistory(valueCallback);
		}
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
		if (webChromeClient != null) {
			webChromeClient.openFileChooser(valueCallback, s, s1);
		} else {
			super.openFileChooser(valueCallback, s, s1);
		}
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		if (webChromeClient != null) {
			return webChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
		}
		return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
	}

	public void openFileChooser(ValueCallback valueCallback, String s) {
		// This overload is not an override. It only reaches a primary client that implements
		// FileChooser, and otherwise does nothing with the callback.
		if (webChromeClient instanceof FileChooser) {
			((FileChooser) webChromeClient).openFileChooser(valueCallback, s);
		}
	}

}
