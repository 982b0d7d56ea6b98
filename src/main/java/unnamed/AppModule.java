/*
 * Provider methods for the app-wide graph: the log tree, the application as Context, the Room
 * database by name, the repository as DbHelper, the preferences holder as PreferenceHelper, Gson,
 * the data manager and the schedulers. Most of them just return their argument, binding an
 * interface to its implementation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;

import dagger.Module;
import timber.log.Timber;

/**
 * The app-wide objects of the Dagger graph. DaggerAppComponent reaches these through the factory
 * classes (LoggerTreeFactory, ContextFactory, ...).
 */
@Module
public class AppModule {

    /**
     * The database file name, handed to Room through provideDatabaseName.
     */
    public static final String DATABASE_NAME = "pics2pdf.db";

    /** The SharedPreferences file of PreferenceHelper; the static language helpers read it too. */
    public static final String PREF_NAME = "pics2pdf_prefs";

    public Timber.Tree provideLoggerTree() {
        return new Timber.DebugTree();
    }

    public Context provideContext(Application application) {
        return application;
    }

    public String provideDatabaseName() {
        return DATABASE_NAME;
    }

    public AppDatabase provideAppDatabase(String databaseName, Context context) {
        // allowMainThreadQueries lets DAO calls run on the main thread.
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes with no migration, losing stored rows.
        return Room.databaseBuilder(context, AppDatabase.class, databaseName)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public DbHelper provideDbHelper(PdfRepository repository) {
        return repository;
    }

    public String providePreferenceName() {
        return PREF_NAME;
    }

    public PreferenceHelper providePreferencesHelper(ContextStringHolder preferences) {
        return preferences;
    }

    /** Reads and writes only the fields marked @Expose. */
    public Gson provideGson() {
        // Fields lacking @Expose are neither written nor read, so any new persisted field needs
        // the annotation.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public AppDataSource provideDataManager(AppDataManager dataManager) {
        return dataManager;
    }

    public DispatcherProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
