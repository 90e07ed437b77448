/*
 * Fills the transient fiveDay array by hand in onDeserialize from the raw JSON, because Gson skips
 * transient fields by default; each inner JSON array gives one DailyIndex, a string followed by a
 * float.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.DailyIndex;
import cn.galvalin.fgame.model.entity.GsonDeserializeListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * 获取近5天的大盘数据
 */
public class DaysIndexResponse extends HttpResponse implements GsonDeserializeListener {
    private static final long serialVersionUID = 1L;

    private transient DailyIndex[] fiveDay;

    public DailyIndex[] getFiveDay() {
        return fiveDay;
    }

    public void setFiveDay(DailyIndex[] fiveDay) {
        this.fiveDay = fiveDay;
    }

    @Override
    public void onDeserialize(Gson gson, JsonElement je, Type type, JsonDeserializationContext jdc) {
        // Any exception is swallowed silently: fiveDay keeps its earlier value, or a partly built
        // array whose later slots stay null.
        try {
            JsonObject jo = je.getAsJsonObject();
            JsonArray ja = jo.getAsJsonArray("fiveDay");
            // A missing "fiveDay" key gives null here, which leaves fiveDay unchanged.
            if (ja != null) {
                int size = ja.size();
                fiveDay = new DailyIndex[size];
                for (int i = 0; i < size; i++) {
                    fiveDay[i] = new DailyIndex();
                    JsonArray sub = ja.get(i).getAsJsonArray();
                    // Characters 5 to 9 are kept and dashes become slashes, so a "yyyy-MM-dd"
                    // prefix yields "MM/dd"; a string shorter than ten characters throws.
                    fiveDay[i].time = sub.get(0).getAsString().substring(5, 10).replace("-", "/");
                    fiveDay[i].index = sub.get(1).getAsFloat();
                }
            }
        } catch (Exception e) {
        }
    }
}
