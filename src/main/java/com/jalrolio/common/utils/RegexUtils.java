/*
 * Pattern checks for mobile numbers, 15- and 18-digit ID card numbers and digit-only strings. Each
 * check uses Pattern.matches, so the whole input must match. The 18-digit check also verifies a
 * weighted checksum over the first 17 digits.
 */
package com.jalrolio.common.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * The month is limited to 01-12 and the day to 01-31, without checking the day against the
     * month.
     */
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$";
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$";
    /**
     * At least one digit is needed, so an empty string fails.
     */
    private static final String REGEX_NUMBER = "^\\d+$";
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    public static boolean isMobileExact(String input) {
        return Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard15(String input) {
        return Pattern.matches(REGEX_ID_CARD15, input);
    }

    /**
     * 18位身份证号，并校验最后一位校验码
     */
    public static boolean isIDCard18(String input) {
        if (!Pattern.matches(REGEX_ID_CARD18, input)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already ensured the first 17 characters are digits, so subtracting '0'
            // gives their values.
            sum += (input.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The remainder indexes the check-code string: a weighted sum of 145 leaves 2, which
        // selects 'X'. A lowercase 'x' also passes after toUpperCase.
        return Character.toUpperCase(input.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isNumber(String input) {
        return Pattern.matches(REGEX_NUMBER, input);
    }
}
