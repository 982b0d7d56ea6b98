/*
 * Provider whose product is chosen by a switchId fixed in the constructor. Case 0 returns the
 * wrapped provider's object after a null check; 1 builds a CacheFactory, 2 a StorageSizeHelper and
 * 3 a ResourceFactory, each from the supplied Context. Cases 1 and 2 cast the provider to
 * ContextProvider.
 */
package unnamed;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchingProvider implements Provider<Object> {

  public final int switchId;

  public final Provider activityContextProvider;

  // The array argument is never read; its type only selects this overload and, with it, the
  // switchId.
  public SwitchingProvider(Provider<Context> activityContextProvider, short[] unused) {
    this.switchId = 3;
    this.activityContextProvider = activityContextProvider;
  }

  public SwitchingProvider(Provider<Context> activityContextProvider, byte[] unused) {
    this.switchId = 1;
    this.activityContextProvider = activityContextProvider;
  }

  public SwitchingProvider(Provider<Context> activityContextProvider, char[] unused) {
    this.switchId = 2;
    this.activityContextProvider = activityContextProvider;
  }

  public SwitchingProvider(Provider<Storage> provider) {
    this.activityContextProvider = provider;
    this.switchId = 0;
  }

  @Override
  public Object get() {
    switch (switchId) {
      case 0:  {
        Storage storage = (Storage) activityContextProvider.get();
        AppLog.checkNotNull(storage);
        return storage;
      }

      case 1:  {
        Context context = ((ContextProvider)activityContextProvider).get();
        return new CacheFactory(context);
      }


      case 2:  {
        Context context = ((ContextProvider)activityContextProvider).get();
        return new StorageSizeHelper(context);
      }

      // Covers switchId 3, the only value left after cases 0 to 2.
      default:  {
        Context context = (Context) activityContextProvider.get();
        return new ResourceFactory(context);
      }
    }
  }
}
