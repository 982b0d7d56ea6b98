/*
 * Provides a base activity that wires dependency injection, the system UI, the orientation, data
 * binding and AppLovin MAX ads for the screens that extend it. onCreate runs the steps in a fixed
 * order: inject, set up the system UI, call super, lock phones to portrait, touch the view model,
 * set the layout, bind it, set the title, then call the binding hooks. The binding is stored in
 * three fields, and subclasses receive it through a chain of overridable hooks. Native and
 * interstitial ads are loaded and shown on request, and each ad object is released in onDestroy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import dagger.android.AndroidInjection;

public abstract class BaseNativeAdActivity<T extends ViewDataBinding, V extends ActivityViewModel> extends AppCompatActivity implements ComponentCallbacks2 {
    public T binding;
    /** The same binding as binding, under the names some screens read. */
    public T viewDataBinding;
    public T viewBinding;
    /**
     * Stays null until loadNativeAd runs, and onDestroy checks it before releasing.
     */
    public MaxNativeAdLoader nativeAdLoader = null;

    /**
     * Holds the most recently loaded native ad, so it can be destroyed when a newer one arrives or
     * when the activity is destroyed.
     */
    public MaxAd nativeAd = null;
    /**
     * Released in onDestroy when it is non-null.
     */
    public MaxAdView adView = null;
    public MaxInterstitialAd interstitialAd = null;

    public BaseNativeAdActivity() {
    }

    /**
     * Loads only when isEnabled is false. Each call creates a new loader in nativeAdLoader and
     * starts a load. The callback then gets either the rendered view or a failure signal, and
     * never both for one load.
     */
    public void loadNativeAd(boolean isEnabled, String adUnitId, NativeAdCallback callback) {
        if (isEnabled) {
            return;
        }

        nativeAdLoader = new MaxNativeAdLoader(adUnitId, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                // Destroying the previous ad before the new one is stored keeps at most one native
                // ad alive per loader field.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                callback.onAdLoaded(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                // On failure nativeAd keeps any earlier ad, so onDestroy still releases it.
                callback.onAdFailed();
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                super.onNativeAdClicked(ad);
            }
        });
        nativeAdLoader.loadAd();
    }


    /**
     * Supplies the layout resource that onCreate passes to setContentView and then binds.
     */
    public abstract int getLayoutId();

    /**
     * Called once the content view is bound. A screen overrides this or one of its other names
     * (onViewDataBound, bindView, onBindingInflated); each name calls the next, so exactly the
     * overridden one runs.
     */
    public void onBindingCreated(T binding) {
        onViewDataBound(binding);
    }

    public void onViewDataBound(T binding) {
        bindView(binding);
    }

    public void bindView(T binding) {
        onBindingInflated(binding);
    }

    public void onBindingInflated(T binding) {
    }

    /**
     * Runs last in onCreate, after the onBindingCreated chain and after the title is set.
     */
    public void onBindingReady() {
    }

    @Override
    public void attachBaseContext(final Context base) {
        // The context returned by ImageUtils.applySavedLanguage becomes the activity's base
        // context. Resources this activity loads therefore resolve through it.
        super.attachBaseContext(ImageUtils.applySavedLanguage(base));
    }

    /**
     * Called once in onCreate after injection and before binding; the returned value is discarded
     * there.
     */
    public abstract V getViewModel();

    public void setupSystemUi() {
        ThemeHelper.setupSystemUi(this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so this returns true. From API 23
        // on, it performs the runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Throws on a null fragment. An already-added fragment is only shown, not re-added. With
     * addToBackStack true, the transaction is recorded under tag, so Back reverses it.
     */
    public void showFragment(Bundle savedInstanceState, Fragment destinationFragment, int containerID, String tag, boolean addToBackStack) {
        if (destinationFragment == null) {
            throw new IllegalArgumentException("Destination Fragment is not defined.");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (destinationFragment.isAdded()) {
            fragmentTransaction.show(destinationFragment);
        } else {
            // A fragment not yet added replaces the one in containerID, under tag.
            fragmentTransaction.replace(containerID, destinationFragment, tag);
        }

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }


        if (isFinishing()) {
            // Do Nothing if activity is finishing
        } else {
            fragmentTransaction.commit();
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no permission result callback arrives. Callers are
        // expected to check hasPermission first, which returns true on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Each call replaces interstitialAd with a new instance and starts loading it;
     * showInterstitialAd later uses whichever instance is current.
     */
    public void loadInterstitialAd(String adUnitId) {
        interstitialAd = new MaxInterstitialAd(adUnitId, this);
        interstitialAd.loadAd();
    }

    /**
     * Every path ends with exactly one onAdFinished call when a listener is given. The call is
     * immediate when there is no ad, when isEnabled is true or when the ad is not ready. Otherwise
     * it comes when the shown ad is hidden or fails to display. Example: an ad that is still
     * loading gives an immediate onAdFinished and shows nothing.
     */
    public void showInterstitialAd(boolean isEnabled, InterstitialAdCallback listener) {
        if (interstitialAd != null && !isEnabled) {
            // The listener is set before showAd so the hide and display-failure events reach it.
            // It replaces any listener set by an earlier call.
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {

                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    if (listener != null) {
                        listener.onAdFinished();
                    }
                }

                @Override
                public void onAdClicked(final MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    if (listener != null) {
                        listener.onAdFinished();
                    }
                }
            });

            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                if (listener != null) {
                    listener.onAdFinished();
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFinished();
            }
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first: getViewModel() below reads the injected fields.
        AndroidInjection.inject(this);
        setupSystemUi();
        // setupSystemUi runs before super.onCreate, so the system UI is configured before the
        // window content is created.
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Set orientation on app start if its not tablet
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {

            // The size bits below LARGE cover small and normal screens. Large and xlarge screens
            // keep free rotation, and on API 26 the orientation is not locked either.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            }
        }

        // remove the window background
        getWindow().setBackgroundDrawable(null);

        // Called for its effect once injection has filled the fields it reads; the result is not
        // kept.
        getViewModel();
        int layoutId = getLayoutId();
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        setContentView(layoutId);
        // Binds the views that setContentView already added under android.R.id.content, starting
        // at child index 0, so the layout is not inflated a second time.
        this.binding = DataBindingUtil.bindToAddedViews(component, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        this.viewDataBinding = binding;
        this.viewBinding = binding;
        try {
            ActivityInfo info;
            info = this.getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);

            // A labelRes of 0 means the manifest gives this activity no label, so the default
            // title is kept. A lookup failure is only printed, and onCreate continues.
            if (info.labelRes != 0) {
                setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The hooks run only after the binding and the title are in place, so overrides can use
        // both.
        onBindingCreated(binding);
        onBindingReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // The native loader is destroyed whether or not an ad was received; the banner and
        // interstitial are released independently.
        if (nativeAdLoader != null) {
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
            nativeAdLoader.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    @Override
    public void onTrimMemory(final int level) {

        // Each listed trim level, from UI hidden through complete, calls
        // ImageUtils.runGarbageCollector; levels not listed do nothing.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                ImageUtils.runGarbageCollector();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                ImageUtils.runGarbageCollector();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:

                ImageUtils.runGarbageCollector();
                break;

            default:
                break;
        }
    }
}
