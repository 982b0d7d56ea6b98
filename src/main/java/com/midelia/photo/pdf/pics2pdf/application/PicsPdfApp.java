/*
 * Sets up the app process: it wraps the base context with the saved language, builds the Dagger
 * component, and creates the injector that activities use. Each activity class is mapped to its
 * injector builder provider, and that map is wrapped in a DispatchingAndroidInjector, which
 * androidInjector returns. After that, onCreate installs the component's logging tree, prepares
 * the SmartCropper image detector and starts the AppLovin SDK. The SDK reports consent state
 * through an asynchronous callback, which sets consentDialogRequired.
 */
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import me.pqpo.smartcropperlib.SmartCropper;
import timber.log.Timber;

import unnamed.AppModule;
import unnamed.DaggerAppComponent;
import unnamed.ImageUtils;
import unnamed.StringUtils;

public class PicsPdfApp extends Application implements HasAndroidInjector {

    /**
     * Null until onCreate assigns it, so androidInjector returns null if it is called before
     * onCreate.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    public Timber.Tree loggerTree;
    /**
     * Stays false until the AppLovin init callback runs. It becomes true only when the reported
     * consent dialog state is APPLIES.
     */
    public boolean consentDialogRequired = false;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Runs before onCreate, so the application context already carries the saved language when
     * activities start.
     */
    @Override
    public void attachBaseContext(Context base) {
        // Apply saved language to application context
        super.attachBaseContext(ImageUtils.applySavedLanguage(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the application context is relocalized here, and the returned context is not kept.
        super.onConfigurationChanged(newConfig);
        // Re-apply saved language when configuration changes
        ImageUtils.applySavedLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new String(Base64.decode("UCFjMnBEZg==", Base64.DEFAULT));
        // Dagger
        DaggerAppComponent.AppModuleHolder builder = new DaggerAppComponent.AppModuleHolder(null);
        // The application is set before the null check below, so that check passes on this path.
        builder.application = this;
        // Falls back to a fresh AppModule when the holder has none.
        if (builder.appModule == null) {
            builder.appModule = new AppModule();
        }
        if (builder.application == null) {
            throw new IllegalStateException(StringUtils.appendClassName(Application.class, new StringBuilder(), " must be set"));
        }
        // The component exposes the builder providers and the logger tree provider read below.
        DaggerAppComponent component = new DaggerAppComponent(builder, null);
        // Builder
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
        // Registers each injectable activity under its class. The dispatching injector looks up
        // the instance's class, so an activity missing from this map cannot be injected.
        Provider<?> pdfListProvider = component.pdfListBuilderProvider;
        mapBuilder.put(PdfListActivity.class, pdfListProvider);
        Provider<?> pdfViewerProvider = component.pdfViewerBuilderProvider;
        mapBuilder.put(PdfViewerActivity.class, pdfViewerProvider);
        Provider<?> mainProvider = component.mainActivityBuilderProvider;
        mapBuilder.put(MainActivity.class, mainProvider);
        Provider<?> splashProvider = component.splashBuilderProvider;
        mapBuilder.put(SplashActivity.class, splashProvider);
        Provider<?> settingProvider = component.settingBuilderProvider;
        mapBuilder.put(SettingActivity.class, settingProvider);
        Provider<?> otherAppProvider = component.otherAppBuilderProvider;
        mapBuilder.put(OtherAppActivity.class, otherAppProvider);
        Provider<?> createLayoutProvider = component.createLayoutBuilderProvider;
        mapBuilder.put(CreateLayoutActivity.class, createLayoutProvider);
        Provider<?> webViewProvider = component.webViewBuilderProvider;
        mapBuilder.put(WebViewActivity.class, webViewProvider);
        Provider<?> languageProvider = component.languageBuilderProvider;
        mapBuilder.put(LanguageActivity.class, languageProvider);
        Provider<?> proProvider = component.proBuilderProvider;
        mapBuilder.put(ProActivity.class, proProvider);
        Provider<?> imageMarkUpProvider = component.imageMarkUpBuilderProvider;
        mapBuilder.put(ImageMarkUpActivity.class, imageMarkUpProvider);
        Provider<?> smartCropProvider = component.smartCropBuilderProvider;
        mapBuilder.put(SmartCropActivity.class, smartCropProvider);
        // Holds twelve entries, matching the capacity passed to newMapBuilder.
        Map builderMap = mapBuilder.build();
        // No string-keyed injectors are registered, so the second map is empty.
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(builderMap, Collections.emptyMap());
        // Installing logger
        Timber.plant(this.loggerTree = component.loggerTreeProvider.get());
        SmartCropper.buildImageDetector(this);
        // The mediation provider is set on the SDK instance before initializeSdk starts.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, appLovinSdkConfiguration -> {
            // Runs once the SDK has finished initializing, not during onCreate.
            consentDialogRequired = appLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
        });
    }
}
