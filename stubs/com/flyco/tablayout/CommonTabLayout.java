// Stand-in for FlycoTabLayout's CommonTabLayout: a row of icon-and-title tabs, each showing its fragment in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabRow {
    private ArrayList<CustomTabEntity> tabEntities;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // Colours come from the theme's colorPrimary; the tl_ XML attributes of the real
        // CommonTabLayout are ignored, and no indicator is drawn.
        super(context, attrs, android.support.v7.appcompat.R.attr.colorPrimary);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        tabEntities = tabEntitys;
        String[] titles = new String[tabEntitys.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntitys.get(i).getTabTitle();
        }
        setTabs(titles, fa, containerViewId, fragments);
    }

    @Override
    void paintTab(TextView tab, int index, boolean selected) {
        CustomTabEntity entity = tabEntities.get(index);
        tab.setCompoundDrawablesWithIntrinsicBounds(0,
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        tab.setTextColor(selected ? color : Color.GRAY);
    }
}
