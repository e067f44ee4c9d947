/*
 * Collects what is needed to bind a station ID to a user: the ID (prefilled from the "result"
 * intent extra), an optional code, an ID card number, a cooperation mode and, for one mode, a
 * project number. Leaving the ID field sends it to the presenter for a check, and
 * showStationStatus then either marks the field with an error or shows or hides the code row. On
 * Next, the visibility of the optional rows decides which fields are required. The activity then
 * either asks the presenter for station and user info by ID card and project number, or opens
 * BindActivity with the entered values. Values read on Next are kept in fields, and showUserInfo
 * passes them to bindStation.
 */
package com.jalrolio.solaragent.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.Project;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.bean.UserInfo;
import com.jalrolio.common.constants.Constants;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.InputPresenter;

import java.util.ArrayList;
import java.util.List;

public class InputActivity extends BaseActivity<InputPresenter> implements View.OnFocusChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_scan_result)
    EditText etScanResult;
    @BindView(R.id.iv_station_id_hint)
    ImageView ivStationIdHint;
    @BindView(R.id.divider_line_1)
    View dividerLine1;
    @BindView(R.id.ll_goodwe_code)
    LinearLayout llGoodweCode;
    @BindView(R.id.et_goodwe_code)
    EditText etGoodweCode;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_work_mode)
    TextView tvWorkMode;
    @BindView(R.id.ll_work_mode)
    LinearLayout llWorkMode;
    @BindView(R.id.divider_line_2)
    View dividerLine2;
    @BindView(R.id.tv_project_number)
    TextView tvProjectNumber;
    @BindView(R.id.ll_project_number)
    LinearLayout llProjectNumber;
    @BindView(R.id.btn_next)
    SuperButton btnNext;
    /**
     * Snapshots taken on Next; showUserInfo reads scanResult, workMode and goodweCode from here,
     * so they hold whatever was entered at the last Next click, or null if Next was never clicked.
     */
    private String scanResult;
    private String goodweCode;
    private String idCard;
    private String workMode;
    private String projectNumber;

    @Override
    public InputPresenter newP() {
        return new InputPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "绑定设备", true);
        String result = getIntent().getStringExtra("result");
        // A missing extra leaves the field empty instead of showing the text "null".
        etScanResult.setText(TextUtils.isEmpty(result) ? "" : result);
        // The activity listens to the ID field itself, so leaving the field triggers the station
        // check.
        etScanResult.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks only on focus loss with non-empty text; gaining focus, or leaving an empty field,
        // sends nothing.
        if (!hasFocus && !TextUtils.isEmpty(etScanResult.getText())) {
            String stationId = etScanResult.getText().toString().trim();
            getP().checkStationId(stationId);
        }
    }

    /**
     * 获取到电站ID的状态
     *
     * @param response
     */
    public void showStationStatus(BaseResponse response) {
        // Any error code other than these two is treated as success, and the result is read as the
        // brand name. A missing result counts as no brand.
        if (response.getErrCode() == 2016) {
            //电站ID已绑定过用户
            etScanResult.setError("电站ID已绑定过用户了");
        } else if (response.getErrCode() == 2018) {
            //电站ID不正确
            etScanResult.setError("电站ID不正确");
        } else {
            etScanResult.setError(null);
            // The result object is turned into a string with toString before it is compared.
            String brand = response.getResult() == null ? null : response.getResult().toString();
            // The code row and its divider change together, and the row's visibility later decides
            // whether Next demands a code.
            if (!TextUtils.isEmpty(brand) && Constants.GOODWE.equals(brand)) {
                llGoodweCode.setVisibility(View.VISIBLE);
                dividerLine1.setVisibility(View.VISIBLE);
            } else {
                llGoodweCode.setVisibility(View.GONE);
                dividerLine1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示项目号列表
     *
     * @param projectList
     */
    public void showProject(List<Project> projectList) {
        // The dialog lists each project's ID, and the chosen text goes straight into
        // tvProjectNumber, so the project number sent later is that ID string.
        List<String> projectNumberList = new ArrayList<>();
        for (Project project : projectList) {
            projectNumberList.add(project.getId());
        }
        // Dismissing the dialog without a choice leaves the previous text in place.
        new MaterialDialog.Builder(this).items(projectNumberList).title("选择项目号").itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                tvProjectNumber.setText(text.toString());
            }
        }).itemsColorRes(R.color.text_primary).show();
    }

    /**
     * 获取已填的电站Id和用户信息并绑定
     *
     * @param userInfo
     */
    public void showUserInfo(UserInfo userInfo) {
        // Mixes values from the returned user info with workMode and goodweCode from the last Next
        // click; subsidyStandard is turned into a string with String.valueOf.
        getP().bindStation(scanResult, userInfo.getPhoneNumber(), userInfo.getProvince(), userInfo.getCity(), userInfo.getDistrict(),
                userInfo.getAddress(), userInfo.getUserRealName(), userInfo.getIdentityCard(), String.valueOf(userInfo.getSubsidyStandard()),
                userInfo.getComponentPower(), userInfo.getComponentCount(), userInfo.getComponentType(),
                workMode, userInfo.getInternetMode(), goodweCode);
    }

    @OnClick({R.id.ll_work_mode, R.id.ll_project_number, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_mode:
                // The chosen item's text is written to tvWorkMode and later read back as workMode,
                // so these strings are the values that get sent.
                String[] items = new String[]{"扶贫模式", "畅享阳光", "共享阳光", "智享阳光", "工商业项目", "其他"};
                new MaterialDialog.Builder(this).items(items).itemsColorRes(R.color.text_primary).title("选择合作模式").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvWorkMode.setText(text.toString());
                        // Only the mode equal to Constants.SUNSHINE shows the project row; picking
                        // another hides it, but any text already in tvProjectNumber stays.
                        if (Constants.SUNSHINE.equals(text.toString())) {
                            llProjectNumber.setVisibility(View.VISIBLE);
                            dividerLine2.setVisibility(View.VISIBLE);
                        } else {
                            llProjectNumber.setVisibility(View.GONE);
                            dividerLine2.setVisibility(View.GONE);
                        }
                    }
                }).build().show();
                break;
            case R.id.ll_project_number:
                // The project list request is keyed by the ID of the user stored in SPUtils.
                User user = SPUtils.getInstance().getMe();
                getP().getProjectList(user.getId());
                break;
            case R.id.btn_next:

                scanResult = etScanResult.getText().toString().trim();
                goodweCode = etGoodweCode.getText().toString().trim();
                idCard = etIdCard.getText().toString().trim();
                workMode = tvWorkMode.getText().toString().trim();
                projectNumber = tvProjectNumber.getText().toString().trim();
                // This visibility reflects the last station check, so a code is required only when
                // that check returned the brand matching Constants.GOODWE.
                if (llGoodweCode.getVisibility() == View.VISIBLE) {
                    //表示固德威需要填写验证码
                    if (TextUtils.isEmpty(goodweCode)) {
                        showToast( "请输入验证码");
                        return;
                    }
                }
                // The code check above runs first, so a missing code is reported before other
                // empty fields.
                if (TextUtils.isEmpty(scanResult) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(workMode)) {
                    showToast( "请完善信息");
                    return;
                }
                // Exactly 15 characters uses the 15-digit rule; any other length, for example 17,
                // falls to the 18-digit check and fails there.
                if (idCard.length() == 15) {
                    if (!RegexUtils.isIDCard15(idCard)) {
                        showToast( "请输入正确的身份证号");
                        return;
                    }
                } else if (!RegexUtils.isIDCard18(idCard)) {
                    showToast( "请输入正确的身份证号");
                    return;
                }
                // With the project row visible, a project number is required, and the presenter is
                // asked for station and user info instead of opening the next screen.
                if (llProjectNumber.getVisibility() == View.VISIBLE) {
                    //该合作模式需要选择项目号
                    if (TextUtils.isEmpty(projectNumber)) {
                        showToast( "请选择项目号");
                        return;
                    } else {
                        //根据身份证号和项目号查询用户信息和电站Id
                        getP().getStationAndUserInfo(idCard, projectNumber);
                    }
                } else {
                    // Without the project row, BindActivity opens directly with four extras;
                    // projectNumber is not passed.
                    XRouter.newIntent(this).to(BindActivity.class)
                            .putString("station_id", scanResult)
                            .putString("id_card", idCard)
                            .putString("check_code", goodweCode)
                            .putString("work_mode", workMode).launch();
                }
                break;
        }
    }
}
