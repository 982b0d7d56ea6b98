/*
 * Helpers for Play services Tasks: a bounded blocking wait, running a task-producing callable on
 * an executor, and racing two tasks. await routes its continuation through a dedicated
 * single-thread executor so the latch can be released even while the calling thread, possibly the
 * main thread, is blocked. The racing helpers complete their result with whichever task finishes
 * first, using trySet calls so the later completion is ignored.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils {
    /**
     * await's continuations run here rather than on the main thread, where continueWith without an
     * executor would run them.
     */
    public static final ExecutorService continuationExecutor = AppLog.buildSingleThreadExecutor("awaitEvenIfOnMainThread task continuation executor");

    // Waits up to four seconds for the task, even when called on the main thread.
    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.continueWith(continuationExecutor, new CountDownContinuation(latch));
        // The wait's outcome is ignored; the task's state afterwards decides, so a task finishing
        // just after four seconds but before the checks still returns its result.
        latch.await(4L, TimeUnit.SECONDS);
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        // Complete but neither successful nor canceled means it failed, and its exception is
        // wrapped.
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        // The task is still running after the wait.
        throw new TimeoutException();
    }

    public static <T> Task<T> runOnExecutor(Executor executor, Callable<Task<T>> callable) {
        // Completes with the outcome of the task the callable returns; a callable that throws
        // fails it directly.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        executor.execute(new Runnable() {
            public final void run() {
                // continueWith without an executor runs the continuation on the main thread.
                try {
                    ((Task) callable.call()).continueWith(new Continuation() {
                        public Object then(Task task) throws Exception {
                            if (task.isSuccessful()) {
                                taskCompletionSource.setResult(task.getResult());
                                return null;
                            }
                            taskCompletionSource.setException((Exception) task.getException());
                            return null;
                        }
                    });
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Counts the latch down once and yields null, ignoring the task.
     */
    public static Object countDown(CountDownLatch countDownLatch, Task task) throws Exception {
        countDownLatch.countDown();
        return null;
    }

    // Completes with the result of whichever task finishes first.
    public static <T> Task<T> firstCompleted(Task<T> task, Task<T> task2) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Either outcome of the first task to finish fixes the result; the second task's trySet
        // calls then do nothing.
        Continuation continuation = completedTask -> {
            if (completedTask.isSuccessful()) {
                taskCompletionSource.trySetResult(completedTask.getResult());
                return null;
            }
            taskCompletionSource.trySetException((Exception) Objects.requireNonNull(completedTask.getException()));
            return null;
        };
        task.continueWith(continuation);
        task2.continueWith(continuation);
        return taskCompletionSource.getTask();
    }

    /**
     * Same race as firstCompleted, but both continuations run on the given executor.
     */
    public static <T> Task<T> firstCompletedOn(Executor executor, Task<T> task, Task<T> task2) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Continuation continuation = completedTask -> {
            if (completedTask.isSuccessful()) {
                taskCompletionSource.trySetResult(completedTask.getResult());
                return null;
            }
            taskCompletionSource.trySetException((Exception) Objects.requireNonNull(completedTask.getException()));
            return null;
        };
        task.continueWith(executor, continuation);
        task2.continueWith(executor, continuation);
        return taskCompletionSource.getTask();
    }
}
