/*
 * Handles the sign-in screen: onViewClicked checks the phone and password fields locally and only
 * then hands them to the presenter's signIn, while the two text links open registration and
 * password recovery. signInSuccess saves the token and user in SPUtils, announces the login with a
 * sticky LoginEvent, opens MainActivity and closes this screen. No presenter call happens until
 * all three checks pass.
 */
package com.jalrolio.solaragent.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.LoginEvent;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页：手机号和密码登录，可进入注册和忘记密码
 */
public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sign_in)
    SuperButton btnSignIn;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Supplies the presenter that getP() returns; the signIn call in onViewClicked goes through
     * it.
     */
    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_sign_in, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String phone = etPhoneNumber.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // shows: an empty phone is reported before the format check, and the password is
                // looked at only once the phone is valid.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                getP().signIn(phone, password);
                break;
            case R.id.tv_register:
                XRouter.newIntent(this).to(RegisterActivity.class).launch();
                break;
            case R.id.tv_forget_password:
                XRouter.newIntent(this).to(ForgetActivity.class).launch();
                break;
        }
    }

    public void signInSuccess(User user) {
        // Stored as SplashActivity.showUserSuccess does, before the sticky LoginEvent is posted.
        SPUtils.getInstance().put("token", user.getAccessToken());
        SPUtils.getInstance().putObject("user", user);
        // EventBus keeps a sticky event until it is removed, so a subscriber that registers after
        // this post still receives the latest LoginEvent.
        EventBus.getDefault().postSticky(new LoginEvent());
        XRouter.newIntent(this).to(MainActivity.class).launch();
        // Finishing takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
