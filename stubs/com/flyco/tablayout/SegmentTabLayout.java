// Stand-in for FlycoTabLayout's SegmentTabLayout: a row of title segments, each showing its fragment in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class SegmentTabLayout extends TabRow {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        // Colours come from the theme's colorAccent; the tl_ XML attributes the real
        // SegmentTabLayout reads are ignored.
        super(context, attrs, android.support.v7.appcompat.R.attr.colorAccent);
    }

    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        setTabs(titles, fa, containerViewId, fragments);
    }

    @Override
    void paintTab(TextView tab, int index, boolean selected) {
        tab.setBackgroundColor(selected ? color : Color.TRANSPARENT);
        tab.setTextColor(selected ? Color.WHITE : color);
    }
}
