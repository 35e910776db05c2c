/*
 * Keeps analysis events in a static first-in first-out queue shared by every instance, so events
 * saved through one instance can be loaded through another. load polls up to count events in save
 * order, and size reports the queue length.
 */
package com.telbevik.android.sdk.analysis;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheWithMemory implements Cache {

    /**
     * ConcurrentLinkedQueue lets several threads offer and poll without locking; its size call
     * walks the whole queue.
     */
    private final static ConcurrentLinkedQueue<MCAnalysisEvent> cache = new ConcurrentLinkedQueue<>();
    boolean enableLog = false;

    @Override
    public List<MCAnalysisEvent> load(int count) {
        if (count <= 0) {
            if (enableLog) {
                Log.d("读内存缓存--count必须大于0");
            }
            return null;
        }
        // Returns null, not an empty list, when the queue is empty or count is not positive.
        if (cache.size() == 0) {
            if (enableLog) {
                Log.d("读内存缓存--没有缓存");
            }
            return null;
        }

        LinkedList<MCAnalysisEvent> list = new LinkedList<>();
        MCAnalysisEvent event;
        for (int i = 0; i < count; i++) {
            // Each poll removes the event, so loaded events are gone from memory; a null poll
            // means the queue is empty, for example because another thread emptied it first.
            event = cache.poll();
            if (event != null) {
                list.addLast(event);
            } else {
                break;
            }
        }
        if (enableLog) {
            Log.d("读内存缓存--目标读取数量count=%s,读取数量size=%s", count, list.size());
        }
        return list;
    }

    @Override
    public int size() {
        int size = cache.size();
        if (enableLog) {
            Log.d("读内存缓存--内存总数量size=%s", size);
        }
        return size;
    }

    @Override
    public void save(MCAnalysisEvent event) {
        if (event == null) {
            if (enableLog) {
                Log.d("写内存缓存--忽略空数据");
            }
            return;
        }
        if (enableLog) {
            Log.d("写内存缓存。%s", event);
        }
        cache.offer(event);
    }

    @Override
    public void save(List<MCAnalysisEvent> eventList) {
        if (Util.isNullOrEmpty(eventList)) {
            if (enableLog) {
                Log.d("写内存缓存--忽略空数据数组");
            }
            return;
        }
        if (enableLog) {
            Log.d("写内存缓存。%s", eventList);
        }
        cache.addAll(eventList);
    }

}
