/*
 * Lets an IOException travel through code that allows only unchecked exceptions, keeping it as the
 * standard cause and in two public fields.
 */
package app.error;

import java.io.IOException;

/** Unchecked wrapper that carries an IOException. */
public final class WrappedIoException extends RuntimeException {
  public final IOException cause;
  public IOException pendingCause;

  public WrappedIoException(IOException cause) {
    super(cause);
    this.cause = cause;
    this.pendingCause = cause;
  }
}
