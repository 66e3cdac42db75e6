package util;

/**
 * Holds the {@link ExecutorFactory} used to create executors.
 */
public abstract class ExecutorFactoryHolder {
  private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
  /**
   * Volatile, so every thread reads the most recently published factory.
   */
  private static volatile ExecutorFactory factory = defaultFactory;
  public static ExecutorFactory getFactory() {
    return factory;
  }
}
