/*
 * Runnable that calls the Callable on whichever thread runs it, then posts the result to the given
 * Handler so the callback receives it on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallbackTask<T> implements Runnable {
      public ValueConsumer<T> callback;
      public Callable<T> callable;

      public CallbackTask(Handler handler, Callable<T> callable, ValueConsumer<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handler;
      }


      public Handler handler;


      @Override
      public void run() {
        T result = null;
        try {
          // An exception from the callable is swallowed, so the callback then gets null, the same
          // as a real null result.
          result = callable.call();
        } catch (Exception ignored) {
        }

        // Copied into a final local because result is reassigned above, and the anonymous Runnable
        // can capture only effectively final variables.
        final T finalResult = result;


        handler.post(new Runnable() {
          @Override
          public void run() {
            callback.accept(finalResult);
          }
        });
      }
    }
