/*
 * Reads JSONObject fields leniently. A missing key or a JSON null gives null for strings and 0 for
 * numbers, and numbers are read as text and then parsed.
 */
package cn.galvalin.fgame.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static String optString(JSONObject jsonObject, String name) throws JSONException {
        return jsonObject.isNull(name)? null : jsonObject.getString(name);
    }

    public static int optInt(JSONObject jsonObject, String name) throws JSONException {
        int value = 0;
        if (!jsonObject.isNull(name)) {
            // getString turns numbers into text, so both 42 and "42" parse. Values such as 4.5,
            // abc or 3000000000 (which overflows int) are logged and yield 0.
            String str = jsonObject.getString(name);
            try {
                value = Integer.parseInt(str);
            }catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Same as optInt, but parsed to long, so 3000000000 is accepted here.
     */
    public static long optLong(JSONObject jsonObject, String name) throws JSONException {
        long value = 0;
        if (!jsonObject.isNull(name)) {
            String str = jsonObject.getString(name);
            try {
                value = Long.parseLong(str);
            }catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return value;
    }

}
