package com.lanvalor.wuche_shipper.tool;

/**
 * Checks of identity documents.
 */
public class WCTool {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * A resident identity card number: 17 digits and a check character that matches them.
     */
    public static boolean checkIdentityCode(String code) {
        // A lowercase x is accepted and compared as X. Only the pattern and the check character
        // are tested.
        if (code == null || !code.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (code.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum mod 11 picks the check character. For example, a sum of 200 gives
        // 200 % 11 = 2, which is "X".
        return Character.toUpperCase(code.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
