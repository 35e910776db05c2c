/*
 * Lets a bridge method deliver results: complete sends the final value, progress sends an
 * intermediate one, and startAsync defers the reply.
 */
package com.telbevik.android.sdk.jsbridge;

interface CompletionHandler {
    void complete(Object result);

    void startAsync();

    void progress(Object result);
}
