/*
 * Formats byte counts in steps of 1024.
 */
package com.mc.rnqualitylibrary.monitor.network.utils;

import java.util.Locale;

public class ByteUtil {

    /**
     * Human-readable size: 512 gives "512B", 1536 gives "1.50KB", 3 MB gives "3.00MB".
     */
    public static String getPrintSize(long size) {
        // Negative sizes also take this branch and print as plain bytes.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale. 1048575
            // bytes rounds up and shows as 1024.00KB.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }
}
