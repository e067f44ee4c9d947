// Stand-in for SmartRefreshLayout: wraps one content view; pulling it down refreshes, pulling it up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float threshold;
    private final ProgressBar progress;
    private View content;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    /**
     * The srl attributes that SmartRefreshLayout reads from XML are ignored by this stub.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
        // One ProgressBar stands in for the library's header and footer views; it is shown at the
        // top or bottom while a refresh or load runs.
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    /** Whether a drag of dy (down positive) pulls past an end of the content. */
    private boolean canPull(float dy, float slop) {
        return !refreshing && !loading
                && (dy > slop && !content.canScrollVertically(-1) || dy < -slop && !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull(ev.getY() - downY, touchSlop);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(canPull(dy, 0) ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull(dy, threshold)) {
                    if (dy > 0) {
                        refreshing = true;
                        showProgress(Gravity.TOP);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        loading = true;
                        showProgress(Gravity.BOTTOM);
                        if (listener != null) {
                            listener.onLoadmore(this);
                        }
                    }
                }
                break;
        }
        return true;
    }

    private void showProgress(int gravity) {
        LayoutParams params = (LayoutParams) progress.getLayoutParams();
        params.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        progress.setLayoutParams(params);
        progress.setVisibility(VISIBLE);
    }

    public void finishRefresh() {
        refreshing = false;
        progress.setVisibility(loading ? VISIBLE : GONE);
    }

    public void finishLoadmore() {
        loading = false;
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
