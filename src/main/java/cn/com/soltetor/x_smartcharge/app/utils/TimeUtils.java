package cn.com.soltetor.x_smartcharge.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time helpers. The cpAm2 server gives timestamps in seconds (see RechargeBatteryBean);
 * the Date-based helpers work in local time.
 */
public class TimeUtils {

    /**
     * A server timestamp in seconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    /**
     * A server timestamp in seconds as "yyyy-MM-dd HH:mm".
     */
    public static String getTimeNoSecond(Long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    /**
     * The time of a recharge record, a server timestamp in seconds, as "yyyy-MM-dd HH:mm".
     */
    public static String getRechargeHistoryFormatTime(long seconds) {
        return getTimeNoSecond(seconds);
    }

    /**
     * True when the "HH:mm" time from is strictly before the "HH:mm" time to.
     */
    public static boolean before(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.parse(from).before(format.parse(to));
    }

    /**
     * The start (00:00:00.000) of the day of the given millisecond time, in milliseconds.
     */
    public static long getDateToStringWithHHmmZero(long millis) {
        return changeTime2StartTime(new Date(millis)).getTime();
    }

    /**
     * The start (00:00:00.000) of the date's day.
     */
    public static Date changeTime2StartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The end (23:59:59.999) of the date's day.
     */
    public static Date changeTime2EndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String getTimeYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
