/*
 * Decides whether the app runs inside a virtual or cloned app space by looking at the absolute
 * path of its files directory. Both public checks look only at paths that start with one of two
 * prefixes from DeviceConstants. They cut a fixed number of characters and take the first path
 * segment as the owning package. A path with neither prefix counts as virtual at once, while an
 * exception inside either public check gives false.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.devicesecurity.constant.DeviceConstants;

public class CheckPhoneFilePath {

    /**
     * 虚拟机箱子检测
     */
    public boolean checkVirtualApp(Context context) {
        boolean isCheck=false;
        try {
            String filePath = context.getFilesDir().getAbsolutePath();
            if (LogUtils.isDebuggable()) {
                LogUtils.d("Current APP full path：", filePath);
            }
            if (filePath == null || filePath.length() <= 0){
                return isCheck;
            }
            if (filePath.startsWith(DeviceConstants.FILE_PATH_ONE) || filePath.startsWith(DeviceConstants.FILE_PATH_TWO)) {
                if (filePath.startsWith(DeviceConstants.FILE_PATH_ONE)) {
                    // After the first prefix 13 characters are dropped, after the second 11, and
                    // the text up to the next slash is then read as the owning package.
                    filePath = filePath.substring(13);
                } else {
                    filePath = filePath.substring(11);
                }
                // True only if that package is listed in DeviceConstants.VIRTUAL_PKGS.
                return checkPkg(filePath);
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return isCheck;
    }

    /**
     * 双开空间（包名检测）
     * @return:Boolean
     * true:双开环境
     * false:正常环境
     */
    public boolean checkVirtualAppPkg(Context context) {
        boolean isCheck=false;
        try {
            String filePath = context.getFilesDir().getAbsolutePath();
            if (LogUtils.isDebuggable()) {
                LogUtils.d("Current APP full path：", filePath);
            }
            if (filePath == null || filePath.length() <= 0) {
                return isCheck;
            }
            if (filePath.startsWith(DeviceConstants.FILE_PATH_ONE) || filePath.startsWith(DeviceConstants.FILE_PATH_TWO)) {
                if (filePath.startsWith(DeviceConstants.FILE_PATH_ONE)) {
                    filePath = filePath.substring(13);
                } else {
                    filePath = filePath.substring(11);
                }
                // Here the segment is compared with this app's own package name instead, so any
                // other owner counts as a cloned space.
                return checkpackageName(context,filePath);
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return isCheck;
    }


    /**
     * 检测路径中的包名是否与当前应用包名不同
     * @param context
     * @param filePath
     * @return boolean
     * true:不同
     * false:相同
     */
    private boolean checkpackageName(Context context,String filePath){
        String pkname = null;
        // An empty segment or a failed comparison counts as different and returns true.
        boolean isPkgNameEmpty = TextUtils.isEmpty(filePath);
        if (!isPkgNameEmpty && filePath.length() > 0) {
            try {
                // e.g. "com.example.app/files" gives "com.example.app" as the first segment.
                String[] pathSegments = filePath.split("/");
                pkname = pathSegments[0];
                String packageName = context.getPackageName();
                if (pkname.equals(packageName)) {
                    return false;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return true;
    }
    /**
     * 检测是否在虚拟VM包名列表中
     * @param filePath
     * @return
     * true:在列表中
     * false:不在列表中
     */
    private boolean checkPkg(String filePath) {
        try {
            String[] pathSegments = filePath.split("/");
            String pkname = pathSegments[0];
            for (String virtualPkg : DeviceConstants.VIRTUAL_PKGS) {
                // Only an exact, case-sensitive match counts.
                if (pkname.equals(virtualPkg)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A failure here counts as not listed, while in checkpackageName a failure counts as a
            // mismatch.
            LogUtils.e(e);
        }
        return false;
    }




}
