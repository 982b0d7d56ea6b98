/*
 * A BroadcastReceiver with no logic of its own that hands each context and intent it receives to
 * the handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver {

  public final BroadcastHandler delegate;

  public ForwardingReceiver(BroadcastHandler handler) {
    delegate = handler;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    delegate.handleBroadcast(context, intent);
  }
}
