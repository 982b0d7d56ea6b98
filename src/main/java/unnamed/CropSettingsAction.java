/*
 * onConfirm builds the system's app-details intent for this package and starts it from the held
 * activity. onCancel changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The smart crop screen's answer to its permission dialog: OK opens this app's page in the system
 * settings, so the user can grant the permission there.
 */
public class CropSettingsAction implements ConfirmDialogListener {
    public final Activity activity;

    public CropSettingsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The package-scheme URI carries this app's package name, which picks the details page
        // that opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // The settings screen is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Dismissing the dialog opens nothing and leaves the screen as it was.
     */
    @Override
    public void onCancel() {
    }
}
