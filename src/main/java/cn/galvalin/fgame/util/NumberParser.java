package cn.galvalin.fgame.util;

public class NumberParser {
    /**
     * @param string
     *            待解析的数字字符串
     * @return 解析出来的整数
     */
    public static int parseInt(String string) {
        return parseIntOrDefault(string, 0);
    }

    /**
     * @param string
     *            待解析的数字字符串
     * @param defaultValue
     *            当string为null、empty、或解析失败时的默认值
     * @return 解析出来的整数
     */
    public static int parseIntOrDefault(String string, int defaultValue) {
        int parsedValue = defaultValue;
        try {
            parsedValue = Integer.parseInt(string);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return parsedValue;
    }

    /**
     * @param string
     *            待解析的数字字符串
     * @return 解析出来的长整数
     */
    public static long parseLong(String string) {
        return parseLongOrDefault(string, 0);
    }

    /**
     * @param string
     *            待解析的数字字符串
     * @param defaultValue
     *            当string为null、empty、或解析失败时的默认值
     * @return 解析出来的长整数
     */
    public static long parseLongOrDefault(String string, long defaultValue) {
        long parsedValue = defaultValue;
        try {
            parsedValue = Long.parseLong(string);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return parsedValue;
    }
}
