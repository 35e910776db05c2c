package com.telbevik.supplier.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;

import com.telbevik.mall.hook.PrivacyHook;

import java.lang.reflect.Method;

public class PermissionHelper {

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;
    }

    /**
     * Calls the checkOp(int, int, String) method of the app-ops service by reflection, using the
     * caller's uid and this package. If reflection fails on API 23 or later, it falls back to
     * noteOp with the permission's app-op name and the app's own uid. In every other case it
     * returns -1.
     */
    public static int checkOp(Context context, int op, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            Class managerClass = manager.getClass();
            try {
                Class[] parameterTypes = new Class[3];
                parameterTypes[0] = Integer.TYPE;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = String.class;
                Method method = managerClass.getDeclaredMethod("checkOp", parameterTypes);
                Object[] args = new Object[3];
                args[0] = Integer.valueOf(op);
                // Outside a binder transaction this is the app's own uid.
                args[1] = Integer.valueOf(Binder.getCallingUid());
                args[2] = context.getPackageName();
                return (int) PrivacyHook.invoke(method, manager, args);
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return AppOpsManagerCompat.noteOp(context, AppOpsManagerCompat.permissionToOp(permission),
                            context.getApplicationInfo().uid, context.getPackageName());
                }
            }
        }
        return -1;
    }
}
