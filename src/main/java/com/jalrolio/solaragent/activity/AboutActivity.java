/*
 * Shows a toolbar with a back arrow and the app's version name; it has no presenter.
 */
package com.jalrolio.solaragent.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.solaragent.R;

/**
 * 关于页面：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_version) TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public Object newP() {
        // Returning null makes the base class skip presenter attach and detach.
        return null;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "关于我们", true);
    }

    @Override
    public void initData() {
        // If the version cannot be read, the label shows the prefix with an empty version.
        tvVersion.setText(String.format("版本号：%s", AppUtils.getAppVersion()));
    }
}
