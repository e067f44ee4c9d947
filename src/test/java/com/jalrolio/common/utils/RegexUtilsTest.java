/*
 * Pins down what RegexUtils accepts for mobile numbers, 18- and 15-digit ID cards, and
 * single-character numbers. Each rule gets one or more accepted cases and several rejected ones.
 */
package com.jalrolio.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void acceptsOnlyElevenDigitMainlandMobiles() {
        assertTrue(RegexUtils.isMobileExact("13800138000"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        // Rejected cases: 2 as the second digit, ten or twelve digits, a country prefix, or a
        // letter.
        assertFalse(RegexUtils.isMobileExact("12800138000"));
        assertFalse(RegexUtils.isMobileExact("1380013800"));
        assertFalse(RegexUtils.isMobileExact("138001380001"));
        assertFalse(RegexUtils.isMobileExact("+8613800138000"));
        assertFalse(RegexUtils.isMobileExact("1380013800a"));
    }

    @Test
    public void checksIdCardsIncludingTheCheckDigit() {
        // The final X is accepted in both cases. Changing only the last digit fails, so the check
        // digit is verified, and month 13 fails the date part.
        assertTrue(RegexUtils.isIDCard18("11010519491231002X"));
        assertTrue(RegexUtils.isIDCard18("11010519491231002x"));
        assertTrue(RegexUtils.isIDCard18("440524188001010014"));
        assertFalse(RegexUtils.isIDCard18("110105194912310021"));
        assertFalse(RegexUtils.isIDCard18("440524188013010014"));
        assertFalse(RegexUtils.isIDCard18("44052418800101001"));
        // The 15-digit form has no check character, so a trailing X is rejected, as is month 13.
        assertTrue(RegexUtils.isIDCard15("130503670401001"));
        assertFalse(RegexUtils.isIDCard15("130503671301001"));
        assertFalse(RegexUtils.isIDCard15("13050367040100X"));
    }

    @Test
    public void digitInitialsCountAsNumbers() {
        assertTrue(RegexUtils.isNumber("7"));
        assertFalse(RegexUtils.isNumber("z"));
    }
}
