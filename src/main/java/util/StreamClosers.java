package util;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods for closing streams.
 *
 */
public abstract class StreamClosers {

  private static final Logger logger = Logger.getLogger(StreamClosers.class.getName());

  /**
   * Closes {@code inputStream} if it is not null. An {@code IOException} thrown while closing is
   * logged, not propagated.
   */
    public static void closeQuietly(
      InputStream inputStream) {
    // Accepting null lets callers close in a finally block without checking first.
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (IOException e) {
        // Log exception for visibility.
        logger.logp(
                Level.WARNING,
                "com.google.common.io.Closeables",
                "close",
                "IOException thrown while closing Closeable.",
                e);
      }
    }
  }
}
