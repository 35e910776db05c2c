/*
 * Keeps the latest successful fix from the app-wide LocationService and uses it to answer distance
 * requests from React Native. initLocation or startLocation registers a MyLocationListener,
 * applies the default options and starts the service. startLocation also stores the React context
 * and an interval. The listener writes userLocation, which getDistance and getLocation read; until
 * a fix arrives, getDistance rejects.
 */
package com.telbevik.supplier.utils;

import android.app.Notification;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.service.LocationService;

import java.util.Timer;
import java.util.TimerTask;

public class ContinueLocation {
    private static final String TAG = "telbevik";
    private Timer mTimer;

    /**
     * Static, so it is shared by all instances; it is set by startLocation.
     */
    private static ReactContext mcontext;

    private BDLocation userLocation;
    /**
     * Interval in milliseconds, computed in startLocation.
     */
    private int mIntervalMillis;
    private LocationService locationService;
    private TimerTask mTask;
    private NotificationUtils mNotificationUtils;

    private Notification notification;
    /**初始化定位*/
    public void initLocation() {
        // The service comes from the application singleton, so every instance drives the same
        // LocationService.
        locationService = MainApplication.getInstance().locationService;
        //注册监听
        locationService.registerListener(new MyLocationListener());
        //设置参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * 开始定位
     */
    public void startLocation(ReactContext context,int intervalSeconds) {
        locationService = MainApplication.getInstance().locationService;
        //注册监听
        locationService.registerListener(new MyLocationListener());
        //设置参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        mcontext=context;
        // e.g. an intervalSeconds of 60 gives 60000 ms; 0 falls back to 1800000 ms, thirty minutes.
        if(intervalSeconds!=0){
            mIntervalMillis=intervalSeconds*1000;
        }else{
            mIntervalMillis=1800000;
        }
    }
    /**
     * Holds the promise only while getDistance runs and is cleared after resolving.
     */
    private Promise getDisPromise;
    public void getDistance(LatLng latLng,Promise promise){
        getDisPromise=promise;
        if(userLocation!=null&&latLng!=null&&promise!=null){
            double distance =DistanceUtil.getDistance(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), latLng);
            // Distances above 3000 are also reported through SentryUtil; the promise still
            // resolves.
            if(distance>3000){
                SentryUtil.sendDistanceSentryExcepiton(userLocation,latLng,distance);
            }
            WritableMap params = new WritableNativeMap();
            // The distance is sent as text produced by Double.toString, for example "1234.5".
            params.putString("distance",Double.toString(distance));
            getDisPromise.resolve(params);
            getDisPromise=null;
        }else{
            // Reached when no fix is stored yet or latLng is null.
            promise.reject("签到失败请重试");
        }
    }
    public BDLocation getLocation(){
        // Null until the first successful fix arrives.
        return userLocation;
    }
    /**
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if(location!=null){
                int type = location.getLocType();
                // Only successful fixes (GPS, offline, network) are kept; every failure code is skipped.
                if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation
                        || type == BDLocation.TypeNetWorkLocation) {
                    // Each successful fix replaces the previous one; failed fixes leave the older
                    // one in place.
                    userLocation=location;
                }
            }
        }
    }
}
