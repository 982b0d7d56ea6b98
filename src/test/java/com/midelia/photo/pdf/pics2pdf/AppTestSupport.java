/*
 * Shared helpers for Robolectric tests that drive the real app. They launch activities from
 * intents, walk from one started activity to the next, pump the paused main looper while real
 * background threads work, and tap alerts. Real sleeps give background threads time, and looper
 * idling runs what those threads posted; idleFor instead moves the looper's fake clock without any
 * real wait. Tests usually call startApp first, then launch or follow, then idle or until before
 * asserting.
 */
package com.midelia.photo.pdf.pics2pdf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.PdfStyle;

/**
 * Runs the app the way its host does under Robolectric: the application the manifest names, the
 * launcher activity, and each activity the previous one starts. Background work (RxJava's io
 * scheduler, paging's executor) runs for real; the waits below let it post its results.
 */
public final class AppTestSupport {

    /**
     * Upper bound, in real milliseconds, on how long nextStartedActivity polls before failing.
     */
    private static final long WAIT_MILLIS = 10000;

    private AppTestSupport() {
    }

    /**
     * Launches the launcher activity and follows the screens it starts up to the PDF list. A start
     * is a new process: the statics a Robolectric test outlives are set as a process starts them
     * (PdfStyle's instance, FileProvider's cache of the roots of the last test's folders).
     */
    public static PdfListActivity startApp() throws Exception {
        // Runs before any activity is built, so the screens created below see these statics as a
        // fresh process would.
        new PdfStyle();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        // Each pass launches whatever the current screen starts. follow throws after WAIT_MILLIS
        // if a screen starts nothing, so this loop cannot spin forever.
        while (!(activity instanceof PdfListActivity)) {
            activity = follow(activity);
        }
        // 300 ms of real time lets the list's background load post before the caller reads it.
        idle(300);
        return (PdfListActivity) activity;
    }

    /** Creates, starts and resumes the activity the intent names, with that intent. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // Fails with ClassNotFoundException or ClassCastException when the intent names no
        // activity class. An intent without a component throws even earlier, on getComponent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in that order, so the
        // activity comes back resumed with its views attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the PDF list's create button and launches the wizard it starts. */
    public static MainActivity openWizard(PdfListActivity list) throws Exception {
        // Under Robolectric the click only records the start intent; follow is what actually
        // builds MainActivity.
        list.findViewById(R.id.fab).performClick();
        MainActivity main = (MainActivity) follow(list);
        idle(300);
        return main;
    }

    /** Launches the next activity that the given one starts. */
    public static Activity follow(Activity activity) throws Exception {
        return launch(nextStartedActivity(activity));
    }

    /** Runs the main looper, while background work posts to it, until the activity starts another. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // The deadline uses wall-clock time, because idling the paused looper does not move its
        // own clock.
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            // Runs every task posted so far, including results that background threads posted
            // during the last sleep. A start triggered from such a callback is only recorded after
            // this runs.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns. Each start is handed out once,
            // and a later call sees the next one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The short sleep gives background threads real time to finish and post before the
            // next idle.
            Thread.sleep(20);
        }
        throw new IllegalStateException(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Lets background loads post their results to the main looper for the given time. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The do-while makes even idle(0) pump the looper once.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // A last idle runs what was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock moved on, so delayed posts and layout passes run. */
    public static void idleFor(long millis) {
        // Unlike idle, this moves the looper's fake clock forward by millis and runs the tasks
        // that fall due. There is no real wait, so background threads get no extra time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until background work brings the condition about (ten seconds at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of idle(50) give roughly ten seconds at most. The condition is checked before
        // each round, so the method returns at once when it already holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        // A condition still false after the last round fails the test here rather than hanging.
        assertTrue(condition.getAsBoolean());
    }

    /** The message of the alert shown last, or null when it is closed or has none (a list dialog). */
    public static String alertMessage() {
        // getLatestDialog is the last dialog Robolectric saw created, which may already be
        // dismissed; hence the isShowing check below.
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert == null || !alert.isShowing() ? null : alert.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE ...) of the alert shown last; returns that alert. */
    public static Dialog clickAlertButton(int which) {
        // Needs a showing alert. A null dialog throws on the click call, and any dialog that is
        // neither AlertDialog flavour fails the platform cast.
        Dialog alert = ShadowDialog.getLatestDialog();
        (alert instanceof AlertDialog ? ((AlertDialog) alert).getButton(which) : ((android.app.AlertDialog) alert).getButton(which)).performClick();
        // Moving the clock 100 ms runs the work the button click posted to the main looper, such
        // as the dismissal.
        idleFor(100);
        return alert;
    }

    /** Measures and lays the view out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View view) {
        // EXACTLY specs force 1080×1920 whatever the view's own layout params, so lists get a
        // definite height and bind the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The controller that drives a launched activity's lifecycle (pause, resume, recreate ...). */
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        // Reads, by reflection, the field named controller that Robolectric's activity shadow
        // keeps.
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }
}
