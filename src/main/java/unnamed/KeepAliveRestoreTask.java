package unnamed;

import android.os.Bundle;

public final class KeepAliveRestoreTask extends RestorableTask<Void> {
  public final KeepAliveManager owner;

  public KeepAliveRestoreTask(KeepAliveManager manager, TaskOptions options) {
    super(manager, options);
    this.owner = manager;
  }

  @Override
  public final void onPostCreate(Bundle savedInstanceState, Bundle persistentState) {
    super.onPostCreate(savedInstanceState, persistentState);
    // Atomically clears the keepingAlive flag. Finding it already false is only logged at level 5
    // and is not fatal.
    if (!owner.keepingAlive.compareAndSet(true, false)) {
      KeepAliveManager.logger.log(
              5, "Expected keepingAlive to be true, but was false.", new Object[0]);
    }
    // Keep-alive is restarted only when the saved state asked for it.
    if (savedInstanceState.getBoolean("keep_alive")) {
      owner.keepAlive();
    }
  }
}
