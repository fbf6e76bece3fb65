/*
 * Validates and formats money and percentage strings with DecimalFormat and BigDecimal. Most
 * methods return the input or an empty string rather than throwing.
 */
package com.zallevik.market.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyUtil {
    //0.00的数字验证
    public static boolean isMoney(String money) {
        // Accepts a non-zero-led integer with an optional one or two decimals, a lone "0", or a
        // single digit with one or two decimals. Examples: "12.5" and "0.05" pass, while "012" and
        // "1.234" fail. A null argument throws from matcher.
        Pattern p = Pattern.compile("(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^(0){1}$)|(^\\d\\.\\d{1,2}?$)");
        Matcher m = p.matcher(money);
        if (m.matches()) {//0.00的数字
            return true;
        }
        return false;
    }

    public static String format(int value) {
        String back = "";
        try {
            // The pattern groups thousands and keeps at most two decimals, dropping trailing
            // zeros. For example, 1234567 becomes "1,234,567".
            NumberFormat formater = new DecimalFormat(",###.##");
            back = formater.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return back;
    }

    public static String format(Double value) {
        String back = "";
        try {
            NumberFormat formater = new DecimalFormat(",###.##");
            back = formater.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return back;
    }

    public static String format(BigDecimal value) {
        String back = "";
        try {
            NumberFormat formater = new DecimalFormat(",###.##");
            back = formater.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return back;
    }

    /**
     * If the text does not parse as a BigDecimal, the exception is swallowed and the original
     * string is returned unchanged.
     */
    public static String format(String value) {
        try {
            NumberFormat formater = new DecimalFormat(",###.##");
            return formater.format(new BigDecimal(value));
        } catch (Exception e) {
        }
        return value;
    }

    //转为百分数，截断保留一位小数
    public static String formatPercent(String money) {
        // Truncates rather than rounds. "0.12345" moves to 123.45, drops to 123, then divides to
        // 12.3, giving "12.3". "0.5" formats as "50", so ".0" is appended to give "50.0". On a
        // parse failure the raw input also gets ".0" unless it contains a dot.
        try {
            double d = new BigDecimal(money).movePointRight(3).doubleValue();
            double et = d - d % 1d;
            et = et / 10d;
            NumberFormat formater = new DecimalFormat("###.#");
            money = formater.format(new BigDecimal(et));
        } catch (Exception e) {
        }
        if (!money.contains(".")) {
            money += ".0";
        }
        return money;
    }

    //截断保留两位小数
    public static String formatMoney(String money) {
        // Also truncates. "12.3456" moves to 1234.56, drops to 1234, then divides to 12.34, giving
        // "12.34".
        try {
            double d = new BigDecimal(money).movePointRight(2).doubleValue();
            double et = d - d % 1d;
            et = et / 100d;
            NumberFormat formater = new DecimalFormat("0.00");
            money = formater.format(new BigDecimal(et));
        } catch (Exception e) {
        }
        if (!money.contains(".")) {
            money += ".00";
        }
        return money;
    }

    /**
     * double 转 String ,保留两位小数点
     */

    public static String doubleToString(double d) {

        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(d); // 将d格式化输出字符串，保留2位小数点

    }

    /**
     * double 转 String ,保留两位小数点 千分位分隔符
     */
    public static String doubleToMoneyString(double d) {

        DecimalFormat df = new DecimalFormat(",##0.00");

        return df.format(d); // 将d格式化输出字符串，保留2位小数点

    }

    /**
     * @param src 求保留两位小数点的数
     * @return 保留两位小数点的数 example:  0.018--》0.02
     */
    public static double getTwoDecimal(double src) {
        BigDecimal bigDecimal = BigDecimal.valueOf(src);
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.015 rounds HALF_UP to
        // 0.02 as expected.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    }
}
