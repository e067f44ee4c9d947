// Stand-in for the Baidu map SDK: keeps the map status, marker overlays and location layer, drawn as plain views.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BaiduMap {
    private final View mapView;
    private final FrameLayout markerLayer;
    private final ImageView locationView;
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    BaiduMap(View mapView, FrameLayout markerLayer, ImageView locationView) {
        this.mapView = mapView;
        this.markerLayer = markerLayer;
        this.locationView = locationView;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    // Jumps to the new status at once.
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        place();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        showLocation();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        showLocation();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        showLocation();
    }

    // Each marker becomes an icon view on the marker layer, placed at the next layout.
    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            if (option instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) option;
                ImageView icon = new ImageView(markerLayer.getContext());
                icon.setImageResource(marker.icon.resId);
                icon.setTag(marker.position);
                markerLayer.addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    // Removes every marker overlay; the location layer stays.
    public void clear() {
        markerLayer.removeAllViews();
    }

    private void showLocation() {
        boolean shown = myLocationEnabled && myLocationData != null;
        locationView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (myLocationConfiguration != null && myLocationConfiguration.customMarker != null) {
            locationView.setImageResource(myLocationConfiguration.customMarker.resId);
        }
        if (shown) {
            locationView.setTag(new LatLng(myLocationData.latitude, myLocationData.longitude));
            locationView.setRotation(myLocationConfiguration != null && myLocationConfiguration.enableDirection ? myLocationData.direction : 0);
        }
        mapView.requestLayout();
    }

    void onLayout() {
        place();
        if (!loaded && onMapLoadedCallback != null) {
            loaded = true;
            onMapLoadedCallback.onMapLoaded();
        }
    }

    private void place() {
        for (int i = 0; i < markerLayer.getChildCount(); i++) {
            position(markerLayer.getChildAt(i), 1f);
        }
        if (locationView.getVisibility() == View.VISIBLE) {
            position(locationView, 0.5f);
        }
    }

    // Web Mercator: the world is 256 * 2^zoom pixels wide, the status target sits in the middle of the view.
    private void position(View view, float anchorY) {
        LatLng point = (LatLng) view.getTag();
        double scale = 256 * Math.pow(2, mapStatus.zoom);
        view.setTranslationX((float) ((x(point.longitude) - x(mapStatus.target.longitude)) * scale + (mapView.getWidth() - view.getWidth()) / 2f));
        view.setTranslationY((float) ((y(point.latitude) - y(mapStatus.target.latitude)) * scale + mapView.getHeight() / 2f - view.getHeight() * anchorY));
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
