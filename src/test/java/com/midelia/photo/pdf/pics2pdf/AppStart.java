/*
 * A launch walk that prints instead of asserting. It launches the launcher activity and keeps
 * launching whatever each screen starts. Once it reaches the PDF list, it lays that screen out and
 * dumps its visible text and list sizes to standard output.
 */
package com.midelia.photo.pdf.pics2pdf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (README: "Start"). Robolectric creates the
 * application the manifest names (PicsPdfApp); this launches the launcher activity, follows the
 * activities each one starts until the PDF list, and prints what that screen shows. Not part of
 * the test suite: run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line would then throw.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        System.out.println("Launching " + intent.getComponent().getClassName());
        Activity activity = AppTestSupport.launch(intent);
        // The loop ends only on a PdfListActivity. If a screen starts nothing, nextStartedActivity
        // throws after its wait, so the run fails instead of hanging.
        while (!(activity instanceof PdfListActivity)) {
            intent = AppTestSupport.nextStartedActivity(activity);
            System.out.println("Launching " + intent.getComponent().getClassName());
            activity = AppTestSupport.launch(intent);
        }
        // Half a second of real time lets background loads post their results before the screen is
        // read.
        AppTestSupport.idle(500);
        // A manual 1080×1920 layout pass makes RecyclerViews bind rows, which print then finds as
        // child views.
        AppTestSupport.layout(activity.findViewById(android.R.id.content));
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    /** Prints the shown texts and lists, in layout order. */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE views both stop the walk here, so nothing inside a hidden group is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text is skipped. TextView subclasses such as buttons and edit fields print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        // A null adapter counts as 0 items. Views below a list get two more spaces of indent, so
        // they read as its rows.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            System.out.println(indent + "list: " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
            indent = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first, in child index order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
