/*
 * Checks the account screens: the mine tab hosted alone in a plain AppCompatActivity, the profile
 * screen's avatar, name and password edits, and logging out. Each test starts the server and signs
 * in as it needs. The profile test signs up a fresh account first, so changing its password leaves
 * alone the shared login the other tests use. Results are checked both on screen and by asking the
 * API or the stored user afterward.
 */
package com.jalrolio.solaragent.mine;

import static com.jalrolio.solaragent.Views.choose;
import static com.jalrolio.solaragent.Views.click;
import static com.jalrolio.solaragent.Views.clickOpens;
import static com.jalrolio.solaragent.Views.texts;
import static com.jalrolio.solaragent.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.LoginEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.AboutActivity;
import com.jalrolio.solaragent.activity.LoginActivity;
import com.jalrolio.solaragent.activity.MineActivity;
import com.jalrolio.solaragent.activity.OwnerActivity;
import com.jalrolio.solaragent.activity.WarningActivity;
import com.jalrolio.solaragent.fragment.MineFragment;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void mineTabShowsStoredUserAndRowsOpenScreens() {
        User me = TestServer.signIn("13800138000", "123456");
        // Posted sticky, so the event is kept and delivered to any sticky subscriber that
        // registers later, such as one in the fragment added below.
        EventBus.getDefault().postSticky(new LoginEvent());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        // commitNow adds the fragment synchronously, so its views can be searched right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        String header = texts(host.findViewById(R.id.stv_user));
        // The message argument shows the whole header text when the check fails.
        assertTrue(header, header.contains(me.getCompanyName()) && header.contains("13800138000"));

        assertEquals(MineActivity.class.getName(), clickOpens(host, R.id.stv_user).getComponent().getClassName());
        assertEquals(OwnerActivity.class.getName(), clickOpens(host, R.id.stv_owner).getComponent().getClassName());
        assertEquals(WarningActivity.class.getName(), clickOpens(host, R.id.stv_alarm).getComponent().getClassName());
        Intent share = clickOpens(host, R.id.stv_share);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(AboutActivity.class.getName(), clickOpens(host, R.id.stv_about).getComponent().getClassName());
        // The host is destroyed before the About screen is built on its own to check the version
        // label.
        controller.destroy();

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：" + AppUtils.getAppVersion(), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void profileUploadsAvatarRenamesAndChangesPassword() throws Exception {
        // A newly signed-up account, so the password change below cannot lock the shared test
        // account out.
        String phone = TestServer.signUp("abc123");
        TestServer.signIn(phone, "abc123");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        assertEquals(AlbumActivity.class.getName(), clickOpens(mine, R.id.stv_user).getComponent().getClassName());
        File picture = File.createTempFile("avatar", ".png");
        // A blank 64×48 RGB image written as PNG is enough to give the compressor and the upload a
        // real picture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        choose(picture);
        // Waits until the success toast appears, since the upload reply arrives later than the
        // pick.
        TestServer.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = SPUtils.getInstance().getMe().getAvatarUrl();
        // The .png picked comes back as Luban's .jpg, uploaded under its name
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/") && avatar.endsWith(".jpg"));
        // The stored user and the server's copy must hold the same URL, and that URL must serve at
        // least one byte.
        assertEquals(avatar, Api.getInstance().showUser().blockingFirst().getResult().getAvatarUrl());
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(in.read() >= 0);
        }

        click(mine, R.id.stv_update_name);
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("新昵称光伏");
        // Confirming the name dialog updates both the stored user and the header row.
        name.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("修改名称成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称光伏", SPUtils.getInstance().getMe().getCompanyName());
        assertTrue(texts(mine.findViewById(R.id.stv_user)).contains("新昵称光伏"));

        click(mine, R.id.stv_update_password);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getCustomView();
        // The image code is the one the server issued for this device's Android ID. Requesting the
        // SMS code needs it, and the SMS code is then read back from the server for this phone.
        type(form, R.id.et_image_code, server.imageCode(AppUtils.getAndroidId()));
        click(form, R.id.ttv_verify_code);
        assertEquals("发送短信验证码成功", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_verify_code, server.smsCode(phone));
        type(form, R.id.et_password, "xyz789");
        type(form, R.id.et_password_again, "xyz789");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The new password must sign in, and the old one must now fail.
        assertTrue(Api.getInstance().signIn(phone, "xyz789", "1.0").blockingFirst().isSuccess());
        assertFalse(Api.getInstance().signIn(phone, "abc123", "1.0").blockingFirst().isSuccess());
    }

    @Test
    public void logOutRemovesTokenAndOpensLogin() {
        TestServer.signIn("13800138000", "123456");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), clickOpens(mine, R.id.btn_login_out).getComponent().getClassName());
        // contains, rather than a value check, shows the token key is gone entirely.
        assertFalse(SPUtils.getInstance().contains("token"));
        assertTrue(mine.isFinishing());
    }
}
