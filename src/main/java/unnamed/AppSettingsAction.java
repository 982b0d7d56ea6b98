/*
 * Confirm-dialog listener that, on confirm, opens the system app-details settings screen for the
 * hosting activity's package, while cancel does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class AppSettingsAction implements ConfirmDialogListener {
    public final Fragment fragment;

    public AppSettingsAction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        // NEW_TASK lets the settings screen start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
