// Stand-in for FlycoTabLayout: the row both tab layouts share; a tab per title, choosing one shows its fragment in the container and hides the others.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

abstract class TabRow extends LinearLayout {
    /** The theme colour the tabs are drawn in. */
    final int color;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    /** colorAttr: the theme attribute of the tabs' colour (dark grey when the theme has none). */
    TabRow(Context context, AttributeSet attrs, int colorAttr) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        color = context.getTheme().resolveAttribute(colorAttr, value, true) ? value.data : Color.DKGRAY;
    }

    void setTabs(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding * 2, padding, padding * 2, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();
        select(0);
    }

    /** Draws the tab at index as chosen or not. */
    abstract void paintTab(TextView tab, int index, boolean selected);

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            paintTab((TextView) getChildAt(i), i, i == index);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
