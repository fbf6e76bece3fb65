/*
 * Holds one static helper that sums two doubles through BigDecimal.valueOf, which works from each
 * double's shortest decimal string.
 */
package com.zallevik.market.utils;

import java.math.BigDecimal;

public class CurrencyUtil {

    /**
     * Adds two amounts in decimal, so 0.1 + 0.2 gives 0.3.
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
