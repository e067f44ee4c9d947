/*
 * Binds each warning row to its station name, message, error codes and time. It colours and labels
 * the row's status from the warning's status code, and makes the status area clickable. Each of
 * the three known status codes sets a matching text colour, arrow icon and Chinese label. Any
 * other code clears the label.
 */
package com.jalrolio.solaragent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrolio.common.bean.Warning;
import com.jalrolio.common.constants.Constants;
import com.jalrolio.solaragent.R;

import java.util.List;

public class WarningAdapter extends BaseQuickAdapter<Warning, BaseViewHolder> {

    public WarningAdapter(int layoutResId, @Nullable List<Warning> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Warning item) {
        helper.setText(R.id.tv_station_name, "电站：" + item.getStationName());
        helper.setText(R.id.tv_breakdown_info, "故障信息：" + item.getMessage());
        helper.setText(R.id.tv_error_code, "错误代码：" + item.getErrCodes());
        helper.setText(R.id.tv_occurrence_time, "发生时间：" + item.getWarningTime());
        // The case labels must be compile-time constants, so the WARNING_STATUS values in
        // Constants have to stay constant expressions of the same type as getStatus().
        switch (item.getStatus()) {
            case Constants.WARNING_STATUS_UNTREATED:
                // Colour literals are ARGB with a full-alpha 0xff prefix. Dropping the prefix
                // would make the text transparent.
                helper.setTextColor(R.id.tv_warning_status, 0xffe84440);
                helper.setImageResource(R.id.iv_warning_status, R.mipmap.ic_red_arrow_down);
                helper.setText(R.id.tv_warning_status, "未处理");
                break;
            case Constants.WARNING_STATUS_IN_PROCESS:
                helper.setTextColor(R.id.tv_warning_status, 0xfffad733);
                helper.setImageResource(R.id.iv_warning_status, R.mipmap.ic_yellow_arrow_down);
                helper.setText(R.id.tv_warning_status, "处理中");
                break;
            case Constants.WARNING_STATUS_ALREADY_PROCESSED:
                helper.setTextColor(R.id.tv_warning_status, 0xff16b3e3);
                helper.setImageResource(R.id.iv_warning_status, R.mipmap.ic_blue_arrow_down);
                helper.setText(R.id.tv_warning_status, "已处理");
                break;
            // The default branch changes only the text. The text colour and arrow icon are left as
            // the recycled view last had them.
            default:
                helper.setText(R.id.tv_warning_status, "");
                break;
        }
        // Registers the status container so taps reach the adapter's item-child-click listener
        // together with the row position.
        helper.addOnClickListener(R.id.ll_update_warning_status);
    }
}
