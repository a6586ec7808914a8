/*
 * Launches one app component inside Robolectric and drives it step by step, as the host would,
 * printing what each screen shows. run reads start.args, resolves the component against the app
 * manifest, signs in through StandIns, and splits the remaining arguments into intent extras and
 * steps. A Service goes to runService; any other component is opened as an activity. Activities
 * live in the screens list, which settle extends as the app starts screens and shrinks as they
 * finish, passing results back; doStep acts on the top screen. The request and requester pair
 * keeps a system intent for a later pick step, and lastRun ties the main looper's clock to wall
 * time across every runLooper call.
 */
package cn.com.soltetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.soltetor.x_smartcharge.app.utils.ChargePileUtil;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.OcppMessageOuterClass.OcppMessage;

import com.google.gson.Gson;
import com.google.protobuf.TextFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import standin.ChargerStandIn;

/**
 * The start (./start): does the host's part, like `am start`. Reads the system property start.args:
 * [Component] [extras...] [steps...]. Extras: name=value, name:list=a,b, name:Bean={json}. Steps, run in
 * order after the component is up: click:id (or click:Shown_text), type:id=text, post:Tag=text (an EventBus
 * post; for sendMessage the text is an OcppMessage in protobuf text format), firmware:file=version (the
 * firmware the app serves to chargers), pick:path (answers the screen's request to the system, such as
 * GET_CONTENT, as its picker would), wait:seconds; in a step's text '_' stands for a space.
 * After each, it runs the main looper until the screen settles and prints the visible texts and toasts;
 * at the end it saves a PNG of the screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * putExtra tries these packages in this order for a name:Type extra, and the first one that
     * holds a class of that simple name wins, so a name found in two packages resolves to the
     * earlier one.
     */
    private static final String[] ENTITY_PACKAGES = {"cn.com.soltetor.x_smartcharge.mvp.model.entity.",
            "cn.com.soltetor.chargecore.bean.request.", "cn.com.soltetor.chargecore.bean.response."};
    static {
        // Retrofit hands replies to the main thread, as on a device, only when the VM is "Dalvik"
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The activity stack as run sees it, with the last element on top; settle pops only while more
     * than one remains, so after open has run, top() always has a screen to return.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Number of toasts already reported; printToasts compares the shadow's list size against it,
     * so a settle prints only when a new toast appeared, and then only the latest text.
     */
    private int toastsShown;
    /** An intent to the system (it names no component) that the screen started and awaits an answer to. */
    private Intent request;
    /**
     * The screen that made request; pick answers only while this same screen is on top.
     */
    private Activity requester;
    /**
     * Wall-clock time up to which the main looper's clock has been advanced; runLooper advances it
     * by the gap since then, so time spent waiting on HTTP replies or sleeping also passes on the
     * looper.
     */
    private long lastRun = System.currentTimeMillis();

    /**
     * Starts the StandIns server once for the class, before run signs in against it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIns.start();
    }

    @Test
    public void run() throws Exception {
        // Splits on runs of whitespace; an unset or blank property gives a single empty string,
        // which removeIf then drops, so a bare run opens the launcher activity with no extras or
        // steps.
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("start.args", "").trim().split("\\s+")));
        args.removeIf(String::isEmpty);
        // Read relative to the working directory, so the run must start from the module root.
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        // The first argument counts as a component only if it is made of word characters, dots and
        // '$'; an extra or step contains '=' or ':' and fails that, so "MainActivity click:bt_ok"
        // opens MainActivity while "click:bt_ok" alone opens the manifest's launcher.
        String component = !args.isEmpty() && args.get(0).matches("[\\w.$]+") ? args.remove(0) : launcher(manifest);
        Application app = RuntimeEnvironment.getApplication();
        StandIns.signIn(app);
        System.out.println("stand-in server: " + StandIns.server.baseUrl());
        Class<?> cls = Class.forName(fullName(manifest, component));
        Intent intent = new Intent(app, cls);
        List<String> steps = new ArrayList<>();
        for (String arg : args) {
            // Steps are recognised by their prefix; every other argument is handed to putExtra,
            // which needs an '=' in it.
            if (arg.matches("(click|type|post|wait|firmware|pick):.*")) {
                steps.add(arg);
            } else {
                putExtra(intent, arg);
            }
        }
        // Services get no settle or screen printing; runService drives them with fixed spans of
        // looper time instead.
        if (Service.class.isAssignableFrom(cls)) {
            runService(cls, intent, steps);
            return;
        }
        open(cls, intent);
        // The first settle lets the opening screen's replies arrive, and lets any screens it opens
        // at once come up, before the first step acts.
        settle();
        for (String step : steps) {
            System.out.println("== " + step);
            doStep(step);
            settle();
        }
        // Named after whichever screen is on top at the end, which may not be the component that
        // was opened.
        saveScreen(top().getClass().getSimpleName());
    }

    private static String launcher(String manifest) {
        // Regex over the raw manifest text: takes the first element, in file order, whose opening
        // tag ends with android:name and is followed directly by an <intent-filter>.
        Matcher m = Pattern.compile("android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>").matcher(manifest);
        // If no element matches, the group call that follows throws IllegalStateException.
        m.find();
        return m.group(1);
    }

    /** The class of a manifest entry given by its simple or full name. */
    private static String fullName(String manifest, String component) {
        // Keeps only the part after the last dot of component and looks for a manifest name ending
        // in a dot plus that part, so "MainActivity" and "ui.MainActivity" both match
        // android:name=".mvp.ui.activity.MainActivity"; the first such entry wins.
        Matcher m = Pattern.compile("android:name=\"([^\"]*[.]" + Pattern.quote(component.replaceFirst(".*[.]", "")) + ")\"").matcher(manifest);
        if (!m.find()) {
            throw new IllegalArgumentException("not in the manifest: " + component);
        }
        // A name starting with '.' is relative to the app package and gets that package prefixed;
        // a full name is used as it is.
        return m.group(1).startsWith(".") ? "cn.com.soltetor.x_smartcharge" + m.group(1) : m.group(1);
    }

    private static void putExtra(Intent intent, String arg) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; an argument with no '='
        // makes substring throw StringIndexOutOfBoundsException.
        int eq = arg.indexOf('=');
        String name = arg.substring(0, eq);
        String value = arg.substring(eq + 1);
        // The 5 is the length of ":list"; "payment:list=Stripe,Card" becomes extra "payment"
        // holding [Stripe, Card].
        if (name.endsWith(":list")) {
            intent.putStringArrayListExtra(name.substring(0, name.length() - 5), new ArrayList<>(Arrays.asList(value.split(","))));
        } else if (name.contains(":")) {
            // For "device:DevicesBean={...}" the type is DevicesBean and the extra name is device;
            // Gson builds the object from the JSON, and the cast throws ClassCastException if that
            // class is not Serializable.
            String type = name.substring(name.indexOf(':') + 1);
            for (String pkg : ENTITY_PACKAGES) {
                try {
                    intent.putExtra(name.substring(0, name.indexOf(':')), (Serializable) new Gson().fromJson(value, Class.forName(pkg + type)));
                    return;
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            throw new IllegalArgumentException("no entity class " + type);
        } else {
            intent.putExtra(name, value);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Class<?> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and becomes visible before it
        // is pushed, so settle sees its first frame; cls must be an Activity subclass for the
        // unchecked cast to hold.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        screens.add(controller.get());
    }

    private Activity top() {
        return screens.get(screens.size() - 1);
    }

    /** Runs the main looper until nothing changes for a while, following the screens the app opens and closes. */
    private void settle() throws Exception {
        // Starting from null makes the first pass always count as a change.
        String last = null;
        long stableSince = System.currentTimeMillis();
        // Hard cap of 15 s of wall time; past it, whatever was last seen is printed even if the
        // screen is still changing.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // With 0 seconds runLooper makes exactly one pass: it catches the looper up to wall
            // time, then sleeps 20 ms.
            runLooper(0);
            // The shadow application records every startActivity call; each pass takes one of
            // them.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component, such as a GET_CONTENT picker, is kept for pick rather
            // than opened; a later one replaces an earlier one.
            if (next != null && next.getComponent() == null) {
                System.out.println("-- asks the system: " + next.getAction() + (next.getType() == null ? "" : " " + next.getType()));
                request = next;
                requester = top();
            } else if (next != null) {
                open(Class.forName(next.getComponent().getClassName()), next);
                // Loops again at once, without the text check, so a chain of screens started in a
                // row all open before stability is measured.
                continue;
            }
            // Pops finished children while a screen remains below them; the first screen is never
            // popped, so a finished root stays on top and is printed as "(finished)".
            while (screens.size() > 1 && top().isFinishing()) {
                Activity child = screens.remove(screens.size() - 1);
                try {
                    // Delivers the child's result code and data to the parent's onActivityResult;
                    // the shadow throws when the child's intent was not started for a result, and
                    // that is caught here.
                    shadowOf(top()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // the child was not started for a result
                }
            }
            StringBuilder shown = new StringBuilder();
            for (View root : roots()) {
                shown.append(texts(root));
            }
            String now = shown.toString();
            // Stability is measured on the joined text of every root; the loop ends once that text
            // has not changed for over 1.5 s, e.g. a screen that stops changing at 2 s ends the
            // loop near 3.5 s.
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                break;
            }
            // Together with the 20 ms sleep inside runLooper, each pass takes about 70 ms of wall
            // time.
            Thread.sleep(50);
        }
        System.out.println("-- screen " + top().getClass().getSimpleName() + (top().isFinishing() ? " (finished)" : "") + ":");
        // last already ends each line with a newline, hence print rather than println.
        System.out.print(last);
        printToasts();
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // If several toasts appeared since the last check, only the latest one's text is printed.
        if (toasts.size() > toastsShown) {
            toastsShown = toasts.size();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Runs the main looper for the given seconds, its clock keeping pace with real time (delayed posts run). */
    private void runLooper(double seconds) throws InterruptedException {
        // A span of 0 gives end equal to now, and the do-while still runs once.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            long now = System.currentTimeMillis();
            // Advances the looper by the real time since the previous call, so delayed posts fire
            // when they are due in wall time; Math.max keeps the span from being negative.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - lastRun)));
            lastRun = now;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The screen's window, then the dialog or pop-up window shown over it, if any. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The top screen's window always comes first, so doStep's later matches in a dialog or
        // pop-up override it.
        roots.add(top().getWindow().getDecorView());
        // Only the most recent dialog and the most recent pop-up are checked; an older one still
        // showing beneath them is not read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        return roots;
    }

    /** The first shown view that passes the test (a list row is found by its text). */
    private static View find(View view, Predicate<View> test) {
        // Depth-first pre-order search: a parent that passes is returned before any of its
        // children, and a view that is not shown is never returned.
        if (view.isShown() && test.test(view)) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain View gets no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects one indented line per shown TextView with non-empty text, in depth-first order;
     * buttons and edit fields count as TextViews, so typed text is printed too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private void doStep(String step) throws Exception {
        // For "type:et_content=Hello_there", what is "et_content=Hello_there", target is
        // "et_content" and text is "Hello_there" once the leading '=' is removed; for
        // "click:bt_ok", target is "bt_ok" and text is empty.
        String what = step.substring(step.indexOf(':') + 1);
        String target = what.contains("=") ? what.substring(0, what.indexOf('=')) : what;
        String text = what.substring(target.length()).replaceFirst("^=", "");
        if (step.startsWith("wait:")) {
            // The whole remainder is read as seconds, so fractions such as "wait:2.5" work.
            runLooper(Double.parseDouble(what));
        } else if (step.startsWith("pick:")) {
            // The path is resolved against the working directory.
            pick(new File(what));
        } else if (step.startsWith("firmware:")) {
            // "firmware:fw.bin=120" calls loadFirmwareFile("fw.bin", 120); a version that is not
            // an integer throws NumberFormatException.
            ChargePileUtil.loadFirmwareFile(target, Integer.parseInt(text));
        } else if (step.startsWith("post:") && target.equals("sendMessage")) {
            OcppMessage.Builder message = OcppMessage.newBuilder();
            // TextFormat parses the text, with '_' turned into spaces, into the builder; the built
            // message is then posted under the tag sendMessage.
            TextFormat.merge(text.replace('_', ' '), message);
            EventBus.getDefault().post(message.build(), target);
        } else if (step.startsWith("post:")) {
            // Any other tag gets the text posted as a raw String, with no replacement of '_'.
            EventBus.getDefault().post(text, target);
        } else {
            View view = null;
            // getIdentifier gives 0 for a name that is not an id resource; then the id tests find
            // nothing unless some view's id is 0, and the shown-text match decides.
            int id = top().getResources().getIdentifier(target, "id", top().getPackageName());
            // Roots are tried in order (screen, dialog, pop-up), and a later find replaces an
            // earlier one, so a view in a dialog or pop-up wins over one with the same id or text
            // on the screen beneath.
            for (View root : roots()) {
                // of the views with the id, the one that takes taps first (a grid's add cell among its pictures)
                View found = find(root, v -> v.getId() == id && v.hasOnClickListeners());
                // Fallback to any view with that id, even one that is hidden or has no click
                // listener.
                found = found != null ? found : root.findViewById(id);
                // Matches the whole shown text with '_' read as a space, so "click:Save_changes"
                // taps a view showing "Save changes".
                found = found != null ? found : find(root, v -> v instanceof TextView && target.replace('_', ' ').contentEquals(((TextView) v).getText()));
                view = found != null ? found : view;
            }
            if (view == null) {
                throw new IllegalArgumentException("no view " + target + " on " + top().getClass().getSimpleName());
            }
            // A type step needs a TextView; any other view makes the cast throw
            // ClassCastException.
            if (step.startsWith("type:")) {
                ((TextView) view).setText(text.replace('_', ' '));
            } else if (view.getParent() instanceof AdapterView) {
                // A list row is tapped through its AdapterView so that the list's item click
                // listener receives the row and its position; performClick on the row alone would
                // not reach that listener.
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
            } else {
                view.performClick();
            }
        }
    }

    /** Answers the top screen's request as the system's picker would: RESULT_OK with a content:// URI of the file. */
    private void pick(File file) throws Exception {
        // Answers only if a request is pending and the screen that made it is still on top;
        // otherwise it prints a notice and leaves everything unchanged.
        if (request == null || requester != top()) {
            System.out.println("-- no request to answer with " + file);
            return;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(Picker.AUTHORITY).path(file.getAbsolutePath()).build();
        // The bytes are read once; the supplier wraps them in a fresh stream on each open, so the
        // app can read the picked file more than once.
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Registering a provider for the authority is what lets getContentResolver().getType
        // resolve the URI below.
        ShadowContentResolver.registerProviderInternal(Picker.AUTHORITY, new Picker());
        shadowOf(top().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        System.out.println("-- picks: " + uri + " (" + top().getContentResolver().getType(uri) + ", " + bytes.length + " bytes)");
        // The result goes to the top screen together with the saved request intent, so the screen
        // can match it to the startActivityForResult call that made it.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        // Cleared so that a second pick without a new request only prints the notice.
        request = null;
    }

    /** The picker's provider: tells a picked file's type by its name (its bytes are registered with each pick). */
    public static class Picker extends ContentProvider {

        /**
         * Must equal the authority pick builds into the URI.
         */
        static final String AUTHORITY = "picker.start";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Guesses from the file name alone, e.g. "a.jpg" gives image/jpeg; an extension it
            // does not know gives null.
            return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Query, insert, delete and update do nothing; the app reads the picked content
            // through the input stream registered in pick.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void saveScreen(String name) throws Exception {
        View decor = top().getWindow().getDecorView();
        // Measured and laid out at a fixed 480 by 800 pixels, whatever display the run emulates,
        // so the view fills the bitmap drawn below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels.
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png");
        // Creates target/start on first use, relative to the working directory; an earlier picture
        // of the same screen name is overwritten.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- picture: " + png.getAbsolutePath());
    }

    /** A service: started as the host would, with the charger stand-in on 127.0.0.1; prints its posts. */
    private void runService(Class<?> cls, Intent intent, List<String> steps) throws Exception {
        // Set before the charger starts and the service is built, so any code reading
        // charger.discovery.host from then on sees 127.0.0.1.
        System.setProperty("charger.discovery.host", "127.0.0.1");
        ChargerStandIn charger = ChargerStandIn.start();
        // Registering this object lets the @Subscriber methods below print what the service posts.
        EventBus.getDefault().register(this);
        @SuppressWarnings("unchecked")
        Service service = Robolectric.buildService((Class<? extends Service>) cls, intent).create().startCommand(0, 1).get();
        // Gives the service 12 s of real-paced looper time before the first step.
        runLooper(12);
        for (String step : steps) {
            System.out.println("== " + step);
            doStep(step);
            // After each step, 4 s more of looper time; a wait step has already run its own time,
            // so it gets none.
            runLooper(step.startsWith("wait:") ? 0 : 4);
        }
        // Called directly rather than through the controller, then the charger is stopped.
        service.onDestroy();
        charger.stop();
    }

    private static void print(String tag, Object event) {
        System.out.println("-- post " + tag + ": " + event);
    }

    /**
     * Each handler below receives the posts made under its tag and prints them through print.
     */
    @Subscriber(tag = "MaybeFoundChargePile")
    public void maybeFound(String ip) {
        print("MaybeFoundChargePile", ip);
    }

    @Subscriber(tag = "LocalSearchOver")
    public void searchOver(Boolean found) {
        print("LocalSearchOver", found);
    }

    @Subscriber(tag = "OnConnected")
    public void connected(String sn) {
        print("OnConnected", sn);
    }

    @Subscriber(tag = "OnDisconnected")
    public void disconnected(String sn) {
        print("OnDisconnected", sn);
    }

    @Subscriber(tag = "OnRefresh")
    public void refresh(String id) {
        print("OnRefresh", id);
    }

    @Subscriber(tag = "ConfigurationFeatureUpdate")
    public void configuration(String sn) {
        print("ConfigurationFeatureUpdate", sn);
    }

    @Subscriber(tag = "ChargeProfileUpdate")
    public void profiles(String sn) {
        print("ChargeProfileUpdate", sn);
    }

    @Subscriber(tag = "AuthorizationDataUpdate")
    public void authorization(String sn) {
        print("AuthorizationDataUpdate", sn);
    }

    @Subscriber(tag = "DataContinueUpdated")
    public void dataContinue(String sn) {
        print("DataContinueUpdated", sn);
    }

    @Subscriber(tag = "Downloading")
    public void downloading(String sn) {
        print("Downloading", sn);
    }

    @Subscriber(tag = "DownloadedOverWithInstall")
    public void downloadedWithInstall(String sn) {
        print("DownloadedOverWithInstall", sn);
    }

    @Subscriber(tag = "DownloadedOver")
    public void downloaded(String sn) {
        print("DownloadedOver", sn);
    }
}
