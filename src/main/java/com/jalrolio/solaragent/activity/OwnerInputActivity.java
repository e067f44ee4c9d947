/*
 * Lets the user fill in an owner's bank card number, bank name and four pictures, then saves them
 * in one request. The Owner comes from the "owner" intent extra, and its bank fields and any
 * non-empty picture URLs are shown first. Picking a picture for one of the four image views
 * records its slot in mType and hands the file path to OwnerInputPresenter for upload.
 * uploadSuccess then uses mType to store the returned URL and show the image. The confirm button
 * sends the id, the trimmed bank texts and the four stored URLs. updateOwnerSuccess hands the
 * saved Owner back to the caller and closes.
 */
package com.jalrolio.solaragent.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.OwnerInputPresenter;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * 信息录入页面
 */

public class OwnerInputActivity extends BaseActivity<OwnerInputPresenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stv_bank_number)
    SuperTextView stvBankNumber;
    @BindView(R.id.stv_bank_name)
    SuperTextView stvBankName;
    @BindView(R.id.iv_hkb)
    ImageView ivHkb;
    @BindView(R.id.iv_fcz)
    ImageView ivFcz;
    @BindView(R.id.iv_tdz)
    ImageView ivTdz;
    @BindView(R.id.iv_zjdz)
    ImageView ivZjdz;
    @BindView(R.id.btn_sure)
    SuperButton btnSure;

    /**
     * Only its id is used after initData, as the key of the save request.
     */
    private Owner owner;

    /**
     * Slot codes written to mType by the picker callbacks and matched in uploadSuccess. They only
     * need to differ from each other.
     */
    private final int TYPE_HKB = 0;
    private final int TYPE_FCZ = 1;
    private final int TYPE_TDZ = 2;
    private final int TYPE_ZJDZ = 3;

    /**
     * Shared between the picker callbacks and uploadSuccess. uploadSuccess routes by whatever
     * mType holds when it runs, so the slot of the most recent pick decides where a returned URL
     * goes. An int field starts at 0, which equals TYPE_HKB.
     */
    private int mType;

    /**
     * Set only by uploadSuccess, so each stays null until an upload for its slot returns in this
     * screen. The confirm button sends them as they are, and the picture URLs shown from the Owner
     * in initData are not copied into them.
     */
    private String mHkbUrl;
    private String mFczUrl;
    private String mTdzUrl;
    private String mZjdzUrl;

    @Override
    public void initView() {
        setToolbar(toolbar, "信息录入", true);
    }

    @Override
    public void initData() {
        owner = (Owner) getIntent().getSerializableExtra("owner");

        // Missing bank fields become "" so the rows show blank text.
        stvBankNumber.setRightString(owner.getBankCardNumber() == null ? "" : owner.getBankCardNumber());
        stvBankName.setRightString(owner.getBankOfDeposit() == null ? "" : owner.getBankOfDeposit());
        String pictureHukouben = owner.getPictureHukouben();
        String pictureFangchanzheng = owner.getPictureFangchanzheng();
        String pictureTudizheng = owner.getPictureTudizheng();
        String pictureZhaijidi = owner.getPictureZhaijidi();
        // TextUtils.isEmpty covers both null and "". A picture missing on the Owner therefore
        // leaves the image view at its layout default instead of asking Picasso to load an empty
        // path.
        if (!TextUtils.isEmpty(pictureHukouben)) {
            Picasso.with(this).load(pictureHukouben).into(ivHkb);
        }
        if (!TextUtils.isEmpty(pictureFangchanzheng)) {
            Picasso.with(this).load(pictureFangchanzheng).into(ivFcz);
        }
        if (!TextUtils.isEmpty(pictureTudizheng)) {
            Picasso.with(this).load(pictureTudizheng).into(ivTdz);
        }
        if (!TextUtils.isEmpty(pictureZhaijidi)) {
            Picasso.with(this).load(pictureZhaijidi).into(ivZjdz);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_input;
    }

    @Override
    public OwnerInputPresenter newP() {
        return new OwnerInputPresenter();
    }

    @OnClick({R.id.stv_bank_number, R.id.stv_bank_name, R.id.iv_hkb, R.id.iv_fcz, R.id.iv_tdz, R.id.iv_zjdz, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_bank_number:
                new MaterialDialog.Builder(this)
                        .input("请输入银行卡号", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                stvBankNumber.setRightString(input.toString());
                            }
                        }).inputType(InputType.TYPE_CLASS_NUMBER).title("修改银行卡号").show();
                break;
            case R.id.stv_bank_name:
                new MaterialDialog.Builder(this)
                        .input("请输入开户银行", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                stvBankName.setRightString(input.toString());
                            }
                        }).inputType(InputType.TYPE_CLASS_TEXT).title("修改开户银行").show();
                break;
            case R.id.iv_hkb:
                // Opens a single-choice image picker with a dark widget in the app's primary
                // colors. The four image cases differ only in the slot code written to mType.
                Album.image(this)
                        .singleChoice()
                        .widget(
                                Widget.newDarkBuilder(this)
                                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                        .build()
                        )
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // With singleChoice the chosen file is at index 0 of the result
                                // list. Its local path is what gets uploaded.
                                String imagePath = result.get(0).getPath();
                                // Set before uploadPicture so the slot is already recorded when
                                // uploadSuccess runs.
                                mType = TYPE_HKB;
                                getP().uploadPicture(imagePath);
                            }
                        })
                        .start();
                break;
            case R.id.iv_fcz:
                Album.image(this)
                        .singleChoice()
                        .widget(
                                Widget.newDarkBuilder(this)
                                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                        .build()
                        )
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                String imagePath = result.get(0).getPath();
                                mType = TYPE_FCZ;
                                getP().uploadPicture(imagePath);
                            }
                        })
                        .start();
                break;
            case R.id.iv_tdz:
                Album.image(this)
                        .singleChoice()
                        .widget(
                                Widget.newDarkBuilder(this)
                                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                        .build()
                        )
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                String imagePath = result.get(0).getPath();
                                mType = TYPE_TDZ;
                                getP().uploadPicture(imagePath);
                            }
                        })
                        .start();
                break;
            case R.id.iv_zjdz:
                Album.image(this)
                        .singleChoice()
                        .widget(
                                Widget.newDarkBuilder(this)
                                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                        .build()
                        )
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                String imagePath = result.get(0).getPath();
                                mType = TYPE_ZJDZ;
                                getP().uploadPicture(imagePath);
                            }
                        })
                        .start();
                break;
            case R.id.btn_sure:
                // Whatever the rows show is sent. An untouched row therefore submits the value
                // loaded from the Owner, trimmed of surrounding spaces.
                String bankNumberString = stvBankNumber.getRightString().trim();
                String bankNameString = stvBankName.getRightString().trim();

                getP().updateOwnerInfo(owner.getId(), bankNumberString, bankNameString, mHkbUrl, mFczUrl, mTdzUrl, mZjdzUrl);
                break;
        }
    }

    /**
     * Stores the uploaded URL in the field for the current mType and loads it into that slot's
     * image view. Calling this again for the same slot replaces both the URL and the image.
     */
    public void uploadSuccess(String imageUrl) {
        switch (mType) {
            case TYPE_HKB:
                mHkbUrl = imageUrl;
                Picasso.with(this).load(imageUrl).into(ivHkb);
                break;
            case TYPE_FCZ:
                mFczUrl = imageUrl;
                Picasso.with(this).load(imageUrl).into(ivFcz);
                break;
            case TYPE_TDZ:
                mTdzUrl = imageUrl;
                Picasso.with(this).load(imageUrl).into(ivTdz);
                break;
            case TYPE_ZJDZ:
                mZjdzUrl = imageUrl;
                Picasso.with(this).load(imageUrl).into(ivZjdz);
                break;
        }
    }

    /**
     * Returns the saved Owner under "owner", the key OwnerInfoActivity reads in onActivityResult,
     * with RESULT_OK. It then finishes so control goes back to that screen.
     */
    public void updateOwnerSuccess(Owner owner) {
        Intent intent = new Intent();
        intent.putExtra("owner", owner);
        setResult(RESULT_OK, intent);
        finish();
    }
}
