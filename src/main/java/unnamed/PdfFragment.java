/*
 * Screen that collects PDF output settings, checks them and saves the document. The done menu item
 * validates through the presenter and opens a save-options dialog; its buttons set saveWithoutAds
 * or saveAndCreateNew before asking the presenter to save. When onPdfUpdated delivers a style that
 * passes validation, an interstitial ad is shown and then GeneratePdfAsync generates the file.
 * Reset deletes the stored cover, logo and author images and restores every document setting in
 * the presenter's layout repository. An activity result with request code 100 starts the in-app
 * review flow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfFragment extends BaseFragment implements PdfView, ResultCallback<File> {

    public PdfPresenter presenter;


    /**
     * Set true by the save-only button and by an OK result for request code 2, and set false by
     * save-and-new and by reset.
     */
    public boolean saveWithoutAds;
    /**
     * When true, confirming the exit dialog starts a new document before the activity finishes.
     */
    public boolean saveAndCreateNew;
    /**
     * The dialog that is showing, kept so its own buttons can dismiss it; it stays null until the
     * dialog is first shown.
     */
    public AlertDialog saveDialog = null;

    /**
     * Used as a method reference for failures of the launched review flow.
     */
    public static void logRatingFailure(Exception e) {
        AppLogger.tag("PdfFragment").error(e, "Rating dialog addOnFailureListener");
    }

    /**
     * Used as a method reference for failures of the review-info request.
     */
    public static void logReviewFailure(Exception e) {
        AppLogger.tag("PdfFragment").error(e, " ReviewManager Rating dialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @Override
    public BaseViewModel getPresenter() {
        return presenter;
    }


    @Override
    public void onInitialize() {
        // Without this the options menu callbacks never run, so the done item would not appear.
        setHasOptionsMenu(true);

    }

    public PdfPresenter getPdfPresenter() {
        return presenter;
    }

    /**
     * Asks the Play review manager for review info and, once that task completes, hands it to
     * launchReviewDialog. It does nothing when the fragment is detached.
     */
    public final void requestReviewFlow() {
        if (isAdded()) {
            Context applicationContext = getContext().getApplicationContext();
            // Keeps the second lookup only when it is non-null, so the manager always gets a
            // non-null context.
            Context appContext = applicationContext.getApplicationContext();
            if (appContext != null) {
                applicationContext = appContext;
            }

            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();

            // The complete listener fires on failure as well as success, which is why
            // launchReviewDialog checks isSuccessful itself.
            requestTask.addOnCompleteListener(task -> launchReviewDialog(reviewManager, task));
            requestTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, PdfFragment::logReviewFailure);
        }

    }

    /**
     * Starts GeneratePdfAsync with a please-wait message, passing the presenter's layout
     * repository and this fragment as its result callback.
     */
    public void saveDocumentAsync(PdfStyle style) {
        GeneratePdfAsync asyncHandler = new GeneratePdfAsync(activity, presenter.layoutRepo, getResources().getString(R.string.pleaseWait), false, this);
        asyncHandler.execute(style);
    }

    /**
     * Launches the review flow only when the info request succeeded and the fragment still has an
     * activity; otherwise it only logs.
     */
    public void launchReviewDialog(ReviewManager reviewManager, Task<ReviewInfo> reviewTask) {
        if (reviewTask.isSuccessful() && isAdded() && getActivity() != null) {
            ReviewInfo reviewInfo = reviewTask.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
            flow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> AppLog.log("PdfFragment", "Rating dialog addOnSuccessListener"));
            flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, PdfFragment::logRatingFailure);
        } else {
            AppLog.log("PdfFragment", "Rating Dialog fail");
        }
    }

    @Override
    public void confirmExit() {
        if (isAdded()) {
            AppLog.showDialog(requireContext(), getString(R.string.alert),
                    getString(R.string.pdfSave), getString(R.string.ok),
                    null, new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (saveAndCreateNew) {
                                presenter.startNewDocument();
                            }
                            if (activity != null)
                                activity.finish();
                        }

                        @Override
                        public void onCancel() {
                            if (activity != null)
                                activity.finish();
                        }
                    });
        }
    }

    /**
     * Clears both save flags, starts a new presenter document, deletes the image files the
     * settings point to, resets every document setting to its default, gives the document a
     * freshly generated file name and returns to the first tab.
     */
    public final void resetDocument() {
        saveWithoutAds = false;
        saveAndCreateNew = false;
        presenter.startNewDocument();

        // The files must be deleted before their paths are nulled below, or the images would stay
        // on disk with nothing pointing to them.
        if (!TextUtils.isEmpty(presenter.layoutRepo.getAppSettings().coverImage)) {
            File coverImage = new File(presenter.layoutRepo.getAppSettings().coverImage);
            if (coverImage.exists()) {
                coverImage.delete();
            }
        }
        if (!TextUtils.isEmpty(presenter.layoutRepo.getAppSettings().logoImage)) {
            File logoImage = new File(presenter.layoutRepo.getAppSettings().logoImage);
            if (logoImage.exists()) {
                logoImage.delete();
            }
        }
        if (!TextUtils.isEmpty(presenter.layoutRepo.getAppSettings().authorImage)) {
            File authorImage = new File(presenter.layoutRepo.getAppSettings().authorImage);
            if (authorImage.exists()) {
                authorImage.delete();
            }
        }


        presenter.layoutRepo.getAppSettings().layout = null;
        presenter.layoutRepo.getAppSettings().coverPageDocument = null;
        presenter.layoutRepo.getAppSettings().pageHeaderDocument = null;
        presenter.layoutRepo.getAppSettings().pageFooterDocument = null;
        presenter.layoutRepo.getAppSettings().orientationDocument = null;
        presenter.layoutRepo.getAppSettings().marginDocument = null;
        presenter.layoutRepo.getAppSettings().imageScaleDocument = null;
        presenter.layoutRepo.getAppSettings().paperSizeDocument = null;
        presenter.layoutRepo.getAppSettings().pictures = null;
        // Defaults: quality 80 falls in the 50 to 100 quality spinner list at index 6, and
        // fileSize 1 selects the middle size entry.
        presenter.layoutRepo.getAppSettings().imageQuality = 80;
        presenter.layoutRepo.getAppSettings().fileSize = 1;
        presenter.layoutRepo.getAppSettings().fileName = "";
        presenter.layoutRepo.getAppSettings().filePassword = "";
        presenter.layoutRepo.getAppSettings().coverColor = "#00B3E9";
        presenter.layoutRepo.getAppSettings().docTitle = null;
        presenter.layoutRepo.getAppSettings().docSubTitle = null;
        presenter.layoutRepo.getAppSettings().authorName = null;
        presenter.layoutRepo.getAppSettings().logoTitle = null;
        presenter.layoutRepo.getAppSettings().coverImage = null;
        presenter.layoutRepo.getAppSettings().authorImage = null;
        presenter.layoutRepo.getAppSettings().logoImage = null;
        presenter.layoutRepo.getAppSettings().headerText = null;
        presenter.layoutRepo.getAppSettings().headerImage = null;
        presenter.layoutRepo.getAppSettings().footerText = null;
        presenter.layoutRepo.getAppSettings().headerOldText = null;
        presenter.layoutRepo.getAppSettings().footerOldText = null;

        // The empty name set above is replaced here, so a reset document always ends up with a
        // generated name.
        String defaultName = presenter.generateFileName();
        presenter.layoutRepo.getAppSettings().fileName = defaultName;
        // Casts to MainActivity, and tab 0 is the first tab.
        if (activity != null)
            ((MainActivity) activity).selectTab(0);

    }

    /**
     * Copies the file into a new folder under the app's external PDF directory, named by the
     * current time in milliseconds, so copies of files with the same name land in separate
     * folders. It returns the copy, or null if copying throws.
     */
    public final File copyFileToCache(File file) {
        File cacheDir = requireContext().getExternalFilesDir("PDF");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        String cache = String.valueOf(System.currentTimeMillis());
        File tempFile;
        File finalFile = new File(cacheDir, cache);
        if (!finalFile.exists()) {
            finalFile.mkdirs();
        }

        try {
            tempFile = new File(finalFile, file.getName());
            ImageUtils.copyFileOrDir(file, tempFile);
            return tempFile;
        } catch (Exception e) {
            AppLog.logError("PdfFragment", e, "While copy file");
            return null;
        }

    }

    /**
     * Inflates the save dialog and wires its close, save-only, save-and-new and reset buttons.
     * Each action button sets the flags that later decide ads and what happens after saving, then
     * dismisses the dialog.
     */
    public final void showSaveOptionsDialog() {
        if (!isAdded()) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_pdf_save, null);

        view.findViewById(R.id.btnClose).setOnClickListener(v -> {
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
        });

        Button btnSaveWithoutAd = view.findViewById(R.id.btnSaveWitOutAd);
        btnSaveWithoutAd.setOnClickListener(v -> {
            saveWithoutAds = true;
            saveAndCreateNew = false;
            getPdfPresenter().saveDocument();
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
        });
        // The save-only button's text is set here in code rather than taken from the layout.
        btnSaveWithoutAd.setText(getString(R.string.saveDoc));
        view.findViewById(R.id.btnSaveAndNew).setOnClickListener(v -> {
            saveWithoutAds = false;
            saveAndCreateNew = true;
            getPdfPresenter().saveDocument();
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
        });

        view.findViewById(R.id.btnReset).setOnClickListener(v -> {
            resetDocument();
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setView(view);

        saveDialog = dialogBuilder.create();

        // A transparent window background lets the layout's own background and shape show through.
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) {
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                saveWithoutAds = true;
                presenter.saveDocument();
            }
        } else {
            try {
                requestReviewFlow();
            } catch (Exception exception) {
                AppLogger.fallback.report(exception);
            }
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu m, MenuInflater inflater) {
        // Clears the menu first so inflating menu_pdf does not add its items on top of ones
        // already there.
        m.clear();
        inflater.inflate(R.menu.menu_pdf, m);
        super.onCreateOptionsMenu(m, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {

            String validation = presenter.validate();
            // An empty validation message means the settings are valid; otherwise the message is
            // shown in an alert.
            if (TextUtils.isEmpty(validation)) {

                // Both branches open the same dialog, and only users who are not ad-free also send
                // an analytics event.
                if (presenter.isAdFree()) {
                    showSaveOptionsDialog();
                } else {
                    AnalyticsTracker.trackEvent();
                    showSaveOptionsDialog();
                }

            } else {
                AppLog.showDialog(requireContext(), getResources().getString(R.string.alert), validation, getResources().getString(R.string.ok), null, null);
            }

        }
        // Returns super's result even after handling done, so the base class decides whether the
        // event counts as consumed.
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).loadInterstitialAd("YOUR_AD_UNIT_ID");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);

        String defaultFileName = presenter.layoutRepo.getAppSettings().fileName;
        // Empty saved values are not pushed, so the live data keeps whatever it already holds.
        if (!TextUtils.isEmpty(defaultFileName)) {
            presenter.fileNameLiveData.setValue(defaultFileName);
        }
        String defaultPassword = presenter.layoutRepo.getAppSettings().filePassword;
        if (!TextUtils.isEmpty(defaultPassword)) {
            presenter.passwordLiveData.setValue(defaultPassword);
        }
        ((MainActivity) getActivity()).loadInterstitialAd("YOUR_AD_UNIT_ID");
        List<String> listQuality = new ArrayList<>();
        // Eleven options in steps of 5: 50, 55 and so on up to 100.
        for (int i = 50; i <= 100; i += 5) {
            listQuality.add(String.valueOf(i));
        }
        // Position comes from the option text, so a stored 80 maps to index 6, and a value outside
        // the list gives -1.
        int value = listQuality.indexOf(String.valueOf(presenter.layoutRepo.getAppSettings().imageQuality));
        ArrayAdapter<String> qualityAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, listQuality);
        qualityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((FragmentPdfBinding) binding).settingsLayout.qualitySpinner.setAdapter(qualityAdapter);
        ((FragmentPdfBinding) binding).settingsLayout.qualitySpinner.setOnItemSelectedListener(new QualitySelectedListener(this, listQuality));
        ((FragmentPdfBinding) binding).settingsLayout.qualitySpinner.setSelection(value, true);


        // Spinner positions 0 to 2 are used directly as the stored fileSize, so the default 1
        // selects the middle entry.
        String[] arr = new String[]{getString(R.string.small), getString(R.string.medium), getString(R.string.large)};
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, arr);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((FragmentPdfBinding) binding).settingsLayout.sizeSpinner.setAdapter(sizeAdapter);
        ((FragmentPdfBinding) binding).settingsLayout.sizeSpinner.setOnItemSelectedListener(new PageSizeSelectedListener(this));
        int fileSize = presenter.layoutRepo.getAppSettings().fileSize;
        ((FragmentPdfBinding) binding).settingsLayout.sizeSpinner.setSelection(fileSize, true);


        ((FragmentPdfBinding) binding).setPresenter(presenter);
        ((FragmentPdfBinding) binding).executePendingBindings();

        // Only users who are not ad-free load a native ad, and ad-free users get both ad
        // containers hidden.
        if (!presenter.isAdFree()) {


            try {

                MainActivity mainActivity = ((MainActivity) Objects.requireNonNull(getActivity()));
                // Any failure loading the ad, including a null activity, is only printed, so the
                // screen still works without it.
                mainActivity.loadNativeAd(presenter.isAdFree(), "YOUR_NATIVE_AD_UNIT_ID", new PdfSaveListener(PdfFragment.this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            ((FragmentPdfBinding) binding).adContainer.setVisibility(View.GONE);
            ((FragmentPdfBinding) binding).nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPdfUpdated(PdfStyle result) {
        String validation = presenter.validate();
        if (TextUtils.isEmpty(validation) && activity != null && isVisible()) {
            ((MainActivity) getActivity()).showInterstitialAd(presenter.isAdFree(), () -> {
                saveDocumentAsync(result);
            });
        } else {
            if (isVisible()) {
                AppLog.showDialog(requireContext(), getResources().getString(R.string.alert), validation, getResources().getString(R.string.ok), null, null);
            }
        }
    }
}
