/*
 * Buffers an underlying stream in 32 KiB chunks and stops reading on three conditions, checked in
 * order before each delegated read: a byte cap set at construction, an interrupt of the reading
 * thread, and a deadline counted from construction. Bytes delivered are charged against the cap.
 */
package io.timeout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.jsoup.helper.Validate;

public final class TimeoutInputStream extends BufferedInputStream {
  public static final int NO_LIMIT = 0;

  public final boolean limited;
  public final int limit;
  /**
   * Zero turns the deadline off; otherwise it spans the whole stream from startNanos, not each
   * single read.
   */
  public long readTimeoutNanos = 0L;
  public int remaining;
  public long startNanos;
  public boolean interrupted;

  public TimeoutInputStream(InputStream in, int limit) {
    super(in, 32 * 1024);

    Validate.isTrue(limit >= NO_LIMIT);

    this.limit = limit;
    remaining = limit;
    limited = limit != NO_LIMIT;
    startNanos = System.nanoTime();
  }

  @Override
  public int read(byte[] bytes, int off, int len) throws IOException {
    if (interrupted || limited && remaining <= 0) {
      return -1;
    }

    // Thread.interrupted clears the thread's flag, so the field is what keeps later reads
    // returning -1.
    if (Thread.interrupted()) {
      interrupted = true;
      return -1;
    }

    if (readTimeoutNanos != 0L && (System.nanoTime() - startNanos > readTimeoutNanos)) {
      throw new SocketTimeoutException("Read timeout");
    }

    // With limit 100 and 70 bytes already read, a 50-byte request shrinks to 30.
    if (limited && len > remaining) {
      len = remaining;
    }
    try {
      int read = super.read(bytes, off, len);
      remaining -= read;
      return read;
    } catch (SocketTimeoutException e) {
      // A timed out read reports no bytes while the deadline is still ahead; with no deadline,
      // or once it has passed, the timeout fails the read.
      if (readTimeoutNanos == 0L || System.nanoTime() - startNanos > readTimeoutNanos) {
        throw e;
      }
      return 0;
    }
  }

  public void reset() throws IOException {
    super.reset();
    // With limit 100 and markpos 20, remaining becomes 80.
    remaining = limit - markpos;
  }

}
