/*
 * Wraps PackageManager lookups for a fixed context and reports whether the current Binder caller
 * is an instant app. The two lookup methods throw NameNotFoundException for unknown packages, just
 * as PackageManager does.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Outside an incoming Binder call, getCallingUid returns this process's uid, so the first
     * branch also covers local calls.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        if (callingUid == Process.myUid()) {
            // Calling client is in the same process. Let's simply check my own instantApp state.
            return AppLog.checkInstantAppContext(context);
        } else {
            // Where instant apps are not supported, every other caller counts as not instant.
            if (!AppLog.supportsInstantApps()) return false;
            String nameForUid = context.getPackageManager().getNameForUid(callingUid);

            if (nameForUid == null) {
                // Let's assume calling client is not instant.
                return false;
            } else {
                // The uid is first mapped to a package name, because isInstantApp takes a name.
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
    }
}
