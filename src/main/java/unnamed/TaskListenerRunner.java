/*
 * Runs a listener on the given executor for each task passed to a(). The listener is checked under
 * the lock, and when it is set, a zz1 holding this runner and the task is posted.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerRunner<ResultT> implements f02<ResultT> {
    public final Executor executor;
    public final vz1<ResultT> listener;
    public final Object lock;

    public TaskListenerRunner(Executor executor, vz1<ResultT> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(k02<ResultT> task) {
        // The lock covers only the null check; execute runs outside it, so a slow executor never
        // blocks other callers on the lock.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new zz1(this, task));
    }
}
