/*
 * Builds one shared Retrofit service for the game API, together with the Gson that decodes its
 * responses. getApiService creates the service on first use. It takes a base URL picked by build
 * flag, the Gson from createGson, RxJava call adapters and the HTTP client from ApiClient.
 * createGson adds a numeric Boolean adapter, then an EntityDeserializer for each listed type. Each
 * deserializer parses with its own plainer Gson and then calls the entity's onDeserialize hook, so
 * the object can derive extra fields.
 */
package cn.galvalin.fgame.model.api;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.entity.GsonDeserializeListener;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.DaysIndexResponse;
import cn.galvalin.fgame.model.response.MinuteIndexResponse;
import cn.galvalin.fgame.util.FeatureFlags;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/***
 * 每个GsonDeserializeListener的实现类都需要分别注册，而不是注册一个通用的。
 */
public class ApiClient2 {
    public static String baseUrl = "https://game-api.example/api/";

    /**
     * Read only when the service is first built. The internal-test build takes the host from
     * stored preferences, so it can be set on the device; the other builds return a fixed address.
     */
    private static String getBaseUrl(){
        if (FeatureFlags.isInternalTest()) {
            return AppPrefs.getPrefs().getIpToTestForInternal();
        }else if (FeatureFlags.isStaging()) {
            return "https://game-api.example/api/";
        }else {
            return "https://game-api.example/api/";
        }
    }

    private static ApiService apiService;


    /**
     * Double-checked lazy creation under the class lock, so concurrent first callers share one
     * instance. The base URL and Gson are fixed at that moment, so a later change to the internal
     * test address is not picked up while this instance lives.
     */
    public static ApiService getApiService(){
        if (apiService == null) {
            synchronized (ApiClient2.class) {
                if (apiService == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(getBaseUrl());
                    builder.addConverterFactory(GsonConverterFactory.create(createGson().create()));
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                    builder.client(ApiClient.getClient());
                    Retrofit retrofit = builder.build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Gson matches registerTypeAdapter to the exact class, so each entity that needs onDeserialize
     * is listed here by name. A subclass, such as GameRecord under GameUser, is not covered by its
     * parent's entry. Every listed class must implement GsonDeserializeListener to satisfy
     * EntityDeserializer's bound.
     */
    private static GsonBuilder createGson() {
        GsonBuilder gsonBuilder = createGsonBuilder();

        gsonBuilder.registerTypeAdapter(User.class, new EntityDeserializer<>(User.class));
        gsonBuilder.registerTypeAdapter(RankUser.class, new EntityDeserializer<>(RankUser.class));
        gsonBuilder.registerTypeAdapter(GameUser.class, new EntityDeserializer<>(GameUser.class));
        gsonBuilder.registerTypeAdapter(FriendUser.class, new EntityDeserializer<>(FriendUser.class));

        gsonBuilder.registerTypeAdapter(DaysIndexResponse.class, new EntityDeserializer<>(DaysIndexResponse.class));
        gsonBuilder.registerTypeAdapter(MinuteIndexResponse.class, new EntityDeserializer<>(MinuteIndexResponse.class));
        return gsonBuilder;
    }

    private static GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // One adapter instance serves both the boxed and the primitive type, because Gson treats
        // Boolean.class and boolean.class as separate keys.
        BooleanAdapter bAdaper = new BooleanAdapter();
        builder.registerTypeAdapter(Boolean.class, bAdaper);
        builder.registerTypeAdapter(boolean.class, bAdaper);
        return builder;
    }

    /**
     * Parses one registered type and then runs its hook. The inner mGson carries only the Boolean
     * adapter, not these entity deserializers. Parsing the same class through it therefore does
     * not re-enter this deserializer and loop. Nested fields of registered types are read by that
     * inner Gson without their own hook.
     */
    private static class EntityDeserializer<T extends GsonDeserializeListener> implements JsonDeserializer<T> {
        private Gson mGson;
        private Class<T> mEntityClazz;

        public EntityDeserializer(Class<T> entityClazz) {
            mEntityClazz = entityClazz;
            // Each deserializer builds its own Gson once and reuses it for every object of its
            // type.
            mGson = createGsonBuilder().create();
        }

        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseEntity(json, typeOfT, context);
        }

        public T parseEntity(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            //反序列化为基本bean
            T result = mGson.fromJson(json, mEntityClazz);
            //父类接口回调，可方便子类Bean进一步解析
            result.onDeserialize(mGson, json, typeOfT, context);
            return result;
        }

    }

    /**
     * Maps booleans to JSON numbers. true is written as 1 and false as 0. On reading, only a value
     * equal to 1 gives true, so 0, 2 or -1 all give false.
     */
    private static class BooleanAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeBoolean(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeBoolean(src, typeOfSrc, context);
        }

        public JsonElement serializeBoolean(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src ? 1 : 0);
        }

        public Boolean deserializeBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsInt also accepts a numeric string such as "1". A JSON true or false literal is
            // not numeric, and getAsInt throws on it.
            return (json.getAsInt() == 1) ? true : false;
        }

    }
}
