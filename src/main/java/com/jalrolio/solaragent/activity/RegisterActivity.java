/*
 * Collects a dealer's sign-up details and submits them in one presenter call. Three steps feed the
 * form first: an image code, fetched on open and on tapping the image, that must be typed before
 * an SMS code is requested; a license picture uploaded as soon as it is picked, whose URL
 * uploadSuccess stores in mLicenseUrl; and a region from the city picker, stored in mProvince,
 * mCity and mDistrict. The register tap reads the text fields, checks them together with that
 * stored state and stops at the first failure with a toast. Invite code and bank fields are
 * optional and pass through even when empty.
 */
package com.jalrolio.solaragent.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.utils.CodeUtils;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.RegisterPresenter;
import com.jalrolio.solaragent.view.CityPicker;
import com.jalrolio.solaragent.view.TimeTextView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * 经销商注册：图片验证码、短信验证码、营业执照上传和所在地区
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements CityPicker.OnAddressSelectListener {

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
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_deposit_bank)
    EditText etDepositBank;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.btn_register)
    SuperButton btnRegister;

    /**
     * Built once in initView and shown again on each tap of the address field.
     */
    private OptionsPickerView cityPickerDialog;
    /**
     * Set only by uploadSuccess; registration is refused while it is empty.
     */
    private String mLicenseUrl;
    /**
     * mProvince, mCity and mDistrict are set together in onAddressSelect and keep the raw picker
     * values, so a non-empty province means the other two were set as well.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @Override
    public RegisterPresenter newP() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "注册", true);
        // Passes this activity as the listener, so the chosen region arrives in onAddressSelect.
        cityPickerDialog = CityPicker.getInstance(this).getCityPickerDialog(this, this);
    }

    @Override
    public void initData() {
        // Requests the first code image as soon as the page opens; tapping the image requests
        // another.
        getP().createCheckCodeImage();
    }

    /**
     * 显示验证码图片
     *
     * @param imageCode
     */
    public void showImageCode(String imageCode) {
        // The code text is drawn into a bitmap on the device by CodeUtils rather than downloaded
        // as an image.
        Bitmap bmp = CodeUtils.getInstance().createBitmap(imageCode);
        ivImageCode.setImageBitmap(bmp);
    }

    @OnClick({R.id.iv_image_code, R.id.ttv_verify_code, R.id.tv_select_address, R.id.iv_license, R.id.btn_register})
    public void onViewClicked(View view) {
        // Read for every click, though only the SMS and register branches use it.
        String phone = etPhoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_image_code:
                getP().createCheckCodeImage();
                break;
            case R.id.ttv_verify_code:
                String imageCode = etImageCode.getText().toString().trim();
                // The SMS branch checks only that phone and image code are present; the phone
                // format check happens in the register branch.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    showToast("请输入图片验证码");
                    return;
                }
                // The timer is started before the SMS request is sent.
                ttvVerifyCode.startTimer();
                getP().sendSmsCode(phone, imageCode);
                break;
            case R.id.tv_select_address:
                cityPickerDialog.show();
                break;
            case R.id.iv_license:
                // Single choice, so the result list is read at index 0 only.
                Album.image(this)
                        .singleChoice()
                        .widget(Widget.newDarkBuilder(this)
                                .title("选择营业执照")
                                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .build())
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // The picked file's local path goes straight to the presenter;
                                // nothing here waits for the upload, and mLicenseUrl changes only
                                // when uploadSuccess runs.
                                getP().uploadLicense(result.get(0).getPath());
                            }
                        })
                        .start();
                break;
            case R.id.btn_register:
                String verifyCode = etVerifyCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String companyName = etCompanyName.getText().toString().trim();
                // Invite code, bank account and deposit bank are not checked below and are sent
                // even when empty.
                String inviteCode = etInviteCode.getText().toString().trim();
                String bankAccount = etBankAccount.getText().toString().trim();
                String depositBank = etDepositBank.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // The length test also rejects an empty password and runs on the trimmed value, so
                // "  abc  " counts as 3 characters and fails.
                if (password.length() < 6) {
                    showToast("密码至少输入6位");
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    showToast("请输入公司名称");
                    return;
                }
                // A license that was picked but whose upload has not succeeded still blocks
                // registration here.
                if (TextUtils.isEmpty(mLicenseUrl)) {
                    showToast("请上传营业执照");
                    return;
                }
                // Only the province is checked, since onAddressSelect sets all three parts at
                // once.
                if (TextUtils.isEmpty(mProvince)) {
                    showToast("请选择所在地区");
                    return;
                }
                // Same order as ApiService.signUp takes its fields.
                getP().register(companyName, phone, verifyCode, password, inviteCode, bankAccount, depositBank,
                        mLicenseUrl, mProvince, mCity, mDistrict);
                break;
        }
    }

    @Override
    public void onAddressSelect(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        // The display text drops the city when it equals the province and then strips every "全部":
        // "北京市", "北京市", "朝阳区" shows as "北京市朝阳区", and "广东省", "广州市", "全部" shows as "广东省广州市" while
        // mDistrict still holds "全部".
        StringBuilder builder = new StringBuilder(province);
        if (!city.equals(province)) {
            builder.append(city);
        }
        builder.append(district);
        tvSelectAddress.setText(builder.toString().replace("全部", ""));
    }

    public void showProgress(double percent) {
        // The cast truncates, so 42.9 shows as "上传中 42%".
        tvProgress.setText("上传中 " + (int) percent + "%");
    }

    public void uploadSuccess(String url) {
        // The only place that fills mLicenseUrl, which the register branch requires.
        mLicenseUrl = url;
        tvProgress.setText("上传成功");
        Picasso.with(this).load(url).into(ivLicense);
    }

    public void uploadFailed() {
        // mLicenseUrl is left as it was, so an earlier successful upload still counts.
        tvProgress.setText("上传失败");
    }
}
