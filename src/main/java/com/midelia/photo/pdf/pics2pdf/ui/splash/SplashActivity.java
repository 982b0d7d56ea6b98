/*
 * Splash screen: once its binding exists it goes fullscreen, attaches itself to the presenter, and
 * either shows the AppLovin consent dialog with a ConsentListener or asks the presenter to load
 * the next screen. navigateToPdfList opens the PDF list and closes the splash.
 */
package com.midelia.photo.pdf.pics2pdf.ui.splash;

import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.application.PicsPdfApp;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import unnamed.BaseNativeAdActivity;
import unnamed.BaseViewModel;
import unnamed.ConsentListener;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.ThemeHelper;

public class SplashActivity extends BaseNativeAdActivity implements SplashView {

    public SplashPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        checkConsentAndStart();
    }

    @Override
    public void setupSystemUi() {
        ThemeHelper.applyTheme(this);
        // Android accepts requestWindowFeature only before the content view is added, so this
        // method must run before the layout is inflated.
        setTheme(R.style.AppTheme_NoActionBar);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void navigateToPdfList() {
        startActivity(PdfListActivity.createIntent(this));
        // Finishing removes the splash from the back stack, so Back from the PDF list does not
        // return here.
        finish();
    }

    public void checkConsentAndStart() {
        // go fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The presenter is attached before branching, so it has its view on both paths.
        presenter.attachView(this);

        // ask for consent only when it is missing and the app requires the dialog
        if (!AppLovinPrivacySettings.hasUserConsent(this) && ((PicsPdfApp) getApplication()).consentDialogRequired) {
            AppLovinSdk.getInstance(this)
                    .getUserService()
                    .showConsentDialog(this, new ConsentListener(this));
        } else {
            presenter.loadNextScreen();
        }
    }
}
