/*
 * Supplies the two schedulers the view models use: background work on RxJava's shared I/O pool,
 * and results delivered on Android's main thread.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * DispatcherProvider on RxJava's I/O scheduler and Android's main thread.
 */
public class AppSchedulerProvider implements DispatcherProvider {

    @Override
    public Scheduler getIoDispatcher() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getMainDispatcher() {
        return AndroidSchedulers.mainThread();
    }
}
