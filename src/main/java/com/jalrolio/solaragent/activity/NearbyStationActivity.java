/*
 * Shows the details of one station that arrives as the "station" Serializable extra, with no
 * presenter. The screen fills the address, a build-date label, capacity and today's energy. When
 * the station has pictures, it hides the default image and runs an auto-playing banner that loads
 * each picture URL with Picasso.
 */
package com.jalrolio.solaragent.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class NearbyStationActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_createdAt) TextView tvCreatedAt;
    @BindView(R.id.tv_total_capacity) TextView tvTotalCapacity;
    @BindView(R.id.tv_total_energy) TextView tvTotalEnergy;
    @BindView(R.id.tv_picture) TextView tvPicture;
    @BindView(R.id.banner_station_image) Banner bannerStationImage;
    @BindView(R.id.iv_default) ImageView ivDefault;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_station;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen. All data comes from the intent.
        return null;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,"电站详情", true);
    }

    @Override
    public void initData() {
        // The key "station" must match the one the launching screen uses, and the extra must be a
        // Station.
        Station station = (Station) getIntent().getSerializableExtra("station");
        tvAddress.setText(station.getAddress() == null ? "" : station.getAddress());

        // createdAt is parsed with "yyyy-MM-dd" and formatted back with the same pattern, so the
        // label shows only year, month and day.
        String date = DateUtils.date2String(DateUtils.string2Date(station.getCreatedAt(), "yyyy-MM-dd").getTime(), "yyyy-MM-dd");
        tvCreatedAt.setText(String.format("建站日期：%s", date));
        tvTotalCapacity.setText(String.valueOf(station.getCapacity()));
        tvTotalEnergy.setText(String.valueOf(station.getTodayEnergy()));

        // With a null or empty picture list, this branch is skipped and ivDefault and the banner
        // keep their layout visibility.
        final ArrayList<String> imageData = station.getPictures();
        if (imageData != null && imageData.size() > 0) {
            ivDefault.setVisibility(View.GONE);
            bannerStationImage.setVisibility(View.VISIBLE);
            // The loader turns each banner item into a String with String.valueOf and hands it to
            // Picasso as a URL or path.
            bannerStationImage.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Picasso.with(context).load(String.valueOf(path)).into(imageView);
                }
            });
            bannerStationImage.setImages(imageData);
            // This sets the interval between automatic slide changes.
            bannerStationImage.setDelayTime(3000);
            bannerStationImage.setIndicatorGravity(7);
            // start is called after the loader, images and settings are set, so the banner begins
            // with this configuration.
            bannerStationImage.start();
        }
    }
}
