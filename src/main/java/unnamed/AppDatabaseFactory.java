/*
 * Builds the app's Room database when asked. get() reads the database name and context from their
 * providers, then configures a builder for AppDatabase that allows queries on the main thread and
 * recreates tables instead of migrating them. It returns the built instance.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppDatabaseFactory implements Provider {

  public final Provider<Context> contextProvider;
  public final AppModule module;

  public final Provider<String> databaseNameProvider;
  public AppDatabaseFactory(AppModule module, Provider<String> databaseNameProvider, Provider<Context> provider) {
    this.module = module;
    this.databaseNameProvider = databaseNameProvider;
    this.contextProvider = provider;
  }

  @Override
  public Object get() {
      String databaseName = databaseNameProvider.get();
      Context context = contextProvider.get();
      if (module == null) {
          // A null module aborts the build here; throw null raises a NullPointerException.
          throw null;
      }
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, databaseName);
      // Without this, Room throws when the database is used on the main thread.
      builder.allowMainThreadQueries();
      // A version change or a downgrade drops and recreates the tables instead of migrating.
      builder.fallbackToDestructiveMigration();
      AppDatabase appDatabase = builder.build();
      // build() returns the builder's AppDatabase type, so this check covers null only.
      Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
      return appDatabase;
  }
}
