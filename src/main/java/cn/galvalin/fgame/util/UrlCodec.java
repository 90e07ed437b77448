package cn.galvalin.fgame.util;

public class UrlCodec {
    public static String encodeUtf8(String s) {
        return UrlEncoder.encodeWithCharset(s, "UTF-8");
    }

    public static String decodeUtf8(String s) {
        return UrlDecoder.decodeWithCharset(s, "UTF-8");
    }
}
