package com.lanvalor.wuche_shipper.x_base;

/**
 * The app's own text rules.
 */
public class WCUtils {
    /**
     * A password holds letters and digits and is at least 8 characters long.
     */
    public static boolean isPasswordVerification(String password) {
        // For example, "abcd1234" passes, while "abcdefgh" (no digit) and "abc123" (too short)
        // fail. Other characters may be mixed in.
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d).{8,}");
    }
}
