/*
 * Builds the app's object graph with the dagger.android injector types: the constructor creates
 * the shared application-level providers, and nested builder and impl classes inject each activity
 * and fragment. The constructor wires providers in dependency order. It starts from the
 * Application and AppModule in the holder, then goes through context, database, repository,
 * preference, Gson and scheduler inputs up to dataManagerProvider. For each screen, a builder
 * receives the instance in seedInstance(), build() returns an impl, and the impl's inject() fills
 * the instance's fields with view models, presenters, adapters and layout managers. The
 * MainActivity and ImageMarkUpActivity impls also give their activity a dispatching fragment
 * injector that maps fragment classes to nested builders.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;
import com.midelia.photo.pdf.pics2pdf.ui.createlayout.CreateLayoutActivity;
import com.midelia.photo.pdf.pics2pdf.ui.custom.WrapContentLinearLayoutManager;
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

import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import timber.log.Timber;

/**
 * Holds the app-wide providers as instance fields, so every nested builder and impl, being inner
 * classes, reaches them through DaggerAppComponent.this. The nested types cannot be created
 * without an instance of this component.
 */
public final class DaggerAppComponent {
    /**
     * DoubleCheck-wrapped, so the first get() builds the Context through ContextFactory and every
     * later get() returns that same object. The database name, database and preference providers
     * all read this one provider.
     */
    public Provider<Context> contextProvider;

    /**
     * Copied from the holder without a null check, unlike the Application. It is read again at
     * injection time, not only during construction.
     */
    public AppModule appModule;

    /**
     * Not wrapped in DoubleCheck: it is handed as is to ContextNameProvider, so any caching of the
     * preference name depends on that factory alone.
     */
    public PreferenceNameFactory preferenceNameFactory;

    /**
     * One PreferenceHelper per component: DoubleCheck keeps the first instance built from the
     * module and preferencesHelperProvider.
     */
    public Provider<PreferenceHelper> prefsProvider;

    /**
     * Memoized Gson built from the module alone. It is passed to AppDataManagerFactory as a
     * Provider, so it is created no earlier than the data manager's first get().
     */
    public Provider<Gson> gsonProvider;

    /**
     * Passed into AppDataManagerFactory. The inject() methods below call
     * SchedulerProviders.provideSchedulerProvider(appModule) directly instead of going through
     * this factory.
     */
    public SchedulerProviderFactory schedulerProviderFactory;

    /**
     * DoubleCheck-wrapped, so one AppDataManager exists per component. dataManagerProvider wraps
     * it.
     */
    public Provider<AppDataManager> appDataManagerProvider;

    /**
     * InstanceFactory over the holder's Application: get() returns that same non-null instance
     * each time.
     */
    public Provider<Application> applicationProvider;

    /**
     * Memoized, so every consumer shares a single AppDatabase per component once the first get()
     * has run.
     */
    public Provider<AppDatabase> databaseProvider;

    /**
     * Unscoped factory for the database name, passed directly into AppDatabaseFactory together
     * with the context provider.
     */
    public DatabaseNameFactory databaseNameFactory;

    /**
     * Memoized repository built from databaseProvider. The first get() here also triggers the
     * database's first get().
     */
    public Provider<PdfRepository> pdfRepositoryProvider;

    /**
     * Memoized DbHelper built from the module and the repository provider.
     */
    public Provider<DbHelper> dbHelperProvider;

    /**
     * The provider every inject() below reads. It is DoubleCheck-wrapped, so all activities and
     * fragments injected by one component receive the same AppDataSource object.
     */
    public Provider<AppDataSource> dataManagerProvider;

    /**
     * Holds a ContextNameProvider built from the context provider and the preference name factory.
     * PreferenceHelperFactory reads it, and it carries no DoubleCheck of its own.
     */
    public ContextNameProvider preferencesHelperProvider;

    /**
     * Memoized Timber tree. Its factory needs only the module, so it is the first provider built
     * in the constructor.
     */
    public Provider<Timber.Tree> loggerTreeProvider;
    /**
     * Receives this component. The eleven providers below are lambdas that create a new builder on
     * each get(), so each injection starts from a builder whose fields are null.
     */
    public Provider<AndroidInjector.Factory<?>> pdfListBuilderProvider = new PdfListActivityBuilderProvider(this);
    /**
     * Each builder is an inner class, so the lambda captures this component implicitly. Field
     * initializers run before the constructor body, but no builder exists until get() is called,
     * by which time the constructor has assigned every provider field.
     */
    public Provider<AndroidInjector.Factory<?>> pdfViewerBuilderProvider = () -> new PdfViewerActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> mainActivityBuilderProvider = () -> new MainActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> splashBuilderProvider = () -> new SplashActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> settingBuilderProvider = () -> new SettingActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> otherAppBuilderProvider = () -> new OtherAppActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> createLayoutBuilderProvider = () -> new CreateLayoutActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> webViewBuilderProvider = () -> new WebViewActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> languageBuilderProvider = () -> new LanguageActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> proBuilderProvider = () -> new ProActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> imageMarkUpBuilderProvider = () -> new ImageMarkUpActivitySubcomponentBuilder(null);
    public Provider<AndroidInjector.Factory<?>> smartCropBuilderProvider = () -> new SmartCropActivitySubcomponentBuilder(null);

    /**
     * Carries the two inputs the constructor reads. application must be set before construction or
     * Preconditions.checkNotNull throws. appModule is taken as it stands, null included.
     */
    public static final class AppModuleHolder {
        public AppModule appModule;
        public Application application;

        /**
         * The marker argument is ignored: both fields start null and are assigned by whoever fills
         * the holder.
         */
        public AppModuleHolder(PdfListActivityBuilderProvider accessMarker) {
        }
    }

