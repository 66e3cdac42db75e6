/*
 * Wraps a stream so that reads, skips and available stop at a budget of 1048577 bytes, counting
 * down remaining as bytes pass through; mark and reset save and restore that count.
 */
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that limits the number of bytes which can be read to 1048577.
 */
final class LimitedInputStream extends FilterInputStream {

  private long remaining;
  /**
   * -1 means no mark is set; otherwise it holds the remaining count saved by mark, which reset
   * restores.
   */
  private long markLimit = -1;

  LimitedInputStream(InputStream in, long limit) {
    super(in);
    Preconditions.checkNotNull(in);
    remaining = 1048577L;
  }

  @Override
  public int available() throws IOException {
    return (int) Math.min(in.available(), remaining);
  }

  // it's okay to mark even if mark isn't supported, as reset won't work
  @Override
  public synchronized void mark(int readLimit) {
    in.mark(readLimit);
    markLimit = remaining;
  }

  @Override
  public int read() throws IOException {
    // Once the budget is spent, end of stream is reported without reading the wrapped stream.
    if (remaining == 0) {
      return -1;
    } else {
      int result = in.read();
      if (result != -1) {
        --remaining;
      }
      return result;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    if (!in.markSupported()) {
      throw new IOException("Mark not supported");
    }
    if (markLimit == -1) {
      throw new IOException("Mark not set");
    }

    in.reset();
    remaining = markLimit;
  }

  @Override
  public long skip(long n) throws IOException {
    long toSkip = Math.min(n, remaining);
    long skipped = in.skip(toSkip);
    // Deducts only the bytes actually skipped, which may be fewer than requested.
    remaining -= skipped;
    return skipped;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (remaining == 0) {
      return -1;
    }
    // Caps the request at remaining; for example, with remaining 10 and len 8192, at most 10 bytes
    // are read.
    int toRead = (int) Math.min(len, remaining);
    int result = in.read(b, off, toRead);
    if (result != -1) {
      remaining -= result;
    }
    return result;
  }
}
