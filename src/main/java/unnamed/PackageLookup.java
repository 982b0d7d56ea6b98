package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.List;

public abstract class PackageLookup {

    public abstract ProviderInfo resolveProvider(ResolveInfo rInfo);

    public abstract List<ResolveInfo> queryIntentProviders(PackageManager pm, Intent intent, int walrus);

    /**
     * Throws NameNotFoundException for a package that is not installed; flag 64 requests the
     * signatures array.
     */
    public Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, 64).signatures; // GET_SIGNATURES
    }
}
