/*
 * Builds one MCAnalysisEvent in fluent style, starting from a page's id, url and referrer and the
 * shared static session id. Callers set a type, an spm and params, then call start. start checks
 * the required fields, gets the active Analysis from MCAnalysis, stamps a seq_id from a stored
 * counter and passes this builder to Analysis.onEvent. pageId and url already set from the page
 * take precedence over later setter calls, while the other setters overwrite. The session_id
 * setter also changes the static value that all later pages and builders use.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

@SuppressWarnings("UnusedReturnValue")
public class MCAnalysisEventBuilder {

    final MCAnalysisEvent event = new MCAnalysisEvent();
    private final MCAnalysisEventPage analysisEventPage;

    @Deprecated
    MCAnalysisEventBuilder() {
        this.analysisEventPage = null;
    }

    MCAnalysisEventBuilder(MCAnalysisEventPage analysisEventPage) {
        this.analysisEventPage = analysisEventPage;
        event.pageId = analysisEventPage.pageId;
        event.url = analysisEventPage.url;
        event.referrer = analysisEventPage.referrer;
        event.session_id = MCAnalysisEventPage.session_id;
    }

    public MCAnalysisEventPage getAnalysisEventPage() {
        return analysisEventPage;
    }

    /**
     * These methods do not create a new builder; each one sets the type on this builder and
     * returns it.
     */
    public MCAnalysisEventBuilder newTraceEventBuilder() {
        return type(1);
    }

    public MCAnalysisEventBuilder newClickEventBuilder() {
        return type(2);
    }

    public MCAnalysisEventBuilder newSlideEventBuilder() {
        return type(3);
    }

    public MCAnalysisEventBuilder newLocationEventBuilder() {
        return type(4);
    }

    public MCAnalysisEventBuilder newCrashEventBuilder() {
        return type(5);
    }

    public MCAnalysisEventBuilder newCaptureEventBuilder() {
        return type(6);
    }

    public MCAnalysisEventBuilder newStartupEventBuilder() {
        return type(7);
    }

    public MCAnalysisEventBuilder newExposureEventBuilder() {
        return type(8);
    }

    /**
     * The first positive pageId stays. Example: a page with id 5 followed by pageId(9) logs the
     * call and keeps 5. A value of 0 or less is reported through Log.fatal and not stored.
     */
    public MCAnalysisEventBuilder pageId(int pageId) {
        if (pageId <= 0) {
            Log.fatal("pageId 必须大于0");
        } else if (event.pageId > 0) {
            Log.d("pageId=%s被忽略。pageId已经设置为%s", pageId, event.pageId);
        } else {
            event.pageId = pageId;
        }
        return this;
    }

    /**
     * Once url holds a value that Util.isNotNull accepts, later calls are logged and ignored.
     */
    public MCAnalysisEventBuilder url(String url) {
        if (Util.isNotNull(event.url)) {
            Log.d("url=%s被忽略。当前url已经设置为%s", url, event.url);
        } else {
            event.url = url;
        }
        return this;
    }

    public MCAnalysisEventBuilder referrer(String referrer) {
        event.referrer = referrer;
        return this;
    }

    /**
     * This also sets the static MCAnalysisEventPage.session_id, even to null, so every builder
     * created later starts with this value.
     */
    public MCAnalysisEventBuilder session_id(String session_id) {
        event.session_id = session_id;
        MCAnalysisEventPage.session_id = session_id;
        return this;
    }

    public MCAnalysisEventBuilder type(int type) {
        event.type = type;
        return this;
    }

    public MCAnalysisEventBuilder spm(String spm) {
        event.spm = spm;
        return this;
    }

    public MCAnalysisEventBuilder xpath(String xpath) {
        event.xpath = xpath;
        return this;
    }

    public MCAnalysisEventBuilder daq_mode(String daq_mode) {
        event.daq_mode = daq_mode;
        return this;
    }

    public MCAnalysisEventBuilder seq_id(String seq_id) {
        event.seq_id = seq_id;
        return this;
    }

    public MCAnalysisEventBuilder refer_id(String refer_id) {
        event.refer_id = refer_id;
        return this;
    }

    /**
     * Stores the param builder's map by reference, so later param calls on that builder still show
     * up. A param builder with no entries yet passes null, and a null argument leaves the earlier
     * value in place.
     */
    public MCAnalysisEventBuilder params(MCAnalysisParamBuilder params) {
        if (params != null) {
            event.params = params.params;
        }
        return this;
    }

    public MCAnalysisEventBuilder extra(MCAnalysisParamBuilder extra) {
        if (extra != null) {
            event.extra = extra.params;
        }
        return this;
    }

    public int getPageId() {
        return event.pageId;
    }

    public String getUrl() {
        return event.url;
    }

    public String getReferrer() {
        return event.referrer;
    }

    public int getType() {
        return event.type;
    }

    public String getSpm() {
        return event.spm;
    }

    public Map<String, Object> getParams() {
        return event.params;
    }

    public Map<String, Object> getExtra() {
        return event.extra;
    }

    public String getReferId(){
        return event.refer_id;
    }

    /**
     * Checks run in order and the first failure returns without sending. It also returns silently
     * when no Analysis is active. setIndex runs before onEvent, so the event arrives with its
     * seq_id set.
     */
    public void start() {
        if (event.pageId <= 0) { // pageId必填
            Log.fatal("埋点必须配置pageId参数");
            return;
        }
        if (Util.isNull(event.url)) { // url必填
            Log.fatal("埋点必须配置url参数");
            return;
        }
        if (event.type == 0) { // type必填
            Log.fatal("埋点必须配置type参数");
            return;
        }
        // Type 2 (click) and type 8 (exposure) also need a non-empty spm.
        if ((event.type == 2 || event.type == 8) && TextUtils.isEmpty(event.spm)) { // 点击与曝光的spm必填
            Log.fatal("点击埋点与曝光埋点必须添加spm");
            return;
        }
        Analysis analysis = MCAnalysis.getAnalysis();
        if (analysis == null) return;
        setIndex(analysis);
        analysis.onEvent(this);
    }

    @Override
    public String toString() {
        return event.toString();
    }

    /**
     * The seq_id is the start-time string followed by the next counter value, joined as text.
     * Example: a stored counter of 41 with start time "T" stores 42 and gives seq_id "T42".
     * Calling start again on the same builder takes a new number and overwrites the seq_id.
     */
    private void setIndex(Analysis analysis) {
        if (analysis == null) return;
        String seq_id;
        String startTime = Util.getStartTime();
        Application application = analysis.getAnalysisConfig().application;
        long index = Util.getSp(application.getApplicationContext(), "McEvent", "McIndex");
        if (Log.isEnableLog()) {
            Log.i("下标:" + index);
        }
        // The counter is saved before it is used, so the next event reads the incremented value.
        Util.setSp(application.getApplicationContext(), "McEvent", "McIndex", index + 1);
        seq_id = startTime + (index + 1);
        if (Log.isEnableLog()) {
            Log.i("seq_id:" + seq_id);
        }
        seq_id(seq_id);
    }
}
