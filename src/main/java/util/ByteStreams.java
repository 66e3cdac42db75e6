package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ByteStreams {

  private static final OutputStream NULL_OUTPUT_STREAM =
      new NullOutputStream();

  /**
   * Wraps {@code input} in a stream that yields at most {@code limit} bytes.
   */
  public static InputStream limit(InputStream input, long limit) {
    return new LimitedInputStream(input, limit);
  }

  /**
   * Reads all remaining bytes of {@code in} into a byte array.
   *
   * @throws OutOfMemoryError if the stream holds more than 2147483639 bytes
   */
  public static byte[] toByteArray(InputStream in) throws IOException {
    Preconditions.checkNotNull(in);
    Queue<byte[]> bufs = new ArrayDeque<>(20);
    int bufSize = 8192;
    int totalLen = 0;
    // 2147483639 (Integer.MAX_VALUE - 8) is the upper bound on the total size.
    while (totalLen < 2147483639) {
      // The clamp keeps totalLen from passing 2147483639 when the last chunk is filled.
      int chunkSize = Math.min(bufSize, 2147483639 - totalLen);
      byte[] buf = new byte[chunkSize];
      bufs.add(buf);
      int pos = 0;
      while (pos < chunkSize) {
        int read = in.read(buf, pos, chunkSize - pos);
        if (read == -1) {
          // End of stream. The current buffer may be only partly filled, so only totalLen bytes
          // are copied out.
          return concatBuffers(bufs, totalLen);
        }
        pos += read;
        totalLen += read;
      }
      // Each following buffer is twice as large.
      bufSize = IntMath.saturatedMultiply(bufSize, 2);
    }
    // The input exactly filled the cap, so one more byte decides whether to return or fail.
    if (in.read() == -1) {
      // input perfectly fit the buffers
      return concatBuffers(bufs, 2147483639);
    } else { // the stream was too large to be stored in the array
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
  }

  private static byte[] concatBuffers(Queue<byte[]> bufs, int totalLen) {
    byte[] last;
    int pos;
    byte[] all = new byte[totalLen];
    int n = totalLen;
    // Buffers are 8192, 16384, 32768 and so on bytes. With totalLen 30000, the first two are
    // copied whole, then 5424 bytes of the third.
    while (n > 0) {
      last = bufs.remove();
      pos = Math.min(n, last.length);
      System.arraycopy(last, 0, all, totalLen - n, pos);
      n -= pos;
    }
    return all;
  }
}
