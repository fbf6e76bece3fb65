/*
 * Checks each edit to a money field against the whole text the edit would produce.
 */
package com.zallevik.market.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals. An edit that would break this is
 * refused.
 */
public class EditInputAmountFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the full text after the edit from the kept prefix, the inserted span and the
        // kept suffix. For example, with "12.3" and the cursor at the end, typing "4" gives
        // "12.34", which is kept; typing "5" next gives "12.345", which is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            // A null return keeps the edit as typed; an empty result also matches, so the field
            // can be cleared.
            return null;
        }
        // Returning the old text of the replaced range leaves dest unchanged, which refuses the
        // edit.
        return dest.subSequence(dstart, dend);
    }
}
