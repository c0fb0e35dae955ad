package app.util;

/**
 * Message and note times ("yyyy-MM-dd HH:mm:ss") as a list shows them: the time of day for today,
 * the date and time before.
 */
public class TimeFormatter {

    public static String format(String time) {
        if (time == null || time.length() < 16) {
            return time;
        }
        if (time.startsWith(DateUtils.today())) {
            return time.substring(11, 16);
        }
        return time.substring(0, 16);
    }
}
