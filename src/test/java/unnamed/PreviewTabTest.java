/*
 * Drives tab 3 of the wizard under Robolectric through the WizardSteps helpers. It checks that the
 * preview pager follows the chosen cover and layout, and that header and footer texts and picked
 * or shot images land in the shared style. It also checks how the cover editor treats an
 * unreadable pick and a refused permission. Most tests change a style document on tab 2 and then
 * enter tab 3, so the preview is built from the new setting; coverTemplate wraps that sequence for
 * the cover editor. Stored images are checked with width, which also requires them to sit in the
 * app's pictures folder.
 */
package unnamed;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.List;

/** Tab 3, the preview: its pages, the header and footer, and the cover page editor. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTabTest extends WizardSteps {

    @Test
    public void previewShowsTheCoverThenOnePagePerLayoutPage() throws Exception {
        // Three photos at two per page give two layout pages; with a cover the pager holds three
        // fragments.
        openWizard("2 Photos and Text", 3, 40, 30);
        style.setCoverPageDocument(doc("coverPage", "COVER 6"));
        goTo(3);
        List<Fragment> pages = main.previewFragment.adapter.fragments;
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof CoverPageFragment);
        FragmentPreviewBinding binding = (FragmentPreviewBinding) main.previewFragment.binding;
        // Item 2 is the second layout page; the indicator counts from 1, so it reads 3.
        binding.viewPager.setCurrentItem(2);
        AppTestSupport.idle(100);
        assertEquals("3", binding.pageIndicator.getText().toString());
        List<String> texts = new ArrayList<>();
        // That page holds only the third photo: one image with a bitmap and the single text
        // about2.
        int images = collect(pages.get(2).getView(), texts);
        assertEquals(1, images);
        assertEquals("[about2]", texts.toString());

        // The test leaves for tab 2 before changing the cover and then returns, the same order
        // coverTemplate uses, and the rebuilt preview then has no cover fragment.
        goTo(2);
        style.setCoverPageDocument(doc("coverPage", "NONE"));
        goTo(3);
        assertEquals(2, main.previewFragment.adapter.getCount());
        assertTrue(main.previewFragment.adapter.getItem(0) instanceof LayoutPageFragment);
    }

    @Test
    public void headerLogoFromTheCameraAndHeaderAndFooterTextsReachPdfStyle() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        style.setPageHeaderDocument(doc("pageHeader", "LOGO & TEXT"));
        style.setPageFooterDocument(doc("pageFooter", "TEXT & PAGE NUMBER"));
        UploadFragmentTest.installCamera(main);
        goTo(3);
        FragmentPreviewBinding binding = (FragmentPreviewBinding) main.previewFragment.binding;
        // LOGO & TEXT shows the logo-and-text header view and hides the logo-only one.
        assertEquals(View.VISIBLE, binding.headerLogoText.getRoot().getVisibility());
        assertEquals(View.GONE, binding.headerLogo.getRoot().getVisibility());
        // Typing into the header and footer fields updates style at once, with no save step.
        binding.headerLogoText.text.setText("Head line");
        binding.footerTextPageNo.text.setText("Foot line");
        assertEquals("Head line", style.headerText);
        assertEquals("Foot line", style.footerText);

        // The first tap is refused and gives the storage alert; the second is granted, and the
        // installed camera answers.
        binding.headerLogoText.logo.performClick();
        answerPermissions(false);
        assertEquals(main.getString(R.string.permissionSDCard), alertMessage());
        binding.headerLogoText.logo.performClick();
        answerPermissions(true);
        shoot(400, 300, null);
        // A 400 by 300 shot is stored 100 pixels wide, and the logo view then shows it as a
        // bitmap.
        assertEquals(100, width(style.headerImage));
        assertTrue(binding.headerLogoText.logo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void coverPageEditsReachPdfStyle() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Template 5's title, subtitle and description fields are stored as docTitle, docSubTitle
        // and logoTitle.
        CoverTitleBinding cover = coverTemplate(5);
        cover.title.setText("Title");
        cover.subtitle.setText("Sub");
        cover.description.setText("Words");
        cover.coverImage.performClick();
        // A 1200 by 1600 picture becomes the cover image, stored 595 pixels wide.
        pick(Uri.fromFile(image("big.png", 1200, 1600, 0xFF00FF00)));
        cover.logoImage.performClick();
        // A content URI that resolves to nothing: the progress dialog must still close, and no
        // logo is stored.
        pick(Uri.parse("content://media/external/images/media/404"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(style.logoImage);
        cover.logoImage.performClick();
        pick(Uri.fromFile(image("logo.png", 300, 300, 0xFF0000FF)));
        assertEquals("[Title, Sub, Words]", Arrays.asList(style.docTitle, style.docSubTitle, style.logoTitle).toString());
        assertEquals(595, width(style.coverImage));
        assertEquals(100, width(style.logoImage));
        assertTrue(cover.coverImage.getDrawable() instanceof BitmapDrawable);

        // Switching to template 3 keeps the title already in style; its author field and small
        // image fill authorName and authorImage, with the 300 by 200 picture stored 100 wide.
        cover = coverTemplate(3);
        assertEquals("Title", cover.title.getText().toString());
        cover.author.setText("Ann");
        cover.smallImage.performClick();
        pick(Uri.fromFile(image("small.png", 300, 200, 0xFFFF0000)));
        assertEquals("Ann", style.authorName);
        assertEquals(100, width(style.authorImage));

        // Set directly before the template is shown; template 6 paints its colour block with it,
        // full alpha added, and shows the subtitle in white.
        style.coverColor = "#202020";
        cover = coverTemplate(6);
        assertEquals(0xFF202020, ((ColorDrawable) cover.colorBlock.getBackground()).getColor());
        assertEquals(Color.WHITE, cover.subtitle.getCurrentTextColor());
    }

    @Test
    public void coverCameraShotAnsweredWithAnEmptyIntentIsKept() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadFragmentTest.installCamera(main);
        coverTemplate(5).logoImage.performClick();
        // The camera answers with an Intent that carries no data; the picture written to the
        // requested output is still used, its 300 square stored 100 wide.
        shoot(300, 300, new Intent());
        assertEquals(100, width(style.logoImage));
    }

    @Test
    public void coverImageWithStorageRefusedAndCameraGrantedEndsInTheAlert() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The cover image tap asks for storage and camera in that order, so the answer below
        // refuses storage and grants camera.
        coverTemplate(5).coverImage.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        UploadFragmentTest.answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        // no new request, which the system would answer at once in the same way, again and again
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        assertEquals(main.getString(R.string.permissionSDCard), alertMessage());
    }

    /** Shows the preview with cover template COVER n chosen; its editor is the first page. */
    CoverTitleBinding coverTemplate(int n) throws Exception {
        // Tab 2 first, then the cover choice, then tab 3, so the preview is built with COVER n.
        goTo(2);
        style.setCoverPageDocument(doc("coverPage", "COVER " + n));
        goTo(3);
        CoverPageFragment page = (CoverPageFragment) main.previewFragment.adapter.getItem(0);
        // Templates are indexed from 0, so COVER n is entry n − 1, and the chosen one must be the
        // visible one.
        CoverTitleBinding template = ((FragmentCoverPageBinding) page.host).templates[n - 1];
        assertEquals(View.VISIBLE, template.getRoot().getVisibility());
        return template;
    }

    /** The width of the image file, which must be in the app's pictures folder. */
    int width(String path) {
        // The path doubles as the failure message; the check fails when the file lies outside the
        // external pictures directory or does not exist.
        assertTrue(path, path.startsWith(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()) && new File(path).exists());
        // Decodes the whole bitmap only to read its width.
        return BitmapFactory.decodeFile(path).getWidth();
    }

    /** The shown texts under view, in order; returns the number of images showing a bitmap. */
    static int collect(View view, List<String> texts) {
        int images = 0;
        // Empty texts are skipped, so blank fields add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // An ImageView counts only when it holds a drawable.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            images++;
        }
        // Children are visited in index order after their parent, so texts come out depth-first
        // and image counts are summed up the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                images += collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return images;
    }
}
