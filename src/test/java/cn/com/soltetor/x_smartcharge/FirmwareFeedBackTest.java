/*
 * Exercises the firmware update screens and the feedback screen against StandIns.server's cpAm2
 * data, signing in again before each test. Devices are parsed from that data into DevicesBean and
 * handed to the screens; started intents are taken from the application's shadow, and the next
 * screen is built from them by the test. The local waitFor moves the main looper 200 ms forward
 * for every 10 ms of real sleep, so the update screen's repeated status polls run many times
 * faster than real time. Tests change the server's live data, for example by setting failAt on a
 * firmware entry before the update opens, and afterwards read back what the server recorded.
 */
package cn.com.soltetor.x_smartcharge;

import static cn.com.soltetor.StandIns.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltetor.StandIns;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FeedBackActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpDatingActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateDetailActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Firmware update (menu, detail, progress) and feedback through the screens, their
 * presenters and models, the app's Retrofit and the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFeedBackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIns.start();
    }

    @Before
    public void signIn() throws Exception {
        StandIns.signIn(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, its clock moving on (status polls wait), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Caps the wait at 20 s of wall time; the condition is checked first, so one that already
        // holds returns without running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Each pass moves the looper clock 200 ms, so 50 passes advance it 10 s in about half
            // a second of sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Returns the server's own entry, not a copy, so an addProperty on it changes what the server
     * serves afterwards.
     */
    private static JsonObject cpAm2(String key, int index) {
        return StandIns.server.data.getAsJsonObject("cpAm2").getAsJsonArray(key).get(index).getAsJsonObject();
    }

    /** The device as the app gets it from the cloud. */
    private static DevicesBean device(int index) {
        // Device 0 is id 101 with serial SN0101, as the menu and detail tests check.
        return new Gson().fromJson(cpAm2("devices", index), DevicesBean.class);
    }

    /**
     * Read from the application's shadow rather than an activity's, so it catches starts made by
     * any screen.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens the menu, taps firmware update, builds the detail screen from that intent, and waits
     * until the server's reply fills the new-version line.
     */
    private static FirmwareUpdateDetailActivity openDetail(DevicesBean device) throws InterruptedException {
        Activity menu = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("DevicesBean", device)).setup().get();
        click(menu.findViewById(R.id.tv_firmware_update));
        FirmwareUpdateDetailActivity detail = Robolectric.buildActivity(FirmwareUpdateDetailActivity.class, nextStarted()).setup().get();
        TextView newVersion = detail.findViewById(R.id.tv_new_version);
        waitFor(() -> newVersion.getText().length() > 0);
        return detail;
    }

    private static FirmwareUpDatingActivity update(DevicesBean device, int firmwareId) {
        return updating(device, firmwareId).get();
    }

    private static ActivityController<FirmwareUpDatingActivity> updating(DevicesBean device, int firmwareId) {
        // Builds the smallest bean the update screen takes: both entities present but empty apart
        // from the firmware id being installed, e.g. 12 for device 0.
        FirmwareUpdateBean bean = new FirmwareUpdateBean();
        bean.setIsUpdating(new FirmwareUpdateBean.IsUpdatingEntity());
        bean.setCpFirmware(new FirmwareUpdateBean.CpFirmwareEntity());
        bean.getCpFirmware().setId(firmwareId);
        Intent intent = new Intent().putExtra("FirmwareUpdateBean", bean).putExtra("devicesBean", device);
        // Returned after setup, so the screen is already resumed and running its first steps.
        return Robolectric.buildActivity(FirmwareUpDatingActivity.class, intent).setup();
    }

    private static int icon(ImageView step) {
        // Gives 0 when no drawable is set, otherwise the resource id it was created from, so it
        // can be compared with R.drawable values.
        return step.getDrawable() == null ? 0 : shadowOf(step.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuOpensTheDetailOfEachKindForTheDevice() {
        // The menu passes the same DevicesBean to both kinds of detail, which differ only in the
        // type extra.
        Activity menu = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("DevicesBean", device(0))).setup().get();
        click(menu.findViewById(R.id.tv_firmware_update));
        Intent firmware = nextStarted();
        click(menu.findViewById(R.id.tv_net_update));
        Intent net = nextStarted();
        assertEquals(FirmwareUpdateDetailActivity.class.getName(), firmware.getComponent().getClassName());
        assertEquals("101", ((DevicesBean) net.getSerializableExtra("DevicesBean")).id);
        assertEquals(FirmwareUpdateDetailActivity.TYPE_FIRMWARE, firmware.getStringExtra("type"));
        assertEquals(FirmwareUpdateDetailActivity.TYPE_NET, net.getStringExtra("type"));
    }

    @Test
    public void detailOffersTheNewestFirmwareAndOpensTheUpdate() throws InterruptedException {
        FirmwareUpdateDetailActivity detail = openDetail(device(0));
        assertEquals("New version: 1.2.0", ((TextView) detail.findViewById(R.id.tv_new_version)).getText().toString());
        click(detail.findViewById(R.id.btn_update));
        Intent intent = nextStarted();
        assertEquals(FirmwareUpDatingActivity.class.getName(), intent.getComponent().getClassName());
        // The newest firmware offered to device 0 has id 12, the id the update tests pass in.
        assertEquals(12, ((FirmwareUpdateBean) intent.getSerializableExtra("FirmwareUpdateBean")).getCpFirmware().getId());
        assertEquals("SN0101", ((DevicesBean) intent.getSerializableExtra("devicesBean")).chargePointSerialNumber);
    }

    @Test
    public void deviceWithTheNewestVersionGetsNoUpdate() throws InterruptedException {
        FirmwareUpdateDetailActivity detail = openDetail(device(1));
        // Device 1 already has the newest version, so the screen shows no_new_version and hides
        // the update button.
        assertEquals(detail.getString(R.string.no_new_version), ((TextView) detail.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void updateRunsThroughItsStepsToSuccess() throws InterruptedException {
        FirmwareUpDatingActivity activity = update(device(0), 12);
        // The screen finishing marks the end of a successful update.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.frimware_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_ok, icon(activity.ivFirmwareInstant));
        // After success the install step shows its ok icon, while the restart step still shows the
        // loading icon.
        assertEquals(R.drawable.icon_load, icon(activity.ivFirmwareRestart));
        assertEquals("1.2.0", cpAm2("devices", 0).get("firmwareVersion").getAsString());
        // Six status polls reached the server over the whole update.
        assertEquals(6, cpAm2("upgrades", 0).get("polls").getAsInt());
    }

    @Test
    public void failedDownloadAndInstallShowTheirErrorStepAndPollingStops() throws InterruptedException {
        // Set on the firmwares entry that update(device(0), 12) installs, before the screen opens,
        // so the download stage fails.
        cpAm2("firmwares", 1).addProperty("failAt", "download");
        FirmwareUpDatingActivity download = update(device(0), 12);
        waitFor(() -> icon(download.ivFirmwareDownLoad) == R.drawable.icon_delete);
        // The failed step's icon becomes clickable, and install was never reached, so its icon
        // stays empty.
        assertTrue(download.ivFirmwareDownLoad.isClickable());
        assertNull(download.ivFirmwareInstant.getDrawable());

        // Device 2 with firmware 21 fails at install without any failAt set here.
        FirmwareUpDatingActivity install = update(device(2), 21);
        waitFor(() -> icon(install.ivFirmwareInstant) == R.drawable.icon_delete);
        assertTrue(install.ivFirmwareInstant.isClickable());
        assertEquals(R.drawable.icon_ok, icon(install.ivFirmwareDownLoad));
        // Ten more seconds of looper time after both failures; the poll counts staying at 4 and 5
        // show that polling stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, cpAm2("upgrades", 0).get("polls").getAsInt());
        assertEquals(5, cpAm2("upgrades", 1).get("polls").getAsInt());
        // A failed install leaves the screen open.
        assertFalse(install.isFinishing());
    }

    @Test
    public void refreshAfterRecreationPollsTheSameUpdate() throws InterruptedException {
        cpAm2("firmwares", 1).addProperty("failAt", "download");
        // The controller is kept so that the activity can be recreated later in the test.
        ActivityController<FirmwareUpDatingActivity> controller = updating(device(0), 12);
        waitFor(() -> icon(controller.get().ivFirmwareDownLoad) == R.drawable.icon_delete);
        // recreate gives a new activity instance whose step icons start empty.
        controller.recreate();
        assertNull(controller.get().ivFirmwareDownLoad.getDrawable());
        // onRefresh on the new instance polls again and arrives at the same download failure.
        controller.get().onRefresh();
        waitFor(() -> icon(controller.get().ivFirmwareDownLoad) == R.drawable.icon_delete);
        // Still one upgrade on the server: the refresh polled the existing update rather than
        // starting a new one.
        assertEquals("no second update", 1, StandIns.server.data.getAsJsonObject("cpAm2").getAsJsonArray("upgrades").size());
    }

    private static FeedBackActivity openFeedBack() {
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private static void chooseDevice(FeedBackActivity activity, int index) throws InterruptedException {
        click(activity.findViewById(R.id.rl_choose_device));
        // The device list dialog appears only after the server's reply, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the row at index, then idles the looper so the choice is handled before the method
        // returns.
        shadowOf(dialog).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's add cell and answers the content picker with a picture of that many bytes. */
    private static void addPicture(FeedBackActivity activity, String name, int size) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // RecyclerView creates its row views only once it is measured and laid out, so the fixed
        // 480 by 400 layout is needed before a view holder can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        // The add cell is the last adapter position.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        click(add.itemView.findViewById(R.id.fiv));
        // The tap must have started an activity for a result, and that request must be
        // GET_CONTENT.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media.standin/" + name);
        // The picture's content is size zero bytes; what the server records is only its length.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[size]));
        // Answers with the same request intent so that the screen matches the result to its pick.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void feedbackWithPicturesReachesTheServer() throws InterruptedException {
        FeedBackActivity activity = openFeedBack();
        // The device at index 2 is "Drive", which the server knows as id 103.
        chooseDevice(activity, 2);
        assertEquals("Drive", ((TextView) activity.findViewById(R.id.tv_devices_name)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_content)).setText("The charger stops after a minute.");
        addPicture(activity, "first.jpg", 5);
        addPicture(activity, "second.jpg", 3000);
        click(activity.findViewById(R.id.btn_ok));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        JsonObject feedback = cpAm2("feedbacks", 0);
        assertEquals("103", feedback.get("cpId").getAsString());
        assertEquals("The charger stops after a minute.", feedback.get("description").getAsString());
        // The server keeps only each picture's byte count, in the order the pictures were added.
        assertEquals("[5,3000]", feedback.get("pictures").toString());
    }

    @Test
    public void feedbackWithoutDeviceOrTextIsNotSent() throws InterruptedException {
        FeedBackActivity activity = openFeedBack();
        TextView content = activity.findViewById(R.id.et_content);
        View ok = activity.findViewById(R.id.btn_ok);
        // The send button is disabled while the text is empty and enabled by any text, even before
        // a device is chosen; the tap is then refused with choose_charger_first.
        assertFalse(ok.isEnabled());
        content.setText("No device chosen");
        assertTrue(ok.isEnabled());
        click(ok);
        assertEquals(activity.getString(R.string.choose_charger_first), ShadowToast.getTextOfLatestToast());

        chooseDevice(activity, 0);
        // Text that is only spaces counts as empty and disables the button again.
        content.setText("   ");
        assertFalse(ok.isEnabled());
        click(ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Still no feedback stored after a second of looper time.
        JsonElement feedbacks = StandIns.server.data.getAsJsonObject("cpAm2").get("feedbacks");
        assertEquals(0, feedbacks.getAsJsonArray().size());
        assertFalse(activity.isFinishing());
    }
}
