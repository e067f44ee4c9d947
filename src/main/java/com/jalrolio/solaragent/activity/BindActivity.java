/*
 * Collects a station's owner name and phone, component type, power and count, internet mode,
 * region, detail address and electricity price. It then passes them, together with the four intent
 * values, to BindPresenter.bindStation. Type, power and mode are picked from list dialogs and the
 * region from a city picker. The picked text lands in labels that submit reads back. Submit first
 * rejects empty fields, then a phone that fails the mobile pattern, and sends nothing in either
 * case.
 */
package com.jalrolio.solaragent.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.constants.Constants;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.BindPresenter;
import com.jalrolio.solaragent.view.CityPicker;

/**
 * Owner and station details for a station ID checked in InputActivity. The station ID, ID card,
 * check code and cooperation mode come from the intent.
 */
public class BindActivity extends BaseActivity<BindPresenter> implements CityPicker.OnAddressSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_component_type)
    TextView tvComponentType;
    @BindView(R.id.ll_component_type)
    LinearLayout llComponentType;
    @BindView(R.id.tv_component_power)
    TextView tvComponentPower;
    @BindView(R.id.ll_component_power)
    LinearLayout llComponentPower;
    @BindView(R.id.et_component_count)
    EditText etComponentCount;
    @BindView(R.id.tv_internet_mode)
    TextView tvInternetMode;
    @BindView(R.id.ll_internet_mode)
    LinearLayout llInternetMode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_electricity_price)
    EditText etElectricityPrice;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;

    /**
     * Built once in initView and reused for every address click.
     */
    private OptionsPickerView cityPickerDialog;
    private String stationId;
    private String idCard;
    private String checkCode;
    private String workMode;
    /**
     * Set only by onAddressSelect, so these stay null until the user picks a region.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @Override
    public BindPresenter newP() {
        return new BindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "绑定电站", true);
        // The activity is passed as the listener, so a selection arrives in onAddressSelect.
        cityPickerDialog = CityPicker.getInstance(this).getCityPickerDialog(this, this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing key; these values go to the presenter
        // unchecked here.
        stationId = getIntent().getStringExtra(Constants.STATION_ID_KEY);
        idCard = getIntent().getStringExtra(Constants.ID_CARD_KEY);
        checkCode = getIntent().getStringExtra(Constants.CHECK_CODE_KEY);
        workMode = getIntent().getStringExtra(Constants.WORK_MODE_KEY);
    }

    @Override
    public void onAddressSelect(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        // A city equal to the province is left out of the label only.
        tvAddress.setText(city.equals(province) ? province + district : province + city + district);
    }

    /**
     * 选择列表中的一项，显示在textView上
     */
    private void showItems(String title, int itemsRes, final TextView textView) {
        // The chosen item's text is the only record kept, and submit reads it back from the label.
        new MaterialDialog.Builder(this).items(itemsRes).itemsColorRes(R.color.text_primary).title(title).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                textView.setText(text.toString());
            }
        }).show();
    }

    @OnClick({R.id.ll_component_type, R.id.ll_component_power, R.id.ll_internet_mode, R.id.ll_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_component_type:
                showItems("选择组件类型", R.array.component_type, tvComponentType);
                break;
            case R.id.ll_component_power:
                showItems("选择组件功率", R.array.component_power, tvComponentPower);
                break;
            case R.id.ll_internet_mode:
                showItems("选择上网模式", R.array.internet_mode, tvInternetMode);
                break;
            case R.id.ll_address:
                cityPickerDialog.show();
                break;
            case R.id.btn_submit:
                // All inputs are trimmed, so text made only of spaces counts as empty.
                String userName = etUserName.getText().toString().trim();
                String phone = etPhoneNumber.getText().toString().trim();
                String componentType = tvComponentType.getText().toString().trim();
                String componentPower = tvComponentPower.getText().toString().trim();
                String componentCount = etComponentCount.getText().toString().trim();
                String internetMode = tvInternetMode.getText().toString().trim();
                String address = etDetailAddress.getText().toString().trim();
                String price = etElectricityPrice.getText().toString().trim();
                // The region is checked through mProvince alone, since onAddressSelect sets all
                // three parts together.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(componentType)
                        || TextUtils.isEmpty(componentPower) || TextUtils.isEmpty(componentCount) || TextUtils.isEmpty(internetMode)
                        || TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(address) || TextUtils.isEmpty(price)) {
                    showToast("请完善信息");
                    return;
                }
                // This runs after the empty check, so an empty phone gets the general prompt
                // instead.
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // All fifteen arguments are strings, so their order must match bindStation's
                // parameter list exactly. A swap would still compile and send the wrong fields.
                getP().bindStation(stationId, phone, mProvince, mCity, mDistrict, address, userName, idCard, price,
                        componentPower, componentCount, componentType, workMode, internetMode, checkCode);
                break;
        }
    }
}
