/*
 * Supplies a flag value by returning what zznq.zzH returns, through the shared singleton INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznq;

public final class ConfigHFlagSupplier implements FlagSupplier
{
    public static final ConfigHFlagSupplier INSTANCE = new ConfigHFlagSupplier();

    @Override
    public final Object get()
    {
        FlagContext ctx = FlagRegistry.context;
        return zznq.zzH();
    }
}
