/*
 * Checks money validation and formatting, phone and password checks, a double sum, and the
 * recharge way and subject names, with the default locale pinned to US for the whole class so that
 * grouping commas and decimal points come out as asserted, and the starting locale put back
 * afterwards.
 */
package com.zallevik.market.utils;

import com.zallevik.market.constant.RechargeConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Plain rules without Android; number formats are read in the US locale. */
public class UtilRulesTest {

    /**
     * This is read when the class loads, before usLocale changes the default, so restoreLocale
     * puts back the locale the run started with.
     */
    private static final Locale LOCALE = Locale.getDefault();

    @BeforeClass
    public static void usLocale() {
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreLocale() {
        Locale.setDefault(LOCALE);
    }

    @Test
    public void moneyChecksAndFormats() {
        // Up to two fraction digits count as money, while 1.234, with three, does not.
        assertTrue(MoneyUtil.isMoney("12.34") && MoneyUtil.isMoney("0") && MoneyUtil.isMoney("0.5"));
        assertFalse(MoneyUtil.isMoney("1.234"));

        assertEquals("1,234,567", MoneyUtil.format(1234567));
        assertEquals("1,234.5", MoneyUtil.format(1234.5d));
        // At most two fraction digits are kept, and 1234.567 rounds up to .57.
        assertEquals("1,234.57", MoneyUtil.format(new BigDecimal("1234.567")));
        assertEquals("1,234.57", MoneyUtil.format("1234.567"));
        // Text that is not a number comes back as it is rather than failing.
        assertEquals("abc", MoneyUtil.format("abc"));

        // truncated, not rounded
        assertEquals("12.3", MoneyUtil.formatPercent("0.12399"));
        // The value is scaled by 100 and keeps one fraction digit, even when that digit is zero
        // (0.5 gives 50.0).
        assertEquals("50.0", MoneyUtil.formatPercent("0.5"));
        // formatMoney cuts to two digits (12.3499 gives 12.34) and pads short ones (5 gives 5.00).
        assertEquals("12.34", MoneyUtil.formatMoney("12.3499"));
        assertEquals("5.00", MoneyUtil.formatMoney("5"));
        assertEquals("0.50", MoneyUtil.formatMoney("0.5"));

        // doubleToString rounds instead of cutting, so 0.126 gives 0.13.
        assertEquals("0.13", MoneyUtil.doubleToString(0.126));
        assertEquals("1,234,567.89", MoneyUtil.doubleToMoneyString(1234567.891));
        // The zero delta asks for exactly the double 0.29.
        assertEquals(0.29, MoneyUtil.getTwoDecimal(0.285), 0);
    }

    @Test
    public void phonePasswordAndSum() {
        assertTrue(VerifyUtil.isMobileNO("13800000001"));
        // A ten-digit number and null must both give false, not throw.
        assertFalse(VerifyUtil.isMobileNO("1380000000") || VerifyUtil.isMobileNO(null));
        assertTrue(VerifyUtil.checkPwd("1234"));
        assertFalse(VerifyUtil.checkPwd("123") || VerifyUtil.checkPwd("1234567890123456789") || VerifyUtil.checkPwd(null));

        // The zero delta means the sum must be exactly 0.3, which plain double addition does not
        // give (it yields 0.30000000000000004).
        assertEquals(0.3, CurrencyUtil.add(0.1, 0.2), 0);
    }

    @Test
    public void rechargeWayAndSubjectNames() {
        StringBuilder names = new StringBuilder();
        for (int way : new int[]{0, 1, 2, 4, 6}) names.append(RechargeConstants.getWay(way)).append('|');
        for (int type = 0; type <= 6; type++) names.append(RechargeConstants.getSubject(type)).append('|');
        // Way 0 and subject 0 both give an empty name, which produces the leading bar and the
        // double bar between the two runs.
        assertEquals("|微信支付|支付宝支付|农行支付|余额支付||余额充值|水费充值|电费充值|停车年费|租金缴纳|冷藏结算|", names.toString());
    }
}
