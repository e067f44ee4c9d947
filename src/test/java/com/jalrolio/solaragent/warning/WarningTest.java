package com.jalrolio.solaragent.warning;

import static com.jalrolio.solaragent.Views.all;
import static com.jalrolio.solaragent.Views.idle;
import static com.jalrolio.solaragent.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.common.bean.Warning;
import com.jalrolio.common.constants.Constants;
import com.jalrolio.common.net.Api;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.WarningActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WarningTest {

    @Test
    public void warningsPageRefreshFilterByAreaAndChangeStatus() {
        TestServer.start();
        TestServer.signIn("13800138000", "123456");
        int total = Api.getInstance().warning(null, null, null, 1, 100).blockingFirst().getResult().getWarnings().size();

        WarningActivity screen = Robolectric.buildActivity(WarningActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_warning_list);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        assertEquals(20, list.getAdapter().getItemCount());
        screen.onLoadmore(refresh);
        assertEquals(total, list.getAdapter().getItemCount());
        screen.onRefresh(refresh);
        assertEquals(20, list.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_select_district).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker provinces = all(picker, NumberPicker.class).get(0);
        provinces.setValue(Arrays.asList(provinces.getDisplayedValues()).indexOf("浙江省"));
        withText(picker, "确定").performClick();
        idle();
        assertEquals("浙江省", ((TextView) screen.findViewById(R.id.tv_select_district)).getText().toString());
        List<Warning> zhejiang = Api.getInstance().warning("浙江省", null, null, 1, 20).blockingFirst().getResult().getWarnings();
        assertEquals(zhejiang.size(), list.getAdapter().getItemCount());
        assertTrue(zhejiang.size() > 0 && zhejiang.size() < total);

        Warning first = zhejiang.get(0);
        int status = first.getStatus() == Constants.WARNING_STATUS_ALREADY_PROCESSED
                ? Constants.WARNING_STATUS_IN_PROCESS : Constants.WARNING_STATUS_ALREADY_PROCESSED;
        try {
            View row = list.getChildAt(0);
            row.findViewById(R.id.ll_update_warning_status).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.onItemSelected(dialog, row, status, status == Constants.WARNING_STATUS_ALREADY_PROCESSED ? "已处理" : "处理中", false);
            idle();
            assertEquals(status == Constants.WARNING_STATUS_ALREADY_PROCESSED ? "已处理" : "处理中",
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_warning_status)).getText().toString());
            assertEquals(status, Api.getInstance().warning("浙江省", null, null, 1, 20).blockingFirst().getResult().getWarnings().get(0).getStatus());
        } finally {
            Api.getInstance().updateStatus(first.getId(), first.getStatus()).blockingFirst();
        }
    }
}
