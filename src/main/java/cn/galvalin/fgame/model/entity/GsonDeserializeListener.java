/*
 * Hook called once Gson has built an object. It receives the Gson used, the source JSON, the
 * target type and the deserialization context.
 */
package cn.galvalin.fgame.model.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface GsonDeserializeListener {
    void onDeserialize(Gson gson, JsonElement json, Type typeOfT, JsonDeserializationContext context);
}
