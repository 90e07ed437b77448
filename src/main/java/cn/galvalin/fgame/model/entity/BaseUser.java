/*
 * Common user fields, with equality by userId and a derived smallHead URL. smallHead is rebuilt
 * from head whenever setHead runs. It is also rebuilt after Gson fills the fields, through
 * onDeserialize, when the object comes through ApiClient2's EntityDeserializer.
 */
package cn.galvalin.fgame.model.entity;

import android.text.TextUtils;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public abstract class BaseUser implements GsonDeserializeListener, IEntity {
    private static final long serialVersionUID = 5184445966920585283L;

    public long userId;
    public String nickName;
    public String head;
    public String smallHead;

    public long getUserId() {
        return userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getHead() {
        return head;
    }


    /**
     * Two users are equal when their userId matches, whatever their names, heads or subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof BaseUser) {
            return userId == ((BaseUser) o).userId;
        }
        return false;
    }

    public void setHead(String head) {
        this.head = head;
        saveSmallHead();
    }

    @Override
    public void onDeserialize(Gson gson, JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        saveSmallHead();
    }

    /**
     * Built once from a dimension resource and shared by all instances, so every suffix uses the
     * size read on first use.
     */
    private static String sSmallHeadParams;

    /**
     * Appends resize parameters to head. For a 96-pixel dimension, head "a.jpg" gives
     * "a.jpg?imageView2/1/w/96/h/96". A null or empty head leaves smallHead unchanged.
     */
    private void saveSmallHead() {
        if (!TextUtils.isEmpty(head)) {
            if (sSmallHeadParams == null) {
                int w = ResourceUtil.getDimensionPixelSize(R.dimen.user_head_small_size);
                sSmallHeadParams = String.format("?imageView2/1/w/%d/h/%d", w,w);
            }
            smallHead = head + sSmallHeadParams;
        }
    }


}
