/*
 * Processing state for an upload in progress, shared through the single INSTANCE.
 */
package app.food;

public final class UploadingState extends ProcessingState {
    public static final UploadingState INSTANCE = new UploadingState();
}
