/*
 * Event store: save one or many events, report a size, and load up to count events.
 */
package com.telbevik.android.sdk.analysis;

import java.util.List;

interface Cache {
    List<MCAnalysisEvent> load(int count);

    int size();

    void save(List<MCAnalysisEvent> eventList);

    void save(MCAnalysisEvent event);
}
