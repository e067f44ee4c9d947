/*
 * Turns a text view into a one-minute countdown. startTimer saves the current text, disables the
 * view and shows the remaining seconds on each one-second tick. When the timer finishes it
 * restores the saved text and enables the view again.
 */
package com.jalrolio.solaragent.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取验证码倒计时按钮：startTimer 后不可点击并显示剩余秒数，结束后恢复原文字
 */
public class TimeTextView extends AppCompatTextView {

    private static final long TOTAL_TIME = 60 * 1000;
    private CharSequence mText;

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        mText = getText();
        setEnabled(false);
        new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds; for example, 59001 ms left gives (59001 + 999) /
                // 1000 = 60, shown as "60s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }
}
