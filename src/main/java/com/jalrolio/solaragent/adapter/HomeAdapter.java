/*
 * Binds each station row to its name, a bind-date line and a picture loaded with Picasso.
 * BaseQuickAdapter calls convert once per visible row, so this runs again whenever a recycled view
 * is reused.
 */
package com.jalrolio.solaragent.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.tv_station_name, item.getName());
        // The created-at string is parsed with the pattern yyyy-MM-dd and formatted back with the
        // same pattern, so the row shows the date alone. The shown text depends on DateUtils
        // parsing the value successfully.
        helper.setText(R.id.tv_station_create, String.format("绑定日期：%s", DateUtils.date2String(
                DateUtils.string2Date(item.getCreatedAt(), "yyyy-MM-dd").getTime(), "yyyy-MM-dd")));
        ImageView ivPicture = helper.getView(R.id.iv_station_picture);
        // TextUtils.isEmpty is true for both null and an empty URL, so either one loads the
        // bundled round logo. Picasso then never gets an empty path.
        if (TextUtils.isEmpty(item.getPictureUrl1())) {
            Picasso.with(ivPicture.getContext())
                    .load(R.mipmap.ic_round_logo)
                    .into(ivPicture);
        } else {
            Picasso.with(ivPicture.getContext())
                    .load(item.getPictureUrl1())
                    .into(ivPicture);
        }
    }
}
