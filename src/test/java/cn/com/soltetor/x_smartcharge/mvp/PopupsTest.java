/*
 * Robolectric tests that show each popup of the app over a FirmwareUpdateActivity, drive it
 * through its buttons, and assert on the texts, toasts and listener calls that result; one more
 * test draws the progress ring onto a recording canvas. Every popup test keeps the same order:
 * configure the popup and its listener, show it, then click and assert. Listener callbacks append
 * to calls, so the list's toString records both which callbacks fired and in what order. click and
 * hold idle the main looper after acting, and dismissal is then checked through isShow. The
 * hold-to-repeat test instead sends raw touch events and advances the looper clock.
 */
package cn.com.soltetor.x_smartcharge.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.AgreementPop;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.AppUpdatePop;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.ChangeDeviceGroupNamePop;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CompletedView;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CpConfigCurrentPop;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CpConfigDirectlyScheduleConstraintPop;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CustomConfirmPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's popups and progress ring, each shown in an app screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * Host screen for every popup; it is built fresh before each test, so no popup state carries
     * from one test to the next.
     */
    private FirmwareUpdateActivity activity;
    /**
     * Callback log: each listener appends a token and assertions compare the list's toString, so
     * order and count both matter; JUnit makes a new test instance per method, so it starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openScreen() {
        // The activity gets an empty DevicesBean under the "DevicesBean" extra and is taken
        // through setup, which runs create, start and resume, so popups have a visible window to
        // attach to.
        activity = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("DevicesBean", new DevicesBean())).setup().get();
    }

    private void show(BasePopupView popup) {
        // Each call builds a new XPopup builder around the same popup object, which lets a test
        // show a popup again after it was dismissed, as the confirm, name and update tests do.
        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popup).show();
    }

    private static String text(BasePopupView popup, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if the popup has no such view.
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static void click(BasePopupView popup, int id) {
        popup.findViewById(id).performClick();
        // Robolectric's paused main looper runs posted work only when idled, so idling here lets
        // anything the click posted finish before the test checks isShow or calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the button down long enough for one repeat, then lets it go. */
    private static void hold(BasePopupView popup, int id) {
        View button = popup.findViewById(id);
        // Pressed is set before the long click and cleared only after the looper idles, so work
        // the long click posts runs while the button still reads as pressed.
        button.setPressed(true);
        button.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        button.setPressed(false);
    }

    @Test
    public void confirmPopupShowsItsTextsAndCallsEachButton() {
        CustomConfirmPopupView popup = new CustomConfirmPopupView(activity);
        // With a null title, the assert below expects tv_title to be GONE rather than shown empty.
        popup.setTitleContent(null, "Delete this charger?", null);
        popup.setCancelText("No");
        popup.setConfirmText("Yes");
        popup.setListener(() -> calls.add("confirm"), () -> calls.add("cancel"));
        show(popup);
        assertEquals(View.GONE, popup.findViewById(R.id.tv_title).getVisibility());
        assertEquals("Delete this charger?", text(popup, R.id.tv_content));
        assertEquals("No", text(popup, R.id.tv_cancel));
        assertEquals("Yes", text(popup, R.id.tv_confirm));
        // Confirm runs the first lambda given to setListener and dismisses; cancel, further down,
        // runs the second lambda and dismisses as well.
        click(popup, R.id.tv_confirm);
        assertEquals("[confirm]", calls.toString());
        assertFalse(popup.isShow());

        show(popup);
        click(popup, R.id.tv_cancel);
        assertEquals("[confirm, cancel]", calls.toString());
        assertFalse(popup.isShow());
    }

    @Test
    public void namePopupSubmitsTheTypedNameAndRefusesAnEmptyOne() {
        ChangeDeviceGroupNamePop popup = new ChangeDeviceGroupNamePop(activity);
        popup.setDeviceName("Garage");
        popup.setViewTitle("Rename group");
        popup.setViewsTitle("Group name");
        // This text is what an empty submit shows as a toast.
        popup.setToast("Enter a name");
        popup.setListener(calls::add);
        show(popup);
        EditText name = popup.findViewById(R.id.et_nick_name);
        assertEquals("Garage", name.getText().toString());
        assertEquals("Rename group", text(popup, R.id.tv_title));
        assertEquals("Group name", text(popup, R.id.tv_change_device_name_lab));

        name.setText("");
        // An empty name is refused: the toast appears, the popup stays shown and the listener is
        // not called.
        click(popup, R.id.btn_submit);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShow() && calls.isEmpty());

        name.setText("Carport");
        // A non-empty name reaches the listener exactly as typed, and the popup closes.
        click(popup, R.id.btn_submit);
        assertEquals("[Carport]", calls.toString());
        assertFalse(popup.isShow());

        show(popup);
        // The close icon dismisses the popup; only the dismissal is checked here.
        click(popup, R.id.iv_cancel);
        assertFalse(popup.isShow());
    }

    @Test
    public void currentPopupStepsRepeatsWhileHeldAndConfirms() {
        CpConfigCurrentPop popup = new CpConfigCurrentPop(activity);
        popup.setMaxCurrent("16");
        popup.setListener(calls::add);
        show(popup);
        EditText current = popup.findViewById(R.id.et_max_current);
        // Single taps step by one: 16 plus one gives 17, then two minus taps give 15.
        click(popup, R.id.btn_plus);
        assertEquals("17", current.getText().toString());
        click(popup, R.id.btn_minus);
        click(popup, R.id.btn_minus);
        assertEquals("15", current.getText().toString());

        View plus = popup.findViewById(R.id.btn_plus);
        long down = SystemClock.uptimeMillis();
        // A raw ACTION_DOWN at (5, 5) starts a press without any click, and idleFor moves the
        // looper clock on by one second so that delayed repeats can run.
        plus.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int held = Integer.parseInt(current.getText().toString());
        // The range allows for repeat timing: at least five steps from 15 reach 20, and 32 is the
        // top that the next test shows the value clamped to.
        assertTrue("held: " + held, held >= 20 && held <= 32);
        plus.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Another second passes after ACTION_UP; the value staying at held shows that repeating
        // stops on release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(String.valueOf(held), current.getText().toString());

        click(popup, R.id.tv_confirm);
        // Confirm passes the value to the listener as the string shown in the field.
        assertEquals("[" + held + "]", calls.toString());
        assertFalse(popup.isShow());
    }

    @Test
    public void currentPopupClampsToItsRangeAndRefusesEmpty() {
        CpConfigCurrentPop popup = new CpConfigCurrentPop(activity);
        popup.setMaxCurrent("32");
        popup.setListener(calls::add);
        show(popup);
        EditText current = popup.findViewById(R.id.et_max_current);
        // 32 is the top of the range, so plus leaves the value at 32; in the same way 8 is the
        // bottom, so minus leaves 8.
        click(popup, R.id.btn_plus);
        assertEquals("32", current.getText().toString());
        current.setText("8");
        click(popup, R.id.btn_minus);
        assertEquals("8", current.getText().toString());

        current.setText("");
        // Empty input is refused with the string_leo_87 toast, the popup stays shown and the
        // listener is not called.
        click(popup, R.id.tv_confirm);
        assertEquals(activity.getString(R.string.string_leo_87), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShow() && calls.isEmpty());

        // no number steps from min; a decimal steps to a whole number, held down as tapped
        click(popup, R.id.btn_plus);
        // 9 is the minimum, 8, plus one step.
        assertEquals("9", current.getText().toString());
        current.setText("16.5");
        hold(popup, R.id.btn_minus);
        // From 16.5 the step ends at 15, so the fraction does not survive the step.
        assertEquals("15", current.getText().toString());
    }

    @Test
    public void scheduleConstraintPopupStartsFromTheGivenValueAndConfirms() {
        CpConfigDirectlyScheduleConstraintPop popup = new CpConfigDirectlyScheduleConstraintPop(activity);
        // The int given here is shown in the field; plus and then confirm pass 51, so the listener
        // gets the stepped value.
        popup.setDirectlyScheduleConstraint(50);
        popup.setListener(calls::add);
        show(popup);
        assertEquals("50", text(popup, R.id.et_max_current));
        click(popup, R.id.btn_plus);
        click(popup, R.id.tv_confirm);
        assertEquals("[51]", calls.toString());
        assertFalse(popup.isShow());
    }

    @Test
    public void scheduleConstraintPopupRefusesEmptyTooHighAndTooLow() {
        CpConfigDirectlyScheduleConstraintPop popup = new CpConfigDirectlyScheduleConstraintPop(activity);
        popup.setListener(calls::add);
        show(popup);
        EditText value = popup.findViewById(R.id.et_max_current);
        // With no value set, the field starts at 6, the lower bound that the refusals below name.
        assertEquals("6", value.getText().toString());
        // Each pair is an input and its expected toast: an empty field and a lone dot count as no
        // number, 200.5 is above the maximum of 200, and 5 is below the minimum of 6, so the
        // accepted range is 6 to 200.
        String[][] refusals = {
                {"", activity.getString(R.string.led_directly_schedule_constraint_empty)},
                {".", activity.getString(R.string.led_directly_schedule_constraint_empty)},
                {"200.5", activity.getString(R.string.directly_schedule_constraint_max, 200)},
                {"5", activity.getString(R.string.directly_schedule_constraint_min, 6)}};
        for (String[] refusal : refusals) {
            value.setText(refusal[0]);
            click(popup, R.id.tv_confirm);
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }
        // No refusal dismissed the popup or called the listener.
        assertTrue(popup.isShow() && calls.isEmpty());

        // no number steps from min; a decimal steps to a whole number, held down as tapped
        value.setText("");
        click(popup, R.id.btn_plus);
        // 7 is the minimum, 6, plus one step.
        assertEquals("7", value.getText().toString());
        value.setText("50.5");
        click(popup, R.id.btn_minus);
        // 50.5 gives 49 going down and, below, 51 going up, one step either side of 50.
        assertEquals("49", value.getText().toString());
        value.setText("50.5");
        hold(popup, R.id.btn_plus);
        assertEquals("51", value.getText().toString());
    }

    @Test
    public void agreementPopupForwardsEachChoice() {
        AgreementPop popup = new AgreementPop(activity);
        // Each callback logs its own token, so the order in calls mirrors the click order below.
        popup.setListener(new AgreementPop.OnClickConfirmListener() {
            @Override
            public void onConform() {
                calls.add("agree");
            }

            @Override
            public void exitApp() {
                calls.add("exit");
            }

            @Override
            public void onUserAgreement() {
                calls.add("user");
            }

            @Override
            public void onPrivacyAgreement() {
                calls.add("privacy");
            }
        });
        show(popup);
        assertEquals(activity.getString(R.string.string_please_agree_agreement), text(popup, R.id.tv_content));
        click(popup, R.id.tv_user_agreement);
        click(popup, R.id.tv_privacy_agreement);
        // Cancel reports exit but leaves the popup shown; only confirm dismisses it.
        click(popup, R.id.cancel);
        assertTrue(popup.isShow());
        click(popup, R.id.confirm);
        assertEquals("[user, privacy, exit, agree]", calls.toString());
        assertFalse(popup.isShow());
    }

    @Test
    public void appUpdatePopupShowsTheNotesAndStartsTheUpdate() {
        // The notes passed to the constructor are shown as the content text.
        AppUpdatePop popup = new AppUpdatePop(activity, "Version 2.1: faster start");
        popup.setAppUpdateListener(() -> calls.add("update"));
        show(popup);
        assertEquals("Version 2.1: faster start", text(popup, R.id.tv_content));
        click(popup, R.id.versionchecklib_version_dialog_commit);
        assertEquals("[update]", calls.toString());
        assertFalse(popup.isShow());

        show(popup);
        // Cancel dismisses without calling the update listener, so calls keeps its single entry.
        click(popup, R.id.versionchecklib_version_dialog_cancel);
        assertFalse(popup.isShow());
        assertEquals(1, calls.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void progressRingDrawsCircleRingArcPercentAndWord() {
        // Attributes are given in px so the assertions need no density conversion: radius 60 and
        // stroke width 10.
        CompletedView ring = new CompletedView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "60px")
                .addAttribute(R.attr.strokeWidth, "10px")
                .addAttribute(R.attr.ringColor, "#1565C0")
                .addAttribute(R.attr.ringBgColor, "#CCCCCC")
                .addAttribute(R.attr.markedWord, "Updating")
                .build());
        activity.setContentView(ring);
        // Progress 25 is a quarter of a full circle, which is the 90 degree sweep asserted below.
        ring.setProgress(25);
        // Measured and laid out at 200 by 200, so the centre is at (100, 100).
        ring.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 200, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The draw order is the white inner disc of radius 60, then the full grey background arc,
        // then the blue progress arc.
        assertEquals(60f, drawn.getDrawnCircle(0).radius, 0f);
        assertEquals(0xFFFFFFFF, drawn.getDrawnCircle(0).paint.getColor());
        ShadowCanvas.ArcPaintHistoryEvent background = drawn.getDrawnArc(0);
        ShadowCanvas.ArcPaintHistoryEvent progress = drawn.getDrawnArc(1);
        assertEquals(0xFFCCCCCC, background.paint.getColor());
        assertEquals(360f, background.sweepAngle, 0f);
        // a quarter, from the bottom, on the ring's centre line (radius 65)
        assertEquals(0xFF1565C0, progress.paint.getColor());
        // The start angle of 90 points straight down, because canvas angles run clockwise from
        // three o'clock.
        assertEquals(90f, progress.startAngle, 0f);
        assertEquals(90f, progress.sweepAngle, 0f);
        // 65 is the radius of 60 plus half the 10 px stroke, and 100 minus and plus 65 give the
        // oval edges 35 and 165.
        assertEquals(new RectF(35, 35, 165, 165), progress.oval);
        // The text takes three separate draw calls: the number, the percent sign, then the
        // markedWord attribute.
        assertEquals("25", drawn.getDrawnTextEvent(0).text);
        assertEquals("%", drawn.getDrawnTextEvent(1).text);
        assertEquals("Updating", drawn.getDrawnTextEvent(2).text);
    }
}
