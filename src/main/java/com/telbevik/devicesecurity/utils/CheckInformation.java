/*
 * Combines the separate check classes into three yes/no answers: running in a cloned or virtual
 * app space, running as root, or running on an emulator.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;

public class CheckInformation {
    /**
     * 检测分身
     */
    public static boolean isSplitMonitor(Context context) {
        // All three clone checks run before their results are combined, so each one runs and logs
        // even when an earlier one already returned true.
        boolean issplit=new CheckPhoneFilePath().checkVirtualApp(context);
        boolean issplitpackage=new CheckPhoneFilePath().checkVirtualAppPkg(context);
        boolean hassameuid=new CheckPhoneUID().checkByHasSameUid(context);

        return issplit||issplitpackage||hassameuid;

    }

    /**
     * 判断是否是root
     */
    public static boolean isRoot() {
        return new CheckPhoneRoot().isRoot();

    }

    /**
     * 判断是否是模拟器
     */
    public static boolean isSimulator(Context context) {
        return new CheckEmulator().checkCurrentPhone(context);
    }







}
