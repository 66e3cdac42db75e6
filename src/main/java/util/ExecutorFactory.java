package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Declares a method that builds an ExecutorService from a ThreadFactory and an int argument.
 */
public interface ExecutorFactory {
  ExecutorService newExecutor(ThreadFactory threadFactory, int keepAliveTimeSecs);
}
