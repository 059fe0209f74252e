/*
 * Processing state for a finished run, shared through the single INSTANCE.
 */
package app.food;

public final class FinishedState extends ProcessingState {
    public static final FinishedState INSTANCE = new FinishedState();
}
