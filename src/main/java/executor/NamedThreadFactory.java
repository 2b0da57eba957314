/*
 * Creates daemon threads that all carry the name given to the factory, and provides three shared
 * factories with fixed names.
 */
package executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public static final NamedThreadFactory TRACE_PROCESSOR = new NamedThreadFactory("dd-trace-processor");
  public static final NamedThreadFactory TRACE_WRITER = new NamedThreadFactory("dd-trace-writer");
  public static final NamedThreadFactory TASK_SCHEDULER = new NamedThreadFactory("dd-task-scheduler");

  private final String threadName;

  public NamedThreadFactory(String threadName) {
    this.threadName = threadName;
  }

  @Override
  public Thread newThread(Runnable r) {
    final Thread t = new Thread(r, this.threadName);
    t.setDaemon(true);
    // ensure threads are not keeping reference to a specific class loader
    t.setContextClassLoader(null);
    return t;
  }
}
