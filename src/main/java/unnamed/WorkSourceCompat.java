/*
 * Looks up WorkSource methods by reflection when the class is first loaded, keeping the two add
 * methods in static fields, and checks whether this app holds the UPDATE_DEVICE_STATS permission.
 * Each lookup helper returns null when its method is missing, so callers of addUidMethod or
 * addUidNameMethod must handle null. Three lookups for work-chain methods run only when
 * AppLog.isWorkSourceExtended returns true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import java.lang.reflect.Method;

public class WorkSourceCompat {
    /**
     * add(int); null when WorkSource has no such public method.
     */
    public static final Method addUidMethod;
    /**
     * add(int, String); null when absent.
     */
    public static final Method addUidNameMethod;

    // Looks up the hidden WorkSource methods once; lookups that fail are ignored.
    static {
        android.os.Process.myUid();
        addUidMethod = getAddMethod();
        addUidNameMethod = getAddWithNameMethod();
        getSizeMethod();
        getGetMethod();
        getGetNameMethod();
        if (AppLog.isWorkSourceExtended()) {
            getCreateWorkChainMethod();
        }
        if (AppLog.isWorkSourceExtended()) {
            getAddNodeMethod();
        }
        if (AppLog.isWorkSourceExtended()) {
            getIsEmptyMethod();
        }
    }

    private static Method getAddMethod() {
        try {
            // getMethod finds only public methods, including inherited ones; any exception, not
            // just NoSuchMethodException, yields null.
            return WorkSource.class.getMethod("add", new Class[]{Integer.TYPE});
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getAddWithNameMethod() {
        try {
            return WorkSource.class.getMethod("add", new Class[]{Integer.TYPE, String.class});
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getGetMethod() {
        try {
            return WorkSource.class.getMethod("get", new Class[]{Integer.TYPE});
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getSizeMethod() {
        try {
            return WorkSource.class.getMethod("size", new Class[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getGetNameMethod() {
        try {
            return WorkSource.class.getMethod("getName", new Class[]{Integer.TYPE});
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getCreateWorkChainMethod() {
        try {
            return WorkSource.class.getMethod("createWorkChain", new Class[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getAddNodeMethod() {
        try {
            // WorkChain is a nested class, so Class.forName needs its binary name with the dollar
            // sign.
            return Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", new Class[]{Integer.TYPE, String.class});
        } catch (Exception unused) {
            return null;
        }
    }

    private static Method getIsEmptyMethod() {
        try {
            Method declaredMethod = WorkSource.class.getMethod("isEmpty", new Class[0]);
            // If setAccessible throws, the catch below returns null instead of the method.
            declaredMethod.setAccessible(true);
            return declaredMethod;
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean hasUpdateStatsPermission(Context context) {
        // Without a PackageManager the permission is reported as not granted.
        if (context.getPackageManager() == null) {
            return false;
        }
        // The permission check runs against the PackageManager of the wrapper's context.
        PackageManagerWrapper wrapper = PackageHelpers.create(context);
        String packageName = context.getPackageName();
        // The check is made for this app's own package.
        return wrapper.context.getPackageManager().checkPermission("android.permission.UPDATE_DEVICE_STATS", packageName) == PackageManager.PERMISSION_GRANTED;
    }
}
