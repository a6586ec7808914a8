/*
 * Exercises the cloud charging screens against StandIns.server, signing in again before each test.
 * Each test builds GunDetailActivity or GunSetActivity directly with Robolectric and then checks
 * one of three things: what the screen shows, which screen it starts next with which extras, or
 * what the server stored under cloud.starts. Screens are not chained by the framework; the test
 * reads the started intent and builds the next activity from it itself. openDetail returns only
 * once the reply has been handled, either by filling the status or by a toast.
 */
package cn.com.soltetor.chargecore;

import static cn.com.soltetor.StandIns.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.StandIns;
import cn.com.soltetor.chargecore.global.Constant;
import cn.com.soltetor.chargecore.ui.activity.Station.GunDetailActivity;
import cn.com.soltetor.chargecore.ui.activity.Station.GunSetActivity;
import cn.com.soltetor.chargecore.ui.activity.charge.StartChargingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Cloud charging (connector detail, charge setup and start) through the screens, RetrofitUtils and
 * the stand-in server on 127.0.0.1 (StandIns), signed in through RetrofitService.login.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudChargingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIns.start();
    }

    @Before
    public void signIn() throws Exception {
        StandIns.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits up to 10 s through StandIns.waitFor and fails with "timed out" if the condition never
     * holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", StandIns.waitFor(10, condition));
    }

    private static GunDetailActivity openDetail(String connectorIdPk) throws InterruptedException {
        Intent intent = new Intent().putExtra("connectorIdPk", connectorIdPk);
        GunDetailActivity activity = Robolectric.buildActivity(GunDetailActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        // Either outcome ends the wait: a filled status on a good reply, or a toast on an error
        // reply, as in nonSuccessReplyShowsItsMessage.
        waitFor(() -> status.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static GunSetActivity openSetup(String... payment) {
        // Sets the static Constant.connectorIdPk as well as the extra, so the setup screen finds
        // C1001 whichever of the two it reads.
        Constant.connectorIdPk = "C1001";
        Intent intent = new Intent()
                .putStringArrayListExtra("payment", new ArrayList<>(Arrays.asList(payment)))
                .putExtra("connectorIdPk", "C1001");
        return Robolectric.buildActivity(GunSetActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True once the server has stored at least one start; the refusal test uses it to show that
     * nothing was sent.
     */
    private boolean startRecorded() {
        return StandIns.server.data.getAsJsonObject("cloud").has("starts");
    }

    @Test
    public void detailShowsTheConnectorAndStartOpensTheSetup() throws Exception {
        GunDetailActivity activity = openDetail("C1001");

        assertEquals("Market Square 1", text(activity, R.id.tv_name));
        assertEquals("Type2", text(activity, R.id.tv_type));
        assertEquals("22kW", text(activity, R.id.tv_power));
        assertEquals("Available", text(activity, R.id.tv_status));
        assertEquals("EUR", activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("currency", null));
        RecyclerView prices = activity.findViewById(R.id.recyclerView);
        // Counts the RecyclerView's laid-out rows: two prices for C1001, and the one at index 1 is
        // the per-kWh price.
        assertEquals(2, prices.getChildCount());
        assertEquals("0.39 EUR/kWh", ((TextView) prices.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        LinearLayout chips = activity.findViewById(R.id.ll_payment);
        assertEquals(2, chips.getChildCount());
        TextView stripe = chips.getChildAt(0).findViewById(R.id.tv_payment);
        assertEquals(activity.getString(R.string.gun14), stripe.getText().toString());
        // The Stripe chip is drawn in blue, checked by its resolved colour rather than its
        // resource id.
        assertEquals(activity.getColor(R.color.blue), stripe.getCurrentTextColor());

        click(activity.findViewById(R.id.bt_start));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GunSetActivity.class.getName(), next.getComponent().getClassName());
        // The payment list is passed on to the setup screen unchanged and in order.
        assertEquals(Arrays.asList("Stripe", "Charging Card"), next.getStringArrayListExtra("payment"));
        assertEquals("C1001", next.getStringExtra("connectorIdPk"));
        assertEquals("C1001", Constant.connectorIdPk);
        // The detail screen finishes itself after it opens the setup screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void energyStartReachesTheServerAndOpensStartCharging() throws Exception {
        GunSetActivity activity = openSetup("Stripe", "Charging Card");

        // Selects energy mode and types 7; the server's record below shows Energy and 7.
        click(activity.findViewById(R.id.rb_energy));
        ((EditText) activity.findViewById(R.id.et_energy)).setText("7");
        click(activity.findViewById(R.id.bt_start));
        // Peeks rather than takes, so the intent is still there to be read after the wait.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartChargingActivity.class.getName(), next.getComponent().getClassName());
        JsonArray starts = StandIns.server.data.getAsJsonObject("cloud").getAsJsonArray("starts");
        assertEquals(1, starts.size());
        JsonObject start = starts.get(0).getAsJsonObject();
        assertEquals("C1001", start.get("connectorIdPk").getAsString());
        // No payment row was tapped here, and the start is still recorded as ChargingCard, the
        // list's "Charging Card" entry without its space.
        assertEquals("ChargingCard", start.get("payment").getAsString());
        assertEquals("Energy", start.get("setting").getAsString());
        assertEquals(7, start.get("settingValue").getAsInt());
        assertEquals("owner@example.com", start.get("user").getAsString());
        // Built from the started intent so that its back button can be checked to finish it.
        Activity started = Robolectric.buildActivity(StartChargingActivity.class, next).setup().get();
        click(started.findViewById(R.id.iv_title_back));
        assertTrue(started.isFinishing());
    }

    @Test
    public void statusGroupsHaveTheirColours() throws Exception {
        // Each row gives a connector, its expected status text and its expected colour resource;
        // Charging and Preparing share blue.
        Object[][] cases = {
                {"C1001", "Available", R.color.main_cc},
                {"C2001", "Faulted", R.color.charge_red},
                {"C2002", "Offline", R.color.emailcolor},
                {"C1002", "Charging", R.color.blue},
                {"C3001", "Preparing", R.color.blue},
        };
        for (Object[] c : cases) {
            GunDetailActivity activity = openDetail((String) c[0]);
            TextView status = activity.findViewById(R.id.tv_status);
            assertEquals(c[1], status.getText().toString());
            // The connector id is the assertion message, so a failure names the row it came from.
            assertEquals((String) c[0], activity.getColor((Integer) c[2]), status.getCurrentTextColor());
        }
    }

    @Test
    public void startIsRefusedWhenTheConnectorCannotStart() throws Exception {
        // C2001 is the Faulted connector from the case table.
        GunDetailActivity activity = openDetail("C2001");

        click(activity.findViewById(R.id.bt_start));

        // A refused start shows gun10, starts nothing, and leaves the detail screen open.
        assertEquals(activity.getString(R.string.gun10), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startChecksRefuseUnsetTimeEmptyEnergyAndStripeWithoutMethod() throws Exception {
        GunSetActivity activity = openSetup("Stripe");
        View start = activity.findViewById(R.id.bt_start);

        // Time mode with no time chosen is refused with gun15.
        click(activity.findViewById(R.id.rb_time));
        click(start);
        assertEquals(activity.getString(R.string.gun15), ShadowToast.getTextOfLatestToast());

        // Energy mode with an empty amount is refused with gun16.
        click(activity.findViewById(R.id.rb_energy));
        click(start);
        assertEquals(activity.getString(R.string.gun16), ShadowToast.getTextOfLatestToast());

        // the Stripe row asks the server for its keys; the billing stand-in then yields no payment method
        click(activity.findViewById(R.id.rb_quick));
        click(((LinearLayout) activity.findViewById(R.id.ll_add_payment)).getChildAt(1));
        View cardCheck = activity.findViewById(R.id.ic_check);
        // Waiting on the check mark makes the next tap come only after the Stripe reply has been
        // handled.
        waitFor(() -> cardCheck.getVisibility() == View.GONE);
        click(start);
        assertEquals(activity.getString(R.string.charge_18), ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(activity).getNextStartedActivity());
        // None of the three refusals reached the server.
        assertFalse(startRecorded());
    }

    @Test
    public void nonSuccessReplyShowsItsMessage() throws Exception {
        // The server does not know C9999: its message comes back as a toast and the name field
        // stays empty.
        GunDetailActivity activity = openDetail("C9999");

        assertEquals("no such connector", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_name));

        // with no status known, start is refused
        click(activity.findViewById(R.id.bt_start));
        // An unknown status gets the same gun10 refusal as a Faulted connector.
        assertEquals(activity.getString(R.string.gun10), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
