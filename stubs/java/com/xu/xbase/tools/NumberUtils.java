package com.xu.xbase.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the xbase library's number helper: an amount with two decimals.
 */
public class NumberUtils {
    public static String getDecimal(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
