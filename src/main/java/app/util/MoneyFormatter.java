package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyFormatter {

    /** An amount with two decimals, e.g. "12.50". */
    public static String format(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
