/*
 * Wraps URLEncoder so that null or empty input returns an empty string. An unsupported charset
 * falls back to the single-argument encode with the platform default encoding; spaces become plus
 * signs.
 */
package cn.galvalin.fgame.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * HTML URL Encode封装类
 */
public class UrlEncoder {
    
    public static String encode(String value) {
        return TextUtils.isEmpty(value) ? "" : URLEncoder.encode(value);
    }
    
    public static String encodeWithCharset(String value, String charsetName){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        try {
            return URLEncoder.encode(value, charsetName);
        } catch (UnsupportedEncodingException e) {
            // The fallback encodes with the platform default encoding, so the result can differ
            // from what the requested charset would give.
            return encode(value);
        }
    }
}
