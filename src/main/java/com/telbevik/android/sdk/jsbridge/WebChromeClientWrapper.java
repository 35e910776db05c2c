/*
 * Fans out X5 web chrome events from one WebView to a primary client, set through
 * setWebChromeClient, and a list of extra clients, added through addWebChromeClient. Notification
 * callbacks such as progress, title, icon, custom view and window focus or close go to the primary
 * first and then to every extra client. JavaScript dialog callbacks ask the same clients in the
 * same order but stop at the first one that returns true. Window creation, storage quotas,
 * geolocation, console messages, video views, history and file choosing go to the primary alone,
 * or to the superclass default when no primary is set.
 */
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

class WebChromeClientWrapper extends WebChromeClient {

	/**
	 * addFirst puts each new client at the head, so the list runs newest first: after adding A
	 * then B, the order is B, A. Entries are called without a null check, so none may be null.
	 */
	private LinkedList<WebChromeClient> webChromeClients = new LinkedList<>();

	/**
	 * May be null; it is the only client consulted by the single-handler callbacks, and while it
	 * is unset those callbacks fall back to the superclass.
	 */
	private WebChromeClient webChromeClient;

	/**
	 * Replaces any earlier primary rather than joining the list; passing null restores the
	 * superclass fallbacks.
	 */
	void setWebChromeClient(WebChromeClient webChromeClient) {
		this.webChromeClient = webChromeClient;
	}

	void addWebChromeClient(WebChromeClient webChromeClient) {
		webChromeClients.addFirst(webChromeClient);
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		// The primary runs before the extra list, and every broadcast callback below keeps this
		// same order.
		if (webChromeClient != null) {
			webChromeClient.onProgressChanged(webView, newProgress);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onProgressChanged(webView, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView webView, String title) {
		if (webChromeClient != null) {
			webChromeClient.onReceivedTitle(webView, title);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onReceivedTitle(webView, title);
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
	public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
		if (webChromeClient != null) {
			webChromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
		}
	}

	/**
	 * The same view and callback object reach every client in turn, so any of them may act on it.
	 */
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
	public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		if (webChromeClient != null) {
			webChromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			webChromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
		}
	}

	/**
	 * Reaches the same clients, in the same order, as the custom-view show calls.
	 */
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
	 * Only the primary decides, and the extra clients are not consulted at all.
	 */
	@Override
	public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
		if (webChromeClient != null) {
			return webChromeClient.onCreateWindow(webView, isDialog, isUserGesture, message);
		}
		return super.onCreateWindow(webView, isDialog, isUserGesture, message);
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

	/**
	 * The first client to return true wins. With primary P and extras [B, A], if P returns false
	 * and B returns true, A is never called and true is returned; false means no client claimed
	 * the dialog.
	 */
	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsAlert(webView, url, message, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsAlert(webView, url, message, jsResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsConfirm(webView, url, message, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsConfirm(webView, url, message, jsResult)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same short-circuit as onJsAlert: the client that returns true takes jsPromptResult, and
	 * later clients never see the prompt.
	 */
	@Override
	public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
		if (webChromeClient != null) {
			if (webChromeClient.onJsBeforeUnload(webView, url, message, jsResult)) {
				return true;
			}
		}
		for (WebChromeClient webChromeClient : webChromeClients) {
			if (webChromeClient.onJsBeforeUnload(webView, url, message, jsResult)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * From here on, each callback goes to the primary alone, with the superclass default used when
	 * the primary is unset; the extra list is not involved.
	 */
	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		if (webChromeClient != null) {
			webChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
		} else {
			super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
		}
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		if (webChromeClient != null) {
			webChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
		} else {
			super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
		}
	}

	/**
	 * The origin and callback go to exactly one handler, so only that handler answers the
	 * permission request.
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
		if (webChromeClient != null) {
			webChromeClient.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
		} else {
			super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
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

	/**
	 * The result comes from the primary alone; extra clients never see console messages.
	 */
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (webChromeClient != null) {
			return webChromeClient.onConsoleMessage(consoleMessage);
		}
		return super.onConsoleMessage(consoleMessage);
	}

	/**
	 * Both video hooks defer to the primary, so an unset primary yields whatever the superclass
	 * supplies.
	 */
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
	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
		if (webChromeClient != null) {
			webChromeClient.openFileChooser(valueCallback, acceptType, capture);
		} else {
			super.openFileChooser(valueCallback, acceptType, capture);
		}
	}

	/**
	 * The primary's boolean is returned as-is, so when it returns true it alone must answer
	 * valueCallback.
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		if (webChromeClient != null) {
			return webChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
		}
		return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
	}

	/**
	 * Not an override: this forwards only when the primary also implements FileChooser, and
	 * otherwise does nothing, leaving valueCallback unanswered.
	 */
	public void openFileChooser(ValueCallback valueCallback, String acceptType) {
		if (webChromeClient instanceof FileChooser) {
			((FileChooser) webChromeClient).openFileChooser(valueCallback, acceptType);
		}
	}

}
