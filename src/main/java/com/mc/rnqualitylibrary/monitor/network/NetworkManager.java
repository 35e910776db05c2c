package com.mc.rnqualitylibrary.monitor.network;

import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.eventbus.NetworkImgUpdateEvent;
import com.mc.rnqualitylibrary.eventbus.NetworkInfoUpdateEvent;
import com.mc.rnqualitylibrary.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Records the requests of the app's OkHttp client (PerfsMonitor adds this interceptor to React
 * Native's client): ajax records and large images are kept for the screens, and every record is
 * posted on EventBus for the collectors.
 */
public class NetworkManager implements Interceptor {

    /** 图片响应体超过 200KB 即为大图 */
    public static final long LARGE_IMAGE_SIZE = 200 * 1024;

    private static final String KEY_CACHED_RECORD = "KEY_CACHED_NETWORK_RECORD";

    private static final NetworkManager sInstance = new NetworkManager();

    private final List<NetworkRecord> mRecords = new CopyOnWriteArrayList<>();
    private final List<NetworkRecord> mLargeImageRecords = new CopyOnWriteArrayList<>();

    public static NetworkManager get() {
        return sInstance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NetworkRecord record = new NetworkRecord();
        record.mRequest = new NetworkRecord.Request();
        record.mRequest.url = request.url().toString();
        record.mRequest.method = request.method();
        record.mRequest.headers = request.headers().toString();
        long bodyLength = 0;
        if (request.body() != null && !request.body().isOneShot()) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            bodyLength = buffer.size();
            record.mRequest.postData = buffer.readUtf8();
        }
        record.requestLength = request.headers().byteCount() + bodyLength;
        ResponseBody body = response.peekBody(Long.MAX_VALUE);
        record.mResponseCode = response.code();
        record.responseLength = body.contentLength();
        MediaType type = body.contentType();
        if (type != null && "image".equals(type.type())) {
            if (isLargeImage(record.responseLength)) {
                mLargeImageRecords.add(record);
            }
            EventBus.getDefault().post(new NetworkImgUpdateEvent(record));
        } else {
            record.mResponseBody = body.string();
            mRecords.add(record);
            EventBus.getDefault().post(new NetworkInfoUpdateEvent(record));
        }
        return response;
    }

    public boolean isLargeImage(long responseLength) {
        return responseLength > LARGE_IMAGE_SIZE;
    }

    /** Ajax records, oldest first. */
    public Collection<NetworkRecord> getRecords() {
        return mRecords;
    }

    public void clearRecords() {
        mRecords.clear();
    }

    /** Large image records, oldest first. */
    public Collection<NetworkRecord> getLargeImageRecords() {
        return mLargeImageRecords;
    }

    /**
     * Keeps the latest ajax record beside a JS exception. It is stored, since the app ends after
     * a fatal JS exception and the record is read on the next start.
     */
    public void cacheRecord() {
        if (!mRecords.isEmpty()) {
            SPHelper.getInstance().setItem(KEY_CACHED_RECORD, mRecords.get(mRecords.size() - 1));
        }
    }

    public NetworkRecord getCachedRecord() {
        return SPHelper.getInstance().getItem(KEY_CACHED_RECORD, NetworkRecord.class);
    }

    public void clearCachedRecord() {
        SPHelper.getInstance().removeItem(KEY_CACHED_RECORD);
    }
}