    /**
     * Assigns each provider field once, each from providers created on earlier lines.
     * DoubleCheck.provider only wraps a factory and calls no get() here, so memoized objects such
     * as the database are created on first use.
     */
    public DaggerAppComponent(AppModuleHolder builder, PdfListActivityBuilderProvider accessMarker) {
        // appModule stays as a field because every injection below calls
        // SchedulerProviders.provideSchedulerProvider(appModule) again.
        this.appModule = builder.appModule;
        // Depends only on the module, so it can come before the Application check below.
        this.loggerTreeProvider = DoubleCheck.provider(new LoggerTreeFactory(builder.appModule));
        Application application = builder.application;
        // A null Application throws NullPointerException with this message before any
        // Context-based provider exists, leaving the component unbuilt.
        Preconditions.checkNotNull(application, "instance cannot be null");
        // Wraps the checked instance so ContextFactory can consume it as a Provider like the other
        // inputs.
        Provider<Application> applicationInstanceProvider = InstanceFactory.create(application);
        this.applicationProvider = applicationInstanceProvider;
        // The Context is memoized here. The name, database, preference and data manager providers
        // all share this single provider object.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.appModule, applicationInstanceProvider));
        // Passed without DoubleCheck, so AppDatabaseFactory reads the name through the plain
        // factory.
        this.databaseNameFactory = new DatabaseNameFactory(builder.appModule, contextProvider);
        // Takes both the name factory and the context provider assigned on the two lines above.
        // DoubleCheck then keeps the first AppDatabase built.
        this.databaseProvider = DoubleCheck.provider(new AppDatabaseFactory(builder.appModule, databaseNameFactory, contextProvider));
        // The chain runs databaseProvider, then pdfRepositoryProvider, then dbHelperProvider. Each
        // line needs the one before it.
        this.pdfRepositoryProvider = DoubleCheck.provider(new PdfRepositoryFactory(databaseProvider));
        // Unlike PdfRepositoryFactory, DbHelperFactory also takes the module.
        this.dbHelperProvider = DoubleCheck.provider(new DbHelperFactory(builder.appModule, pdfRepositoryProvider));
        // Needs only the module. It must exist before ContextNameProvider is built from it two
        // lines below.
        this.preferenceNameFactory = new PreferenceNameFactory(builder.appModule);
        // Combines contextProvider and preferenceNameFactory, which are both assigned earlier.
        // PreferenceHelperFactory on the next line needs the result.
        this.preferencesHelperProvider = new ContextNameProvider(contextProvider, preferenceNameFactory);
        // One PreferenceHelper per component, built from the module and the context-and-name
        // provider.
        this.prefsProvider = DoubleCheck.provider(new PreferenceHelperFactory(builder.appModule, preferencesHelperProvider));
        // Independent of the other providers, so its position only has to come before
        // AppDataManagerFactory.
        this.gsonProvider = DoubleCheck.provider(new GsonFactory(builder.appModule));
        // Kept unscoped and handed to AppDataManagerFactory as a plain factory.
        this.schedulerProviderFactory = new SchedulerProviderFactory(builder.appModule);
        // appDataManagerProvider takes five inputs: contextProvider, dbHelperProvider,
        // prefsProvider, gsonProvider and schedulerProviderFactory. All five are assigned above
        // this line. Moving it earlier would pass null for any input not yet filled.
        this.appDataManagerProvider = DoubleCheck.provider(new AppDataManagerFactory(contextProvider, dbHelperProvider, prefsProvider, gsonProvider, schedulerProviderFactory));
        // dataManagerProvider is assigned last because it wraps appDataManagerProvider. Every
        // subcomponent's inject() reads dataManagerProvider, so it must be non-null before any
        // activity or fragment is injected.
        this.dataManagerProvider = DoubleCheck.provider(new DataManagerFactory(builder.appModule, appDataManagerProvider));
    }

    /**
     * Collects the PdfListActivity through seedInstance() and builds its injector through build().
     * The builders below follow the same rules for their own activity or fragment type.
     */
    public final class PdfListActivitySubcomponentBuilder extends AndroidInjector.Builder {
        /**
         * Public and optional: when nothing assigns it before build(), a default PdfListModule is
         * created there.
         */
        public PdfListModule pdfListModule;

        public PdfListActivity pdfListActivity;

