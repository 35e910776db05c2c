/*
 * Callable unit behind one bridge method: it receives the JS data text and a handler, and returns
 * a result or throws.
 */
package com.telbevik.android.sdk.jsbridge;

interface Action {
    Object call(String data, CompletionHandler handler) throws Exception;
}
