/*
 * Static wrappers around AndroidX calls. The class keeps no state, and its private constructor
 * stops other classes from creating instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.app.NavUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Navigation, view model and view helpers for the activities.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** The intent of the activity's parent (its manifest parentActivityName), or null. */
    public static Intent getParentActivityIntent(Activity activity) {
        // NavUtils reads the parentActivityName meta-data, so callers must handle the null case.
        return NavUtils.getParentActivityIntent(activity);
    }

    /** Same as getParentActivityIntent. */
    public static Intent getParentIntent(Activity activity) {
        return getParentActivityIntent(activity);
    }

    /** The activity's ViewModelProvider, creating view models with factory. */
    public static ViewModelProvider getViewModelProvider(FragmentActivity activity, ViewModelProvider.Factory factory) {
        // Each call builds a new provider, but the view models live in the activity's
        // ViewModelStore, so a given class gets the same instance across configuration changes.
        return new ViewModelProvider(activity, factory);
    }

    /** Same as getViewModelProvider. */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return getViewModelProvider(activity, factory);
    }

    /** Tints the image of view. */
    public static void setTintList(ImageView view, ColorStateList tint) {
        // ImageViewCompat also applies the tint on older API levels; a null list removes the tint.
        ImageViewCompat.setImageTintList(view, tint);
    }
}
