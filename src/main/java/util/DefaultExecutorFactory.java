package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The {@link ExecutorFactory} for the default executors.
 */
final class DefaultExecutorFactory implements ExecutorFactory {

  /**
   * Creates a single-thread executor with an unbounded queue whose idle thread times out after
   * 60 seconds. The integer argument is not used.
   */
  @Override
  public ExecutorService newExecutor(ThreadFactory threadFactory, int keepAliveTimeSecs) {
    ThreadPoolExecutor executor =
        new ThreadPoolExecutor(
            1,
            1,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            threadFactory);
    // Lets the only thread exit after 60 idle seconds, so an idle executor holds no thread.
    executor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it and change the pool
    // sizes.
    return Executors.unconfigurableExecutorService(executor);
  }
}
