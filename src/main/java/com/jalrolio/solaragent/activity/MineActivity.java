/*
 * Shows the signed-in user's profile, read from the user stored through SPUtils, and handles four
 * taps through one click handler. Tapping the user row opens a single-image picker and passes the
 * chosen file path to the presenter's uploadAvatar. The name row opens an input dialog that calls
 * updateName. The password row opens a dialog that loads an image code, sends an SMS code and
 * calls resetPassword. Logout drops the stored token, opens LoginActivity and finishes this screen
 * and MainActivity. Two public methods take results: showUploadAvatarSuccess shows a new avatar
 * URL and passes it to updateAvatar, and showUser refreshes the company line, saves the user and
 * posts an UpdateEvent.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.BaseApplication;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.UpdateEvent;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.MinePresenter;
import com.jalrolio.solaragent.view.TimeTextView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MineActivity extends BaseActivity<MinePresenter> {

    /**
     * MineActivity_ViewBinding fills these fields by id, so each id must exist in activity_mine or
     * binding fails.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.stv_user) SuperTextView stvUser;
    @BindView(R.id.stv_update_name) SuperTextView stvUpdateName;
    @BindView(R.id.stv_update_password) SuperTextView stvUpdatePassword;
    @BindView(R.id.btn_login_out) SuperButton btnLoginOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "个人设置", true);
    }

    @Override
    public void initData() {
        // The stored user is read again here and in each dialog callback, so every action sees
        // whatever was last saved under SPUtils.
        User me = SPUtils.getInstance().getMe();
        // A null company name becomes "" so the top line is blanked rather than given null. The
        // phone number is passed through unchanged.
        stvUser.setCenterTopString(me.getCompanyName() == null ? "" : me.getCompanyName())
                .setCenterBottomString(me.getPhoneNumber());

        // TextUtils.isEmpty is true for both null and "", so a user with no avatar URL gets the
        // bundled ic_avatar instead of a Picasso load of an empty path.
        if (TextUtils.isEmpty(me.getAvatarUrl())) {
            Picasso.with(this).load(R.mipmap.ic_avatar).into(stvUser.getLeftIconIV());
        } else {
            Picasso.with(this).load(me.getAvatarUrl()).into(stvUser.getLeftIconIV());
        }
    }

    /**
     * A single handler serves all four views and branches on the clicked view's id. Each view
     * reaches it through the debouncing listener set up in MineActivity_ViewBinding.
     */
    @OnClick({R.id.stv_user, R.id.stv_update_name, R.id.stv_update_password, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_user:
                // singleChoice limits the picker to one image, so the callback reads only the
                // first AlbumFile and uploads its local path.
                Album.image(this)
                        .singleChoice()
                        .widget(Widget.newDarkBuilder(this)
                                .title("选择头像")
                                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .build())
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                final String path = result.get(0).getPath();
                                getP().uploadAvatar(path);
                            }
                        })
                        .start();
                break;
            case R.id.stv_update_name:
                new MaterialDialog.Builder(this)
                        .input("请输入新昵称", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // The id comes from the stored user at submit time, not from the
                                // one loaded in initData.
                                User me = SPUtils.getInstance().getMe();
                                getP().updateName(me.getId(), input.toString());
                            }
                        })
                        .title("修改昵称")
                        .show();
                break;
            case R.id.stv_update_password:
                // The layout is inflated without a parent because the dialog built below hosts it
                // through customView.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_password, null);
                final EditText etPassword = dialogView.findViewById(R.id.et_password);
                final EditText etPasswordAgain = dialogView.findViewById(R.id.et_password_again);
                final EditText etImageCode = dialogView.findViewById(R.id.et_image_code);
                final ImageView ivImageCode = dialogView.findViewById(R.id.iv_image_code);
                final EditText etVerifyCode = dialogView.findViewById(R.id.et_verify_code);
                final TimeTextView ttvVerifyCode = dialogView.findViewById(R.id.ttv_verify_code);

                // An image code is requested as soon as the dialog is built, and each tap on the
                // image requests a fresh one.
                getP().createCheckCodeImage(ivImageCode);
                ivImageCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getP().createCheckCodeImage(ivImageCode);
                    }
                });
                ttvVerifyCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User me = SPUtils.getInstance().getMe();
                        String imageCode = etImageCode.getText().toString().trim();

                        // The image code is checked before the countdown starts, so an empty field
                        // shows a toast and neither starts the timer nor sends a request.
                        if (TextUtils.isEmpty(imageCode)) {
                            showToast("请输入图片验证码");
                            return;
                        }

                        // The timer starts before sendSmsCode is called and does not depend on
                        // whether the request succeeds.
                        ttvVerifyCode.startTimer();
                        getP().sendSmsCode(me.getPhoneNumber(), imageCode);
                    }
                });

                // customView's second argument, false, leaves the form unwrapped by a scroll view.
                // The fields are read only when the positive button is pressed.
                new MaterialDialog.Builder(this)
                        .title("修改密码")
                        .customView(dialogView, false)
                        .negativeText("取消")
                        .positiveColor(ContextCompat.getColor(this, R.color.text_primary))
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                User me = SPUtils.getInstance().getMe();
                                String verifyCode = etVerifyCode.getText().toString().trim();
                                String password = etPassword.getText().toString().trim();
                                String passwordAgain = etPasswordAgain.getText().toString().trim();

                                // The checks run in order, and the first one that fails shows its
                                // toast and returns without calling resetPassword. Values are
                                // trimmed first, so " abc12 " is 5 characters and stops at the
                                // length check, while "abcdef" with a matching repeat moves on to
                                // the SMS code check.
                                if (TextUtils.isEmpty(password)) {
                                    showToast("请输入新密码");
                                    return;
                                }
                                if (password.length() < 6) {
                                    showToast("密码至少输入6位");
                                    return;
                                }
                                if (TextUtils.isEmpty(passwordAgain)) {
                                    showToast("请再次输入新密码");
                                    return;
                                }
                                if (!TextUtils.equals(password, passwordAgain)) {
                                    showToast("两次输入的密码不一致");
                                    return;
                                }
                                if (TextUtils.isEmpty(verifyCode)) {
                                    showToast("请输入短信验证码");
                                    return;
                                }

                                // The reset is keyed by the stored phone number plus the SMS code,
                                // not by user id.
                                getP().resetPassword(me.getPhoneNumber(), password, verifyCode);
                            }
                        })
                        .show();

                break;
            case R.id.btn_login_out:
                // Only the "token" entry is removed. Finishing both this screen and MainActivity
                // leaves LoginActivity as the screen the user returns to.
                SPUtils.getInstance().remove("token");
                XRouter.newIntent(this).to(LoginActivity.class).launch();
                BaseApplication.getIns().finishActivity(this);
                BaseApplication.getIns().finishActivity(MainActivity.class);
                break;
        }
    }

    /**
     * The new URL is shown at once, before updateAvatar is called with the stored user's id.
     */
    public void showUploadAvatarSuccess(String avatarUrl) {
        Picasso.with(this).load(avatarUrl).into(stvUser.getLeftIconIV());
        User user = SPUtils.getInstance().getMe();
        // 更新头像
        getP().updateAvatar(user.getId(), avatarUrl);
    }

    /**
     * Only the company line is refreshed from the new user. The phone line and avatar keep their
     * current values.
     */
    public void showUser(User user) {
        stvUser.setCenterTopString(user.getCompanyName() == null ? "" : user.getCompanyName());
        // 更新本地存储中用户信息
        SPUtils.getInstance().putObject("user", user);
        // Subscribers elsewhere learn that the stored user changed only through this event.
        EventBus.getDefault().post(new UpdateEvent());
    }
}
