package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import cn.elvaro.wheel.WheelView;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.welverel.chooser.ImageChooserActivity;
import cn.welverel.chooser.ImageListActivity;
import cn.welverel.crop.CropActivity;

import com.google.gson.JsonObject;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Edit profile (page 1): nickname on its own screen, gender, province/city from the address wheels,
 * avatar picked in the in-app chooser from the device's images, cropped and uploaded → updateUser.
 */
public class EditProfileJobTest extends AppTest {

    private static Intent started() {
        Intent[] next = new Intent[1];
        Host.await("an activity to start", () -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void editProfileUploadsAndSaves() throws Exception {
        Host.storeSession("tok-10001");
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo1.png"))) {
            out.write(GameServer.png(0x3366CC));
        }
        shadowOf(Host.app()).checkActivities(true);

        Intent open = new Intent(Host.app(), EditInfoActivity.class).putExtra("ui_page", 1);
        EditInfoActivity info = Host.launch(EditInfoActivity.class, open);

        // nickname on its own screen (request 55)
        Host.click(info.getWindow().getDecorView(), R.id.nickname_siv);
        Intent nickIntent = started();
        EditNicknameActivity nick = Host.launch(EditNicknameActivity.class, nickIntent);
        assertEquals("股神小明", nick.mEtNickname.getText().toString());
        nick.mEtNickname.setText(" 新昵称 ");
        nick.finish();
        shadowOf(info).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("新昵称", info.mSivNickname.getValueText());

        // gender
        Host.click(info.getWindow().getDecorView(), R.id.gender_siv);
        Views.tapTag(Views.latestDialogView(), "女");
        assertEquals(2, info.sex);

        // province and city on the wheels
        Host.click(info.getWindow().getDecorView(), R.id.address_siv);
        idleFor(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView provinces = (WheelView) dialog.findViewById(R.id.address_wheel_1);
        WheelView cities = (WheelView) dialog.findViewById(R.id.address_wheel_2);
        assertEquals(1, provinces.getSelectedItemPosition()); // the user's 上海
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
        groups.performItemClick(null, 0, 0);
        Intent listIntent = started();
        ImageListActivity list = Host.launch(ImageListActivity.class, listIntent);
        GridView images = (GridView) list.findViewById(R.id.images_gv);
        images.performItemClick(null, 0, 0);
        shadowOf(chooser).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(chooser.isFinishing());
        shadowOf(info).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Intent cropIntent = started();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Host.launch(CropActivity.class, cropIntent);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, null);
        assertTrue(info.isEditMode());

        // done: upload, then updateUser
        Host.click(info.getWindow().getDecorView(), R.id.done_tv);
        Host.await("the profile saved", () -> info.isFinishing());
        JsonObject user = server.userByToken("tok-10001");
        assertEquals("新昵称", user.get("nickName").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("湖南", user.get("province").getAsString());
        assertEquals("株洲", user.get("city").getAsString());
        assertTrue(user.get("head").getAsString(), user.get("head").getAsString().contains("img/avatar/"));
        assertNotNull(server.data().get("_uploads"));
        User session = UserSessionManager.getInstance().getUser();
        assertEquals("新昵称", session.getNickName());
        assertEquals("株洲", session.getCity());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }
}
