package com.symetix.projectmanagement.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying.
 */
public class StreamUtils {

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Copies everything from in to out and returns the number of bytes copied. The buffer may be
     * null, which uses a fresh 8 KB one. Neither stream is closed.
     */
    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        if (buffer == null)
            buffer = new byte[DEFAULT_BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
