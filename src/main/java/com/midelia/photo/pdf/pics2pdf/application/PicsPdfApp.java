package com.midelia.photo.pdf.pics2pdf.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Base64;

import com.midelia.photo.pdf.pics2pdf.ui.createlayout.CreateLayoutActivity;
import com.midelia.photo.pdf.pics2pdf.ui.imagemarkup.ImageMarkUpActivity;
import com.midelia.photo.pdf.pics2pdf.ui.language.LanguageActivity;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.otherapp.OtherAppActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;
import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivity;
import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;
import com.midelia.photo.pdf.pics2pdf.ui.webview.WebViewActivity;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

import me.pqpo.smartcropperlib.SmartCropper;

import unnamed.AndroidInjector;
import unnamed.AppModule;
import unnamed.BaseApplication;
import unnamed.CreateLayoutBuilder;
import unnamed.DaggerAppComponent;
import unnamed.HasActivityInjector;
import unnamed.ImageMarkUpBuilder;
import unnamed.ImageUtils;
import unnamed.LanguageBuilder;
import unnamed.MainBuilder;
import unnamed.MapBuilder;
import unnamed.OtherAppBuilder;
import unnamed.PdfListBuilder;
import unnamed.PdfViewerBuilder;
import unnamed.ProBuilder;
import unnamed.Provider;
import unnamed.SettingBuilder;
import unnamed.SmartCropBuilder;
import unnamed.SplashBuilder;
import unnamed.StringUtils;
import unnamed.Timber;
import unnamed.WebViewBuilder;

/**
 * Application entry point that builds the Dagger graph once and hands activity injectors out
 * through activityInjector().
 */
public class PicsPdfApp extends BaseApplication implements HasActivityInjector {

    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    public Timber.Tree sdkInitializer;
    public boolean consentDialogRequired = false;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Stays null until onCreate assigns it, so an activity injected before that gets no
        // injector.
        return dispatchingAndroidInjector;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Apply saved language to application context
        super.attachBaseContext(ImageUtils.applySavedLanguage(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-apply saved language when configuration changes
        ImageUtils.applySavedLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new String(Base64.decode("UCFjMnBEZg==", Base64.DEFAULT));
        // Dagger
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.application = this;
        // Falls back to a default AppModule when none was supplied to the builder.
        if (builder.appModule == null) {
            builder.appModule = new AppModule();
        }
        if (builder.application == null) {
            throw new IllegalStateException(StringUtils.appendClassName(Application.class, new StringBuilder(), " must be set"));
        }
        DaggerAppComponent component = new DaggerAppComponent(builder, null);
        // Builder
        MapBuilder mapBuilder = new MapBuilder<>(12);
        Provider<PdfListBuilder> pdfListProvider = component.pdfListBuilderProvider;
        mapBuilder.contributions.put(PdfListActivity.class, pdfListProvider);
        Provider<PdfViewerBuilder> pdfViewerProvider = component.pdfViewerBuilderProvider;
        mapBuilder.contributions.put(PdfViewerActivity.class, pdfViewerProvider);
        Provider<MainBuilder> mainProvider = component.mainBuilderProvider;
        mapBuilder.contributions.put(MainActivity.class, mainProvider);
        Provider<SplashBuilder> splashProvider = component.splashBuilderProvider;
        mapBuilder.contributions.put(SplashActivity.class, splashProvider);
        Provider<SettingBuilder> settingProvider = component.settingBuilderProvider;
        mapBuilder.contributions.put(SettingActivity.class, settingProvider);
        Provider<OtherAppBuilder> otherAppProvider = component.otherAppBuilderProvider;
        mapBuilder.contributions.put(OtherAppActivity.class, otherAppProvider);
        Provider<CreateLayoutBuilder> createLayoutProvider = component.createLayoutBuilderProvider;
        mapBuilder.contributions.put(CreateLayoutActivity.class, createLayoutProvider);
        Provider<WebViewBuilder> webViewProvider = component.webViewBuilderProvider;
        mapBuilder.contributions.put(WebViewActivity.class, webViewProvider);
        Provider<LanguageBuilder> languageProvider = component.languageBuilderProvider;
        mapBuilder.contributions.put(LanguageActivity.class, languageProvider);
        Provider<ProBuilder> proProvider = component.proBuilderProvider;
        mapBuilder.contributions.put(ProActivity.class, proProvider);
        Provider<ImageMarkUpBuilder> imageMarkUpProvider = component.imageMarkUpBuilderProvider;
        mapBuilder.contributions.put(ImageMarkUpActivity.class, imageMarkUpProvider);
        Provider<SmartCropBuilder> smartCropProvider = component.smartCropBuilderProvider;
        mapBuilder.contributions.put(SmartCropActivity.class, smartCropProvider);
        Map builderMap = mapBuilder.build();
        // Assigned in onCreate, which runs before any activity is created, so injectors exist when
        // activities ask for them.
        dispatchingAndroidInjector = new DispatchingAndroidInjector<>(builderMap);
        Collections.emptyMap();
        // Installing logger
        Timber.plant(this.sdkInitializer = component.loggerTreeProvider.get());
        // Built from the application context, so it does not hold on to any single activity.
        SmartCropper.buildImageDetector(this);
        // The mediation provider is set before initializeSdk so that it applies to this
        // initialization.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, appLovinSdkConfiguration -> {
            // The callback fires after initialization completes, so consentDialogRequired reads
            // false until then.
            consentDialogRequired = appLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
        });
    }
}
