package com.xu.xbase.tools;

/**
 * Stand-in for the xbase library's text checks.
 */
public class TextCheckUtil {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
