/*
 * Supplies a flag value by casting the result of zznq.zzE to int, which is returned boxed as an
 * Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznq;

public final class ConfigIntFlagSupplier implements FlagSupplier
{
    public static final ConfigIntFlagSupplier INSTANCE = new ConfigIntFlagSupplier();

    @Override
    public final Object get()
    {
        FlagContext ctx = FlagRegistry.context;
        return (int)zznq.zzE();
    }
}
