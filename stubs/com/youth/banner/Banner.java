// Stand-in for the youth banner library's Banner: shows its images one after another at the delay, with a row of dots for the current one.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are stacked ImageViews switched by visibility, so unlike the library's ViewPager-based
 * Banner there is no swiping and no slide animation.
 */
public class Banner extends FrameLayout {
    private final LinearLayout indicator;
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
    }

    /**
     * The setters return void here, while the library's return the Banner for chaining.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 5 puts the dots at the left, 6 in the middle, 7 at the right.
     */
    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Loads every image through the loader, shows the first and starts turning them.
     */
    public void start() {
        stopAutoPlay();
        removeAllViews();
        indicator.removeAllViews();
        pages.clear();
        int dp = Math.round(getResources().getDisplayMetrics().density);
        for (Object image : images) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), image, page);
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            pages.add(page);

            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(8 * dp, 8 * dp);
            dotParams.setMargins(4 * dp, 0, 4 * dp, 0);
            indicator.addView(dotView, dotParams);
        }
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | indicatorGravity);
        indicatorParams.setMargins(10 * dp, 0, 10 * dp, 10 * dp);
        addView(indicator, indicatorParams);
        show(0);
        if (pages.size() > 1) {
            postDelayed(next, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
            indicator.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }
}
