package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class KeepAliveRestoreTask extends RestorableTask<Void> {
  public final KeepAliveManager owner;

  public KeepAliveRestoreTask(KeepAliveManager manager, TaskOptions options) {
    super(manager, options);
    this.owner = manager;
  }

  @Override
  public final void onPostCreate(Bundle savedInstanceState, Bundle persistentState) {
    super.onPostCreate(savedInstanceState, persistentState);
    // Atomically clears the keepingAlive flag. Finding it already false is only logged as a
    // warning and is not fatal.
    if (!owner.keepingAlive.compareAndSet(true, false)) {
      KeepAliveManager.logger.log(
              Log.WARN, "Expected keepingAlive to be true, but was false.", new Object[0]);
    }
    // Keep-alive is restarted only when the saved state asked for it.
    if (savedInstanceState.getBoolean("keep_alive")) {
      owner.keepAlive();
    }
  }
}
