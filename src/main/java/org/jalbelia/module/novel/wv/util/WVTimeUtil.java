/*
 * Formats timestamps for display, mainly as relative Chinese phrases such as minutes or hours ago,
 * yesterday, or a date. formatRelativeTime parses its input with parseDate, then compares it with
 * the current time by minute, by local calendar day and by elapsed hours. The formatters live in
 * ThreadLocal holders because SimpleDateFormat is not thread-safe.
 */
package org.jalbelia.module.novel.wv.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A util class encapsulated with some functions for time formatting.
 */
public class WVTimeUtil {
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final long HOUR = 60 * 60 * 1000L;
    public static final long MIN = 60 * 1000L;

    private static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Input pattern expected by parseDate and formatRelativeTime; parsing uses the default time
     * zone.
     */
    private static final ThreadLocal<SimpleDateFormat> parseFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(YYYY_MM_DD);
        }
    };

    /**
     * In seconds.
     */
    public static long getTimeInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    @Nullable
    public static Date parseDate(@NonNull String str) {
        try {
            // Text that does not fit the pattern yields null.
            return parseFormat.get().parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回相对时间，例如2天前、4小时前等，如果时间较长则返回日期
     *
     * @param timeString 格式为yyyy-MM-dd HH:mm的时间
     * @return xx分钟前/xx小时前/昨天/前天/xx天前/日期
     */
    @NonNull
    public static String formatRelativeTime(@NonNull String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return "";
        }
        Date date = parseDate(timeString);

        if (date == null) {
            return "Unknown";
        }
        Calendar now = Calendar.getInstance();

        //是否为同一分钟
        if (minuteFormat.get().format(now.getTime()).equals(minuteFormat.get().format(date))) {
            int hour = (int) ((now.getTimeInMillis() - date.getTime()) / HOUR);
            if (hour == 0) {
                long time = (now.getTimeInMillis() - date.getTime()) / MIN;
                return Math.max(time, 1) + "分钟前";
            } else {
                return hour + "小时前";
            }
        } else {
            // Adding the zone offset to each instant before integer division by a day turns both
            // into local day numbers; their difference counts calendar days, so 23:50 and 00:10
            // the next day give 1.
            int differHour = (int) ((now.getTimeInMillis() + TimeZone.getDefault().getOffset(now.getTimeInMillis())) / (24 * HOUR) - (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / (24 * HOUR));
            if (differHour == 0) {
                // On the same calendar day this gives whole elapsed hours, so 3h40m gives 3小时前;
                // under an hour it gives minutes, at least 1.
                int hour = (int) ((now.getTimeInMillis() - date.getTime()) / HOUR);
                if (hour == 0) {
                    long time = (now.getTimeInMillis() - date.getTime()) / MIN;
                    return Math.max(time, 1) + "分钟前";
                } else {
                    return hour + "小时前";
                }
            } else if (differHour == 1) {
                return "昨天";
            } else if (differHour == 2) {
                return "前天";
            } else if (differHour > 2 && differHour <= 30) {
                return differHour + "天前";
            } else if (differHour > 30) {
                // Anything older than 30 days shows as yyyy-MM-dd.
                return dayFormat.get().format(date);
            } else {
                // Negative day counts, meaning times on a later day than now, give an empty
                // string.
                return "";
            }
        }
    }


}
