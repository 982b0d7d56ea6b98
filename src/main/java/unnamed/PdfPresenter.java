/*
 * Holds the two user-entered values of the PDF options tab and moves them into the shared
 * PdfStyle. validate reports the first missing prerequisite. saveDocument copies the name and
 * password into the style and hands the style to the view. Once the view delivers the finished
 * file, onPdfReady records it in the PDF table, opens the viewer and tells the view to leave.
 * startNewDocument removes the image files referenced by the current style.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The PDF options tab's presenter: the file name and password the tab edits, their check, and
 * what happens once the PDF is made.
 */
public class PdfPresenter extends BaseViewModel<PdfView> {
    /**
     * Used for string resources, file size formatting and building the viewer intent.
     */
    public final Context context;
    /** Two-way bound to the file name and password fields. */
    public final MutableLiveData<String> fileNameLiveData = new MutableLiveData<>("");
    /**
     * Both values start as empty strings, but the code that reads them still treats a null value
     * as empty.
     */
    public final MutableLiveData<String> passwordLiveData = new MutableLiveData<>("");

    public PdfPresenter(Context context, AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.context = context;
    }

    /** "" when a PDF can be made, else the message that tells what is missing. */
    public String validate() {
        PdfStyle style = dataManager.getAppSettings();
        // Checks run in a fixed order and stop at the first failure, so with neither a layout nor
        // photos only the layout message is shown.
        if (style.layout == null) {
            return context.getString(R.string.selectLayout);
        }
        if (style.pictures == null || style.pictures.isEmpty()) {
            return context.getString(R.string.selectPhoto);
        }
        // A name made only of spaces, such as "   ", trims to empty and is rejected.
        if (TextUtils.isEmpty(fileNameLiveData.getValue()) || TextUtils.isEmpty(fileNameLiveData.getValue().trim())) {
            return context.getString(R.string.pdf_enter_file_name);
        }
        return "";
    }

    /** Pro users see no ads. */
    public boolean isAdFree() {
        return dataManager.isPurchased();
    }

    /** Stores the file name and password in the style and has the view make the PDF. */
    public void saveDocument() {
        PdfStyle style = dataManager.getAppSettings();
        // The name is stored trimmed but the password exactly as typed, so leading or trailing
        // spaces stay part of the password.
        style.fileName = fileNameLiveData.getValue() == null ? "" : fileNameLiveData.getValue().trim();
        style.filePassword = passwordLiveData.getValue() == null ? "" : passwordLiveData.getValue();
        getNavigator().onPdfUpdated(style);
    }

    /**
     * Starts a new document: the cover, author and logo image files of the current one are
     * deleted, and a new PdfStyle with the default choices becomes the current one.
     */
    public void startNewDocument() {
        PdfStyle style = dataManager.getAppSettings();
        // Null or empty paths are skipped, and the result of delete is not checked, so a file that
        // is already missing causes no error.
        for (String path : new String[]{style.coverImage, style.authorImage, style.logoImage}) {
            if (!TextUtils.isEmpty(path)) {
                new File(path).delete();
            }
        }
        new PdfStyle();
    }

    /** A default file name, from the time: PDF_yyyyMMdd_HHmmss. */
    public String generateFileName() {
        // Locale.US keeps the digits ASCII whatever the device language; names sort by time
        // because the fields run from year down to second.
        return "PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * The PDF is saved at file: it is recorded for the PDF list, then the viewer opens it, and the
     * view tells the user it is saved and leaves the wizard.
     */
    public void onPdfReady(File file) {
        // Without a file nothing is recorded and the view is not told to exit.
        if (file == null) {
            return;
        }
        PdfStyle style = dataManager.getAppSettings();
        // One timestamp feeds date, createdAt and updatedAt, so all three are equal for a new
        // record.
        long now = System.currentTimeMillis();
        PdfDetails details = new PdfDetails();
        details.title = style.fileName;
        details.path = file.getAbsolutePath();
        details.password = style.filePassword;
        // The size is stored as display text in the context's locale, such as "1.2 MB", which the
        // list row shows as is.
        details.fileSize = Formatter.formatShortFileSize(context, file.length());
        details.date = now;
        details.createdAt = now;
        details.updatedAt = now;
        // The insert runs on the io scheduler and the follow-up on the ui scheduler, where the
        // fragment may be used.
        compositeDisposable.add(dataManager.insertPdfDetails(details)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(saved -> {
                    PdfView view = getNavigator();
                    // The viewer is started only from an added Fragment; any other view, or a
                    // detached fragment, still gets confirmExit.
                    if (view instanceof Fragment && ((Fragment) view).isAdded()) {
                        // Request 100, as GeneratePdfAsync opens the viewer: the tab asks for a
                        // review when the viewer closes.
                        ((Fragment) view).startActivityForResult(
                                PdfViewerActivity.newIntent(context, file, details.title), 100);
                    }
                    // confirmExit runs after any viewer launch, so the view leaves the wizard only
                    // once the viewer has been started.
                    if (view != null) {
                        view.confirmExit();
                    }
                }, error -> AppLog.logError("PdfPresenter", error, "While saving the PDF record")));
    }
}
