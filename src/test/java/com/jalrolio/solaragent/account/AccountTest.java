package com.jalrolio.solaragent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolio.common.bean.User;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.ForgetActivity;
import com.jalrolio.solaragent.activity.LoginActivity;
import com.jalrolio.solaragent.activity.MainActivity;
import com.jalrolio.solaragent.activity.RegisterActivity;
import com.jalrolio.solaragent.activity.SplashActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Robolectric's device has no ANDROID_ID; the image and SMS codes are bound to it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void startWithoutTokenOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNextStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithValidTokenOpensMain() {
        User user = Api.getInstance().signIn("13800138000", "123456", "1.0").blockingFirst().getResult();
        SPUtils.getInstance().put("token", user.getAccessToken());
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
        String phone = freshPhone();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, phone);
        type(register, R.id.et_image_code, server.imageCode(AppUtils.getAndroidId()));
        click(register, R.id.ttv_verify_code);
        assertEquals("发送短信验证码成功", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_verify_code, server.smsCode(phone));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_company_name, "阳光新能源");
        type(register, R.id.et_invite_code, "INV01");
        type(register, R.id.et_bank_account, "6222020000000000");
        type(register, R.id.et_deposit_bank, "工商银行");

        click(register, R.id.tv_select_address);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市", ((TextView) register.findViewById(R.id.tv_select_address)).getText().toString());

        click(register, R.id.iv_license);
        assertEquals(AlbumActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        File licence = File.createTempFile("licence", ".jpg");
        Files.write(licence.toPath(), new byte[]{1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(licence.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        AlbumActivity.sResult.onAction(result);
        final TextView progress = register.findViewById(R.id.tv_progress);
        TestServer.idleUntil(() -> progress.getText().toString().equals("上传成功"));
        assertEquals("上传成功", progress.getText().toString());

        click(register, R.id.btn_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        signIn(phone, "abc123");
        assertEquals("阳光新能源", SPUtils.getInstance().getMe().getCompanyName());
    }

    @Test
    public void passwordResetLetsNewPasswordSignIn() {
        String phone = freshPhone();
        String deviceId = AppUtils.getAndroidId();
        Api.getInstance().createCheckCodeImage(deviceId).blockingFirst();
        Api.getInstance().sendSmsCode(phone, server.imageCode(deviceId), deviceId).blockingFirst();
        assertTrue(Api.getInstance().signUp("测试公司", phone, server.smsCode(phone), "old123", "", "", "", "",
                "北京市", "北京市", "东城区").blockingFirst().isSuccess());

        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_phone_number, phone);
        type(forget, R.id.et_image_code, server.imageCode(deviceId));
        click(forget, R.id.ttv_verify_code);
        type(forget, R.id.et_verify_code, server.smsCode(phone));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_password_again, "new456");
        click(forget, R.id.btn_sure);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        signIn(phone, "new456");
    }

    @Test
    public void tokenInvalidReplyBringsBackLogin() {
        User user = Api.getInstance().signIn("13800138000", "123456", "1.0").blockingFirst().getResult();
        SPUtils.getInstance().putObject("user", user);
        SPUtils.getInstance().put("token", "expired");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNextStarted(controller.get(), LoginActivity.class);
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

    private static String freshPhone() {
        return "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    private static void assertNextStarted(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
