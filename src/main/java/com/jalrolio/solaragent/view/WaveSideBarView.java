/*
 * Draws the letters A to Z in equal-height rows down the view. On touch down or move it maps the
 * finger's height to a row, using the same split as drawing, and reports that row's letter to the
 * listener.
 */
package com.jalrolio.solaragent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrolio.solaragent.R;

/**
 * 侧边字母栏, A到Z从上到下平分高度, 触摸时回调手指下的字母
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    private OnTouchLetterChangeListener listener;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Uses 11 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Centres each letter in its row: the row's midpoint is itemHeight * (i + 0.5), and
            // subtracting half of descent + ascent moves the baseline so the glyph's vertical
            // centre lands on that midpoint.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, on a 520-pixel-tall bar a touch at y = 45 gives 45 / 520 * 26 =
                // 2.25, truncated to 2, which is "C". A drag past the bottom, or more than a row
                // above the top, gives an index outside 0 to 25 and reports nothing.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                if (index >= 0 && index < LETTERS.length && listener != null) {
                    listener.onLetterChange(LETTERS[index]);
                }
                // Returning true on down claims the gesture, so the following move events keep
                // arriving here.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
