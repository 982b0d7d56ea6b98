/*
 * Base for lookups on the Android PackageManager. Subclasses turn intents into content provider
 * entries, and the shared helper reads an installed package's signatures by asking for PackageInfo
 * with GET_SIGNATURES.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.List;

public abstract class PackageLookup {

    public abstract ProviderInfo resolveProvider(ResolveInfo rInfo);

    public abstract List<ResolveInfo> queryIntentProviders(PackageManager pm, Intent intent, int flags);

    /**
     * Throws NameNotFoundException for a package that is not installed.
     */
    public Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
