package cn.galvalin.fgame.util;

import java.text.DecimalFormat;

/**
 * 数字显示格式化工具，和java.text.DecimalFormat的区别是：</br>
 * <ul>
 * <li>方便调用</li>
 * <li>多数方法在数字为inf和nan时转换为0</li>
 * </ul>
 */
public class NumberFormatter {
    /**
     * 整数格式化。一万以以上每三位以","分隔<br>
     * 例：  (10000) -> "10,000" <br>
     See also: <br>
     {@linkplain #formatMoney formatMoney} 保留两位小数点
     */
    public static String formatInteger(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * 金额格式化。保留两位小数点，一万以以上每三位以","分隔<br>
     * 例：  (123456.78) -> "123,456.78" <br>
     See also: <br>
     {@linkplain #formatInteger formatInteger} 不显示小数点<br>
     {@linkplain #formatCompact formatCompact} 用“万”为单位展示<br>
     {@linkplain #formatTwoDecimals formatTwoDecimals} 单纯的两位小数展示，没有千分位隔开符<br>
     */
    public static String formatMoney(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        return new DecimalFormat("#,##0.00").format(number);
    }

    /**
     * 人民币格式化。保留两位小数点，一万以以上每三位以","分隔，"¥"符号在数字前。<br>
     * 例：  (123456.78) -> "¥123,456.78" <br>
     See also: <br>
     {@linkplain #formatMoney formatMoney} 保留两位小数点，一万以以上每三位以","分隔<br>
     */
    public static String formatYuan(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        return "¥" + new DecimalFormat("#,##0.00").format(number);
    }

    /**
     * 整数格式化.正整数前面加"+"号，负整数前面加"-"号，一万以以上每三位以","分隔
     * 例：  (10000) -> "+10,000" <br>
     * 例：  (-10000) -> "-10,000" <br>
     */
    public static String formatSignedInteger(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        String text = new DecimalFormat("#,###").format(number);
        return number > 0 ? "+" + text : text;
    }

    /**
     * 金额带符号格式化.正数前面加"+"号，负数前面加"-"号
     * 例：  (1234567.89) -> "+¥1,234,567.89" <br>
     * 例：  (-1234567.89) -> "-¥1,234,567.89" <br>
     */
    public static String formatSignedYuan(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        String text = new DecimalFormat("#,##0.00").format(number);
        if (number > 0.00d) {
            return "+¥" + text;
        } else if (number < 0.00d) {
            return "-¥" + text.substring(1);
        } else {
            return "¥" + text;
        }
    }

    /**
     * 以"万"为单位格式化，保留两位小数；绝对值小于一万时按整数格式化
     * 例：  (12345) -> "1.23万" <br>
     * 例：  (-12345) -> "-1.23万" <br>
     * 例：  (123456) -> "12.35万" <br>
     * 例：  (9999) -> "9,999" <br>
     */
    public static String formatCompact(long number) {
        final double absT = Math.abs(number) / 10000d; // 万

        String result;
        if (absT >= 1d) { // 不小于一万
            result = number > 0l ? formatFixed(absT, 2) + "万" : formatFixed(-absT, 2) + "万";
        } else {
            final double absBT = absT / 100d; // 百万
            if (absBT >= 1d) { // 不小于一百万
                result = number > 0l ? formatFixed(absBT, 2) + "百万" : formatFixed(-absBT, 2) + "百万";
            } else { // 小于一百万
                result = formatInteger(number);
            }
        }
        return result;
    }

    /**
     * 整数格式化， 没有千分位隔开符
     * 例：  (10000.0012) -> "10000" <br>
     See also: <br>
     {@linkplain #formatInteger formatInteger} 有千分位隔开符<br>
     {@linkplain #formatTwoDecimals formatTwoDecimals} 保留2位小数，没有千分位隔开符<br>
     */
    public static String formatNoDecimals(double number) {
        return formatFixed(number, 0);
    }

    /**
     * 保留两位小数点,没有千分位隔开符
     * 例：  (1234.125) -> "1234.13" <br>
     See also: <br>
     {@linkplain #formatFixed formatFixed} 可以指定保留几位小数点<br>
     {@linkplain #formatNoDecimals formatNoDecimals} 保留0位小数，即不保留小数，没有千分位隔开符<br>
     {@linkplain #formatMoney formatMoney} 保留两位小数点，有千分位隔开符<br>
     */
    public static String formatTwoDecimals(double number) {
        return formatFixed(number, 2);
    }

    /**
     * 保留nDecimals位小数点, 没有千分位隔开符
     * 例：  (1234.125, 3) -> "1234.125" <br>
     * 例：  (1234.125, 2) -> "1234.13" <br>
     * 例：  (1234.125, 1) -> "1234.1" <br>
     */
    public static String formatFixed(double number, int nDecimals) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        return String.format("%." + nDecimals + "f", number);
    }

    /**
     * 保留nDecimals位小数点，正数前带+号, 没有千分位隔开符
     * 例：  (1234.125, 3) -> "+1234.125" <br>
     * 例：  (-1234.125, 3) -> "-1234.125" <br>
     * 例：  (1234.125, 2) -> "+1234.13" <br>
     * 例：  (-1234.125, 2) -> "-1234.13" <br>
     */
    public static String formatSignedFixed(double number, int nDecimals) {
        String pattern = "+%." + nDecimals + "f" ;
        if (!(number > 0)) {
            pattern = "%." + nDecimals + "f" ;
        }
        return String.format(pattern, number);
    }

    /**
     * 百分比格式化
     * 例：  (0.125) -> "13%" <br>
     */
    public static String formatPercentNoDecimals(double number) {
        return formatPercent(number, 0);
    }

    /**
     * 百分比格式化
     * 例：  (0.125) -> "12.50%" <br>
     */
    public static String formatPercentTwoDecimals(double number) {
        return formatPercent(number, 2);
    }

    /**
     * 百分比格式化，可以指定保留小数点位数
     * 例：  (0.00125, 0) -> "0%" <br>
     */
    public static String formatPercent(double number, int nDecimals) {
        number *= 100;
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        String pattern = "%." + nDecimals + "f%%";
        return String.format(pattern, number);
    }

    /**
     * 百分比格式化，保留两位小数，正数前带+号
     * 例：  (0.125) -> "+12.50%" <br>
     * 例：  (-0.125) -> "-12.50%" <br>
     */
    public static String formatSignedPercentTwoDecimals(double number) {
        return formatSignedPercent(number, 2);
    }

    /**
     * 百分比格式化，可以指定保留小数点位数，正数前带+号
     * 例：  (0.125, 1) -> "+12.5%" <br>
     * 例：  (-0.125, 1) -> "-12.5%" <br>
     */
    public static String formatSignedPercent(double number, int nDecimals) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            number = 0;
        }
        String pattern = "%." + nDecimals + "f%%";
        if (number > 0.00d) {
            pattern = "+%." + nDecimals + "f%%";
        }
        return String.format(pattern, number * 100);
    }

    /**
     * 长整数格式化，正数前带+号
     * 例：（123） -> "+123"</br>
     * 例：（-89） -> "-89"</br>
     * 例：（0） -> "0"</br>
     */
    public static String formatSignedLong(long number) {
        String text = String.valueOf(number);
        if (number > 0) {
            text = "+" + text;
        }

        return text;
    }
}
