/*
 * Checked wrapper around a lower-level cause; Protocol wraps each IOException it meets in one.
 */
package luki.base;

/** A failure of the app's own work, such as a request that could not be made. */
public class AppException extends Exception {
    private static final long serialVersionUID = 1L;

    public AppException(Throwable cause) {
        super(cause);
    }
}
