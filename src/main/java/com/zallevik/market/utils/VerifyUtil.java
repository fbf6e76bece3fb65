/*
 * Stateless validators that return false for null.
 */
package com.zallevik.market.utils;

/**
 * Input checks. They only answer; each caller shows its own message on false.
 */
public class VerifyUtil {

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // matches must cover the whole string, so "13900000009" passes and the same digits with a
        // trailing space fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 4 to 18 characters.
     */
    public static boolean checkPwd(String pwd) {
        // Counts UTF-16 units with no character rules, so "1234" passes and "123" fails.
        return pwd != null && pwd.length() >= 4 && pwd.length() <= 18;
    }
}
