/*
 * Null-tolerant string checks: emptiness, blankness after trim, and whether any character in the
 * basic CJK range U+4E00..U+9FA5 occurs.
 */
package cn.galvalin.common.util;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * null或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so other Unicode spaces count as content.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 是否含有中文字符
     */
    public static boolean containsChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
