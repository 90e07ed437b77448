/*
 * Formats epoch milliseconds with fixed patterns in the China locale and the default time zone. A
 * new SimpleDateFormat is built on every call, so the methods share no formatter state.
 */
package cn.galvalin.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化，时间参数均为毫秒
 */
public class DateUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 如 03-15 14:30
     */
    public static String formatMonthDayTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /**
     * 如 2016-03-15 14:30
     */
    public static String formatDateTimeMinute(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 如 2016年03月
     */
    public static String formatMonth(long millis) {
        return format("yyyy年MM月", millis);
    }

    /**
     * 如 2016-03-15
     */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Only the calendar's instant is used, so its own time zone is ignored and the default one
     * applies.
     */
    public static String formatDate(Calendar calendar) {
        return formatDate(calendar.getTimeInMillis());
    }
}
