package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the app shows and sends them: "yyyy-MM-dd HH:mm:ss" for message times,
 * "yyyy-MM-dd" for dates, "HH:mm" for times of day.
 */
public class DateUtils {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    /** The current time in milliseconds, sent as the request timestamp. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String format(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") back to milliseconds; 0 when it can't be read. */
    public static long toMillis(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE, Locale.getDefault())
                    .parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A date picker's year, 0-based month and day as "yyyy-MM-dd". */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day);
    }

    /** Milliseconds as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(int hour, int minute) {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /** True when the start date is not after the end date (both "yyyy-MM-dd"). */
    public static boolean isValidRange(String start, String end) {
        return toMillis(start) <= toMillis(end);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static int getYear(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    public static int getYear(String date) {
        return getYear(toMillis(date));
    }

    /** The month, 1 to 12. */
    public static int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getMonth(String date) {
        return getMonth(toMillis(date));
    }

    public static int currentYear() {
        return getYear(now());
    }

    public static String today() {
        return formatDate(now());
    }

    /** True when the stored date ("yyyy-MM-dd") is empty or not today. */
    public static boolean isOverdue(String date) {
        return !today().equals(date);
    }

    public static boolean isSameDay(long first, long second) {
        return formatDate(first).equals(formatDate(second));
    }
}
