/*
 * Shows one owner's name, phone number and ID card number from the Owner passed under the "owner"
 * intent extra, and lets each be edited through an input dialog. Accepted edits go to
 * OwnerInfoPresenter with the owner's id. The update*Success methods then refresh the row and the
 * cached string that prefills the next dialog. The station row opens OwnerStationActivity with the
 * owner id. The input row opens OwnerInputActivity, and the Owner it returns replaces the held one
 * in onActivityResult.
 */
package com.jalrolio.solaragent.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.OwnerInfoPresenter;

public class OwnerInfoActivity extends BaseActivity<OwnerInfoPresenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_phone_number)
    SuperTextView stvPhoneNumber;
    @BindView(R.id.stv_id_card)
    SuperTextView stvIdCard;
    @BindView(R.id.stv_station)
    SuperTextView stvStation;
    @BindView(R.id.stv_input)
    SuperTextView stvInput;
    /**
     * Dereferenced without a null check by initData and every click case, so the "owner" extra
     * must be present when the screen starts.
     */
    private Owner owner;

    /**
     * Never null once initData has run, because missing fields become "". Each dialog is prefilled
     * from these, and the success callbacks overwrite them with the saved value.
     */
    private String realName;
    private String phoneNumber;
    private String identityCard;

    /**
     * Matched in onActivityResult to recognise the result coming back from OwnerInputActivity.
     */
    private final int REQUEST_CODE = 1638;

    @Override
    public void initView() {
        setToolbar(toolbar, "业主信息", true);
    }

    @Override
    public void initData() {
        owner = (Owner) getIntent().getSerializableExtra("owner");
        realName = owner.getUserRealName() == null ? "" : owner.getUserRealName();
        stvName.setRightString(realName);

        phoneNumber = owner.getPhoneNumber() == null ? "" : owner.getPhoneNumber();
        stvPhoneNumber.setRightString(phoneNumber);

        identityCard = owner.getIdentityCard() == null ? "" : owner.getIdentityCard();
        stvIdCard.setRightString(identityCard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_info;
    }

    @Override
    public OwnerInfoPresenter newP() {
        return new OwnerInfoPresenter();
    }

    @OnClick({R.id.stv_name, R.id.stv_phone_number, R.id.stv_id_card, R.id.stv_station, R.id.stv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_name:
                new MaterialDialog.Builder(this)
                        .input("请输入姓名", realName, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                getP().updateName(owner.getId(), input.toString());
                            }
                        }).title("修改姓名").show();
                break;
            case R.id.stv_phone_number:
                new MaterialDialog.Builder(this)
                        .input("请输入手机号", phoneNumber, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                String inputString = input.toString();
                                // Only input accepted by RegexUtils.isMobileExact reaches the
                                // presenter. Anything else just shows a toast, and the row keeps
                                // its old value.
                                if (RegexUtils.isMobileExact(inputString)) {
                                    getP().updatePhoneNumber(owner.getId(), input.toString());
                                } else {
                                    showToast("请输入正确的手机号");
                                }
                            }
                        }).inputType(InputType.TYPE_CLASS_PHONE).title("修改手机号").show();
                break;
            case R.id.stv_id_card:
                new MaterialDialog.Builder(this)
                        .input("请输入身份证号", identityCard, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Two shapes are accepted. A 15-character input skips this test
                                // and is checked by isIDCard15 below, while any other length must
                                // pass isIDCard18. For example, a 10-character string fails both
                                // tests here and gets the toast, and a valid 18-character one goes
                                // straight to updateIDCard.
                                if (input.toString().length() != 15 && !RegexUtils.isIDCard18(input.toString())) {
                                    showToast("请输入正确的身份证号");
                                } else {
                                    if (input.toString().length() == 15) {
                                        if (!RegexUtils.isIDCard15(input.toString())) {
                                            showToast("请输入正确的身份证号");
                                            return;
                                        }
                                    }
                                    getP().updateIDCard(owner.getId(), input.toString());
                                }
                            }
                        }).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).title("修改身份证号").show();
                break;
            case R.id.stv_station:
                XRouter.newIntent(this).to(OwnerStationActivity.class)
                        .putLong("owner_id", owner.getId())
                        .launch();
                break;
            case R.id.stv_input:
                XRouter.newIntent(this).to(OwnerInputActivity.class)
                        .requestCode(REQUEST_CODE)
                        .putSerializable("owner", owner)
                        .launch();
                break;
        }
    }

    /**
     * Updates only the row and realName, not the held Owner object. The phone and ID card
     * callbacks below follow the same pattern.
     */
    public void updateNameSuccess(String name) {
        showToast("修改姓名成功");
        stvName.setRightString(name);

        realName = name;
    }

    public void updatePhoneNumberSuccess(String phoneNumber) {
        showToast("修改手机号成功");
        stvPhoneNumber.setRightString(phoneNumber);

        this.phoneNumber = phoneNumber;
    }

    public void updateIdCardSuccess(String idCard) {
        showToast("修改身份证号成功");
        stvIdCard.setRightString(idCard);

        this.identityCard = idCard;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. If OwnerInputActivity closes without a result intent, data is
        // null and the current owner is kept. The rows and cached strings are not refreshed from
        // the new Owner.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                owner = (Owner) data.getSerializableExtra("owner");
            }
        }
    }
}
