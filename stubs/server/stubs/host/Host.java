package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What Android does around the program, done under Robolectric: starts activities as the system
 * starts them (the manifest's launcher, or an explicit intent), runs the main looper, starts the
 * activities that the screens start, ends the ones that finish (handing results back), plays the
 * camera app, runs the services they start until they are stopped, and writes
 * what the screen shows (PNG and a text dump of the visible views).
 */
public final class Host {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private static final List<Entry> STACK = new ArrayList<>();
    /** The running services of this program, by class name. */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new LinkedHashMap<>();
    private static int startId;
    /** Intents that no activity of this program answers (browser, dialer, share ...). */
    public static final List<Intent> OTHER_INTENTS = new ArrayList<>();

    private Host() {
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        return launch(main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
    }

    /** Starts an activity of the manifest by an explicit intent. */
    public static Activity launch(Intent intent) {
        clear();
        start(intent, -1);
        return run(0);
    }

    /** The activity on top. */
    public static Activity top() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1).controller.get();
    }

    /** Lets the program run for this much clock time. */
    public static Activity run(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        do {
            step();
        } while (SystemClock.uptimeMillis() < end);
        return top();
    }

    /**
     * Lets the program run (clock time and real time for its background work) until the condition
     * holds; fails after the timeout in real time.
     */
    public static Activity runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return top();
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; screen:\n" + dump());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs until a view of this id shows on the top activity (or a window over it). */
    public static <T extends View> T await(int id) {
        runUntil(() -> find(id) != null, 20000);
        return find(id);
    }

    /** Runs until some visible text contains the given text. */
    public static void awaitText(String text) {
        runUntil(() -> dump().contains(text), 20000);
    }

    /** A visible view of this id, in the top activity or a window over it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return (T) v;
            }
        }
        return null;
    }

    /** Clicks a view of this id (waiting for it to show) and lets the program run. */
    public static void click(int id) {
        View v = await(id);
        v.performClick();
        run(100);
    }

    /**
     * Taps the visible view that shows this text (waiting for it), as a finger does: the tap goes
     * to the innermost clickable view there, and the program runs.
     */
    public static void clickText(String text) {
        runUntil(() -> withText(text) != null, 20000);
        View v = withText(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // A list's row: the list takes the tap for it.
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                run(100);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        run(100);
    }

    private static View withText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = withText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under v (v included) that shows this text, the one drawn last first; or null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a text field of this id. */
    public static void type(int id, String text) {
        EditText field = await(id);
        field.setText(text);
        run(50);
    }

    /**
     * Answers the latest intent that no activity of this program handles (a system screen such as
     * a consent dialog) as that screen does: its result goes back to the activity that asked.
     */
    public static void answer(int resultCode, Intent data) {
        Intent request = OTHER_INTENTS.remove(OTHER_INTENTS.size() - 1);
        shadowOf(top()).receiveResult(request, resultCode, data);
        run(100);
    }

    /** The user leaves the app with the Home key: the activity on top is paused and stopped. */
    public static void home() {
        STACK.get(STACK.size() - 1).controller.pause().stop();
        run(100);
    }

    /** The program's activity whose base context this is, or null. */
    static Activity activityOf(Context base) {
        for (Entry e : STACK) {
            if (e.controller.get().getBaseContext() == base) {
                return e.controller.get();
            }
        }
        return null;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 50;
        long next;
        // Message by message: as the system does, an activity's start or finish is followed before
        // the program handles its next message (a server's answer, say).
        while ((next = looper.getNextScheduledTaskTime().toMillis()) != 0 && next <= end) {
            looper.runOneTask();
            followStarts();
            endFinished();
        }
        // What came meanwhile, message by message too; then the program's idle handlers.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
        while ((next = looper.getNextScheduledTaskTime().toMillis()) != 0 && next <= SystemClock.uptimeMillis()) {
            looper.runOneTask();
            followStarts();
            endFinished();
        }
        looper.idle();
        render();
        followStarts();
        followServices();
        endFinished();
    }

    /** Creates and starts the services the program starts, and destroys those it stops. */
    @SuppressWarnings("unchecked")
    private static void followServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            if (!resolves(intent)) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = SERVICES.get(name);
            try {
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    SERVICES.put(name, controller);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller =
                    intent.getComponent() == null ? null : SERVICES.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    /** Draws the windows that views asked to redraw (invalidate), as Android's renderer does each frame. */
    private static void render() {
        for (View root : roots()) {
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static void followStarts() {
        while (true) {
            // Robolectric logs each start in two lists (plain and for-result): take it from both.
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null
                    : shadowOf(top).getNextStartedActivityForResult();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                return;
            }
            int requestCode = next != null ? next.requestCode : -1;
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                cameraApp(top, intent);
            } else if (resolves(intent)) {
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (Entry e : STACK) {
                        e.controller.get().finish();
                    }
                }
                start(intent, requestCode);
            } else {
                OTHER_INTENTS.add(intent);
            }
        }
    }

    /**
     * The phone's camera app: it takes the picture held in front of the lens (the front one when
     * asked for), writes it as a JPEG to the intent's EXTRA_OUTPUT or, with none, hands a
     * thumbnail back in "data", and answers OK.
     */
    private static void cameraApp(Activity asking, Intent request) {
        Bitmap picture = DeviceCamera.scene(request.getIntExtra("android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_BACK));
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        if (output == null) {
            result = new Intent().putExtra("data", picture);
        } else {
            try (OutputStream out = asking.getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static boolean resolves(Intent intent) {
        if (intent.getComponent() == null) {
            return false;
        }
        try {
            Class.forName(intent.getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static void start(Intent intent, int requestCode) {
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            STACK.get(STACK.size() - 1).controller.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STACK.add(new Entry(controller, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null && STACK.size() > 1 && !below.isFinishing()) {
            STACK.get(STACK.size() - 2).controller.stop();
        }
    }

    private static void endFinished() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Entry entry = STACK.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == STACK.size() - 1;
            STACK.remove(i);
            if (!activity.isDestroyed()) {
                entry.controller.pause().stop().destroy();
            }
            if (i > 0 && wasTop) {
                Entry parent = STACK.get(i - 1);
                if (entry.requestCode >= 0) {
                    ShadowActivity child = shadowOf(activity);
                    shadowOf(parent.controller.get()).receiveResult(activity.getIntent(),
                            child.getResultCode(), child.getResultIntent());
                }
                if (!parent.controller.get().isFinishing()) {
                    parent.controller.restart().resume();
                }
            }
        }
    }

    /**
     * Ends what the test started, as Android does when the app's task goes away: its activities
     * and services are destroyed. A test whose program keeps connections open calls it last.
     */
    public static void end() {
        clear();
    }

    private static void clear() {
        // The phone's storage layout: the public folders (Pictures ...) lie under its root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // What an earlier test left belongs to its own application, already gone: only dropped.
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i).controller.get();
            if (!a.isDestroyed() && a.getApplication() == RuntimeEnvironment.getApplication()) {
                STACK.get(i).controller.pause().stop().destroy();
            }
        }
        STACK.clear();
        OTHER_INTENTS.clear();
        for (ServiceController<? extends Service> service : SERVICES.values()) {
            if (service.get().getApplication() == RuntimeEnvironment.getApplication()) {
                service.destroy();
            }
        }
        SERVICES.clear();
        // Singletons that hold an earlier test's application (one process has only one).
        forget(EventBus.class, "defaultInstance");
        forget(ViewModelProvider.AndroidViewModelFactory.class, "_instance");
    }

    private static void forget(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
            // The view-model factory that fragments use keeps the first application it was given.
            field = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            field.setAccessible(true);
            field.set(null, null);
            // The file provider keeps the folders of the first application it served.
            field = FileProvider.class.getDeclaredField("sCache");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen, bottom first: the activities' and the dialogs' over them. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                    out.add(v);
                }
            }
            Activity top = top();
            if (top != null && !out.contains(top.getWindow().getDecorView())) {
                out.add(0, top.getWindow().getDecorView());
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible views, one a line: class, id, text. */
    public static String dump() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        for (View root : roots()) {
            dump(root, 0, out);
        }
        if (toast() != null) {
            out.append("toast: ").append(toast()).append('\n');
        }
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (((TextView) v).getHint() != null) {
                line.append(" hint \"").append(((TextView) v).getHint()).append('"');
            }
        }
        if (v instanceof Checkable) {
            line.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (line.length() > 0 || v instanceof ViewGroup && depth == 0) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(line).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Writes the screen as target/&lt;name&gt;.png and target/&lt;name&gt;.txt. */
    public static void writeScreen(String name) throws IOException {
        List<View> roots = roots();
        View base = roots.get(0);
        int width = Math.max(1, base.getWidth());
        int height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(dir, name + ".txt"), StandardCharsets.UTF_8)) {
            txt.print(dump());
        }
    }
}
