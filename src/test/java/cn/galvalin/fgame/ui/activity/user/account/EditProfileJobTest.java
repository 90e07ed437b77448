/*
 * Walks the profile editor through every field and both image paths, then saves and checks what
 * the server stored. Started activities do not run on their own: started() waits for the next
 * intent the app tried to start, the test launches that activity itself, and feeds its result back
 * with receiveResult, so each screen needs the order launch, act, deliver result. Files under
 * external storage and ImagePaths are shared state between the chooser, the crop screen and the
 * upload. refusedUploadToken races the server's token table against the app's upload to reach the
 * failure path.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.elvaro.wheel.WheelView;
import cn.galvalin.common.util.BitmapUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.welverel.ImagePaths;
import cn.welverel.chooser.ImageChooserActivity;
import cn.welverel.chooser.ImageListActivity;
import cn.welverel.crop.CropActivity;

import com.google.gson.JsonObject;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/**
 * Edit profile from Mine's edit button (page 1): nickname on its own screen, gender, province/city from the address wheels,
 * avatar picked in the in-app chooser from the device's images, cropped and uploaded → updateUser.
 */
public class EditProfileJobTest extends AppTest {

    /**
     * Polls Host.nextStarted until a start request appears and returns it; the one-element array
     * lets the lambda store the intent it saw.
     */
    private static Intent started() {
        Intent[] next = new Intent[1];
        Host.await("an activity to start", () -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }

    /**
     * Advances the main looper's clock by millis and runs everything due by then, so dialog and
     * wheel updates complete.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void editProfileUploadsAndSaves() throws Exception {
        Host.storeSession("tok-10001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's storage is mounted
        // A single PNG in the camera folder gives the chooser one folder with one image, so item 0
        // below is that photo.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo1.png"))) {
            out.write(GameServer.png(0x3366CC));
        }
        // Makes startActivity throw for an intent no activity resolves, so every start the app
        // tries must be a real one.
        shadowOf(Host.app()).checkActivities(true);

        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(3);
        Host.idle();
        Host.click(home.getWindow().getDecorView(), R.id.edit_btn); // Mine's edit button
        EditInfoActivity info = (EditInfoActivity) Host.follow();

        // nickname on its own screen (request 55)
        Host.click(info.getWindow().getDecorView(), R.id.nickname_siv);
        // This same intent is passed back to receiveResult later, so the request code info used
        // matches.
        Intent nickIntent = started();
        EditNicknameActivity nick = Host.launch(EditNicknameActivity.class, nickIntent);
        assertEquals("股神小明", nick.mEtNickname.getText().toString());
        // The spaces around the name are gone by the time info shows it, as the check below
        // requires.
        nick.mEtNickname.setText(" 新昵称 ");
        // Finishing ends the nickname screen with the result it set, which is then handed to info
        // by hand.
        nick.finish();
        shadowOf(info).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("新昵称", info.mSivNickname.getValueText());

        // gender
        Host.click(info.getWindow().getDecorView(), R.id.gender_siv);
        // Views.tapTag taps the option tagged with that label in the latest dialog; the female
        // option sets sex to 2.
        Views.tapTag(Views.latestDialogView(), "女");
        assertEquals(2, info.sex);

        // province and city on the wheels
        Host.click(info.getWindow().getDecorView(), R.id.address_siv);
        // The address dialog loads and lays out its wheels before their positions are read.
        idleFor(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView provinces = (WheelView) dialog.findViewById(R.id.address_wheel_1);
        WheelView cities = (WheelView) dialog.findViewById(R.id.address_wheel_2);
        assertEquals(1, provinces.getSelectedItemPosition()); // the user's 上海
        // Index 7 in the provinces and index 1 in the cities give the two names asserted after
        // confirm; the 400 ms idles let the city wheel refill after the province changes.
        provinces.setSelection(7, true); // 湖南
        idleFor(400);
        cities.setSelection(1, true); // 株洲
        idleFor(400);
        dialog.findViewById(R.id.fragment_address_confirm).performClick();
        assertEquals("湖南", info.province);
        assertEquals("株洲", info.city);

        // avatar: in-app chooser → folder → image → crop
        Host.click(info.getWindow().getDecorView(), R.id.avatar_sdv);
        Views.tapTag(Views.latestDialogView(), "第三方选图");
        Intent chooserIntent = started();
        ImageChooserActivity chooser = Host.launch(ImageChooserActivity.class, chooserIntent);
        GridView groups = (GridView) chooser.findViewById(R.id.main_view);
        Host.await("the image folders", () -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        // Clicks the first folder; the list screen for that folder is the next start.
        groups.performItemClick(null, 0, 0);
        Intent listIntent = started();
        ImageListActivity list = Host.launch(ImageListActivity.class, listIntent);
        GridView images = (GridView) list.findViewById(R.id.images_gv);
        images.performItemClick(null, 0, 0);
        // The chooser must finish once the picked image comes back, passing the choice on to info.
        shadowOf(chooser).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(chooser.isFinishing());
        shadowOf(info).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // info answers the chosen image by starting the crop screen.
        Intent cropIntent = started();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Host.launch(CropActivity.class, cropIntent);
        // The crop screen has set RESULT_OK by the end of its launch, with no user step.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // info gets a null intent, so whatever it needs from the crop comes from
        // ImagePaths.cropOutputFile.
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, null);
        assertTrue(info.isEditMode());

        // done: upload, then updateUser
        Host.click(info.getWindow().getDecorView(), R.id.done_tv);
        // Saving uploads the avatar and then updates the user; the editor finishing marks both
        // done.
        Host.await("the profile saved", () -> info.isFinishing());
        JsonObject user = server.userByToken("tok-10001");
        assertEquals("新昵称", user.get("nickName").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("湖南", user.get("province").getAsString());
        assertEquals("株洲", user.get("city").getAsString());
        // the SDK uploaded the cropped image, over 500 KB decoded and so compressed, to the stand-in
        // (through the proxy), whose URL serves those bytes
        String head = user.get("head").getAsString();
        // Builds the expected upload by compressing the same crop file with a limit of 500; the
        // bytes served at the user's head URL must match them exactly.
        File sent = new File(ImagePaths.cacheDir, "sent.jpg");
        assertTrue(BitmapUtil.compressFile(ImagePaths.cropOutputFile, sent.getPath(), 500));
        assertArrayEquals(Files.readAllBytes(sent.toPath()), new URL(head).openStream().readAllBytes());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Host.await("Mine shows the new nickname", () -> Host.visibleTexts(home).contains("新昵称"));
        // Mine must request the new head URL itself, shown by a GET for it in the server's log.
        Host.await("Mine loads the new avatar", () -> server.requests().contains("GET " + head));
    }

    /** An upload token the stand-in did not issue is refused (401): the app tells the upload failed. */
    @Test
    public void refusedUploadToken() throws Exception {
        Host.storeSession("tok-10001");
        EditInfoActivity info = Host.launch(EditInfoActivity.class, new Intent(Host.app(), EditInfoActivity.class));
        // Puts a cropped PNG where the upload reads it, without going through the crop screen.
        new File(ImagePaths.cropDir).mkdirs();
        Files.write(Paths.get(ImagePaths.cropOutputFile), GameServer.png(0x3366CC));
        info.setSubmitting(true); // a cropped avatar to upload
        info.findViewById(R.id.done_tv).performClick();
        // the token is issued; the stand-in forgets it before the app's main thread, held, uploads with it
        for (int i = 0; i < 250 && !server.data().has("_upTokens"); i++) {
            Thread.sleep(20);
        }
        server.data().remove("_upTokens");
        Host.await("the failure toast", () -> Host.toasts().contains("头像上传失败"));
        // The upload request must still have been sent, so the failure comes from the refusal and
        // not from a skipped upload.
        assertTrue(server.requests().contains("POST http://upload.qiniu.com/"));
        // A failed upload leaves the editor open.
        assertFalse(info.isFinishing());
    }

    /** The device's document picker (33) and camera (36): the image comes back, is cropped and previewed. */
    @Test
    public void avatarFromGalleryAndCamera() throws Exception {
        Host.storeSession("tok-10001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo2.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(GameServer.png(0xCC3366));
        }
        // the media documents provider answers the picked document with its file path
        ShadowContentResolver.registerProviderInternal("com.android.providers.media.documents", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[] { photo.getAbsolutePath() });
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        });
        // Both filters are registered on activities in packages named after each action so that,
        // with checkActivities on, the picker and camera intents resolve instead of throwing.
        IntentFilter picker = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT);
        picker.addCategory(Intent.CATEGORY_DEFAULT);
        picker.addCategory(Intent.CATEGORY_OPENABLE);
        picker.addDataType("image/*");
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.addCategory(Intent.CATEGORY_DEFAULT);
        for (IntentFilter filter : Arrays.asList(picker, camera)) {
            ComponentName app = new ComponentName("device." + filter.getAction(0), "Main");
            shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(app, filter);
        }
        shadowOf(Host.app()).checkActivities(true);
        EditInfoActivity info = Host.launch(EditInfoActivity.class, new Intent(Host.app(), EditInfoActivity.class));

        Host.click(info.getWindow().getDecorView(), R.id.avatar_sdv);
        Views.tapTag(Views.latestDialogView(), "本地图片库");
        Intent pick = started();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The result URI belongs to the media documents authority, so the app's path lookup
        // reaches the provider registered above.
        Intent picked = new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A12"));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked);
        cropAndPreview(info);

        Thread.sleep(600); // a second tap within 500 ms is dropped
        Host.click(info.getWindow().getDecorView(), R.id.avatar_sdv);
        Views.tapTag(Views.latestDialogView(), "照相机");
        Intent capture = started();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write into ImagePaths.cameraCropFile; the test writes a PNG there
        // itself, as a camera would leave one.
        assertEquals(ImagePaths.cameraCropFile, output.getPath());
        try (FileOutputStream out = new FileOutputStream(output.getPath())) { // the camera saves its photo
            out.write(GameServer.png(0x33CC66));
        }
        // The intent is null here, so the app must find the photo at the output path it chose.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        cropAndPreview(info);
    }

    /**
     * Shared ending of both picking paths: the old crop output is deleted first, so the size check
     * proves this crop wrote a new file.
     */
    private static void cropAndPreview(EditInfoActivity info) {
        new File(ImagePaths.cropOutputFile).delete();
        info.setSubmitting(false);
        Intent cropIntent = started();
        CropActivity crop = Host.launch(CropActivity.class, cropIntent);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(new File(ImagePaths.cropOutputFile).length() > 0);
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, null);
        assertTrue(info.isEditMode());
    }
}
