/*
 * Moves all analytics work onto one background HandlerThread: the public methods only post
 * messages, and CoreMessageHandler does the work in order on that thread. Events are saved to the
 * memory cache, and once it holds uploadLimit or more an upload message jumps to the front of the
 * queue. App enter reloads up to 20 events from the file cache into memory, and app exit uploads
 * the memory cache. Uploads that fail are written to the file cache; risk data is built and sent
 * on its own path with no cache.
 */
package com.telbevik.android.sdk.analysis;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.List;

class AnalysisCore implements AppLifecycleListener {

    /**
     * Largest number of events read back from the file cache on each app enter.
     */
    private final static int LOG_LOAD_FROM_FILE = 20;

    private final static int MSG_EVENT_ADD_ONE = 1;

    /**
     * The message codes are distinct values that handleMessage dispatches on through msg.what.
     */
    private final static int MSG_APP_ENTER = 1 << 11;

    private final static int MSG_APP_RISK = 1 << 27;

    /**
     * Sentinel put in arg2 to ask for installed-app data in a risk upload; any other arg2, such as
     * the default 0, means no.
     */
    private final static int RISH_UPLOAD_INSTALLED_APPS = 200;

    private final static int MSG_UPLOAD_CACHE = 1 << 20;

    private final static int MSG_APP_EXIT = 1 << 21;

    public static final int LOG_UPLOAD_LIMIT = 20;

    private final Handler handler;

    private final MCAnalysisConfig config;

    AnalysisCore(final MCAnalysisConfig config) {
        this.config = config;
        // The thread must be started before getLooper, which waits until the looper is ready.
        final HandlerThread handlerThread = new HandlerThread("MCAnalysis", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        final Looper looper = handlerThread.getLooper();
        handler = new CoreMessageHandler(looper);
    }

    void onEvent(MCAnalysisEvent event) {
        final Message message = handler.obtainMessage(MSG_EVENT_ADD_ONE);
        message.obj = event;
        handler.sendMessage(message);
    }

    void postRisk(ProtoDaq.Daq.Risk.Builder builder, boolean uploadInstalledApp) {
        final Message message = handler.obtainMessage(MSG_APP_RISK);
        message.obj = builder;
        // When false, arg2 keeps its default of 0, which handleMessage reads as no installed-app
        // data.
        if (uploadInstalledApp) {
            message.arg2 = RISH_UPLOAD_INSTALLED_APPS;
        }
        handler.sendMessage(message);
    }

    @Override
    public void onAppEnter() {
        handler.sendEmptyMessage(MSG_APP_ENTER);
    }

    @Override
    public void onAppExit() {
        handler.sendEmptyMessage(MSG_APP_EXIT);
    }

    private class CoreMessageHandler extends Handler {

        CoreMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Object object = msg.obj;
            // Every case runs on the single background thread, one message at a time, in queue
            // order except for upload messages placed at the front.
            switch (msg.what) {
                case MSG_EVENT_ADD_ONE:
                    if (object instanceof MCAnalysisEvent) {
                        addToQueue(EventFactory.fillAnalysisEvent((MCAnalysisEvent) object, config));
                    } else {
                        Log.fatal("MSG_EVENT_ADD_ONE 增加埋点时传递参数不对");
                    }
                    break;
                case MSG_APP_ENTER:
                    readCacheFromFile();
                    break;
                case MSG_UPLOAD_CACHE:
                    uploadNormal();
                    break;
                case MSG_APP_EXIT:
                    uploadWhenExit();
                    break;
                case MSG_APP_RISK:
                    if (object instanceof ProtoDaq.Daq.Risk.Builder) {
                        // The ternary reduces to the equality test: true only when postRisk stored
                        // the sentinel.
                        uploadRisk((ProtoDaq.Daq.Risk.Builder) object, msg.arg2 == RISH_UPLOAD_INSTALLED_APPS ? true : false);
                    } else {
                        Log.fatal("MSG_APP_RISK 增加埋点时传递参数不对");
                    }
                    break;
                default:
                    Log.fatal("default TODO 埋点未知类型-->%s", msg.what);
                    break;
            }
        }
    }

    private void addToQueue(MCAnalysisEvent event) {
        config.memoryCache.save(event);
        checkCountIfNeedUpload();
    }

    private void checkCountIfNeedUpload() {
        // Example: with uploadLimit 20, the 20th saved event brings the size to 20 and queues an
        // upload; at the front it runs before any event messages still waiting.
        if (config.memoryCache.size() >= config.uploadLimit) {
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, MSG_UPLOAD_CACHE));
        }
    }

    private void uploadNormal() {
        // Asks the memory cache for at most uploadLimit events.
        final List<MCAnalysisEvent> events = config.memoryCache.load(config.uploadLimit);
        uploadOrCache(events);
    }

    private void uploadRisk(ProtoDaq.Daq.Risk.Builder builder, boolean uploadInstalledApp) {
        final ProtoDaq.Daq.Risk risk = EventFactory.fillRisk(builder, config.application, config.paramNecessary, uploadInstalledApp);
        final ProtoDaq.Daq daq = ProtoDaq.Daq.newBuilder().addRisk(risk).build();
        if (Log.isEnableLog()) {
            String string = "";
            try {
                string = daq.toString();
            } catch (Exception e) {
                Log.e("打印埋点信息报错 -> %s", e);
            }
            Log.d("风控上传的数据(此log不是请求结果) -> %s", string);
        }
        // The call's result is not checked, so unlike events, risk data has no file-cache
        // fallback.
        config.callFactory.call(daq.toByteArray());
    }

    private void uploadWhenExit() {
        // Integer.MAX_VALUE asks for everything in the memory cache, whatever uploadLimit is.
        final List<MCAnalysisEvent> events = config.memoryCache.load(Integer.MAX_VALUE);
        uploadOrCache(events);
    }

    private void readCacheFromFile() {
        // Reloaded events may bring memory up to the limit, in which case checkCountIfNeedUpload
        // queues an upload at once.
        List<MCAnalysisEvent> events = config.fileCache.load(LOG_LOAD_FROM_FILE);
        config.memoryCache.save(events);
        checkCountIfNeedUpload();
    }

    private void uploadOrCache(final List<MCAnalysisEvent> events) {
        // A null or empty list returns before timestamps, logging or the network are touched.
        if (Util.isNullOrEmpty(events)) {
            if (Log.isEnableLog()) {
                Log.d("上传的埋点数组为空，已忽略");
            }
            return;
        }
        for (MCAnalysisEvent event : events) {
            // Example: an event with ts 1000 uploaded at 4000 gets tsOffset 3000; it is recomputed
            // on each attempt, so events cached after a failure get a fresh offset when retried.
            event.tsOffset = System.currentTimeMillis() - event.ts;
        }
        // env 0 is local testing: events are dropped without uploading
        if (config.env == 0) {
            if (Log.isEnableLog()) {
                Log.d("NONE环境为本地测试，不进行上传操作, 数据直接丢掉-> %s", GsonUtil.toJson(events));
            }
            return;
        }
        if (Log.isEnableLog()) {
            Log.i("正在上传埋点数据(此Log日志不是请求结果)-> %s", GsonUtil.toJson(events));
        }
        // On a false result the events go to the file cache, from which a later app enter reloads
        // them.
        if (config.callFactory.call(config.callFactory.list2bytes(events))) {
            Log.d("埋点上传成功...");
        } else {
            Log.d("埋点上传失败...缓存到本地");
            config.fileCache.save(events);
        }
    }

}
