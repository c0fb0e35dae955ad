package app.util;

import java.util.Locale;

public class TimeUtils {

    /** Milliseconds left as "HH:mm:ss". */
    public static String formatTime(long millisLeft) {
        long seconds = millisLeft / 1000;
        // Hours do not wrap at 24: 3,725,000 ms is 3725 s, shown as 01:02:05.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
