/*
 * Base for the app's fragments, with the same setup as the activity base but tied to the view.
 * onViewCreated binds views, creates and attaches the presenter, then calls initView and initData.
 * onDestroyView detaches the presenter and unbinds. onResume and onHiddenChanged together decide
 * when onSupportVisible fires, so a subclass gets one hook both for coming back to the screen and
 * for being shown after a hide.
 */
package com.jalrolio.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 所有Fragment的父类，可见时（resume且未隐藏，或重新显示）回调onSupportVisible
 * @param <P> 当前Fragment的Presenter，newP可返回null
 */
public abstract class BaseFragment<P> extends Fragment implements IView<P> {

    private P p;
    private Unbinder unbinder;
    private MaterialDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI(view);
        // A fresh presenter is created each time the view is created, since onDestroyView detaches
        // the old one.
        p = newP();
        if (p != null) {
            ((IPresent) p).attachV(this);
        }
        initView();
        initData();
    }

    @Override
    public void bindUI(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public P getP() {
        return p;
    }

    public void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden is not visible yet, so it waits for onHiddenChanged.
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown before resume does nothing here; onResume then fires the hook instead, so it
        // runs once per transition.
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /**
     * Fragment对用户可见时调用
     */
    public void onSupportVisible() {
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(getContext())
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is tied to the view's lifetime, not the fragment's, so requests stop when the view
        // is torn down.
        if (p != null) {
            ((IPresent) p).detachV();
        }
        unbinder.unbind();
    }
}
