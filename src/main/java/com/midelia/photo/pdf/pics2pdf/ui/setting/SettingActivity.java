/*
 * Settings screen that binds a preference view model, fills in the version label and the action
 * bar, and then answers the view's callbacks. The callbacks open the language picker dialog, a
 * page in the in-app web view, the other-apps list, or an email composer. The feedback email puts
 * device details into the body, builds a mailto URI, and offers a chooser that holds only the apps
 * that resolve it. Up navigation rebuilds a back stack when this screen runs outside the app's own
 * task.
 */
package com.midelia.photo.pdf.pics2pdf.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.otherapp.OtherAppActivity;
import com.midelia.photo.pdf.pics2pdf.ui.webview.WebViewActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityViewModel;
import unnamed.BaseNativeAdActivity;
import unnamed.IntentHelper;
import unnamed.LanguageDialog;
import unnamed.LocaleUtils;
import unnamed.PreferenceViewModel;
import unnamed.SettingBinding;
import unnamed.SettingView;

public class SettingActivity extends BaseNativeAdActivity implements SettingView {


    /**
     * Plain explicit intent. The screen reads no extras, so callers only supply a context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /**
     * Must be set before bindView runs, because bindView calls attachView on it straight away.
     */
    public PreferenceViewModel viewModel;
    public SettingBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public ActivityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void bindView(ViewDataBinding binding) {
        // The cast requires the binding inflated from the settings layout to be a SettingBinding.
        this.binding = (SettingBinding) binding;
        viewModel.attachView(this);
        // show the version without its build suffix
        String versionName = "8.0.0".split("-")[0];
        ObservableField versionField = viewModel.versionName;
        if (versionName != versionField.get()) {
            versionField.set(versionName);
            versionField.notifyChange();
        }
        // The view model is set after the version field, so the first binding pass already shows
        // the new label. executePendingBindings applies it now instead of on the next frame.
        this.binding.setViewModel(viewModel);
        this.binding.executePendingBindings();
        // The toolbar is installed first so that getSupportActionBar can return it. The null check
        // skips the title and up arrow if there is still no action bar.
        setSupportActionBar(this.binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void showLanguageDialog() {
        // values from resource
        String[] languageList = getResources().getStringArray(R.array.languages);
        String[] languageCodeList = getResources().getStringArray(R.array.lang_code);
        // language selected by user
        String langCode = LocaleUtils.getSavedLanguage(this);
        // indexOf yields -1 when the saved code is not in the list, and the dialog then gets
        // SELECTED as -1. The names and codes are matched by index, so both resource arrays must
        // list the languages in the same order.
        int selected = Arrays.asList(languageCodeList).indexOf(langCode);

        FragmentManager fm = getSupportFragmentManager();

        LanguageDialog languageDialog = new LanguageDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("LANGUAGES", languageList);
        bundle.putStringArray("LANGUAGES_CODE", languageCodeList);
        bundle.putInt("SELECTED", selected);

        languageDialog.setArguments(bundle);
        languageDialog.show(fm, "LanguageDialog");
    }

    /**
     * showWebsite, showWhatsNew, showHelp and showTutorialVideo all reuse the in-app web view and
     * differ only in the URL and title resources they pass.
     */
    @Override
    public void showWebsite() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.webSiteUrl),
                getString(R.string.our_website)));
    }

    @Override
    public void sendFeedbackEmail() {

        String dbPath = null;

        // The name of the VERSION_CODES constant whose value is the device's SDK level.
        String osName = "";
        // Scans the public fields of VERSION_CODES and keeps the name of any static one whose int
        // value equals SDK_INT. On SDK level 29 this finds Q. If several constants match, the last
        // one seen wins; if none match, osName stays empty.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) osName = field.getName();
            } catch (IllegalAccessException ignored) {
            }
        }

        // Spaces are stripped only from the manufacturer. Each entry ends in a newline, so the
        // body reads as one field per line.
        String deviceInfo = "Device Manufacturer : " + Build.MANUFACTURER.replaceAll(" ", "") + "\n" +
                "OS Name : " + osName + "\n" +
                "OS Release Version : " + android.os.Build.VERSION.RELEASE + "\n" +
                "SDK : " + Build.VERSION.SDK_INT + "\n" +
                "Device Id : " + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID) + "\n" +

                "platform : Android" + "\n" +
                "Model : " + android.os.Build.MODEL + "\n";

        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        String content = "";
        String deviceId = !TextUtils.isEmpty(content) ? content :
                Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        String finalMessage = deviceInfo +
                "Device IMEI : " + deviceId + "\n";

        String email = getString(R.string.auditBrickMailId);
        // The version is appended to the subject, so the subject is never empty and the body below
        // is always joined with "&body=".
        String subject = getString(R.string.emailSubject) + " 8.0.0";
        String message = finalMessage;
        Intent intent = null;

        // Subject and body are percent-encoded so that spaces, newlines and ampersands cannot
        // break the query. The address is appended as it is. The result has the form
        // mailto:address?subject=...&body=...
        StringBuilder uriText = new StringBuilder();
        uriText.append("mailto:");
        if (!TextUtils.isEmpty(email)) {
            uriText.append(email);
        }
        if (!TextUtils.isEmpty(subject)) {
            uriText.append("?subject=").append(Uri.encode(subject));
        }
        if (!TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(subject)) {
                // Without a subject the query would start at the body parameter, so a "?" is added
                // first.
                uriText.append("?&body=").append(Uri.encode(message));
            } else {
                uriText.append("&body=").append(Uri.encode(message));
            }
        }
        Uri uri = Uri.parse(uriText.toString());
        // ACTION_SENDTO with a mailto URI resolves only to apps that handle that scheme, which
        // limits the chooser to mail clients.
        intent = new Intent(Intent.ACTION_SENDTO, uri);

        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        List<LabeledIntent> intentList = new ArrayList<>();
        // An empty result ends here with an alert. It also guarantees at least one entry for the
        // remove call when the chooser is built.
        if (resInfo.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("No Mail app found");
            builder.setPositiveButton(R.string.ok, null);
            builder.create().show();
            return;
        }
        for (int i = 0; i < resInfo.size(); i++) {
            if (!TextUtils.isEmpty(dbPath)) {
                File databaseFile = new File(dbPath);
                Uri uriDb = Uri.fromFile(databaseFile);
                intent.putExtra(Intent.EXTRA_STREAM, uriDb);
            }
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            // Each LabeledIntent is built from the shared intent, pinned to one package, and given
            // that app's label and icon.
            LabeledIntent labeledIntent = new LabeledIntent(intent, packageName, ri.loadLabel(getPackageManager()), ri.icon);
            labeledIntent.setPackage(packageName);
            intentList.add(labeledIntent);
        }

        // The last labeled intent becomes the chooser's base and the rest go in as initial
        // intents, so each resolved app appears once. With three mail apps, the third is the base
        // and the first two are passed as EXTRA_INITIAL_INTENTS.
        Intent chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1), "Send email...");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
        startActivity(chooserIntent);
    }

    @Override
    public void showWhatsNew() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.appWhatsNewUrl),
                getString(R.string.whats_new_text)));
    }

    @Override
    public void showOtherApps() {
        startActivity(OtherAppActivity.createIntent(this));
    }

    @Override
    public void showHelp() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.appHelpUrl),
                getString(R.string.help)));
    }

    @Override
    public void showTutorialVideo() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.appYouTubeUrl),
                getString(R.string.how_to_use)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A null parent intent means no parent is known, so the home event is reported as
                // unhandled.
                Intent upIntent = IntentHelper.getParentActivityIntent(this);
                if (upIntent != null) {
                    // CLEAR_TOP removes any activities that sit above an existing instance of the
                    // parent in the task.
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (shouldUpRecreateTask(upIntent)) {
                        // This activity is NOT part of this app's task, so create a new task
                        // when navigating up, with a synthesized back stack.
                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                        // Add all of this activity's parents to the back stack
                        taskStackBuilder.addNextIntentWithParentStack(upIntent);
                        // Navigate up to the closest parent
                        taskStackBuilder.startActivities();
                    } else {
                        // This activity is part of this app's task, so simply
                        // navigate up to the logical parent activity.
                        navigateUpTo(upIntent);
                    }
                    return true;
                }
                return false;
        }
        // Items other than home go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
