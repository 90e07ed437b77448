/*
 * Wraps URLDecoder so that null or empty input returns an empty string. An unsupported charset
 * falls back to the single-argument decode, which uses the platform default encoding.
 */
package cn.galvalin.fgame.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * HTML Url Decode封装类
 */
public class UrlDecoder {
    
    public static String decode(String value) {
        return TextUtils.isEmpty(value) ? "" : URLDecoder.decode(value);
    }
    
    public static String decodeWithCharset(String value, String charsetName){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        try {
            return URLDecoder.decode(value, charsetName);
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught; malformed percent escapes still throw
            // IllegalArgumentException from URLDecoder.
            return decode(value);
        }
    }
}
