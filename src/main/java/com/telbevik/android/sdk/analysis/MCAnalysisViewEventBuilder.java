/*
 * Collects the fields of one view event around a fixed target view through chained setters and
 * exposes them through getters for the code that handles it. start() hands the builder itself to
 * the Analysis from MCAnalysis. Unset string and param fields stay null, and type stays 0.
 */
package com.telbevik.android.sdk.analysis;

import android.view.View;

/**
 * Fills a view event and sends it with start(). The page is found from the target view when the
 * event is handled, and interceptors on the way may change the fields set here.
 */
@SuppressWarnings("UnusedReturnValue")
public class MCAnalysisViewEventBuilder {

    /**
     * Set once in the constructor; every other field can be changed through its setter.
     */
    private final View target;
    private int type;
    private String spm;
    private String xpath;
    private String daq_mode;
    private String session_id;
    private String refer_id;
    /**
     * Params and extra hold the MCAnalysisParamBuilder passed in, by reference.
     */
    private MCAnalysisParamBuilder params;
    private MCAnalysisParamBuilder extra;

    public MCAnalysisViewEventBuilder(View target) {
        this.target = target;
    }

    public MCAnalysisViewEventBuilder type(int type) {
        this.type = type;
        return this;
    }

    public MCAnalysisViewEventBuilder spm(String spm) {
        this.spm = spm;
        return this;
    }

    public MCAnalysisViewEventBuilder xpath(String xpath) {
        this.xpath = xpath;
        return this;
    }

    public MCAnalysisViewEventBuilder daq_mode(String daq_mode) {
        this.daq_mode = daq_mode;
        return this;
    }

    public MCAnalysisViewEventBuilder session_id(String session_id) {
        this.session_id = session_id;
        return this;
    }

    public MCAnalysisViewEventBuilder refer_id(String refer_id) {
        this.refer_id = refer_id;
        return this;
    }

    public MCAnalysisViewEventBuilder params(MCAnalysisParamBuilder params) {
        this.params = params;
        return this;
    }

    public MCAnalysisViewEventBuilder extra(MCAnalysisParamBuilder extra) {
        this.extra = extra;
        return this;
    }

    public View getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public String getSpm() {
        return spm;
    }

    public String getXpath() {
        return xpath;
    }

    public String getDaq_mode() {
        return daq_mode;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getRefer_id() {
        return refer_id;
    }

    public MCAnalysisParamBuilder getParams() {
        return params;
    }

    public MCAnalysisParamBuilder getExtra() {
        return extra;
    }

    /**
     * Nothing is sent when MCAnalysis has no Analysis, as with MCAnalysisEventBuilder.start().
     */
    public void start() {
        // Looked up on each call, so an event started while MCAnalysis has no Analysis is dropped
        // here, not queued.
        Analysis analysis = MCAnalysis.getAnalysis();
        if (analysis == null) return;
        analysis.onViewEvent(this);
    }

    @Override
    public String toString() {
        // Lists only target, type, spm and xpath; the other fields are left out of the text.
        return "MCAnalysisViewEventBuilder{" +
                "target=" + target +
                ", type=" + type +
                ", spm='" + spm + '\'' +
                ", xpath='" + xpath + '\'' +
                '}';
    }
}
