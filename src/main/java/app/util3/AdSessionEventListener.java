package app.util3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Closes an executor: no new tasks, then waits until the running ones end. */
final class AdSessionEventListener {
    private AdSessionEventListener() {}

    static void shutdown(ExecutorService executor) {
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Interrupted while waiting: the tasks are asked to stop, and the interrupt is kept.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
