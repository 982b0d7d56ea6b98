package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The cover page's answer to the permission rationale dialog: OK opens this app's page in the
 * system settings, where the refused permission can be granted.
 */
public class CoverPageDialogListener implements ConfirmDialogListener {
    public final CoverPageFragment fragment;

    public CoverPageDialogListener(CoverPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
