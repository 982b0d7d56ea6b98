/*
 * Thread named GmsDynamite that drops to the lowest priority and waits on its own monitor until
 * interrupted, doing no other work.
 */
package unnamed;

public final class KeepAliveThread extends Thread {
    public KeepAliveThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            // Waits until the thread is interrupted.
            try {
                while (true) {
                    // The loop waits again after any wakeup, including a notify, so only an
                    // interrupt ends the thread.
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
