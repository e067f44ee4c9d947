/*
 * Binds each station row to its name, bind date, picture, today's energy and total energy. Apart
 * from the null-name guard and the two energy lines, the binding follows the same steps as the
 * home list.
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

public class ListAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {
    public ListAdapter(int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        // A null name is shown as an empty string, so a recycled row never keeps the previous
        // station's name.
        helper.setText(R.id.tv_station_name, null == item.getName() ? "" : item.getName());
        helper.setText(R.id.tv_station_create, String.format("绑定日期：%s", DateUtils.date2String(
                DateUtils.string2Date(item.getCreatedAt(), "yyyy-MM-dd").getTime(), "yyyy-MM-dd")));
        ImageView ivPicture = helper.getView(R.id.iv_station_picture);
        // Null or empty picture URLs fall back to the bundled logo. Any other value is passed to
        // Picasso as a remote path.
        if (TextUtils.isEmpty(item.getPictureUrl1())) {
            Picasso.with(ivPicture.getContext())
                    .load(R.mipmap.ic_round_logo)
                    .into(ivPicture);
        } else {
            Picasso.with(ivPicture.getContext())
                    .load(item.getPictureUrl1())
                    .into(ivPicture);
        }
        // The value is inserted with %s and followed by kWh, for example 12.5 becomes
        // 当日发电量：12.5kWh. If the getter returns null, the text shows null.
        helper.setText(R.id.tv_today_energy, String.format("当日发电量：%skWh", item.getTodayEnergy()));
        helper.setText(R.id.tv_total_energy, String.format("累计发电量：%skWh", item.getTotalEnergy()));
    }
}
