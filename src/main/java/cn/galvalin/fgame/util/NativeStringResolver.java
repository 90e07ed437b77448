package cn.galvalin.fgame.util;

import cn.galvalin.common.util.StringUtils;

public class NativeStringResolver {
    /**
     * Null or empty input returns "" without calling MaiboNative.a.
     */
    public static String resolveString(String template) {
        if (StringUtils.isEmpty(template)) {
            return "";
        }
        String resolved = MaiboNative.a(template);
        return resolved;
    }

    /**
     * Passes input straight to MaiboNative.b, with no empty check.
     */
    public static String resolveStringRaw(String template) {
        return MaiboNative.b(template);
    }
}
