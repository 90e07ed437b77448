// Stand-in for the guide overlay library's cn.guideview.prefs.GuidePreferences: which guides (by tag) the
// user has already seen. A guide built with a tag records it when it is dismissed.
package cn.guideview.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class GuidePreferences {
    private final SharedPreferences prefs;

    public GuidePreferences(Context context) {
        prefs = context.getSharedPreferences("guideview", Context.MODE_PRIVATE);
    }

    public boolean isShown(String tag) {
        return prefs.getBoolean(tag, false);
    }

    public void setShown(String tag) {
        prefs.edit().putBoolean(tag, true).apply();
    }
}
