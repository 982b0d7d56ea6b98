/*
 * Supplies a flag value by returning what zzpy.zzd returns, through the shared singleton INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpy;

public final class ConfigDFlagSupplier implements FlagSupplier
{
    public static final ConfigDFlagSupplier INSTANCE = new ConfigDFlagSupplier();

    @Override
    public final Object get()
    {
        FlagContext ctx = FlagRegistry.context;
        return zzpy.zzd();
    }
}
