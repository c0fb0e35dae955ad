package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DistanceUtils {

    /** distance / unit with one decimal, e.g. 1530 metres at 1000 → "1.5". */
    public static String format(double distance, int unit) {
        return new BigDecimal(distance).divide(new BigDecimal(unit), 1, RoundingMode.HALF_UP).toPlainString();
    }
}
