package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reports a failed connection to the outer client's failure listener.
 */
public final class ConnectionFailureRunnable implements Runnable {

    public final ConnectionClient outer;

    public ConnectionFailureRunnable(ConnectionClient outer) {
        this.outer = outer;
    }

    /**
     * The listener must be a ConnectionFailureHandler, or the cast throws ClassCastException; the
     * result carries SIGN_IN_REQUIRED.
     */
    @Override
    public final void run() {
        ((ConnectionFailureHandler) outer.failureListener).onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }

}
