/*
 * Drives the account screens end to end under Robolectric against the test server. The cases are:
 * launching from the splash screen with and without a stored token, signing in, a wrong password,
 * registering a new agent with a licence upload, resetting a password, and being sent back to
 * login when the server rejects the token. Each test starts the server in setUp, types into fields
 * and taps buttons through the Views helpers, then checks toasts, the next started activity and
 * SPUtils. Registering tests use a fresh phone number so they do not clash with existing agents.
 */
package com.jalrolio.solaragent.account;

import static com.jalrolio.solaragent.Views.choose;
import static com.jalrolio.solaragent.Views.click;
import static com.jalrolio.solaragent.Views.type;
import static com.jalrolio.solaragent.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jalrolio.common.event.LoginEvent;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.ForgetActivity;
import com.jalrolio.solaragent.activity.LoginActivity;
import com.jalrolio.solaragent.activity.MainActivity;
import com.jalrolio.solaragent.activity.RegisterActivity;
import com.jalrolio.solaragent.activity.SplashActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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
public class AccountTest {
    /**
     * Used to read back the image and SMS codes the server issued, which the registration and
     * reset tests type into the form.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before each test, so the host properties, Rx schedulers and device id are set again
        // for every test.
        server = TestServer.start();
    }

    @Test
    public void startWithoutTokenOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time covers the splash screen's delayed hand-over when no token
        // is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNextStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithValidTokenOpensMain() {
        TestServer.signIn("13800138000", "123456");
        // With the user removed, the phone number checked afterwards must have been stored again
        // during launch.
        SPUtils.getInstance().remove("user");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNextStarted(splash, MainActivity.class);
        assertEquals("13800138000", SPUtils.getInstance().getMe().getPhoneNumber());
    }

    @Test
    public void signInStoresTokenAndUserAndOpensMain() {
        signIn("13800138000", "123456");
        assertNotNull(SPUtils.getInstance().getString("token", null));
        assertEquals("13800138000", SPUtils.getInstance().getMe().getPhoneNumber());
        assertNotNull(EventBus.getDefault().getStickyEvent(LoginEvent.class));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_sign_in);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SPUtils.getInstance().getString("token", null));
    }

    @Test
    public void newAgentRegistersWithLicenceAndSignsIn() throws Exception {
        String phone = TestServer.freshPhone();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, phone);
        // The image code is looked up on the server under the device id set in TestServer.start,
        // since the test cannot read it from the picture.
        type(register, R.id.et_image_code, server.imageCode(AppUtils.getAndroidId()));
        // Tapping the code button sends the SMS request; that code is then read back from the
        // server in the same way.
        click(register, R.id.ttv_verify_code);
        assertEquals("发送短信验证码成功", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_verify_code, server.smsCode(phone));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_company_name, "阳光新能源");
        type(register, R.id.et_invite_code, "INV01");
        type(register, R.id.et_bank_account, "6222020000000000");
        type(register, R.id.et_deposit_bank, "工商银行");

        click(register, R.id.tv_select_address);
        // Confirming the picker without scrolling keeps the first entry at each level, which is
        // expected to fill the field with the first province.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市", ((TextView) register.findViewById(R.id.tv_select_address)).getText().toString());

        click(register, R.id.iv_license);
        // Tapping the licence image opens the album screen; Views.choose then hands a picture back
        // as if it had been picked there.
        assertEquals(AlbumActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        File licence = File.createTempFile("licence", ".jpg");
        Files.write(licence.toPath(), new byte[]{1, 2, 3});
        // an upload with no host to go to says so, and the licence can be chosen again
        System.clearProperty("upload.host");
        choose(licence);
        final TextView progress = register.findViewById(R.id.tv_progress);
        // Uploads finish off the main thread, so the looper is run repeatedly until the progress
        // text changes.
        TestServer.idleUntil(() -> progress.getText().toString().equals("上传失败"));
        assertEquals("上传失败", progress.getText().toString());
        // Restoring the host lets the same file upload successfully on the second choice.
        System.setProperty("upload.host", server.url() + "/upload");
        choose(licence);
        TestServer.idleUntil(() -> progress.getText().toString().equals("上传成功"));
        assertEquals("上传成功", progress.getText().toString());

        click(register, R.id.btn_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Signing in with the new account and reading back the company name proves the form's
        // fields reached the server.
        signIn(phone, "abc123");
        assertEquals("阳光新能源", SPUtils.getInstance().getMe().getCompanyName());
    }

    @Test
    public void passwordResetLetsNewPasswordSignIn() {
        // Creates an account with a known old password through the Api rather than the register
        // screen.
        String phone = TestServer.signUp("old123");

        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_phone_number, phone);
        type(forget, R.id.et_image_code, server.imageCode(AppUtils.getAndroidId()));
        click(forget, R.id.ttv_verify_code);
        type(forget, R.id.et_verify_code, server.smsCode(phone));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_password_again, "new456");
        click(forget, R.id.btn_sure);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The helper fails unless the main screen opens, so this proves the new password signs in.
        signIn(phone, "new456");
    }

    @Test
    public void tokenInvalidReplyBringsBackLogin() {
        TestServer.signIn("13800138000", "123456");
        // Replaces the token with one the server rejects, while the user data from the real
        // sign-in stays stored.
        SPUtils.getInstance().put("token", "expired");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets MainActivity's first requests return with the token error.
        shadowOf(Looper.getMainLooper()).idle();
        assertNextStarted(controller.get(), LoginActivity.class);
        // This second check shows login is started only once, not again for any further rejected
        // reply.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
        assertFalse(SPUtils.getInstance().contains("token"));
        controller.destroy();
    }

    /** Signs in through the login screen and checks that the main screen opens. */
    private void signIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_sign_in);
        assertNextStarted(login, MainActivity.class);
    }

    /**
     * Consumes the next started intent, so a second call on the same activity sees the one after
     * it.
     */
    private static void assertNextStarted(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
