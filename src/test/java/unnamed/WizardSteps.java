/*
 * Helpers that walk the app from launch into the document wizard, answer its permission request
 * and its chooser as the system, a gallery or a camera would, and read back the PDF the app
 * writes. openWizard must run first, because it sets main, data and style, which every other
 * helper uses. done and save fill tab 4 and press Done, and pdf, images and text take the written
 * file apart.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * How the wiz3 tests reach tabs 3 and 4: the launcher, the PDF list's create button, the wizard;
 * photos are files the test writes, and the choices of tabs 0 to 2 are the app's seeded layouts
 * and documents, set as those tabs set them.
 */
abstract class WizardSteps {
    MainActivity main;
    AppDataSource data;
    PdfStyle style;

    /** A new document in the wizard, with the named layout and photos p0, p1, ... of w × h. */
    void openWizard(String layoutName, int photos, int w, int h) throws Exception {
        main = AppTestSupport.openWizard(AppTestSupport.startApp());
        data = main.viewModel.dataManager;
        style = data.getAppSettings();
        // Both layout lists are searched and every layout whose name matches is set in turn. A
        // name found in both lists therefore ends on the photo_text layout, and a name found in
        // neither leaves the current layout in place without failing.
        for (String type : new String[]{"photo", "photo_text"}) {
            for (Layout layout : data.getLayoutsByType(type).blockingFirst()) {
                if (layout.layoutName.equals(layoutName)) {
                    style.setLayout(layout);
                }
            }
        }
        style.pictures = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            PhotoItem photo = new PhotoItem();
            photo.filePath = image("p" + i + ".png", w, h, 0xFF3366CC).getPath();
            photo.name = "name" + i;
            photo.description = "about" + i;
            // order counts from 1 while the file number counts from 0, so p0.png gets order 1.
            photo.order = i + 1;
            style.pictures.add(photo);
        }
    }

    /** The seeded document of that type and name (tab 1's choices). */
    Document doc(String type, String name) {
        for (Document document : data.getDocumentsByType(type).blockingFirst()) {
            if (document.name.equals(name)) {
                return document;
            }
        }
        throw new AssertionError(name);
    }

    File image(String name, int w, int h, int color) throws Exception {
        return UploadFragmentTest.picture(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), name, w, h, color);
    }

    void goTo(int tab) throws Exception {
        main.selectTab(tab);
        AppTestSupport.idle(100);
    }

    /** Answers the app's permission request as the system's dialog does. */
    void answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only a denial needs
        // filling. Granting on the shadow application as well makes later permission checks agree
        // with this answer.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The result is dispatched under the key Activity uses for permission requests, with the
        // names and results in the extras it reads. It therefore reaches the app's
        // onRequestPermissionsResult as a dialog's answer would.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The camera-or-gallery chooser the app started last. */
    Intent chooser() {
        Intent intent;
        // Takes started intents until one is a chooser and discards the others. When none is left,
        // getNextStartedActivity gives null and the getAction call throws.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!Intent.ACTION_CHOOSER.equals(intent.getAction()));
        return intent;
    }

    /** Answers the chooser the app started with the image, as a gallery does; the app reads it 100 ms on. */
    void pick(Uri image) throws Exception {
        Intent chooser = chooser();
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        AppTestSupport.idleFor(200);
    }

    /** Answers the chooser the app started as its camera does: a photo in EXTRA_OUTPUT, then this answer. */
    void shoot(int w, int h, Intent answer) throws Exception {
        Intent chooser = chooser();
        // The chooser's first initial intent is taken as the camera capture. A blank w × h bitmap
        // is written as a JPEG at quality 90 to its EXTRA_OUTPUT uri before the answer is sent, as
        // a camera writes its file first.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        try (OutputStream out = main.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, answer);
        AppTestSupport.idleFor(200);
    }

    /** Tab 4 with the name and password typed, then its Done action. */
    void done(String name, String password) throws Exception {
        goTo(4);
        FragmentPdfBinding binding = (FragmentPdfBinding) main.pdfFragment.binding;
        // The name and password are typed into the included settings layouts before the menu
        // click, so they are filled when the Done action runs.
        binding.settingsLayout.fileName.setText(name);
        binding.advSettingsLayout.password.setText(password);
        shadowOf(main).clickMenuItem(R.id.action_done);
    }

    /** Done, then a button of the save dialog; returns the intent of the viewer the app opens. */
    Intent save(String name, String password, int button) throws Exception {
        done(name, password);
        // The button is looked up in the dialog that Done opened. The loop then skips started
        // intents with no explicit component, such as choosers, and returns the first that names a
        // class.
        main.pdfFragment.saveDialog.findViewById(button).performClick();
        Intent next;
        do {
            next = AppTestSupport.nextStartedActivity(main);
        } while (next.getComponent() == null);
        return next;
    }

    /** The PDF the engine wrote under GEN_PDF. */
    PdfReader pdf(String name, String password) throws Exception {
        // The file is the typed name plus .pdf in the app's GEN_PDF folder. A password, if given,
        // goes to the reader as bytes in the platform charset.
        return new PdfReader(new File(main.getExternalFilesDir("GEN_PDF"), name + ".pdf").getPath(),
                password == null ? null : password.getBytes());
    }

    /** The images drawn on the page as {width, height, x, y}, from its content. */
    static List<float[]> images(PdfReader reader, int page) throws Exception {
        List<float[]> images = new ArrayList<>();
        // Finds only upright placements: a cm matrix whose second and third entries are 0,
        // directly followed by an XObject Do. For example, "120 0 0 80 36 700 cm /Im1 Do" gives
        // {120, 80, 36, 700}. ISO-8859-1 maps each byte to one char, so binary bytes cannot break
        // the match.
        Matcher m = Pattern.compile("([-\\d.]+) 0 0 ([-\\d.]+) ([-\\d.]+) ([-\\d.]+) cm\\s*/\\w+ Do")
                .matcher(new String(reader.getPageContent(page), "ISO-8859-1"));
        while (m.find()) {
            images.add(new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
                    Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4))});
        }
        return images;
    }

    static String text(PdfReader reader, int page) throws Exception {
        return new PdfTextExtractor(reader).getTextFromPage(page);
    }
}
