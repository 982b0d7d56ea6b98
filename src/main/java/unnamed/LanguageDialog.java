/*
 * A DialogFragment that shows a single-choice list of language names taken from its arguments. A
 * pick stores the code at the same index in the preferences named AppModule.PREF_NAME, closes the
 * dialog and recreates the host activity.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Picks the app's language. Arguments: LANGUAGES, the names; LANGUAGES_CODE, their codes in the
 * same order; SELECTED, the row checked at first (-1 for none). A pick saves its code and
 * recreates the screen, which then shows in that language.
 */
public class LanguageDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] languages = args.getStringArray("LANGUAGES");
        // Names and codes are matched by index, so if the codes array is shorter, picking a later
        // name throws ArrayIndexOutOfBoundsException.
        String[] languageCodes = args.getStringArray("LANGUAGES_CODE");
        int selected = args.getInt("SELECTED", -1);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_activity_language)
                .setSingleChoiceItems(languages, selected, (dialog, which) -> {
                    // Taken before dismiss, because requireActivity throws once the fragment is no
                    // longer attached, and recreate still needs the activity.
                    FragmentActivity activity = requireActivity();
                    new ContextStringHolder(activity, AppModule.PREF_NAME).setLanguageCode(languageCodes[which]);
                    dismiss();
                    activity.recreate();
                })
                .create();
    }
}
