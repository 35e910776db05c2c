/*
 * Supplies default values for a page: create returns a PageParameter whose fluent setters hold an
 * spm and two parameter builders, one for params and one for extra.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisPageParameterFactory {

    PageParameter create();

    /**
     * Fields are package-private and the setters store the given references; any value not set
     * stays null.
     */
    class PageParameter {

        String spm;
        MCAnalysisParamBuilder params;
        MCAnalysisParamBuilder extra;

        public PageParameter spm(String spm) {
            this.spm = spm;
            return this;
        }

        public PageParameter params(MCAnalysisParamBuilder params) {
            this.params = params;
            return this;
        }

        public PageParameter extra(MCAnalysisParamBuilder extra) {
            this.extra = extra;
            return this;
        }

    }

}
