/*
 * Robolectric tests that put each list adapter into a real RecyclerView on a
 * FirmwareUpdateActivity, lay it out at a fixed size, and read texts, visibility and switch states
 * from the bound rows. Beans are parsed by Gson from JSON strings, so their fields are filled as
 * they would be from a response. openScreen switches the default time zone to UTC before anything
 * formats a timestamp, and restoreTimeZone puts it back after each test, which makes the expected
 * times fixed. The grid test also covers the add cell, the item decoration insets and deletion.
 */
package cn.com.soltetor.x_smartcharge.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.adapter.GridImageAdapter;
import cn.com.soltetor.x_smartcharge.mvp.adapter.HelpAndFeedbackItemDecoration;
import cn.com.soltetor.x_smartcharge.mvp.adapter.IdCardManageAdapter;
import cn.com.soltetor.x_smartcharge.mvp.adapter.OffPeakChargingAdapter;
import cn.com.soltetor.x_smartcharge.mvp.adapter.RechargeBatteryAdapter;
import cn.com.soltetor.x_smartcharge.mvp.adapter.RechargeMoneyAdapter;
import cn.com.soltetor.x_smartcharge.mvp.adapter.RechargeRecordListAdapter;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ICCardBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.OffPeakChargingChildBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeMoneyBean;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's list rows, each shown in a list of an app screen. Rows get their beans the way the
 * API gives them (JSON through Gson); server times are seconds, shown here in UTC.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    /**
     * Host screen whose content view each list replaces.
     */
    private FirmwareUpdateActivity activity;
    /**
     * The default zone is saved before the switch to UTC and restored after each test, so other
     * test classes keep their own zone.
     */
    private TimeZone timeZone;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openScreen() {
        timeZone = TimeZone.getDefault();
        // This is set before the activity and adapters exist, so every time formatted in a row
        // uses UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("DevicesBean", new DevicesBean())).setup().get();
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list must be attached and laid out before findViewHolderForAdapterPosition returns
        // holders; it returns null for a row that was not laid out.
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // The fixed 480 by 1600 area gives the rows a size to bind into; the same call is repeated
        // after a decoration or the data changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private <T> RecyclerView rows(BaseQuickAdapter<T, ?> adapter, String json, Class<T> type) {
        // TypeToken.getParameterized builds the List-of-type type at run time, because a Class
        // alone cannot carry the element type past erasure; setNewInstance then replaces the
        // adapter data with the parsed list.
        adapter.setNewInstance(new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType()));
        return list(adapter, new LinearLayoutManager(activity));
    }

    private static <T extends View> T view(RecyclerView list, int position, int id) {
        // The row at this position must already be laid out, or findViewHolderForAdapterPosition
        // returns null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) view(list, position, id)).getText().toString();
    }

    /**
     * Two cards: the first is named, has a plain energy and authStatus 0; the second is unnamed,
     * has energy 65535 and authStatus 1, and was updated 60 seconds later.
     */
    private static final String CARDS = "[{\"icName\":\"Garage\",\"idTag\":\"A1B2C3\",\"energy\":\"12.5\","
            + "\"updateTime\":1700000000,\"authStatus\":0},"
            + "{\"icName\":\"\",\"idTag\":\"D4E5\",\"energy\":\"65535\",\"updateTime\":1700000060,\"authStatus\":1}]";

    @Test
    public void icCardRowsShowNameNumberEnergyTimeAndState() {
        RecyclerView list = rows(new IdCardManageAdapter(), CARDS, ICCardBean.class);
        assertEquals(activity.getString(R.string.card_name_label, "Garage"), text(list, 0, R.id.tv_card_name));
        assertEquals(activity.getString(R.string.card_label, "A1B2C3"), text(list, 0, R.id.tv_card_num));
        assertEquals("12.5", text(list, 0, R.id.tv_able_battery));
        // updateTime is seconds since the epoch, shown in UTC to the second after the label.
        assertEquals(activity.getString(R.string.label_update_time) + "2023-11-14 22:13:20", text(list, 0, R.id.tv_update_time));
        // authStatus 0 shows the switch on, and authStatus 1 below shows it off.
        assertTrue(((Switch) view(list, 0, R.id.sw_battery_limit_sw)).isChecked());
        // no name: the id tag stands in; 65535 is no limit
        assertEquals(activity.getString(R.string.card_name_label, "D4E5"), text(list, 1, R.id.tv_card_name));
        assertEquals(activity.getString(R.string.no_limit), text(list, 1, R.id.tv_able_battery));
        assertFalse(((Switch) view(list, 1, R.id.sw_battery_limit_sw)).isChecked());
    }

    @Test
    public void icCardSwitchReportsOneUserToggleOnly() {
        IdCardManageAdapter adapter = new IdCardManageAdapter();
        adapter.setListener((position, bean, isChecked, buttonView) -> calls.add(position + " " + bean.getIdTag() + " " + isChecked));
        RecyclerView list = rows(adapter, CARDS, ICCardBean.class);
        Switch second = view(list, 1, R.id.sw_battery_limit_sw);
        // Setting the state from code reports nothing; only a pressed click does.
        second.setChecked(true);
        second.setChecked(false);
        assertTrue(calls.isEmpty());
        second.setPressed(true);
        second.performClick();
        // The report carries position 1, the bean's id tag and the new state.
        assertEquals("[1 D4E5 true]", calls.toString());
        // After reporting, the switch is disabled, and a further click adds nothing.
        assertFalse(second.isEnabled());
        second.performClick();
        assertEquals(1, calls.size());
    }

    @Test
    public void offPeakRowsShowTheirTimesAndSaveWhenEachStartsBeforeItsEnd() throws Exception {
        OffPeakChargingAdapter adapter = new OffPeakChargingAdapter();
        RecyclerView list = rows(adapter, "[{\"from\":\"00:30\",\"to\":\"06:00\"},{\"from\":\"22:00\",\"to\":\"23:59\"}]",
                OffPeakChargingChildBean.class);
        assertEquals("00:30", text(list, 0, R.id.tv_content_form_time));
        assertEquals("23:59", text(list, 1, R.id.tv_content_to_time));
        // getSaveData returns the beans in row order when every row starts before it ends.
        assertEquals("22:00", adapter.getSaveData().get(1).from);
    }

    @Test
    public void offPeakSaveRefusesARowNotStartingBeforeItsEnd() {
        // Two failing rows, a start later than the end and a start equal to the end, each tried
        // with a fresh adapter after a valid first row.
        for (String bad : new String[]{"{\"from\":\"23:00\",\"to\":\"06:00\"}", "{\"from\":\"08:00\",\"to\":\"08:00\"}"}) {
            OffPeakChargingAdapter adapter = new OffPeakChargingAdapter();
            rows(adapter, "[{\"from\":\"01:00\",\"to\":\"02:00\"}," + bad + "]", OffPeakChargingChildBean.class);
            try {
                adapter.getSaveData();
                fail(bad);
            } catch (Exception e) {
                // The refusal comes as an exception whose message is the please_check_data string.
                assertEquals(activity.getString(R.string.please_check_data), e.getMessage());
            }
        }
    }

    /**
     * The first record lasts 7107 seconds (1534210958 minus 1534203851), which is 1 h 58 min 27 s
     * and matches its duration text; the second record has timestampStop 0 and energy 65535.
     */
    private static final String RECORDS = "[{\"duration\":\"01:58:27\",\"timestampStart\":1534203851,\"timestampStop\":1534210958,"
            + "\"energy\":0.294,\"email\":\"guest@example.com\",\"chargePointSerialNumber\":\"CP0516\",\"cost\":\"1.20\"},"
            + "{\"duration\":\"00:10:00\",\"timestampStart\":1534300000,\"timestampStop\":0,\"energy\":65535,"
            + "\"chargePointSerialNumber\":\"CP0517\",\"cost\":\"0\"}]";

    @Test
    public void batteryRowsShowTimesWithoutSecondsEnergyOwnerEmailAndSerial() {
        RechargeBatteryAdapter adapter = new RechargeBatteryAdapter();
        // With both flags on, the email and serial fields are shown; the record adapter in the
        // next test, without these flags, hides both.
        adapter.setShowSN(true);
        adapter.setIsOwner(true);
        RecyclerView list = rows(adapter, RECORDS, RechargeBatteryBean.class);
        // Start and stop are on two lines, each with its date and time to the minute, and the
        // seconds are dropped.
        assertEquals("2018-08-13 23:44\n2018-08-14 01:42", text(list, 0, R.id.tv_start_end_time));
        assertEquals("01:58:27", text(list, 0, R.id.tv_duration));
        assertEquals("guest@example.com", text(list, 0, R.id.tv_user_email));
        assertEquals("CP0516", text(list, 0, R.id.tv_sn));
        // A stop time of zero is shown as --, and energy 65535 as the no_limit text.
        assertEquals("2018-08-15 02:26\n--", text(list, 1, R.id.tv_start_end_time));
        assertEquals(activity.getString(R.string.no_limit), text(list, 1, R.id.tv_energy));
    }

    @Test
    public void recordRowsShowCostAndHideEmailAndSerialUnlessAsked() {
        RecyclerView list = rows(new RechargeRecordListAdapter(), RECORDS, RechargeBatteryBean.class);
        assertEquals("2018-08-15 02:26\n--", text(list, 1, R.id.tv_start_end_time));
        assertEquals("1.20", text(list, 0, R.id.tv_cost));
        assertEquals(View.GONE, view(list, 0, R.id.tv_user_email).getVisibility());
        assertEquals(View.GONE, view(list, 0, R.id.tv_sn).getVisibility());
    }

    @Test
    public void moneyRowsShowSignedAmountsAndMarkDeductions() {
        RecyclerView list = rows(new RechargeMoneyAdapter(), "[{\"increase\":5.5,\"createTime\":1700000000},"
                + "{\"increase\":-3,\"createTime\":1700003600},{\"increase\":65535,\"createTime\":1700007200}]", RechargeMoneyBean.class);
        // createTime is in seconds and is shown in UTC to the minute.
        assertEquals("2023-11-14 22:13", text(list, 0, R.id.tv_recharge_time));
        // Positive amounts get a leading +; the -3 below shows as -3.0, and its view is selected
        // to mark the deduction.
        assertEquals("+5.5", text(list, 0, R.id.tv_energy));
        assertFalse(view(list, 0, R.id.tv_energy).isSelected());
        assertEquals("-3.0", text(list, 1, R.id.tv_energy));
        assertTrue(view(list, 1, R.id.tv_energy).isSelected());
        // 65535 shows the no_limit text instead of an amount.
        assertEquals(activity.getString(R.string.no_limit), text(list, 2, R.id.tv_energy));
    }

    @Test
    public void imageGridShowsMediaAnAddCellUntilFourAndDeletes() {
        GridImageAdapter adapter = new GridImageAdapter(activity, () -> calls.add("add"));
        // The list is a modifiable ArrayList because the adapter deletes from its data and the
        // test adds to it.
        adapter.setList(new ArrayList<>(Arrays.asList(
                new LocalMedia("content://media.standin/a.jpg", 0, PictureMimeType.ofImage(), "image/jpeg"),
                new LocalMedia("content://media.standin/b.mp4", 65000, PictureMimeType.ofImage(), "video/mp4"))));
        RecyclerView list = list(adapter, new GridLayoutManager(activity, 2));
        list.addItemDecoration(new HelpAndFeedbackItemDecoration(activity));
        // The list is laid out again so that the decoration's insets apply to the bound rows.
        layOut(list);
        // Two media items plus one add cell make three items.
        assertEquals(3, adapter.getItemCount());
        assertEquals(View.GONE, view(list, 0, R.id.tv_duration).getVisibility());
        // The video's 65000 ms is 65 s, shown as 01:05; the image shows no duration.
        assertEquals("01:05", text(list, 1, R.id.tv_duration));
        // The add cell hides its delete icon, and a click on its image calls the add callback.
        assertEquals(View.INVISIBLE, view(list, 2, R.id.iv_del).getVisibility());
        view(list, 2, R.id.fiv).performClick();
        assertEquals("[add]", calls.toString());

        // two columns: 12dp outside, 6dp each side of the middle
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // This is 12dp in pixels at the current density; the half below uses integer division, so
        // an odd pixel count rounds down.
        int dp12 = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        View left = list.findViewHolderForAdapterPosition(0).itemView;
        View right = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(dp12, grid.getLeftDecorationWidth(left));
        assertEquals(dp12 / 2, grid.getRightDecorationWidth(left));
        assertEquals(dp12 / 2, grid.getLeftDecorationWidth(right));
        assertEquals(dp12, grid.getRightDecorationWidth(right));

        // Deleting the first cell leaves only the video; idling and a new layout let the removal
        // reach the list.
        view(list, 0, R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        assertEquals(1, adapter.getData().size());
        assertEquals("video/mp4", adapter.getData().get(0).getMimeType());
        // addAll of the list onto itself doubles it, from 1 to 2 and then 4 items; an item count
        // of 4 shows that no add cell is added once four media are present.
        adapter.getData().addAll(adapter.getData());
        adapter.getData().addAll(adapter.getData());
        assertEquals(4, adapter.getItemCount());
    }
}
