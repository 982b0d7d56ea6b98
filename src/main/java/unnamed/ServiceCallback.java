/*
 * One-shot callback that passes a service's init result to its client's handler, tagged with the
 * client id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

/**
 * Client callback to receive the binder for a service.
 */
public final class ServiceCallback extends ServiceCallbackBase {
    public ServiceClient client;
    public final int clientId;

    public ServiceCallback(ServiceClient serviceClient, int clientId) {
        this.client = serviceClient;
        this.clientId = clientId;
    }

    /**
     * Posts message what=1 with arg1=clientId and arg2=-1. Then it clears client, so a second call
     * fails the requireNonNull check with the shown message.
     */
    public final void postInitComplete(int resultCode, IBinder binder, Bundle args) {
        AppLog.requireNonNull(client, "onPostInitComplete can be called only once per call" +
                " to getRemoteService");
        client.handler.sendMessage(client.handler.obtainMessage(1, clientId, -1,
                new InitCompleteMessage(client, resultCode, binder, args)));
        client = null;
    }
}
