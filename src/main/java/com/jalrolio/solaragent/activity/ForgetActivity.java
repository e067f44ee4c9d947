/*
 * Screen for resetting a password by phone: it shows an image captcha, requests an SMS code and
 * submits the new password, with the requests sent through the presenter that getP() returns.
 * showImageCode draws a given captcha text into the image view as a bitmap. Clicks on the captcha
 * image, the code-timer view and the confirm button all arrive in onViewClicked, which checks the
 * form and stops at the first problem with a toast.
 */
package com.jalrolio.solaragent.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.utils.CodeUtils;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.ForgetPresenter;
import com.jalrolio.solaragent.view.TimeTextView;

public class ForgetActivity extends BaseActivity<ForgetPresenter> {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_image_code)
    EditText etImageCode;
    @BindView(R.id.iv_image_code)
    ImageView ivImageCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.ttv_verify_code)
    TimeTextView ttvVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_sure)
    SuperButton btnSure;

    /**
     * Supplies the presenter instance that BaseActivity hands back from getP().
     */
    @Override
    public ForgetPresenter newP() {
        return new ForgetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        // The final true is passed to the base class's toolbar setup together with the screen
        // title.
        setToolbar(toolbar,"忘记密码",true);
    }

    @Override
    public void initData() {
        // A first captcha is requested as soon as the screen opens; tapping the image requests a
        // new one.
        getP().createCheckCodeImage();
    }

    /**
     * 显示验证码图片
     *
     * @param imageCode
     */
    public void showImageCode(String imageCode) {
        // CodeUtils renders the captcha text as a bitmap, so the text never appears as plain text
        // on screen.
        Bitmap bmp = CodeUtils.getInstance().createBitmap(imageCode);
        ivImageCode.setImageBitmap(bmp);
    }

    @OnClick({R.id.iv_image_code, R.id.ttv_verify_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Phone and captcha text are read for every click, though only the code-timer view and the
        // confirm button use them.
        String phone = etPhoneNumber.getText().toString().trim();
        String imageCode = etImageCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_image_code:
                getP().createCheckCodeImage();
                break;
            case R.id.ttv_verify_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast( "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    showToast( "请输入图片验证码");
                    return;
                }
                // The timer starts before the request is sent, once both fields are non-empty; the
                // captcha text is not checked here.
                ttvVerifyCode.startTimer();
                getP().sendSmsCode(phone, imageCode);
                break;
            case R.id.btn_sure:
                String verifyCode = etVerifyCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordAgain=etPasswordAgain.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast( "请输入您的手机号");
                    return;
                }
                // Only the confirm path checks the phone format; the SMS path sends any non-empty
                // phone.
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast( "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast( "请输入短信验证码");
                    return;
                }
                // Length is measured after trim, so "  abc12  " becomes "abc12", five characters,
                // and is rejected.
                if (password.length()<6){
                    showToast( "密码至少输入6位");
                    return;
                }
                // Both entries were trimmed, so a trailing space in only one of them does not
                // cause a mismatch.
                if (!TextUtils.equals(password,passwordAgain)){
                    showToast("两次输入的密码不一致");
                    return;
                }
                // Arguments go in the order phone, password, code, unlike the order the fields
                // were read.
                getP().resetPassword(phone,password,verifyCode);

                break;
        }
    }
}
