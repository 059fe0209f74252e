/*
 * Checked exception that carries only a message, passed to Exception.
 */
package app.food;

public final class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }
}