        /**
         * The marker argument is ignored, so a builder made by a lambda with null behaves the same
         * as any other.
         */
        public PdfListActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            PdfListActivity activity = (PdfListActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.pdfListActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            // The module is optional. build() creates a default one when none was set, so an impl
            // built here never holds a null module.
            if (pdfListModule == null) {
                pdfListModule = new PdfListModule();
            }
            // The activity is required. Calling build() before seedInstance() fails with the
            // activity's canonical class name in the message.
            if (pdfListActivity == null) {
                throw new IllegalStateException(PdfListActivity.class.getCanonicalName() + " must be set");
            }
            // Each call to build() creates a new impl that copies the builder's current fields. A
            // later seedInstance() does not change impls already built.
            return new PdfListActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Holds a PdfListModule under the name pdfViewerModule. The impl it builds copies only that
     * module and takes the activity from the inject() argument.
     */
    public final class PdfViewerActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public PdfListModule pdfViewerModule;

        public PdfViewerActivity pdfViewerActivity;

        public PdfViewerActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            // Any object that is not a PdfViewerActivity fails this cast before the null test
            // runs.
            PdfViewerActivity activity = (PdfViewerActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.pdfViewerActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (pdfViewerModule == null) {
                pdfViewerModule = new PdfListModule();
            }
            if (pdfViewerActivity == null) {
                throw new IllegalStateException(PdfViewerActivity.class.getCanonicalName() + " must be set");
            }
            // Only pdfViewerModule travels to the impl. pdfViewerActivity is validated here but
            // not copied.
            return new PdfViewerActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The MainActivity impl it returns owns its own eight fragment builder providers, so each
     * build() yields a fresh set of those providers.
     */
    public final class MainActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public MainModule mainModule;

        public MainActivity mainActivity;

        public MainActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            MainActivity activity = (MainActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            // Stored for the impl, which passes it to MainViewModel.
            this.mainActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (mainModule == null) {
                mainModule = new MainModule();
            }
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // The impl copies both mainModule and mainActivity from this builder at construction
            // time.
            return new MainActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The impl copies only splashModule. The seeded activity is checked for null here but not
     * carried further.
     */
    public final class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public SplashModule splashModule;

        public SplashActivity splashActivity;

        public SplashActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            SplashActivity activity = (SplashActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.splashActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (splashModule == null) {
                splashModule = new SplashModule();
            }
            if (splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            // A new SplashActivitySubcomponentImpl per build(), each reading the shared component
            // providers.
            return new SplashActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Same shape as the Splash builder. The impl keeps only settingModule.
     */
    public final class SettingActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public SettingModule settingModule;

        public SettingActivity settingActivity;

        public SettingActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            SettingActivity activity = (SettingActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.settingActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (settingModule == null) {
                settingModule = new SettingModule();
            }
            if (settingActivity == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Both fields reach the impl, whose LinearLayoutManager takes the seeded otherAppActivity as
     * its Context.
     */
    public final class OtherAppActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public OtherAppModule otherAppModule;

        public OtherAppActivity otherAppActivity;

        public OtherAppActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            OtherAppActivity activity = (OtherAppActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.otherAppActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (otherAppModule == null) {
                otherAppModule = new OtherAppModule();
            }
            if (otherAppActivity == null) {
                throw new IllegalStateException(OtherAppActivity.class.getCanonicalName() + " must be set");
            }
            // The activity copied into the impl must be the one being injected for the layout
            // manager to get the right Context. create() ensures this by seeding and injecting one
            // object.
            return new OtherAppActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The impl copies only createLayoutModule and sets a single view model on the passed activity.
     */
    public final class CreateLayoutActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public CreateLayoutModule createLayoutModule;

        public CreateLayoutActivity createLayoutActivity;

        public CreateLayoutActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            CreateLayoutActivity activity = (CreateLayoutActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.createLayoutActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (createLayoutModule == null) {
                createLayoutModule = new CreateLayoutModule();
            }
            if (createLayoutActivity == null) {
                throw new IllegalStateException(CreateLayoutActivity.class.getCanonicalName() + " must be set");
            }
            return new CreateLayoutActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The impl copies only webViewModule and sets a presenter on the passed activity.
     */
    public final class WebViewActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public WebViewModule webViewModule;

        public WebViewActivity webViewActivity;

        public WebViewActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            WebViewActivity activity = (WebViewActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.webViewActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (webViewModule == null) {
                webViewModule = new WebViewModule();
            }
            if (webViewActivity == null) {
                throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
            }
            return new WebViewActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Both fields reach the impl. The seeded languageActivity becomes the Context of its
     * WrapContentLinearLayoutManager.
     */
    public final class LanguageActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public LanguageModule languageModule;

        public LanguageActivity languageActivity;

        public LanguageActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            LanguageActivity activity = (LanguageActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.languageActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (languageModule == null) {
                languageModule = new LanguageModule();
            }
            if (languageActivity == null) {
                throw new IllegalStateException(LanguageActivity.class.getCanonicalName() + " must be set");
            }
            return new LanguageActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The impl copies only proModule and assigns a TextViewModel.
     */
    public final class ProActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public ProModule proModule;

        public ProActivity proActivity;

        public ProActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            ProActivity activity = (ProActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.proActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (proModule == null) {
                proModule = new ProModule();
            }
            if (proActivity == null) {
                throw new IllegalStateException(ProActivity.class.getCanonicalName() + " must be set");
            }
            return new ProActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * The impl copies only imageMarkUpModule but owns its own fragment builder provider, so each
     * build() gives an independent source of fragment builders.
     */
    public final class ImageMarkUpActivitySubcomponentBuilder extends AndroidInjector.Builder {
        public ImageMarkUpModule imageMarkUpModule;

        public ImageMarkUpActivity imageMarkUpActivity;

        public ImageMarkUpActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(Object instance) {
            ImageMarkUpActivity activity = (ImageMarkUpActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.imageMarkUpActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (imageMarkUpModule == null) {
                imageMarkUpModule = new ImageMarkUpModule();
            }
            if (imageMarkUpActivity == null) {
                throw new IllegalStateException(ImageMarkUpActivity.class.getCanonicalName() + " must be set");
            }
            return new ImageMarkUpActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Extends SmartCropActivityBase instead of AndroidInjector.Builder. Its seedInstance() takes
     * SmartCropActivity directly, so no cast happens and only null is rejected.
     */
    public final class SmartCropActivitySubcomponentBuilder extends SmartCropActivityBase {
        public SmartCropModule smartCropModule;

        public SmartCropActivity smartCropActivity;

        public SmartCropActivitySubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
        }

        @Override
        public void seedInstance(SmartCropActivity instance) {
            SmartCropActivity activity = instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            this.smartCropActivity = activity;
        }

        @Override
        public AndroidInjector build() {
            if (smartCropModule == null) {
                smartCropModule = new SmartCropModule();
            }
            if (smartCropActivity == null) {
                throw new IllegalStateException(SmartCropActivity.class.getCanonicalName() + " must be set");
            }
            // Same build() rules as the other builders: a default SmartCropModule, and
            // IllegalStateException when no activity was seeded.
            return new SmartCropActivitySubcomponentImpl(this, null);
        }
    }

    /**
     * Keeps the module and activity from its builder. inject() uses the stored activity to build the
     * adapter and layout manager.
     */
    public final class PdfListActivitySubcomponentImpl implements AndroidInjector {
        public PdfListModule pdfListModule;

        public PdfListActivity pdfListActivity;

        /**
         * Copies references: the impl shares the same module and activity objects with the builder
         * that made it.
         */
        public PdfListActivitySubcomponentImpl(PdfListActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.pdfListModule = builder.pdfListModule;
            this.pdfListActivity = builder.pdfListActivity;
        }

        @Override
        public void inject(Object instance) {
            PdfListActivity activity = (PdfListActivity) instance;
            // build() always fills the module field, so this check throws only for an impl constructed
            // without going through build().
            if (pdfListModule == null) {
                throw new NullPointerException();
            }
            // Built from pdfListActivity captured when the builder received it, not from the
            // instance passed to inject(). The two match only when the same object was given to
            // seedInstance() and to inject().
            PdfListAdapter adapter = new PdfListAdapter(pdfListActivity);
            Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            // Fetched from the component-wide dataManagerProvider on every injection.
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            // Called afresh on each injection with the component's appModule. Whether it returns a
            // new or a shared object depends on SchedulerProviders.
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            // The module guard repeats before each provided value. With a module from build(),
            // none of these guards throws.
            if (pdfListModule == null) {
                throw new NullPointerException();
            }
            // A new PurchaseViewModel per injection, given the shared data manager and the
            // scheduler provider obtained above.
            PurchaseViewModel viewModel = new PurchaseViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            // Wraps this already-built view model instance, so the activity's factory is tied to
            // this one injection.
            ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
            Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModelFactory = viewModelFactory;
            if (pdfListModule == null) {
                throw new NullPointerException();
            }
            // Uses the captured pdfListActivity as its Context, like the adapter above.
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(pdfListActivity);
            Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
            activity.layoutManager = layoutManager;
        }
    }

    /**
     * Reuses PdfListModule and builds the same PurchaseViewModel type as the PDF list screen, as a
     * separate instance. It keeps no activity, because inject() needs only the passed instance.
     */
    public final class PdfViewerActivitySubcomponentImpl implements AndroidInjector {
        public PdfListModule pdfViewerModule;

        public PdfViewerActivitySubcomponentImpl(PdfViewerActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.pdfViewerModule = builder.pdfViewerModule;
        }

        @Override
        public void inject(Object instance) {
            PdfViewerActivity activity = (PdfViewerActivity) instance;
            // Same shared AppDataSource as the PDF list screen, because dataManagerProvider is
            // memoized.
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (pdfViewerModule == null) {
                throw new NullPointerException();
            }
            // A separate PurchaseViewModel object from the PDF list screen's, although both wrap
            // the same data manager.
            PurchaseViewModel viewModel = new PurchaseViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
            Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
            // The viewer gets no adapter or layout manager, only the view model factory.
            activity.viewModelFactory = viewModelFactory;
        }
    }

    /**
     * Owns the eight fragment builder providers. Each lambda creates a new inner builder bound to
     * this impl, so fragment impls reach both this impl and the outer component.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Each get() returns a new builder, so one fragment's seedInstance() state cannot carry
         * into another injection.
         */
        public Provider<AndroidInjector.Factory<?>> layoutFragmentBuilderProvider =
                () -> new LayoutFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> documentFragmentBuilderProvider =
                () -> new DocumentFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> pdfFragmentBuilderProvider =
                () -> new PdfFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> pdfPreviewFragmentBuilderProvider =
                () -> new PdfPreviewFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> uploadFragmentBuilderProvider =
                () -> new UploadFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> coverColorDialogFragmentBuilderProvider =
                () -> new CoverColorDialogFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> coverPageFragmentBuilderProvider =
                () -> new CoverPageFragmentSubcomponentBuilder(null);
        public Provider<AndroidInjector.Factory<?>> layoutPageFragmentBuilderProvider =
                () -> new LayoutPageFragmentSubcomponentBuilder(null);

        public MainModule mainModule;

        public MainActivity mainActivity;

        public MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.mainModule = builder.mainModule;
            this.mainActivity = builder.mainActivity;
        }

        @Override
        public void inject(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // Each MainActivity injection gets its own DispatchingAndroidInjector over a freshly
            // built map. The builder providers inside it are this impl's fields.
            activity.fragmentInjector = fragmentInjector();
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (mainModule == null) {
                throw new NullPointerException();
            }
            // MainViewModel receives the mainActivity copied from the builder, and on the create()
            // path that is the same object as activity. It is the only view model here that takes
            // the activity itself.
            MainViewModel viewModel = new MainViewModel(mainActivity, dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
        }

        /**
         * Maps each of the eight fragment classes to its builder provider.
         * DispatchingAndroidInjector looks up a fragment by its own class, so a subclass of one of
         * these classes has no entry.
         */
        public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // Sized for the eight put() calls below. Entries go into a map, so putting the same
            // class twice would replace the earlier provider.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
            mapBuilder.put(LayoutFragment.class, layoutFragmentBuilderProvider);
            mapBuilder.put(DocumentFragment.class, documentFragmentBuilderProvider);
            mapBuilder.put(PdfFragment.class, pdfFragmentBuilderProvider);
            mapBuilder.put(PdfPreviewFragment.class, pdfPreviewFragmentBuilderProvider);
            mapBuilder.put(UploadFragment.class, uploadFragmentBuilderProvider);
            mapBuilder.put(CoverColorDialogFragment.class, coverColorDialogFragmentBuilderProvider);
            mapBuilder.put(CoverPageFragment.class, coverPageFragmentBuilderProvider);
            mapBuilder.put(LayoutPageFragment.class, layoutPageFragmentBuilderProvider);
            // MapBuilder's build() returns an unmodifiable view, so the dispatcher cannot add
            // fragment classes to it later.
            Map map = mapBuilder.build();
            // The second map, keyed by class-name strings, is empty, so lookups rely on the
            // class-keyed map alone. A fragment whose class is absent makes the dispatcher's
            // inject() throw IllegalArgumentException, while maybeInject() returns false.
            return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
        }

        /**
         * Registered for LayoutFragment. seedInstance() rejects null and any other fragment type.
         */
        public final class LayoutFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public LayoutModule layoutModule;

            public LayoutFragment layoutFragment;

            public LayoutFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                LayoutFragment fragment = (LayoutFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.layoutFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (layoutModule == null) {
                    layoutModule = new LayoutModule();
                }
                if (layoutFragment == null) {
                    throw new IllegalStateException(LayoutFragment.class.getCanonicalName() + " must be set");
                }
                // The impl keeps layoutFragment, which its inject() uses as the source of
                // requireContext().
                return new LayoutFragmentSubcomponentImpl(this, null);
            }
        }

        /**
         * Fills a view model factory, three grid layout managers and three adapters. Each is a
         * distinct object, because a RecyclerView layout manager can belong to only one
         * RecyclerView at a time.
         */
        public final class LayoutFragmentSubcomponentImpl implements AndroidInjector {
            public LayoutModule layoutModule;

            public LayoutFragment layoutFragment;

            public LayoutFragmentSubcomponentImpl(LayoutFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.layoutModule = builder.layoutModule;
                this.layoutFragment = builder.layoutFragment;
            }

            @Override
            public void inject(Object instance) {
                LayoutFragment fragment = (LayoutFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                // A new LayoutViewModel per injection, wrapped in its own
                // ViewModelProviderFactory.
                LayoutViewModel viewModel = new LayoutViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
                Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModelFactory = viewModelFactory;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this injection must run after attachment. It reads layoutFragment from the
                // builder, not the instance passed to inject(). Span 1 gives one item per row: 5 items
                // fill 5 rows.
                GridLayoutManager firstGridLayoutManager = new GridLayoutManager(layoutFragment.requireContext(), 1);
                Preconditions.checkNotNull(firstGridLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.firstGridLayoutManager = firstGridLayoutManager;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                // Same span as the first grid, but a separate object for a separate list.
                GridLayoutManager secondGridLayoutManager = new GridLayoutManager(layoutFragment.requireContext(), 1);
                Preconditions.checkNotNull(secondGridLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.secondGridLayoutManager = secondGridLayoutManager;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                // Third independent single-column manager. Three items in it take three rows.
                GridLayoutManager thirdGridLayoutManager = new GridLayoutManager(layoutFragment.requireContext(), 1);
                Preconditions.checkNotNull(thirdGridLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.thirdGridLayoutManager = thirdGridLayoutManager;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                // Each adapter gets its own empty ArrayList, so no two of the three adapters share
                // a backing list.
                LayoutAdapter firstAdapter = new LayoutAdapter(new ArrayList<>());
                Preconditions.checkNotNull(firstAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.firstAdapter = firstAdapter;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                LayoutAdapter secondAdapter = new LayoutAdapter(new ArrayList<>());
                Preconditions.checkNotNull(secondAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.secondAdapter = secondAdapter;
                if (layoutModule == null) {
                    throw new NullPointerException();
                }
                LayoutAdapter thirdAdapter = new LayoutAdapter(new ArrayList<>());
                Preconditions.checkNotNull(thirdAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.thirdAdapter = thirdAdapter;
            }
        }

        /**
         * Fills ListModule, whose impl builds the page settings lists and passes the fragment
         * injector down.
         */
        public final class DocumentFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public ListModule listModule;

            public DocumentFragment documentFragment;

            public DocumentFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                DocumentFragment fragment = (DocumentFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.documentFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (listModule == null) {
                    listModule = new ListModule();
                }
                if (documentFragment == null) {
                    throw new IllegalStateException(DocumentFragment.class.getCanonicalName() + " must be set");
                }
                return new DocumentFragmentSubcomponentImpl(this, null);
            }
        }

        /**
         * Fills a PageSettingsViewModel factory and seven layout manager and adapter pairs: cover
         * page, header, footer, margin, orientation, image scale and paper size. Every manager
         * calls requireContext() on the captured documentFragment.
         */
        public final class DocumentFragmentSubcomponentImpl implements AndroidInjector {
            public ListModule listModule;

            public DocumentFragment documentFragment;

            public DocumentFragmentSubcomponentImpl(DocumentFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.listModule = builder.listModule;
                this.documentFragment = builder.documentFragment;
            }

            @Override
            public void inject(Object instance) {
                DocumentFragment fragment = (DocumentFragment) instance;
                // Uses the enclosing MainActivitySubcomponentImpl's fragmentInjector. Fragments
                // injected through DocumentFragment resolve against the same eight classes, and each
                // call builds its own map.
                fragment.fragmentInjector = MainActivitySubcomponentImpl.this.fragmentInjector();
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // A new PageSettingsViewModel per injection, fed the shared data manager.
                PageSettingsViewModel viewModel = new PageSettingsViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
                Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModelFactory = viewModelFactory;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Span 3: seven cover options lay out as rows of 3, 3 and 1.
                GridLayoutManager coverPageLayoutManager = new GridLayoutManager(documentFragment.requireContext(), 3);
                Preconditions.checkNotNull(coverPageLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.coverPageLayoutManager = coverPageLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Starts with an empty list, like the other six adapters here. Each list is a
                // separate ArrayList.
                ListItemAdapter coverPageAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(coverPageAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.coverPageAdapter = coverPageAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // LinearLayoutManager(context) is vertical and not reversed by default, so header
                // items stack one per row.
                LinearLayoutManager pageHeaderLayoutManager = new LinearLayoutManager(documentFragment.requireContext());
                Preconditions.checkNotNull(pageHeaderLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.pageHeaderLayoutManager = pageHeaderLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter pageHeaderAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(pageHeaderAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.pageHeaderAdapter = pageHeaderAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Same settings as the header manager but a separate object, because each
                // RecyclerView needs its own manager.
                LinearLayoutManager pageFooterLayoutManager = new LinearLayoutManager(documentFragment.requireContext());
                Preconditions.checkNotNull(pageFooterLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.pageFooterLayoutManager = pageFooterLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter pageFooterAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(pageFooterAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.pageFooterAdapter = pageFooterAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Same span as the cover page grid: three items per row.
                GridLayoutManager marginLayoutManager = new GridLayoutManager(documentFragment.requireContext(), 3);
                Preconditions.checkNotNull(marginLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.marginLayoutManager = marginLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter marginAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(marginAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.marginAdapter = marginAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Span 2: five options fill rows of 2, 2 and 1.
                GridLayoutManager orientationLayoutManager = new GridLayoutManager(documentFragment.requireContext(), 2);
                Preconditions.checkNotNull(orientationLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.orientationLayoutManager = orientationLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter orientationAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(orientationAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.orientationAdapter = orientationAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Also two columns. Four image scale options make two full rows.
                GridLayoutManager imageScaleLayoutManager = new GridLayoutManager(documentFragment.requireContext(), 2);
                Preconditions.checkNotNull(imageScaleLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.imageScaleLayoutManager = imageScaleLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter imageScaleAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(imageScaleAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.imageScaleAdapter = imageScaleAdapter;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                // Two columns for paper sizes, built from the same captured fragment's Context.
                GridLayoutManager paperSizeLayoutManager = new GridLayoutManager(documentFragment.requireContext(), 2);
                Preconditions.checkNotNull(paperSizeLayoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.paperSizeLayoutManager = paperSizeLayoutManager;
                if (listModule == null) {
                    throw new NullPointerException();
                }
                ListItemAdapter paperSizeAdapter = new ListItemAdapter(new ArrayList<>());
                Preconditions.checkNotNull(paperSizeAdapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.paperSizeAdapter = paperSizeAdapter;
            }
        }

        public final class PdfFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            /**
             * Created by build() when unset, like the other fragment modules.
             */
            public PdfFragmentModule pdfFragmentModule;

            public PdfFragment pdfFragment;

            public PdfFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                PdfFragment fragment = (PdfFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.pdfFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (pdfFragmentModule == null) {
                    pdfFragmentModule = new PdfFragmentModule();
                }
                if (pdfFragment == null) {
                    throw new IllegalStateException(PdfFragment.class.getCanonicalName() + " must be set");
                }
                // The impl copies pdfFragment so its inject() can take the presenter's Context
                // from it.
                return new PdfFragmentSubcomponentImpl(this, null);
            }
        }

        /**
         * Sets only a presenter. No ViewModelProviderFactory wraps it, unlike the factory-based
         * screens.
         */
        public final class PdfFragmentSubcomponentImpl implements AndroidInjector {
            public PdfFragmentModule pdfFragmentModule;

            public PdfFragment pdfFragment;

            public PdfFragmentSubcomponentImpl(PdfFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.pdfFragmentModule = builder.pdfFragmentModule;
                this.pdfFragment = builder.pdfFragment;
            }

            @Override
            public void inject(Object instance) {
                PdfFragment fragment = (PdfFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (pdfFragmentModule == null) {
                    throw new NullPointerException();
                }
                // The context comes from pdfFragment captured at build time. That fragment must
                // be attached, or requireContext() throws.
                PdfPresenter presenter = new PdfPresenter(pdfFragment.requireContext(), dataManager, schedulerProvider);
                Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
                // Assigned directly, so each injection replaces any presenter the fragment held
                // before.
                fragment.presenter = presenter;
            }
        }

        public final class PdfPreviewFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public PdfPreviewModule pdfPreviewModule;

            public PdfPreviewFragment pdfPreviewFragment;

            public PdfPreviewFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                PdfPreviewFragment fragment = (PdfPreviewFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.pdfPreviewFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (pdfPreviewModule == null) {
                    pdfPreviewModule = new PdfPreviewModule();
                }
                if (pdfPreviewFragment == null) {
                    throw new IllegalStateException(PdfPreviewFragment.class.getCanonicalName() + " must be set");
                }
                return new PdfPreviewFragmentSubcomponentImpl(this, null);
            }
        }

        /**
         * Assigns a HeaderFooterViewModel to a field named presenter, then a pager adapter built
         * on the captured fragment's child fragment manager.
         */
        public final class PdfPreviewFragmentSubcomponentImpl implements AndroidInjector {
            public PdfPreviewModule pdfPreviewModule;

            public PdfPreviewFragment pdfPreviewFragment;

            public PdfPreviewFragmentSubcomponentImpl(PdfPreviewFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.pdfPreviewModule = builder.pdfPreviewModule;
                this.pdfPreviewFragment = builder.pdfPreviewFragment;
            }

            @Override
            public void inject(Object instance) {
                PdfPreviewFragment fragment = (PdfPreviewFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (pdfPreviewModule == null) {
                    throw new NullPointerException();
                }
                // Stored directly in fragment.presenter, with no factory around it.
                HeaderFooterViewModel presenter = new HeaderFooterViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.presenter = presenter;
                if (pdfPreviewModule == null) {
                    throw new NullPointerException();
                }
                // Takes the child fragment manager of pdfPreviewFragment from the builder, not of the
                // instance passed to inject(). That fragment must be attached when this runs.
                PreviewPagerAdapter adapter = new PreviewPagerAdapter(pdfPreviewFragment.getChildFragmentManager());
                Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.adapter = adapter;
            }
        }

        /**
         * The impl copies both uploadFragment and uploadModule. The fragment feeds three of the
         * provided values.
         */
        public final class UploadFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public UploadModule uploadModule;

            public UploadFragment uploadFragment;

            public UploadFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                UploadFragment fragment = (UploadFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.uploadFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (uploadModule == null) {
                    uploadModule = new UploadModule();
                }
                if (uploadFragment == null) {
                    throw new IllegalStateException(UploadFragment.class.getCanonicalName() + " must be set");
                }
                return new UploadFragmentSubcomponentImpl(this, null);
            }
        }

        /**
         * Needs the captured uploadFragment attached, because both the view model and the layout
         * manager read its requireContext().
         */
        public final class UploadFragmentSubcomponentImpl implements AndroidInjector {
            public UploadModule uploadModule;

            public UploadFragment uploadFragment;

            public UploadFragmentSubcomponentImpl(UploadFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.uploadModule = builder.uploadModule;
                this.uploadFragment = builder.uploadFragment;
            }

            @Override
            public void inject(Object instance) {
                UploadFragment fragment = (UploadFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (uploadModule == null) {
                    throw new NullPointerException();
                }
                // Unlike most view models here, this one also receives a Context, taken from the
                // captured fragment rather than the inject() argument.
                UploadViewModel viewModel = new UploadViewModel(uploadFragment.requireContext(), dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
                Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModelFactory = viewModelFactory;
                if (uploadModule == null) {
                    throw new NullPointerException();
                }
                // Span 1 puts one photo per row, so four photos take four rows.
                GridLayoutManager layoutManager = new GridLayoutManager(uploadFragment.requireContext(), 1);
                Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.layoutManager = layoutManager;
                if (uploadModule == null) {
                    throw new NullPointerException();
                }
                // Passes the captured uploadFragment as both trailing arguments, with an empty
                // list to start.
                PhotoAdapter adapter = new PhotoAdapter(new ArrayList<>(), uploadFragment, uploadFragment);
                Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
                fragment.adapter = adapter;
            }
        }

        /**
         * Uses ProfileModule. The impl it builds assigns a ProfileViewModel to the fragment.
         */
        public final class LayoutPageFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public ProfileModule profileModule;

            public LayoutPageFragment layoutPageFragment;

            public LayoutPageFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                LayoutPageFragment fragment = (LayoutPageFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.layoutPageFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (profileModule == null) {
                    profileModule = new ProfileModule();
                }
                if (layoutPageFragment == null) {
                    throw new IllegalStateException(LayoutPageFragment.class.getCanonicalName() + " must be set");
                }
                return new LayoutPageFragmentSubcomponentImpl(this, null);
            }
        }

        public final class LayoutPageFragmentSubcomponentImpl implements AndroidInjector {
            public ProfileModule profileModule;

            /**
             * Keeps only the module, because inject() needs nothing but the passed fragment.
             */
            public LayoutPageFragmentSubcomponentImpl(LayoutPageFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.profileModule = builder.profileModule;
            }

            @Override
            public void inject(Object instance) {
                LayoutPageFragment fragment = (LayoutPageFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (profileModule == null) {
                    throw new NullPointerException();
                }
                // Assigned straight to fragment.viewModel, with no factory involved.
                ProfileViewModel viewModel = new ProfileViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModel = viewModel;
            }
        }

        /**
         * The impl copies only coverPageModule and sets a CoverPageViewModel on the passed
         * fragment.
         */
        public final class CoverPageFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public CoverPageModule coverPageModule;

            public CoverPageFragment coverPageFragment;

            public CoverPageFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                CoverPageFragment fragment = (CoverPageFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.coverPageFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (coverPageModule == null) {
                    coverPageModule = new CoverPageModule();
                }
                if (coverPageFragment == null) {
                    throw new IllegalStateException(CoverPageFragment.class.getCanonicalName() + " must be set");
                }
                return new CoverPageFragmentSubcomponentImpl(this, null);
            }
        }

        public final class CoverPageFragmentSubcomponentImpl implements AndroidInjector {
            public CoverPageModule coverPageModule;

            /**
             * Keeps only the module. The fragment comes from inject().
             */
            public CoverPageFragmentSubcomponentImpl(CoverPageFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.coverPageModule = builder.coverPageModule;
            }

            @Override
            public void inject(Object instance) {
                CoverPageFragment fragment = (CoverPageFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (coverPageModule == null) {
                    throw new NullPointerException();
                }
                // A new CoverPageViewModel per injection, sharing the component's AppDataSource
                // with the other screens.
                CoverPageViewModel viewModel = new CoverPageViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModel = viewModel;
            }
        }

        /**
         * Uses TopicModule. ImageMarkUpFragmentSubcomponentBuilder uses the same module type for
         * the same fragment class.
         */
        public final class CoverColorDialogFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            public TopicModule topicModule;

            public CoverColorDialogFragment coverColorDialogFragment;

            public CoverColorDialogFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                CoverColorDialogFragment fragment = (CoverColorDialogFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.coverColorDialogFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (topicModule == null) {
                    topicModule = new TopicModule();
                }
                if (coverColorDialogFragment == null) {
                    throw new IllegalStateException(CoverColorDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new CoverColorDialogFragmentSubcomponentImpl(this, null);
            }
        }

        public final class CoverColorDialogFragmentSubcomponentImpl implements AndroidInjector {
            public TopicModule topicModule;

            /**
             * Keeps only the module. inject() works on the passed fragment.
             */
            public CoverColorDialogFragmentSubcomponentImpl(CoverColorDialogFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.topicModule = builder.topicModule;
            }

            @Override
            public void inject(Object instance) {
                // Injected through MainActivity's map. Under ImageMarkUpActivity, CoverColorDialogFragment
                // goes through ImageMarkUpFragmentSubcomponentImpl instead.
                CoverColorDialogFragment fragment = (CoverColorDialogFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (topicModule == null) {
                    throw new NullPointerException();
                }
                // A new TopicViewModel per injection through this path.
                TopicViewModel viewModel = new TopicViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModel = viewModel;
            }
        }
    }

    /**
     * Keeps only splashModule. The presenter is built from the shared data manager and a scheduler
     * provider.
     */
    public final class SplashActivitySubcomponentImpl implements AndroidInjector {
        public SplashModule splashModule;

        public SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.splashModule = builder.splashModule;
        }

        @Override
        public void inject(Object instance) {
            SplashActivity activity = (SplashActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (splashModule == null) {
                throw new NullPointerException();
            }
            // Assigned directly to activity.presenter, with no factory.
            SplashPresenter presenter = new SplashPresenter(dataManager, schedulerProvider);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
        }
    }

    /**
     * Keeps only settingModule and sets a single PreferenceViewModel.
     */
    public final class SettingActivitySubcomponentImpl implements AndroidInjector {
        public SettingModule settingModule;

        public SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.settingModule = builder.settingModule;
        }

        @Override
        public void inject(Object instance) {
            SettingActivity activity = (SettingActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (settingModule == null) {
                throw new NullPointerException();
            }
            // Assigned directly to activity.viewModel, unlike the screens that receive a
            // ViewModelProviderFactory.
            PreferenceViewModel viewModel = new PreferenceViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
        }
    }

    /**
     * Keeps both module and activity, because the layout manager needs the captured activity as
     * its Context.
     */
    public final class OtherAppActivitySubcomponentImpl implements AndroidInjector {
        public OtherAppModule otherAppModule;

        public OtherAppActivity otherAppActivity;

        public OtherAppActivitySubcomponentImpl(OtherAppActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.otherAppModule = builder.otherAppModule;
            this.otherAppActivity = builder.otherAppActivity;
        }

        @Override
        public void inject(Object instance) {
            OtherAppActivity activity = (OtherAppActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (otherAppModule == null) {
                throw new NullPointerException();
            }
            // Wrapped in a ViewModelProviderFactory below, so the activity receives the factory
            // and not the view model itself.
            OtherAppViewModel viewModel = new OtherAppViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            ViewModelProviderFactory viewModelFactory = new ViewModelProviderFactory<>(viewModel);
            Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModelFactory = viewModelFactory;
            if (otherAppModule == null) {
                throw new NullPointerException();
            }
            // vertical, not reversed
            LinearLayoutManager layoutManager = new LinearLayoutManager(otherAppActivity, LinearLayoutManager.VERTICAL, false);
            Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
            activity.layoutManager = layoutManager;
            if (otherAppModule == null) {
                throw new NullPointerException();
            }
            // Starts with its own empty list.
            OtherAppAdapter adapter = new OtherAppAdapter(new ArrayList<>());
            Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
        }
    }

    /**
     * Keeps only createLayoutModule and sets one view model.
     */
    public final class CreateLayoutActivitySubcomponentImpl implements AndroidInjector {
        public CreateLayoutModule createLayoutModule;

        public CreateLayoutActivitySubcomponentImpl(CreateLayoutActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.createLayoutModule = builder.createLayoutModule;
        }

        @Override
        public void inject(Object instance) {
            CreateLayoutActivity activity = (CreateLayoutActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (createLayoutModule == null) {
                throw new NullPointerException();
            }
            // Assigned directly to activity.viewModel.
            CreateLayoutViewModel viewModel = new CreateLayoutViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
        }
    }

    /**
     * Keeps only webViewModule and assigns a presenter.
     */
    public final class WebViewActivitySubcomponentImpl implements AndroidInjector {
        public WebViewModule webViewModule;

        public WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.webViewModule = builder.webViewModule;
        }

        @Override
        public void inject(Object instance) {
            WebViewActivity activity = (WebViewActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (webViewModule == null) {
                throw new NullPointerException();
            }
            WebViewPresenter presenter = new WebViewPresenter(dataManager, schedulerProvider);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = presenter;
        }
    }

    /**
     * Keeps languageActivity so the layout manager can use it as its Context.
     */
    public final class LanguageActivitySubcomponentImpl implements AndroidInjector {
        public LanguageModule languageModule;

        public LanguageActivity languageActivity;

        public LanguageActivitySubcomponentImpl(LanguageActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.languageModule = builder.languageModule;
            this.languageActivity = builder.languageActivity;
        }

        @Override
        public void inject(Object instance) {
            LanguageActivity activity = (LanguageActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (languageModule == null) {
                throw new NullPointerException();
            }
            // Assigned directly, with no factory, before the adapter and layout manager.
            LanguageViewModel viewModel = new LanguageViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
            if (languageModule == null) {
                throw new NullPointerException();
            }
            LanguageAdapter adapter = new LanguageAdapter(new ArrayList<>());
            Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            activity.adapter = adapter;
            if (languageModule == null) {
                throw new NullPointerException();
            }
            // The Context is the captured languageActivity, not the inject() argument. On the
            // create() path they are the same object.
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(languageActivity);
            Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
            activity.layoutManager = layoutManager;
        }
    }

    /**
     * Keeps only proModule and sets a TextViewModel on the passed activity.
     */
    public final class ProActivitySubcomponentImpl implements AndroidInjector {
        public ProModule proModule;

        public ProActivitySubcomponentImpl(ProActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.proModule = builder.proModule;
        }

        @Override
        public void inject(Object instance) {
            ProActivity activity = (ProActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (proModule == null) {
                throw new NullPointerException();
            }
            TextViewModel viewModel = new TextViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
        }
    }

    /**
     * Its single fragment provider makes ImageMarkUpFragmentSubcomponentBuilders.
     * CoverColorDialogFragment injected under this activity goes through
     * ImageMarkUpFragmentSubcomponentImpl below, not through the MainActivity path.
     */
    public final class ImageMarkUpActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Each get() makes a new ImageMarkUpFragmentSubcomponentBuilder bound to this impl, so the
         * fragment impl it builds reaches the outer component's providers.
         */
        public Provider<AndroidInjector.Factory<?>> imageMarkUpFragmentBuilderProvider =
                () -> new ImageMarkUpFragmentSubcomponentBuilder(null);

        public ImageMarkUpModule imageMarkUpModule;

        public ImageMarkUpActivitySubcomponentImpl(ImageMarkUpActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.imageMarkUpModule = builder.imageMarkUpModule;
        }

        @Override
        public void inject(Object instance) {
            // Sets the fragment injector first, then the view model, so the injector stays in
            // place even if a later step throws.
            ImageMarkUpActivity activity = (ImageMarkUpActivity) instance;
            // Only CoverColorDialogFragment has an entry in this activity's injector.
            // Collections.singletonMap is immutable, so no other fragment class can be added to it
            // afterwards. A new map is built on each injection.
            Map map = Collections.singletonMap(CoverColorDialogFragment.class, imageMarkUpFragmentBuilderProvider);
            // The class-name map is empty, so only the singleton entry above resolves. Any other
            // fragment class makes the dispatcher's inject() throw IllegalArgumentException.
            activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (imageMarkUpModule == null) {
                throw new NullPointerException();
            }
            // MarkupViewModel goes into the field named presenter, with no factory.
            MarkupViewModel viewModel = new MarkupViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.presenter = viewModel;
        }

        /**
         * Reuses TopicModule and CoverColorDialogFragment, with the same seedInstance() and build()
         * rules as the other builders.
         */
        public final class ImageMarkUpFragmentSubcomponentBuilder extends AndroidInjector.Builder {
            /**
             * Same TopicModule type as CoverColorDialogFragmentSubcomponentBuilder, held under a
             * different name.
             */
            public TopicModule imageMarkUpFragmentModule;

            public CoverColorDialogFragment imageMarkUpFragment;

            public ImageMarkUpFragmentSubcomponentBuilder(PdfListActivityBuilderProvider accessMarker) {
            }

            @Override
            public void seedInstance(Object instance) {
                CoverColorDialogFragment fragment = (CoverColorDialogFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                this.imageMarkUpFragment = fragment;
            }

            @Override
            public AndroidInjector build() {
                if (imageMarkUpFragmentModule == null) {
                    imageMarkUpFragmentModule = new TopicModule();
                }
                if (imageMarkUpFragment == null) {
                    throw new IllegalStateException(CoverColorDialogFragment.class.getCanonicalName() + " must be set");
                }
                // The impl copies only the module. The fragment given to inject() is the one
                // filled.
                return new ImageMarkUpFragmentSubcomponentImpl(this, null);
            }
        }

        public final class ImageMarkUpFragmentSubcomponentImpl implements AndroidInjector {
            public TopicModule imageMarkUpFragmentModule;

            public ImageMarkUpFragmentSubcomponentImpl(ImageMarkUpFragmentSubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
                this.imageMarkUpFragmentModule = builder.imageMarkUpFragmentModule;
            }

            /**
             * Builds a separate TopicViewModel for CoverColorDialogFragment under ImageMarkUpActivity.
             */
            @Override
            public void inject(Object instance) {
                CoverColorDialogFragment fragment = (CoverColorDialogFragment) instance;
                AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
                DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
                if (imageMarkUpFragmentModule == null) {
                    throw new NullPointerException();
                }
                TopicViewModel viewModel = new TopicViewModel(dataManager, schedulerProvider);
                Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
                fragment.viewModel = viewModel;
            }
        }
    }

    /**
     * Keeps only smartCropModule and assigns a CropViewModel.
     */
    public final class SmartCropActivitySubcomponentImpl implements AndroidInjector {
        public SmartCropModule smartCropModule;

        public SmartCropActivitySubcomponentImpl(SmartCropActivitySubcomponentBuilder builder, PdfListActivityBuilderProvider accessMarker) {
            this.smartCropModule = builder.smartCropModule;
        }

        @Override
        public void inject(Object instance) {
            SmartCropActivity activity = (SmartCropActivity) instance;
            AppDataSource dataManager = DaggerAppComponent.this.dataManagerProvider.get();
            DispatcherProvider schedulerProvider = SchedulerProviders.provideSchedulerProvider(appModule);
            if (smartCropModule == null) {
                throw new NullPointerException();
            }
            // A new CropViewModel per injection, fed the shared data manager and a fresh scheduler
            // provider call.
            CropViewModel viewModel = new CropViewModel(dataManager, schedulerProvider);
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
            activity.viewModel = viewModel;
        }
    }
}
