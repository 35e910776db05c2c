/*
 * Tells whether two epoch-millisecond times fall on the same calendar day.
 */
package com.telbevik.devicesecurity.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 时间相关
 */
public class DateUtils {

    /**
     * Year, month and day of month are compared in the device's default time zone, so the answer
     * depends on that zone: in UTC, 0 and 86399999 fall on one day and 86400000 on the next.
     */
    public static boolean isSameDay(long oldTime,long newTime){
        try {
            Date oldDate = new Date(oldTime);
            Date newDate = new Date(newTime);
            //用Calendar对象的get方法获得yyyy-MM-dd信息
            Calendar previous = Calendar.getInstance(); //这里需要两个Calendar对象
            previous.setTime(oldDate);
            Calendar current = Calendar.getInstance();
            current.setTime(newDate);
            //分别获得年月日并比较
            return (previous.get(Calendar.YEAR) == current.get(Calendar.YEAR))
                    && (previous.get(Calendar.MONTH) == current.get(Calendar.MONTH))
                    && (previous.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

}
