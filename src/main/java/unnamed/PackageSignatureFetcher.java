/*
 * Looks up a package through PackageManager with GET_SIGNATURES and returns the signatures array
 * of its PackageInfo; an unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageSignatureFetcher extends PackageSignatureBase {

    @Override
    public Signature[] getSignatures(PackageManager packageManager,
				 String s)
	    throws PackageManager.NameNotFoundException {
	PackageInfo packageInfo = packageManager
		.getPackageInfo(s,
			PackageManager.GET_SIGNATURES);
	return packageInfo.signatures;
    }
}
