package cn.galvalin.fgame.util;

import cn.galvalin.common.util.StringUtils;

public class NativeStringResolver {
    /**
     * Null or empty input returns "" without calling MaiboNative.digest.
     */
    public static String resolveString(String template) {
        if (StringUtils.isEmpty(template)) {
            return "";
        }
        String resolved = MaiboNative.digest(template);
        return resolved;
    }

    /**
     * Passes input straight to MaiboNative.digest, with no empty check.
     */
    public static String resolveStringRaw(String template) {
        return MaiboNative.digest(template);
    }
}
