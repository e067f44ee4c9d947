/*
 * Drives station binding through Robolectric activities against the test server, signing in again
 * before every test. A code reaches InputActivity either from a scan result or by typing. Leaving
 * the station ID field runs a check whose outcome shows as the field's error or reveals extra
 * rows. Depending on the work mode picked, Next either binds on the input screen itself or hands
 * the choice on to BindActivity. A binding is confirmed by checking the same ID on a new
 * InputActivity, which must then report it as bound.
 */
package com.jalrolio.solaragent.bind;

import static com.jalrolio.solaragent.Views.click;
import static com.jalrolio.solaragent.Views.idle;
import static com.jalrolio.solaragent.Views.text;
import static com.jalrolio.solaragent.Views.texts;
import static com.jalrolio.solaragent.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.net.Api;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.BindActivity;
import com.jalrolio.solaragent.activity.InputActivity;
import com.jalrolio.solaragent.activity.OwnerStationActivity;
import com.jalrolio.solaragent.activity.ScanActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {

    /**
     * Starts the server and signs in before every test, so each screen below makes its API calls
     * as the same signed-in agent.
     */
    @Before
    public void signIn() {
        TestServer.start();
        TestServer.signIn("13800138000", "123456");
    }

    @Test
    public void scannedCodeOpensInput() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The manual-input link starts a screen whose intent carries no "result" extra; only a
        // scan fills it.
        scan.findViewById(R.id.tv_input).performClick();
        assertNull(shadowOf(scan).getNextStartedActivity().getStringExtra("result"));

        ZXingScannerView scanner = scan.findViewById(R.id.scanner_view);
        // The scanner keeps its result handler in a private field, so reflection fetches it and
        // the test delivers a QR result as if the camera had decoded one.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner))
                .handleResult(new Result("JA20010102", null, null, BarcodeFormat.QR_CODE));
        Intent next = shadowOf(scan).getNextStartedActivity();
        // After handing the code on, the scan screen finishes itself; the started intent, replayed
        // into InputActivity, puts the code into the ID field.
        assertTrue(scan.isFinishing());
        InputActivity input = Robolectric.buildActivity(InputActivity.class, next).setup().get();
        assertEquals("JA20010102", text(input.getWindow().getDecorView(), R.id.et_scan_result));
    }

    @Test
    public void stationIdCheckMarksBoundUnknownAndGoodwe() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        // A bound ID gives the already-bound error, an ID the server does not know gives the
        // incorrect-ID error, and a free GW-prefixed ID gives no error but reveals the GoodWe code
        // row.
        assertEquals("电站ID已绑定过用户了", check(input, "JA18050001"));
        assertEquals("电站ID不正确", check(input, "XX00000000"));
        assertNull(check(input, "GW20010104"));
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_goodwe_code).getVisibility());

        type(input, R.id.et_id_card, "110101198505052011");
        pick(input, R.id.ll_work_mode, "扶贫模式");
        // The GoodWe code row was left empty, so Next stops with a prompt to enter the code.
        click(input, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badIdCardIsRefused() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        assertNull(check(input, "JA20010102"));
        // Differs from the valid number used elsewhere only in its final check digit, so only the
        // checksum refuses it, and no screen is started.
        type(input, R.id.et_id_card, "110101198505052012");
        pick(input, R.id.ll_work_mode, "扶贫模式");
        click(input, R.id.btn_next);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void sharedSunshineBindsThroughUserLookup() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        assertNull(check(input, "JA20010101"));
        // This mode reveals the project-number row, and binding then completes on this screen: a
        // success toast, the screen finishes, and a fresh screen reports the ID as bound.
        pick(input, R.id.ll_work_mode, "共享阳光");
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_project_number).getVisibility());
        pick(input, R.id.ll_project_number, "SZGX2023001");
        type(input, R.id.et_id_card, "440307199008152628");
        click(input, R.id.btn_next);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        assertEquals("电站ID已绑定过用户了", check(Robolectric.buildActivity(InputActivity.class).setup().get(), "JA20010101"));
    }

    @Test
    public void otherModeBindsThroughBindForm() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        assertNull(check(input, "GW20010103"));
        // A GW-prefixed ID needs its GoodWe code filled; with this mode, Next passes the choice on
        // to BindActivity in the work_mode extra.
        type(input, R.id.et_goodwe_code, "526318");
        type(input, R.id.et_id_card, "110101198505052011");
        pick(input, R.id.ll_work_mode, "畅享阳光");
        click(input, R.id.btn_next);
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals("畅享阳光", next.getStringExtra("work_mode"));

        BindActivity bind = Robolectric.buildActivity(BindActivity.class, next).setup().get();
        type(bind, R.id.et_user_name, "钱进");
        // Ten digits, one short of a mobile number, so submit is refused with the phone-number
        // message; the corrected number is typed afterward.
        type(bind, R.id.et_phone_number, "1380013800");
        pick(bind, R.id.ll_component_type, "单晶硅");
        pick(bind, R.id.ll_component_power, "275");
        type(bind, R.id.et_component_count, "20");
        pick(bind, R.id.ll_internet_mode, "全额上网");
        bind.onAddressSelect("广东省", "深圳市", "南山区");
        type(bind, R.id.et_detail_address, "科技园1号");
        type(bind, R.id.et_electricity_price, "0.45");
        click(bind, R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_phone_number, "13800138001");
        click(bind, R.id.btn_submit);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals("电站ID已绑定过用户了", check(Robolectric.buildActivity(InputActivity.class).setup().get(), "GW20010103"));
        Station station = Api.getInstance().getLastestInverterData("GW20010103").blockingFirst().getResult().getStation();
        // Capacity comes from the components: 20 panels of 275 W give 5500 W, shown as 5.5. The
        // electricity price is stored as the subsidy standard, and the picked district is not part
        // of the joined address.
        assertEquals("广东省深圳市科技园1号 畅享阳光 5.5 0.45", station.getProvince() + station.getCity() + station.getAddress()
                + " " + station.getCooperationModel() + " " + station.getCapacity() + " " + station.getSubsidyStandard());

        // the new owner's stations show it with its build and check dates
        long ownerId = 0;
        // Scans every owner and keeps the id of the last one with the new name; the id stays 0 if
        // none matches.
        for (Owner owner : Api.getInstance().ownerList().blockingFirst().getResult()) {
            ownerId = "钱进".equals(owner.getUserRealName()) ? owner.getId() : ownerId;
        }
        OwnerStationActivity stations = Robolectric.buildActivity(OwnerStationActivity.class,
                new Intent(bind, OwnerStationActivity.class).putExtra("owner_id", ownerId)).setup().get();
        idle();
        View row = ((RecyclerView) stations.findViewById(R.id.rv_station_list)).getChildAt(0);
        // LocalDate prints as yyyy-MM-dd. Wrapping it in bars matches only a whole text on the
        // row, not part of a longer one.
        String today = "|" + LocalDate.now() + "|";
        assertTrue(texts(row.findViewById(R.id.stv_station_create)).contains(today));
        assertTrue(texts(row.findViewById(R.id.stv_station_check)).contains(today));
    }

    /** Types the station ID and leaves the field; returns the field's error, null when none. */
    private static String check(InputActivity input, String stationId) {
        EditText field = input.findViewById(R.id.et_scan_result);
        field.setText(stationId);
        // Calls the focus listener directly with hasFocus false, the event that starts the ID
        // check, then idles so the reply can set or clear the error.
        input.onFocusChange(field, false);
        idle();
        return field.getError() == null ? null : field.getError().toString();
    }

    /** Clicks the row and chooses the item from the list dialog it opens. */
    private static void pick(Activity activity, int rowId, String item) {
        click(activity, rowId);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Hands the dialog's own selection callback the item's index in its list, with a new
        // unattached View as the tapped row; an item not in the list gives index -1.
        dialog.onItemSelected(dialog, new View(activity), dialog.getItems().indexOf(item), item, false);
        idle();
    }
}
