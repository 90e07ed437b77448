/*
 * Builds MinutelyIndex entries by hand from the dayMinutes array of the raw JSON in onDeserialize.
 * Gson skips transient fields by default, so apart from the setter, this is where minutelyIndexes
 * gets filled.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GsonDeserializeListener;
import cn.galvalin.fgame.model.entity.MinutelyIndex;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * 获取分钟指数结果
 */
public class MinuteIndexResponse extends HttpResponse implements GsonDeserializeListener {
    private static final long serialVersionUID = 1L;
    private transient MinutelyIndex[] minutelyIndexes;

    public MinutelyIndex[] getMinutelyIndexes() {
        return minutelyIndexes;
    }

    public void setMinutelyIndexes(MinutelyIndex[] minutelyIndexes) {
        this.minutelyIndexes = minutelyIndexes;
    }

    @Override
    public void onDeserialize(Gson gson, JsonElement je, Type type, JsonDeserializationContext jdc) {
        // A failure at any step prints the stack trace and stops; minutelyIndexes keeps its
        // earlier value, or a partly built array whose later slots stay null.
        try {
            JsonObject jo = je.getAsJsonObject();
            JsonArray ja = jo.getAsJsonArray("dayMinutes");
            if (ja != null) {
                int size = ja.size();
                minutelyIndexes = new MinutelyIndex[size];
                for (int i = 0; i < size; i++) {
                    minutelyIndexes[i] = new MinutelyIndex();
                    JsonArray sub = ja.get(i).getAsJsonArray();
                    // Unlike DaysIndexResponse, the first element is kept as the whole string with
                    // no trimming, and the second is read as a float.
                    minutelyIndexes[i].time = sub.get(0).getAsString();
                    minutelyIndexes[i].index = sub.get(1).getAsFloat();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
