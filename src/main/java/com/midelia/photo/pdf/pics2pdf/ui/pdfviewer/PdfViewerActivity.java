/*
 * Shows a PDF file whose absolute path arrives in the launching intent, with a second extra as the
 * toolbar title, and lets the user share that file through a chooser. onCreate applies the theme
 * and injection before super.onCreate, then renders the PDF, resolves a purchase view model, and
 * either inserts a banner ad or hides the ad container depending on the stored purchased flag.
 * Back, toolbar up and the home menu item all go through onBackPressed, which reports RESULT_OK to
 * the caller. The banner created in onCreate is kept in a field so onDestroy can release it.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pdfviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.midelia.photo.pdf.pics2pdf.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.pdfview.PDFView;

import dagger.android.AndroidInjection;

import java.io.File;

import unnamed.AdViewListener;
import unnamed.AppLog;
import unnamed.IntentHelper;
import unnamed.PurchaseViewModel;
import unnamed.ThemeHelper;

public class PdfViewerActivity extends AppCompatActivity {

    /**
     * Null until onCreate resolves it from viewModelFactory; its preferences decide whether a
     * banner is shown.
     */
    public PurchaseViewModel viewModel;

    /**
     * Not assigned in this class; onCreate hands it to IntentHelper after AndroidInjection.inject
     * has run.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Stays null for purchased users, which is why onDestroy checks it before destroying.
     */
    public MaxAdView adView;

    /**
     * The path is stored as a plain string under "pdf_file", and both onCreate and the share
     * action read it back by that key, so the keys must stay in step.
     */
    public static Intent newIntent(Context context, File pdfFile, String title) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("pdf_file", pdfFile.getAbsolutePath());
        intent.putExtra("pdf_title", title);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Every exit path returns RESULT_OK, so the caller cannot tell a back press from the up
        // button.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and injection both come before super.onCreate, so views inflated later get the
        // theme and dagger-android has filled the fields before the activity is set up.
        ThemeHelper.applyTheme(this);

        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // A missing "pdf_title" extra passes null here and leaves the bar without a title.
            getSupportActionBar().setTitle(getIntent()
                                              .getStringExtra("pdf_title"));
        }

        String pdfPath = getIntent().getStringExtra("pdf_file");
        // Without a path the viewer is left empty and no error is shown.
        if (pdfPath != null) {
            File pdfFile = new File(pdfPath);
            final PDFView viewer = findViewById(R.id.pdf_viewer);
            viewer.fromFile(pdfFile).show();
        }

        // The check keeps a view model that is already set instead of fetching a new one.
        if (viewModel == null) {
            viewModel = IntentHelper.of(this, viewModelFactory)
                                .get(PurchaseViewModel.class);

        }

        if (!viewModel.preferences.isPurchased()) {
            ViewGroup adContainer = findViewById(R.id.fl_ad_view);

            // Advertise: Banner Ads
            this.adView = new MaxAdView("YOUR_AD_UNIT_ID", this);

            // Stretch to the width of the screen for banners to be fully functional
            boolean isTablet = AppLovinSdkUtils.isTablet(this);
            // A 50dp phone banner on a screen with density 2 becomes 100px; a tablet uses 90dp,
            // giving 180px.
            int heightPx = AppLovinSdkUtils.dpToPx(this, isTablet ? 90 : 50);
            adView.setListener(new AdViewListener(this, adContainer));
            // Banner height on phones and tablets is 50 and 90, respectively
            if (adView != null) {
                adView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

                // The container is shown and the sized banner added before loadAd, so the ad has
                // its layout and listener in place when it loads.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adView);
                adView.loadAd();
            }

        } else {
            // Purchased users get the container set to GONE, so it takes no layout space.
            findViewById(R.id.fl_ad_view).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_share:
                // The path is read again from the intent on each tap, so sharing has the same null
                // case as onCreate.
                String pdfPath = getIntent().getStringExtra("pdf_file");
                if (pdfPath != null) {
                    File pdfFile = new File(pdfPath);

                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        // Up to API 23 a file Uri is sent directly; from API 24 on, handing a file
                        // Uri to another app throws, so a FileProvider content Uri is used, and
                        // its authority must match the provider the app declares.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            uri = Uri.fromFile(pdfFile);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                        } else {
                            uri = FileProvider.getUriForFile(this,
                                    "com.midelia.photo.pdf.pics2pdf.provider", pdfFile);
                            // Without this read grant the receiving app could not open the content
                            // Uri.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        intent.setType("application/pdf");
                        startActivity(Intent.createChooser(intent, getString(R.string.openFile)));
                    } catch (Exception e) {
                        // Any failure, from building the Uri to starting the chooser, ends in the
                        // same alert about installing a PDF reader.
                        AppLog.showAlertDialog(
                                this,
                                getString(R.string.alert),
                                getString(R.string.installPDFReader),
                                getString(R.string.ok),
                                null,
                                null);
                        // Only this failure returns false; every other item, including
                        // unrecognized ones, returns true.
                        return false;
                    }
                }
                break;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses onBackPressed so it also sets RESULT_OK.
        onBackPressed();
        return true;
    }
}
