/*
 * Base for the app's activities. onCreate sets the layout, binds views, builds the presenter from
 * newP and attaches itself to it, then runs initView and initData. onDestroy detaches the
 * presenter and releases the bindings. It also offers toolbar setup, toasts, a reusable loading
 * dialog and a blocking message dialog. The presenter field is set only in onCreate, so getP is
 * useful only after it.
 */
package com.jalrolio.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 所有Activity的父类：设置布局、绑定控件、创建并连接Presenter，然后initView、initData
 * @param <P> 当前Activity的Presenter，newP可返回null
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements IView<P> {

    /**
     * Stays null when newP returns null, and presenter attach and detach are then skipped.
     */
    private P p;
    private Unbinder unbinder;
    private MaterialDialog loadingDialog;
    private MaterialDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bindUI, because binding looks up the views inside it.
        setContentView(getLayoutId());
        bindUI(null);
        // The presenter is attached before initView and initData, so both can call getP and the
        // presenter already holds this view. A non-null presenter must implement IPresent, or the
        // cast throws ClassCastException.
        p = newP();
        if (p != null) {
            ((IPresent) p).attachV(this);
        }
        initView();
        initData();
    }

    @Override
    public void bindUI(View view) {
        // The view argument is unused; binding runs against the activity itself.
        unbinder = ButterKnife.bind(this);
    }

    public P getP() {
        return p;
    }

    /**
     * 设置标题栏
     * @param showBack 是否显示返回箭头，点击关闭当前页面
     */
    public void setToolbar(Toolbar toolbar, String title, boolean showBack) {
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is this toolbar, so the title and the back
        // arrow apply to it.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow closes this page rather than navigating to a parent.
                    finish();
                }
            });
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // One loading dialog is built lazily and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .content("加载中...")
                    .progress(true, 0)
                    .build();
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessageDialog(String text) {
        // Any showing message dialog is dismissed first, so at most one is open. The new one shows
        // a spinner and cannot be cancelled by the user, so dismissMessageDialog must close it.
        dismissMessageDialog();
        messageDialog = new MaterialDialog.Builder(this)
                .content(text)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its pending requests before the view is gone.
        if (p != null) {
            ((IPresent) p).detachV();
        }
        unbinder.unbind();
    }
}
