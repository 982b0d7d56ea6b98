package com.midelia.photo.pdf.pics2pdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app the way its host does under Robolectric: the application the manifest names, the
 * launcher activity, and each activity the previous one starts. Background work (RxJava's io
 * scheduler, paging's executor) runs for real; the waits below let it post its results.
 */
public final class AppTestSupport {

    private static final long WAIT_MILLIS = 10000;

    private AppTestSupport() {
    }

    /** Launches the launcher activity and follows the screens it starts up to the PDF list. */
    public static PdfListActivity startApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        while (!(activity instanceof PdfListActivity)) {
            activity = follow(activity);
        }
        idle(300);
        return (PdfListActivity) activity;
    }

    /** Creates, starts and resumes the activity the intent names, with that intent. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the next activity that the given one starts. */
    public static Activity follow(Activity activity) throws Exception {
        return launch(nextStartedActivity(activity));
    }

    /** Runs the main looper, while background work posts to it, until the activity starts another. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new IllegalStateException(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Lets background loads post their results to the main looper for the given time. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The controller that drives a launched activity's lifecycle (pause, resume, recreate ...). */
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /**
     * Forgets the roots FileProvider keeps in a static map: they name the files folder of the
     * test that first used it, which the next test no longer has.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
