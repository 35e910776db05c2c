/*
 * Describes the page an event belongs to: its id and url, a referrer that can be changed, and an
 * auto flag, plus one static session id shared by the whole process. Every constructor chains into
 * the five-argument one, and those without an auto argument set it to true. A non-empty session id
 * overwrites the static value, while null or empty leaves it as it was. The deprecated factory
 * methods each create a new MCAnalysisEventBuilder seeded from this page.
 */
package com.telbevik.android.sdk.analysis;

import android.text.TextUtils;

@SuppressWarnings("UnusedReturnValue")
public class MCAnalysisEventPage {

    /**
     * Shared by all pages and builders, so the last write wins; MCAnalysisEventBuilder.session_id
     * also writes it, including null.
     */
    public static String session_id;

    public final int pageId;
    public final String url;
    public String referrer;
    /**
     * True unless a constructor is given false.
     */
    boolean auto;

    public MCAnalysisEventPage(int pageId, String url) {
        // The null goes to the String referrer overload, because null cannot be a boolean.
        this(pageId, url, null);
    }

    public MCAnalysisEventPage(int pageId, String url, boolean auto) {
        this(pageId, url, null, auto);
    }

    public MCAnalysisEventPage(int pageId, String url, String referrer) {
        this(pageId, url, referrer, true);
    }

    public MCAnalysisEventPage(int pageId, String url, String referrer, boolean auto) {
        this(pageId, url, referrer, auto, null);
    }

    public MCAnalysisEventPage(int pageId, String url, String referrer, String session_id) {
        this(pageId, url, referrer, true, session_id);
    }

    /**
     * A null or empty session_id keeps the static value already stored.
     */
    public MCAnalysisEventPage(int pageId, String url, String referrer, boolean auto, String session_id) {
        this.pageId = pageId;
        this.url = url;
        this.referrer = referrer;
        this.auto = auto;
        if (!TextUtils.isEmpty(session_id)) {
            MCAnalysisEventPage.session_id = session_id;
        }
    }

    @Deprecated
    public MCAnalysisEventBuilder newEventBuilder() {
        return new MCAnalysisEventBuilder(this);
    }

    @Deprecated
    public MCAnalysisEventBuilder newTraceEventBuilder() {
        return newEventBuilderWithType(1);
    }

    @Deprecated
    public MCAnalysisEventBuilder newClickEventBuilder() {
        return newEventBuilderWithType(2);
    }

    @Deprecated
    public MCAnalysisEventBuilder newSlideEventBuilder() {
        return newEventBuilderWithType(3);
    }

    @Deprecated
    public MCAnalysisEventBuilder newLocationEventBuilder() {
        return newEventBuilderWithType(4);
    }

    @Deprecated
    public MCAnalysisEventBuilder newCrashEventBuilder() {
        return newEventBuilderWithType(5);
    }

    @Deprecated
    public MCAnalysisEventBuilder newCaptureEventBuilder() {
        return newEventBuilderWithType(6);
    }

    @Deprecated
    public MCAnalysisEventBuilder newStartupEventBuilder() {
        return newEventBuilderWithType(7);
    }

    @Deprecated
    public MCAnalysisEventBuilder newExposureEventBuilder() {
        return newEventBuilderWithType(8);
    }

    /**
     * Each call makes a new builder, unlike MCAnalysisEventBuilder's methods of the same name,
     * which only change the type of an existing builder.
     */
    private MCAnalysisEventBuilder newEventBuilderWithType(int type) {
        return new MCAnalysisEventBuilder(this).type(type);
    }

    /**
     * The auto flag and session id are not included.
     */
    @Override
    public String toString() {
        return "MCAnalysisEventPage{" +
                "pageId=" + pageId +
                ", url='" + url + '\'' +
                ", referrer='" + referrer + '\'' +
                '}';
    }
}
