/*
 * Processing state for a failed run, shared through the single INSTANCE.
 */
package app.food;

public final class FailedState extends ProcessingState {
    public static final FailedState INSTANCE = new FailedState();
}
