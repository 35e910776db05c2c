/*
 * Saves one DeviceTokenBean to the app's private storage using Java object serialization, and
 * reads it back. saveDeviceToken and getDeviceToken build the same location: getSavePath gives a
 * subfolder of the internal files directory, and getSaveName gives the configured app key plus a
 * fixed suffix. A token is therefore found only while the same app key is configured. Errors on
 * either path are logged and swallowed. A save never throws to the caller, and a missing or
 * unreadable file makes getDeviceToken return null.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.os.Environment;

import com.telbevik.devicesecurity.bean.DeviceTokenBean;
import com.telbevik.devicesecurity.constant.DeviceConstants;
import com.telbevik.mall.hook.PrivacyHook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveDataUtils {

    private static final String FilePath = "mcDevices";
    private static final String FileName = "devicesInfo";

    /**
     * 保存Token信息
     */
    public static void saveDeviceToken(Context context, DeviceTokenBean bean) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            String filePath = getSavePath(context);
            File saveDir = new File(filePath);
            if (!saveDir.exists()) {
                // mkdirs creates the subfolder and any missing parents on the first save. Its
                // result is not checked, so a failure shows up as an exception from the
                // FileOutputStream below and is only logged.
                saveDir.mkdirs();
            }
            File saveFile = new File(saveDir, getSaveName());
            if (saveFile.exists()) {
                // The old token is deleted before the new stream opens, so if writing then fails,
                // no earlier token is left to read.
                saveFile.delete();
            }
            fos = new FileOutputStream(saveFile);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(bean);
            oos.flush();
            oos.close();
            fos.close();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            // Runs on both the success and the exception path, so streams opened before a failure
            // are still released. Close errors are logged, not thrown.
            try {
                if (oos != null) {
                    oos.close();
                }
                if (fos != null) {
                    fos.close();
                }

            } catch (Exception e) {
                LogUtils.e(e);
            }

        }
    }

    /**
     * 获取Token
     */
    public static DeviceTokenBean getDeviceToken(Context context) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        DeviceTokenBean bean = null;
        try {
            String filePath = getSavePath(context);
            File file = new File(filePath, getSaveName());
            // With no file the read is skipped and bean stays null, the same result a failed read
            // gives.
            if (file.exists()) {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(fis);
                // If the file holds another type, the cast throws ClassCastException, which is
                // caught like any read error and leaves null.
                bean = (DeviceTokenBean) ois.readObject();
                ois.close();
                fis.close();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }
        return bean;
    }

    private static String getSDCardPath(Context context) {
        File sdcardDir = context.getExternalFilesDir(null);
        // Walks up parent directories until the path no longer contains "/Android", e.g.
        // /storage/emulated/0/Android/data/pkg/files becomes /storage/emulated/0.
        while (sdcardDir.getAbsolutePath().contains("/Android")) {
            sdcardDir = sdcardDir.getParentFile();
        }
        return sdcardDir.getAbsolutePath();
    }

    private static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(PrivacyHook.getExternalStorageState());

    }

    private static String getSavePath(Context context) {
        // Internal storage, e.g. <filesDir>/mcDevices.
        String datapath = context.getFilesDir().getAbsolutePath();
        return datapath + File.separator + FilePath;
    }

    private static String getSaveName() {
        // The file name changes with the configured app key, e.g. key "abc" gives
        // "abc_devicesInfo".
        return DeviceConstants.config.getAppKey() + "_" + FileName;
    }
}
