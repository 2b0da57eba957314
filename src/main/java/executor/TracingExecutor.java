/*
 * Provides one process-wide executor backed by a single-thread scheduled executor, so all
 * submitted and repeating tasks run one after another on a single daemon thread. Lifecycle calls
 * pass straight through to that scheduler, and a shutdown hook registered in the constructor stops
 * it when the JVM exits. Repeating tasks hold their target only weakly and cancel themselves once
 * it has been collected. When scheduling is not possible, a future that does nothing is returned
 * instead.
 */
package executor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TracingExecutor extends AbstractExecutorService {

  public static final TracingExecutor INSTANCE = new TracingExecutor();

  private final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.TASK_SCHEDULER);

  private TracingExecutor() {
    try {
      Runtime.getRuntime().addShutdownHook(new ShutdownHook(scheduler));
    } catch (IllegalStateException ignore) {
      // thrown when the VM is already shutting down
    }
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return scheduler.awaitTermination(timeout, unit);
  }

  /**
   * Uses fixed delay, so the period runs from the end of one run to the start of the next: with
   * initialDelay 0, a period of 10 s and a callback that takes 2 s, runs start at 0, 12 and 24 s.
   * Under ScheduledExecutorService rules, an exception thrown by the callback stops all later
   * runs. A scheduler that is shut down or rejects the task gives a CancelledFuture rather than an
   * exception.
   */
  public <T> ScheduledFuture<?> scheduleRepeating(
      Action<T> callback,
      T target,
      long initialDelay,
      long period,
      TimeUnit timeUnit,
      String name) {
    if (INSTANCE.isShutdown()) {
      return new CancelledFuture(name);
    }
    try {
      final WeakRunnable<T> weakRunnable = new WeakRunnable<>(callback, target);
      final ScheduledFuture<?> future =
          scheduler.scheduleWithFixedDelay(
              weakRunnable, initialDelay, period, timeUnit);
      // The future exists only after scheduling, so it is handed to the runnable afterwards; a run
      // that finds the target collected before this point cannot cancel, and cancellation then
      // happens at a later run.
      weakRunnable.setFuture(future);
      return future;
    } catch (RejectedExecutionException e) {
      return new CancelledFuture(name);
    }
  }

  @Override
  public void execute(Runnable task) {
    scheduler.execute(task);
  }

  @Override
  public boolean isShutdown() {
    return scheduler.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return scheduler.isTerminated();
  }

  @Override
  public void shutdown() {
    scheduler.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return scheduler.shutdownNow();
  }

  private static final class ShutdownHook extends Thread {
    private final ScheduledExecutorService executor;

    private ShutdownHook(ScheduledExecutorService executor) {
      super("dd-exec-shutdown-hook");
      this.executor = executor;
    }

    @Override
    public void run() {
      executor.shutdown();
      try {
        if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
          executor.shutdownNow();
        }
      } catch (InterruptedException e) {
        executor.shutdownNow();
      }
    }
  }

  public interface Action<T> {
    void accept(T t);
  }

  /**
   * Keeping only a weak reference means that scheduling a task does not keep its target reachable.
   */
  private static class WeakRunnable<T> implements Runnable {

    private final WeakReference<T> ref;
    private final Action<T> callback;
    /**
     * Volatile because it is written by the scheduling thread and read by the scheduler thread.
     */
    private volatile ScheduledFuture<?> future = null;

    public WeakRunnable(Action<T> callback, T target) {
      this.ref = new WeakReference<>(target);
      this.callback = callback;
    }

    public void setFuture(ScheduledFuture<?> f) {
      this.future = f;
    }

    @Override
    public void run() {
      T target = ref.get();
      if (target != null) {
        callback.accept(target);
      } else if (future != null) {
        // when the weak ref is cleared,
        // the target has been garbage collected,
        // so the periodic callback is no longer needed
        future.cancel(false);
      }
    }
  }

  /**
   * Returned when nothing was scheduled; its methods return fixed values at once, so get never
   * blocks and cancel has no effect.
   */
  private static class CancelledFuture implements ScheduledFuture<Object> {

    private final String name;

    public CancelledFuture(String name) {
      this.name = name;
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return 0;
    }

    @Override
    public int compareTo(Delayed o) {
      return 0;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      return false;
    }

    @Override
    public boolean isCancelled() {
      return false;
    }

    @Override
    public boolean isDone() {
      return false;
    }

    @Override
    public Object get() {
      return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
      return null;
    }
  }
}
