/*
 * Completes a Void task when the install service reports that an update has finished. It releases
 * the service connection and logs, then turns the bundle's error code into either an
 * InstallException or a null result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.core.install.InstallException;

/** Listener for complete update task. */
public final class CompleteUpdateCallback extends InstallServiceCallback<Void> {

    public CompleteUpdateCallback(InstallServiceClient installManager, TaskCompleter<Void> completer) {
        super(installManager, new ServiceLogger("OnCompleteUpdateCallback"), completer);
    }

    @Override
    public final void onUpdateCompleted(Bundle bundle) throws RemoteException {
        client.connection.release();
        logger.log(Log.INFO, "onCompleteUpdate", new Object[0]);
        // A missing "error.code" reads as -2, so only an explicit 0 counts as success. For
        // example, 0 leads to setResult(null), while a missing key leads to InstallException(-2).
        if (bundle.getInt("error.code", -2) != 0) {
            completer.setException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            completer.setResult(null);
        }
    }
}
