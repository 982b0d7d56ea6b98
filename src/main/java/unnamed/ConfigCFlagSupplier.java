/*
 * Supplies a flag value by returning what zznq.zzC returns, through the shared singleton INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznq;

public final class ConfigCFlagSupplier implements FlagSupplier
{
    public static final ConfigCFlagSupplier INSTANCE = new ConfigCFlagSupplier();

    @Override
    public final Object get()
    {
        FlagContext ctx = FlagRegistry.context;
        return zznq.zzC();
    }
}
