// Stand-in for the Baidu map SDK: the map view, children 0 the marker layer, 1 the logo, 2 the location layer.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout markerLayer = new FrameLayout(context);
        addView(markerLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView logo = new TextView(context);
        logo.setText("百度地图");
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        ImageView locationView = new ImageView(context);
        locationView.setVisibility(GONE);
        addView(locationView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        map = new BaiduMap(this, markerLayer, locationView);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Nothing to pause, resume or release: the map is drawn with plain views.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLayout();
    }
}
