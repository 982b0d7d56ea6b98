/*
 * Binder interface whose Stub converts an IBinder. asInterface returns null for null and the
 * in-process object when queryLocalInterface finds one under the descriptor. Otherwise it wraps
 * the binder in a RemoteObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {
    public abstract class Stub extends zzb implements IObjectWrapper {
	public Stub() {
	    super("com.google.android.gms.dynamic.IObjectWrapper");
	}

	public static IObjectWrapper asInterface(IBinder iBinder) {
	    if (iBinder == null) {
		return null;
	    }
	    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
	    if (queryLocalInterface instanceof IObjectWrapper) {
		return (IObjectWrapper) queryLocalInterface;
	    }
	    return new RemoteObjectWrapper(iBinder);
	}
    }
}
