package unnamed;

public final class KeepAliveThread extends Thread {
    public KeepAliveThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        // 19 is the lowest thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            // Waits until the thread is interrupted.
            try {
                // Re-enters wait after any wakeup; only an interrupt ends the thread.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
