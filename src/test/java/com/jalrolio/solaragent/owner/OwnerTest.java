/*
 * Covers the owner screens: the owner list grouped by pinyin with its letter side bar, owner
 * details edited through input dialogs, an owner's station rows, and the documents screen. Each
 * test signs in as the main agent and edits owners 104, 105 or 107, or the stations of owner 101.
 * Finally blocks write fixed values back through the API. Helpers open input dialogs and type into
 * them, set the date picker's wheels, and rebuild every list row to check the letter grouping.
 */
package com.jalrolio.solaragent.owner;

import static com.jalrolio.solaragent.Views.all;
import static com.jalrolio.solaragent.Views.choose;
import static com.jalrolio.solaragent.Views.click;
import static com.jalrolio.solaragent.Views.clickOpens;
import static com.jalrolio.solaragent.Views.idle;
import static com.jalrolio.solaragent.Views.row;
import static com.jalrolio.solaragent.Views.texts;
import static com.jalrolio.solaragent.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.net.Api;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.activity.OwnerActivity;
import com.jalrolio.solaragent.activity.OwnerInfoActivity;
import com.jalrolio.solaragent.activity.OwnerInputActivity;
import com.jalrolio.solaragent.activity.OwnerStationActivity;
import com.jalrolio.solaragent.adapter.OwnerAdapter;
import com.yanzhenjie.album.app.album.AlbumActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OwnerTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn("13800138000", "123456");
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void ownersSortedByPinyinUnderLettersAndSideBarJumps() {
        ActivityController<OwnerActivity> screen = Robolectric.buildActivity(OwnerActivity.class).setup();
        OwnerActivity owners = screen.get();
        idle();
        RecyclerView list = owners.findViewById(R.id.rv_owner_list);
        String letters = letters(list);
        // The header letters must appear in this order, possibly with others between them; letters
        // also validates each group.
        assertTrue(letters, letters.matches("C.*L.*O.*W.*Z.*"));

        View sideBar = owners.findViewById(R.id.side_bar);
        // Aims at the middle of band 11 of 26 equal bands down the side bar, counting from 0. A is
        // 0, so band 11 is L, the letter checked below.
        float y = sideBar.getHeight() * (11 + 0.5f) / 26;
        // A single ACTION_DOWN at that height; no move or up event is sent.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        int l = ((OwnerAdapter) list.getAdapter()).getLetterPosition("L");
        // The jump must bring L's header row to the top of the list.
        assertEquals(l, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // The header row itself opens nothing; the owner row after it opens its details with that
        // owner attached.
        list.findViewHolderForAdapterPosition(l).itemView.performClick();
        assertNull(shadowOf(owners).getNextStartedActivity());
        View row = list.findViewHolderForAdapterPosition(l + 1).itemView;
        row.performClick();
        Owner opened = (Owner) shadowOf(owners).getNextStartedActivity().getSerializableExtra("owner");
        assertEquals(((TextView) row.findViewById(R.id.tv_owner_name)).getText().toString(), opened.getUserRealName());

        // the list reloads on return: a rename away and back leaves the letters as they were
        rename("马洋");
        // Each pause and resume after a rename gives the screen its reload point; the renames
        // themselves go through the API, not the screen.
        screen.pause().resume();
        rename("刘洋");
        screen.pause().resume();
        idle();
        assertEquals(letters, letters(list));
    }

    @Test
    public void ownerInfoEditsFieldsAndOpensStationsAndDocuments() {
        // Owner 105 is fetched from the list, so the screen gets a full Owner object as its extra.
        Owner owner = owner(105);
        OwnerInfoActivity info = Robolectric.buildActivity(OwnerInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class).putExtra("owner", owner)).setup().get();
        View form = info.getWindow().getDecorView();
        try {
            input(form, R.id.stv_name, "刘洋洋");
            assertEquals("修改姓名成功", ShadowToast.getTextOfLatestToast());
            input(form, R.id.stv_phone_number, "15800001111");
            assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
            input(form, R.id.stv_id_card, "110101199003074515");
            // Differs from the accepted number only in its check digit, so it is refused and the
            // saved ID card stays as it was.
            assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
            assertEquals("33010619861220401X", owner(105).getIdentityCard());
            input(form, R.id.stv_id_card, "110101199003074514");
            assertEquals("修改身份证号成功", ShadowToast.getTextOfLatestToast());
            assertTrue(texts(info.findViewById(R.id.stv_id_card)).contains("110101199003074514"));
            Owner saved = owner(105);
            assertEquals("刘洋洋|15800001111|110101199003074514",
                    saved.getUserRealName() + "|" + saved.getPhoneNumber() + "|" + saved.getIdentityCard());

            Intent stations = clickOpens(info, R.id.stv_station);
            assertEquals(OwnerStationActivity.class.getName(), stations.getComponent().getClassName());
            // The stations row passes only the owner's id, as a long; the documents row starts for
            // a result with the whole owner.
            assertEquals(105, stations.getLongExtra("owner_id", 0));
            click(info, R.id.stv_input);
            ShadowActivity.IntentForResult input = shadowOf(info).getNextStartedActivityForResult();
            assertEquals(OwnerInputActivity.class.getName(), input.intent.getComponent().getClassName());
            assertEquals(105, ((Owner) input.intent.getSerializableExtra("owner")).getId());

            // signed in as another agent, each change is refused with the server's message and the rows keep their values
            TestServer.signIn(TestServer.signUp("abc123"), "abc123");
            String before = texts(form);
            input(form, R.id.stv_name, "王五");
            assertEquals("业主不存在", ShadowToast.getTextOfLatestToast());
            input(form, R.id.stv_phone_number, "15800002222");
            assertEquals("业主不存在", ShadowToast.getTextOfLatestToast());
            input(form, R.id.stv_id_card, "33010619861220401X");
            assertEquals("业主不存在", ShadowToast.getTextOfLatestToast());
            // The texts of the whole form must match before and after, so no row shows a refused
            // value.
            assertEquals(before, texts(form));
        } finally {
            // Runs even when an assertion fails: it signs back in as the main agent and writes
            // owner 105's name, phone and ID card back.
            TestServer.signIn("13800138000", "123456");
            Api.getInstance().updateOwner(105, "刘洋", "15823456789", "33010619861220401X", null, null, null, null, null, null).blockingFirst();
        }
    }

    @Test
    public void ownerStationEditsEachFieldAndShowsServerCopy() {
        OwnerStationActivity screen = Robolectric.buildActivity(OwnerStationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerStationActivity.class).putExtra("owner_id", 107L)).setup().get();
        idle();
        View row = ((RecyclerView) screen.findViewById(R.id.rv_station_list)).getChildAt(0);
        try {
            input(row, R.id.stv_station_name, "欧阳二号电站");
            input(row, R.id.stv_station_address, "吉华路300号");
            // Values are typed with trailing zeros; the rows show 8.5kW and 0.4元/度, and the server
            // stores 8.5 and 0.4.
            input(row, R.id.stv_station_capacity, "8.50");
            input(row, R.id.stv_electricity_price, "0.400");
            click(row, R.id.stv_work_mode);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
            idle();
            // The month wheel takes 1-based months here: 6 and 7 show as 2019-06-21 and
            // 2019-07-31.
            pickDate(row, R.id.stv_station_create, 2019, 6, 21);
            pickDate(row, R.id.stv_station_check, 2019, 7, 31);

            String shown = texts(row);
            for (String value : new String[]{"欧阳二号电站", "吉华路300号", "8.5kW", "0.4元/度", "EPC模式", "2019-06-21", "2019-07-31"}) {
                // Bars around each value make it match a whole text on the row, not part of a
                // longer one.
                assertTrue(value + " in " + shown, shown.contains("|" + value + "|"));
            }
            Station saved = Api.getInstance().ownerStations(107).blockingFirst().getResult().get(0);
            assertEquals("欧阳二号电站|吉华路300号|8.5|0.4|EPC模式|2019-06-21|2019-07-31", saved.getName() + "|" + saved.getAddress()
                    + "|" + saved.getCapacity() + "|" + saved.getSubsidyStandard() + "|" + saved.getCooperationModel()
                    + "|" + saved.getEstablishedAt() + "|" + saved.getCheckedAt());
        } finally {
            // Puts station JA19060009 back to fixed values, so later runs edit the same starting
            // row.
            Api.getInstance().updateOwnerStation("JA19060009", "共享阳光", "欧阳志远家庭电站", "7.5", "布吉街道吉华路288号", "0.45",
                    "2019-06-22", "2019-07-10").blockingFirst();
        }
    }

    @Test
    public void ownerStationReplyLandsOnItsStationsRowAfterAnotherRowIsTapped() {
        OwnerStationActivity screen = Robolectric.buildActivity(OwnerStationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerStationActivity.class).putExtra("owner_id", 101L)).setup().get();
        idle();
        RecyclerView rows = screen.findViewById(R.id.rv_station_list);
        List<Station> stations = Api.getInstance().ownerStations(101).blockingFirst().getResult();
        Station first = stations.get(0);
        TestScheduler io = new TestScheduler();
        // IO work now waits on this scheduler until triggerActions, so the reply to the name edit
        // is held while another row is tapped.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            input(row(rows, 0), R.id.stv_station_name, "张伟新电站");
            click(row(rows, 1), R.id.stv_station_address);
            // Releases the held reply after row 1 was tapped; the reply must still update row 0,
            // and row 1 keeps its own station name.
            io.triggerActions();
            idle();
            assertTrue(texts(row(rows, 0)).contains("|张伟新电站|"));
            assertTrue(texts(row(rows, 1)).contains("|" + stations.get(1).getName() + "|"));
        } finally {
            // Sets the IO handler to trampoline, so later calls run at once on the calling thread.
            RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
            // Writes the first station's name back, as read before the edit.
            Api.getInstance().updateOwnerStation(first.getId(), null, first.getName(), null, null, null, null, null).blockingFirst();
        }
    }

    @Test
    public void ownerDocumentsUploadPictureSubmitAndHandOwnerBack() throws Exception {
        OwnerInputActivity screen = Robolectric.buildActivity(OwnerInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerInputActivity.class).putExtra("owner", owner(104))).setup().get();
        try {
            assertEquals(AlbumActivity.class.getName(), clickOpens(screen, R.id.iv_fcz).getComponent().getClassName());
            File picture = File.createTempFile("fangchanzheng", ".jpg");
            // The file's content is not checked; only its name must come back in the returned URL.
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            choose(picture);
            // The uploading dialog shows while the upload is pending, and the test waits until it
            // closes.
            final Dialog uploading = ShadowDialog.getLatestDialog();
            assertTrue(uploading.isShowing());
            TestServer.idleUntil(() -> !uploading.isShowing());
            assertFalse(uploading.isShowing());

            input(screen.getWindow().getDecorView(), R.id.stv_bank_number, "6222000011112222");
            click(screen, R.id.btn_sure);
            assertTrue(screen.isFinishing());
            // Submitting finishes with RESULT_OK and the edited owner in the result, and that
            // owner must match the server's copy of owner 104.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Owner back = (Owner) shadowOf(screen).getResultIntent().getSerializableExtra("owner");
            assertEquals(server.url() + "/files/" + picture.getName(), back.getPictureFangchanzheng());
            assertEquals("6222000011112222", back.getBankCardNumber());
            assertEquals(back.getPictureFangchanzheng(), owner(104).getPictureFangchanzheng());
        } finally {
            // Writes owner 104's bank card number back even when an assertion failed.
            Api.getInstance().updateOwner(104, null, null, null, "6217001234567890129", null, null, "", null, null).blockingFirst();
        }
    }

    /** The header letters in order, checking that each owner sits under its own letter and each letter has owners. */
    private static String letters(RecyclerView list) {
        OwnerAdapter adapter = (OwnerAdapter) list.getAdapter();
        String letter = "";
        String letters = "";
        String initials = "";
        String last = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for each position instead of reading attached views, so
            // rows off the short screen are checked too.
            com.zhy.adapter.recyclerview.base.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView header = holder.itemView.findViewById(R.id.tv_letter);
            String key;
            // Header rows carry tv_letter and set the current group; owner rows carry
            // tv_owner_name.
            if (header != null) {
                letter = header.getText().toString();
                letters += letter;
                key = letter;
            } else {
                String name = ((TextView) holder.itemView.findViewById(R.id.tv_owner_name)).getText().toString();
                // The pinyin of the name's first character, whose first letter must equal the
                // current header; for example, a name read as LI goes under L.
                key = Pinyin.toPinyin(name.charAt(0));
                assertEquals(name, letter, key.substring(0, 1));
                // Adds the current letter once per run of owners, so a header with no owners under
                // it is missing from initials.
                initials += initials.endsWith(letter) ? "" : letter;
            }
            // Keys never decrease: a header letter sorts before any pinyin starting with it, as
            // "L" precedes "LI".
            assertTrue(last + " before " + key, last.compareTo(key) <= 0);
            last = key;
        }
        // Equal only if every header has at least one owner and no owner appears under a different
        // letter.
        assertEquals(letters, initials);
        return letters;
    }

    private static void rename(String name) {
        // Changes only the name of owner 105; the other arguments are passed as null.
        Api.getInstance().updateOwner(105, name, null, null, null, null, null, null, null, null).blockingFirst();
    }

    private static Owner owner(long id) {
        for (Owner owner : Api.getInstance().ownerList().blockingFirst().getResult()) {
            if (owner.getId() == id) {
                return owner;
            }
        }
        // Fails the test if the id is not in the signed-in agent's owner list.
        throw new AssertionError("no owner " + id);
    }

    /** Taps a row that opens an input dialog, types the text and confirms. */
    private static void input(View root, int id, String text) {
        click(root, id);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        // Confirms through the positive button, then idles so the reply's toast and row update
        // land.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private static void pickDate(View row, int id, int year, int month, int day) {
        click(row, id);
        // The wheels are found in the date dialog's window and are taken as year, month and day,
        // in that order.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(picker, NumberPicker.class);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // Confirms with the dialog's button labelled 确定.
        withText(picker, "确定").performClick();
        idle();
    }
}
