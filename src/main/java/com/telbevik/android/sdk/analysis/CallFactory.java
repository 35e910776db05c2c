/*
 * Turns an event list into bytes and sends bytes, with call returning a boolean.
 */
package com.telbevik.android.sdk.analysis;

import java.util.List;

interface CallFactory {

    boolean call(byte[] bytes);

    byte[] list2bytes(List<MCAnalysisEvent> eventList);

}
