package unnamed;

import android.content.Context;

import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;

public final class AppDatabaseFactory implements InstanceProvider {

  public final InstanceProvider<Context> contextProvider;
  public final AppModule module;

  public final InstanceProvider<String> databaseNameProvider;
  public AppDatabaseFactory(AppModule module, InstanceProvider<String> databaseNameProvider, InstanceProvider<Context> provider) {
    this.module = module;
    this.databaseNameProvider = databaseNameProvider;
    this.contextProvider = provider;
  }

  @Override
  public Object get() {
      String databaseName = databaseNameProvider.get();
      Context context = contextProvider.get();
      // throw null raises NullPointerException when no module is set.
      if (module == null) {
          throw null;
      }
      PersistentDatabase.Builder builder = DatabaseBuilders.databaseBuilder(context, AppDatabase.class, databaseName);
      // Database queries are permitted on the main thread.
      builder.allowMainThreadQueries = true;
      builder.requireMigration = false;
      builder.allowDestructiveMigrationOnDowngrade = true;
      AppDatabase appDatabase = (AppDatabase) builder.build();
      // A wrong type from build() already fails at the cast with ClassCastException. This check
      // covers null only.
      Checks.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
      return appDatabase;
  }
}
