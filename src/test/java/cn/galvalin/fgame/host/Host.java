/*
 * Shared helpers for the Robolectric tests. server starts the GameServer and routes the JVM's http
 * proxy to it, resetApp wipes prefs, session, activities and static singletons between tests, and
 * launch and follow drive activities the way the system would. All waiting happens on the test
 * thread by idling the main looper in a loop with short sleeps, so work posted from background
 * threads gets run. The text helpers then read what the current screen shows.
 */
package cn.galvalin.fgame.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.ActivityStack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The host's part for tests and the starter: the stand-in server, the settings that point the app
 * at it, launching and following screens under Robolectric, waiting for the app's threads, and
 * what a screen shows.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the stand-in server once, and points the JVM's http proxy at it (the quote URLs).
     */
    public static GameServer server() {
        // Called again by resetApp, storeSession and settle, so the proxy properties are set on
        // every call.
        GameServer server = GameServer.start();
        // The standard http.proxyHost and http.proxyPort properties send plain http connections
        // through the server's host and port.
        System.setProperty("http.proxyHost", server.host());
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Resets what one test may leave behind in the app's singletons and the server's data, and
     * stores the server's address as the app's internal-test address (ApiClient2).
     */
    public static void resetApp() {
        GameServer server = server();
        // Server data is reset first, and prefs are cleared before the address is written, so the
        // clear never removes the address.
        server.reset();
        AppPrefs prefs = AppPrefs.getPrefs();
        prefs.edit().clear().commit();
        prefs.putString("ip_to_test_for_internal", server.baseUrl());
        UserSessionManager.getInstance().onLogout(app());
        // Activities are finished through the current stack before its instance is dropped, so
        // none is left recorded in the old stack.
        ActivityStack.getInstance().finishAll();
        clearStatic("cn.galvalin.fgame.util.ActivityStack", "instance");
        clearStatic("cn.galvalin.fgame.util.UnreadCounter", "instance");
        clearStatic("cn.galvalin.fgame.util.AccountDetailCache", "instance");
        clearStatic("cn.galvalin.fgame.util.Dialogs", "loginInvalidShowing");
        clearStatic("cn.galvalin.common.util.ToastUtil", "appContext");
        clearStatic("cn.galvalin.common.util.ClickUtil", "lastClickTime");
        // Earlier tests' activities are never destroyed: their receivers must not hear this test's broadcasts.
        clearStatic("android.support.v4.content.LocalBroadcastManager", "mInstance");
        // Forgets dialogs from earlier tests, so visibleTexts sees only this test's.
        ShadowDialog.reset();
    }

    /** Sets a static field back to null / false / 0. */
    public static void clearStatic(String className, String field) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            // A boolean field gets false, a long gets 0 and every other type gets null. An int or
            // other primitive field makes set throw, which surfaces as IllegalStateException, like
            // a missing class or field.
            f.set(null, f.getType() == boolean.class ? Boolean.FALSE : f.getType() == long.class ? Long.valueOf(0) : null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A stored session as a former login leaves it: the login token ("cookie") and the user file
     * of the data set's user with that token.
     */
    public static User storeSession(String token) {
        // The user record is looked up on the server by the token.
        JsonObject user = server().userByToken(token);
        // Booleans travel as 1/0, as ApiClient2's Gson reads them.
        Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class,
                (JsonDeserializer<Boolean>) (json, type, context) -> json.getAsInt() == 1).create();
        // The server's public view of the user is serialised with the server's own Gson. The
        // {base} placeholder is replaced by the running server's base URL before the JSON is read
        // as a User.
        String json = GameServer.GSON.toJson(GameServer.publicView(user)).replace("{base}", server().baseUrl());
        User saved = gson.fromJson(json, User.class);
        // Token, user id and user file are stored in that order; the User returned is the one
        // saved.
        AppPrefs.getPrefs().setCookie(token);
        AppPrefs.getPrefs().setUserId(saved.userId);
        UserSessionManager.getInstance().saveUser(app(), saved);
        return saved;
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app(), activityClass));
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // As on a device, the window of the activity on top has the focus.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true).get();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued (Rx results posted with observeOn). */
    public static void idle() {
        // Runs only tasks already queued on the main looper and does not wait for background
        // threads; await and settle add that waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds (10 s at most; the app's io threads run meanwhile). */
    public static void await(String what, BooleanSupplier condition) {
        // Deadline in nanoseconds: 10_000_000_000 ns is 10 s.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Idling before each check lets results posted from io threads run, so the condition
            // sees their effects.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets the app's calls finish: idles the main thread until the server has seen no new request
     * for 300 ms (5 s at most).
     */
    public static void settle() {
        // The number of requests the server has seen is the measure of whether the app is still
        // busy.
        GameServer server = server();
        long end = System.nanoTime() + 5_000_000_000L;
        long quietSince = System.nanoTime();
        // Starting at -1 makes the first count always differ, which starts the quiet clock.
        int seen = -1;
        // Runs for at most 5 s; reaching the cap returns without failing, even if requests are
        // still arriving.
        while (System.nanoTime() < end) {
            idle();
            int count = server.requests().size();
            if (count != seen) {
                seen = count;
                quietSince = System.nanoTime();
            } else if (System.nanoTime() - quietSince > 300_000_000L) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs results from requests that arrived during the last wait.
        idle();
    }

    /** The next activity the app starts, or null. */
    public static Intent nextStarted() {
        // Robolectric removes the intent from its queue when it returns it, so each started
        // activity is seen once.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and launches it as Android would. */
    public static Activity follow() {
        // A one-element array lets the lambda hand the intent out, because captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        await("an activity to start", () -> (next[0] = nextStarted()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the first view with this id that is shown under the root (as a user's tap). */
    public static void click(View root, int id) {
        View view = find(root, id);
        if (view == null) {
            // The failure message names the id's resource entry.
            fail("no shown view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        // Idles so that work the click posted to the main thread has run before the caller looks.
        idle();
    }

    private static View find(View view, int id) {
        // A hidden view hides its whole subtree, so the search never enters it.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the activity's window and the dialogs shown over it. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Dialogs that are still listed but no longer showing are skipped, and a dialog without a
        // window adds nothing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        // Toast texts come last, after the window and dialog texts.
        texts.addAll(toasts());
        return texts;
    }

    /** The app's toasts: text views it adds to the window manager itself (ToastUtil). */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        // Reads only top-level views added to the window manager that are TextViews themselves,
        // not text nested inside a layout.
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Every text under the view, shown or not, in layout order. */
    public static List<String> allTexts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike visibleTexts, there is no shown check and no trimming, and empty texts are kept.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            Rect rect = new Rect();
            // A text is kept only if it is non-blank after trimming and at least partly inside the
            // visible area.
            if (text != null && text.toString().trim().length() > 0 && view.getGlobalVisibleRect(rect)) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of this type under the root. */
    public static <T extends View> T ofType(View root, Class<T> type) {
        // The root itself is checked first, and visibility is ignored.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = ofType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under the root with this text. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Exact, case-sensitive match with no trimming.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "== SplashActivity ==" and the visible texts. */
    public static String describe(Activity activity) {
        // Gives, for example, "== HomeActivity ==" on one line and then an indented line of texts
        // joined by " | ".
        return "== " + activity.getClass().getSimpleName() + " ==\n  " + String.join(" | ", visibleTexts(activity));
    }
}
