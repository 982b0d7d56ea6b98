/*
 * Runnable that resets the handler, reposts itself when run on the main thread, and otherwise
 * clears the owner's scheduled value and flushes the owner only if that value was non-zero.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final PendingTask owner;
    public final TaskHandler handler;

    public DeferredAction(PendingTask pendingTask, TaskHandler taskHandler) {
        this.owner = pendingTask;
        this.handler = taskHandler;
    }

    public final void run() {
        this.handler.reset();
        if (ThreadChecks.isMainThread()) {
            this.handler.getHandler().post(this);
            return;
        }
        boolean wasScheduled = true;
        if (this.owner.scheduled == 0) {
            wasScheduled = false;
        }
        this.owner.scheduled = 0;
        if (wasScheduled) {
            this.owner.flush();
        }
    }
}
