/*
 * Drives the dispatch-group screens under Robolectric: each test builds an activity, lets its
 * requests reach the StandIns server, and checks the rows it draws, the intents it starts and the
 * cpAm2 JSON the server holds afterwards. startServer runs once for the class and signIn runs
 * before every test, so each activity starts in a signed-in app. Replies come back on other
 * threads, so every check that depends on one goes through waitUntil. Every click idles the main
 * looper, so dialogs and posted work appear before the next step. The same cpAm2 object feeds the
 * screens and, read back through find, shows what their requests changed.
 */
package cn.com.soltetor.x_smartcharge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.agree.weiget.AAChartCoreLib.AAChartCreator.AAChartModel;
import cn.com.agree.weiget.AAChartCoreLib.AAChartCreator.AAChartView;
import cn.com.soltetor.StandIns;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupCountActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDetailActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDeviceActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchGroupActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The group screens through the app's presenters, models and Retrofit against the cpAm2 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * Set again in signIn before every test; used to build intents, read string resources and find
     * the latest popup through shadowOf(app).
     */
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test of the class, not before each one.
        StandIns.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandIns.signIn(app);
    }

    @Test
    public void groupListShowsGroupsOpensThemAndReloadsAfterAdding() {
        DispatchGroupActivity activity = Robolectric.buildActivity(DispatchGroupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Three rows come back: the fixed "Ungrouped" entry first, then the server's groups in the
        // order the checks below rely on (id 1 "Garage" at row 1, id 2 "Car park" at row 2).
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Ungrouped", text(row(list, 0), R.id.tv_device_name));
        // The Ungrouped row hides its delete icon, while real groups show theirs, so only real
        // groups can be removed.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_device_del).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_device_del).getVisibility());

        click(row(list, 1).findViewById(R.id.tv_device_name));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DispatchBoxGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole DevicesBoxBean as the "groupBean" extra and the group
        // name separately as "title".
        assertEquals("1", ((DevicesBoxBean) detail.getSerializableExtra("groupBean")).id);
        assertEquals("Garage", detail.getStringExtra("title"));

        click(activity.findViewById(R.id.bt_add_group));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(DispatchBoxGroupDeviceActivity.class.getName(), add.getComponent().getClassName());
        // Adding starts the device screen with no groupBean extra, unlike editing, which passes
        // one (see editingAGroupRenamesAChargerAndKeepsTheChoice).
        assertNull(add.getSerializableExtra("groupBean"));
        JsonObject added = new JsonObject();
        added.addProperty("id", "3");
        added.addProperty("groupName", "Driveway");
        // No device screen runs here, so the test writes group 3 into the server data itself; the
        // reload that follows must fetch it.
        cpAm2().getAsJsonArray("groups").add(added);
        // Delivering RESULT_OK for the add intent is what makes the list reload: 3 rows become 4
        // only if it asks the server again.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void deletingAGroupAsksThenReloadsTheList() {
        DispatchGroupActivity activity = Robolectric.buildActivity(DispatchGroupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is "Car park", id 2; its delete icon opens a confirm view before anything is sent.
        click(row(list, 2).findViewById(R.id.iv_device_del));
        // The confirm text is the string resource formatted with the group name, found in the
        // activity's own window.
        assertEquals(app.getString(R.string.dispatch_group_delete_confirm, "Car park"), text(activity.getWindow().getDecorView(), R.id.tv_content));
        // Checked before confirming, so the later removal is shown to come from tv_confirm and not
        // from the delete tap itself.
        assertNotNull(find("groups", "2"));
        click(activity.findViewById(R.id.tv_confirm));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNull(find("groups", "2"));
    }

    @Test
    public void groupDetailShowsChargersAndItsMenuOpensEditingAndHistory() {
        DispatchBoxGroupDetailActivity activity = startDetail("1", "Garage");
        assertEquals("Garage", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter can still be null until the reply arrives, so the condition tests it before
        // calling getItemCount to avoid a NullPointerException inside the wait.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Garage left", text(row(list, 0), R.id.tv_title));
        // tv_l1_v and tv_l3_v show per-charger values as text, here "16.0" and "16.2" for the
        // first row.
        assertEquals("16.0", text(row(list, 0), R.id.tv_l1_v));
        assertEquals("16.2", text(row(list, 0), R.id.tv_l3_v));
        assertEquals("SN0102", text(row(list, 1), R.id.tv_title));

        // menu1 leads to the device (edit) screen and menu2 to the count (history) screen;
        // openFromMenu also checks that the popup closes.
        assertEquals(DispatchBoxGroupDeviceActivity.class.getName(), openFromMenu(activity, R.id.menu1).getComponent().getClassName());
        assertEquals(DispatchBoxGroupCountActivity.class.getName(), openFromMenu(activity, R.id.menu2).getComponent().getClassName());

        DispatchBoxGroupDetailActivity empty = startDetail("2", "Car park");
        RecyclerView emptyList = empty.findViewById(R.id.recyclerview);
        // Group 2 has no chargers, yet the list holds one row: a placeholder showing
        // sorry_no_record.
        waitUntil(() -> emptyList.getAdapter() != null && emptyList.getAdapter().getItemCount() == 1);
        assertEquals(app.getString(R.string.sorry_no_record), text(row(emptyList, 0), R.id.tv_message));
    }

    @Test
    public void unbindingAfterConfirmRemovesTheCharger() {
        DispatchBoxGroupDetailActivity activity = startDetail("1", "Garage");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 0 is the "Garage left" charger; unbinding asks for confirmation, and the request
        // goes only after tv_confirm.
        click(row(list, 0).findViewById(R.id.iv_unbind));
        click(activity.findViewById(R.id.tv_confirm));
        // Waiting on the server data first proves the unbind request was handled before the clock
        // is moved on.
        waitUntil(() -> find("devices", "101") == null);
        // idleFor advances the main looper's clock by 15 s, running any delayed messages due in
        // that span; the list shows one row only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("SN0102", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void newGroupSubmitHoldsTheSelectedChargersAndName() {
        Intent intent = new Intent(app, DispatchBoxGroupDeviceActivity.class).putExtra("title", "New group");
        DispatchBoxGroupDeviceActivity activity = Robolectric.buildActivity(DispatchBoxGroupDeviceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A new group lists only the one charger, "Drive" (device 103), that the server offers for
        // selection.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Drive", text(row(list, 0), R.id.tv_group_device));
        click(row(list, 0).findViewById(R.id.selected_imageview));
        // Tapping the name label opens the et_nick_name input; btn_submit confirms the typed name
        // and bt_submit then sends the whole group.
        click(activity.findViewById(R.id.tv_group_name));
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("Driveway");
        click(activity.findViewById(R.id.btn_submit));
        click(activity.findViewById(R.id.bt_submit));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server gives the new group id 3, and the ticked charger 103 gets boxId "3", so the
        // selection and the name went out in one submit.
        assertEquals("Driveway", find("groups", "3").get("groupName").getAsString());
        assertEquals("3", find("devices", "103").get("boxId").getAsString());
    }

    @Test
    public void editingAGroupRenamesAChargerAndKeepsTheChoice() {
        DevicesBoxBean group = group("1", "Garage");
        Intent intent = new Intent(app, DispatchBoxGroupDeviceActivity.class).putExtra("groupBean", group).putExtra("title", "Edit");
        DispatchBoxGroupDeviceActivity activity = Robolectric.buildActivity(DispatchBoxGroupDeviceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Editing group 1 lists three chargers: its two members in rows 0 and 1 and one free
        // charger in row 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Tapping the tick on row 0 unselects charger 101, a member until now.
        click(row(list, 0).findViewById(R.id.selected_imageview));
        // Tapping a charger's name, not its tick, opens the rename input, so charger 103 stays
        // unselected.
        click(row(list, 2).findViewById(R.id.tv_group_device));
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("Drive 2");
        click(activity.findViewById(R.id.btn_submit));
        // The rename is sent and shown in the row before bt_submit, separately from the group
        // submit.
        waitUntil(() -> "Drive 2".equals(text(row(list, 2), R.id.tv_group_device)));
        click(activity.findViewById(R.id.bt_submit));
        waitUntil(activity::isFinishing);
        // Worked through: 101 was unticked so its boxId empties, 102 stays in group 1, and 103 was
        // only renamed so it stays ungrouped with an empty boxId.
        assertEquals("", find("devices", "101").get("boxId").getAsString());
        assertEquals("1", find("devices", "102").get("boxId").getAsString());
        assertEquals("", find("devices", "103").get("boxId").getAsString());
    }

    @Test
    public void historyChartHasTheCtValuesOfEachDay() {
        AAChartView chart = startCount().findViewById(R.id.AAChartView);
        waitUntil(() -> chart.getChartModel() != null);
        AAChartModel model = chart.getChartModel();
        // The default range gives six categories, the first being six days ago; with the start
        // moved to five days ago there are five (see datePicksMustKeepTheStartBeforeTheEnd), one
        // per day up to the same end.
        assertEquals(6, model.categories.length);
        assertEquals(day(-6), model.categories[0]);
        // Series 0, 1 and 2 each hold one value per category, in the same order as the dates.
        assertArrayEquals(new Float[]{5.5f, 4.0f, 12.5f, 8.0f, 11.0f, 6.5f}, model.series[0].data);
        assertArrayEquals(new Float[]{0f, 3.5f, 10.25f, 7.5f, 9.0f, 6.0f}, model.series[1].data);
        assertArrayEquals(new Float[]{0f, 0f, 9.75f, 6.0f, 10.5f, 5.25f}, model.series[2].data);
    }

    @Test
    public void datePicksMustKeepTheStartBeforeTheEnd() {
        DispatchBoxGroupCountActivity activity = startCount();
        AAChartView chart = activity.findViewById(R.id.AAChartView);
        waitUntil(() -> chart.getChartModel() != null);
        AAChartModel first = chart.getChartModel();

        // A start of today draws the "equal date" toast, a start of tomorrow and a stop 31 days
        // back both draw the "no date" toast.
        pick(activity, R.id.tv_start_time_main, 0);
        assertEquals(app.getString(R.string.dispatch_box_stop_equal_date), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.tv_start_time_main, 1);
        assertEquals(app.getString(R.string.dispatch_box_stop_no_date), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.tv_stop_time_main, -31);
        assertEquals(app.getString(R.string.dispatch_box_stop_no_date), ShadowToast.getTextOfLatestToast());
        // The model is the very same object, so none of the three rejected picks led to a reload.
        assertSame(first, chart.getChartModel());

        pick(activity, R.id.tv_start_time_main, -5);
        // The label takes the yyyy-MM-dd form built by day(), e.g. five days before today.
        assertEquals(day(-5), ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        // A valid pick replaces the chart model once the new data arrives, so waiting for a
        // different object shows the reload happened.
        waitUntil(() -> chart.getChartModel() != first);
        assertEquals(5, chart.getChartModel().categories.length);
    }

    private DispatchBoxGroupDetailActivity startDetail(String id, String name) {
        // The name goes in both the bean and the "title" extra; the detail screen takes its title
        // from the extra (checked as "Garage").
        Intent intent = new Intent(app, DispatchBoxGroupDetailActivity.class).putExtra("groupBean", group(id, name)).putExtra("title", name);
        return Robolectric.buildActivity(DispatchBoxGroupDetailActivity.class, intent).setup().get();
    }

    private DispatchBoxGroupCountActivity startCount() {
        // Always opens the history of group 1, "Garage"; the count screen is given no title extra.
        Intent intent = new Intent(app, DispatchBoxGroupCountActivity.class).putExtra("groupBean", group("1", "Garage"));
        return Robolectric.buildActivity(DispatchBoxGroupCountActivity.class, intent).setup().get();
    }

    private Intent openFromMenu(Activity activity, int item) {
        // iv_title_more opens a PopupWindow; Robolectric tracks the latest popup on the
        // application's shadow.
        click(activity.findViewById(R.id.iv_title_more));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(item));
        // A menu item that does not close the popup fails here, before the started intent is
        // returned.
        assertFalse(menu.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the date picker from the given label and picks the day the given number of days from today. */
    private void pick(Activity activity, int label, int days) {
        click(activity.findViewById(label));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so -31 always lands 31 days back, in an
        // earlier month.
        day.add(Calendar.DAY_OF_MONTH, days);
        // The date is set on the dialog before the positive button is clicked, so the screen's
        // listener receives this date.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Same arithmetic as pick, formatted in the default time zone, so the expected strings
        // line up with the days picked.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /**
     * Fills only id and groupName, which is all the screens here read from the bean before asking
     * the server.
     */
    private static DevicesBoxBean group(String id, String name) {
        DevicesBoxBean group = new DevicesBoxBean();
        group.id = id;
        group.groupName = name;
        return group;
    }

    private static JsonObject cpAm2() {
        // Returns the live JSON the server answers from: edits made here change later replies, and
        // reads see what requests changed.
        return StandIns.server.data.getAsJsonObject("cpAm2");
    }

    /**
     * Linear scan matching each element's "id" as a string; returns the live object, or null when
     * no element matches.
     */
    private static JsonObject find(String key, String id) {
        for (JsonElement e : cpAm2().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Under Robolectric the list has no view holders until it is measured and laid out; a
        // fixed 480×800 px frame is used, so only rows that fit are found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails naming the position when that row has no view holder.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with none fails
        // here; idling then runs what the listener posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the requests answer on other threads. */
    private static void waitUntil(BooleanSupplier condition) {
        try {
            // Ten-second limit; an interrupt is turned into an AssertionError so tests need not
            // declare InterruptedException.
            assertTrue("timed out", StandIns.waitFor(10, condition));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
