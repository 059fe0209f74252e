/*
 * Processing state for a cancelled run, shared through the single INSTANCE.
 */
package app.food;

public final class CancelledState extends ProcessingState {
    public static final CancelledState INSTANCE = new CancelledState();
}
