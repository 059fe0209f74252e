/*
 * Adapts either an Android Handler (kind 0) or a BackgroundTaskExecutor (kind 1) to Executor.
 * execute posts the runnable to the Handler or to the executor's handler field.
 */
package app.fonts;

import android.os.Handler;

import background.BackgroundTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SerialExecutor(Handler handler) {
        this.kind = 0;
        // getClass() throws NullPointerException on a null handler, so a null argument fails at
        // construction.
        handler.getClass();
        this.target = handler;
    }

    public SerialExecutor(BackgroundTaskExecutor backgroundTaskExecutor) {
        this.kind = 1;
        this.target = backgroundTaskExecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        if (i == 0) {
            Handler handler = (Handler) this.target;
            runnable.getClass();
            // A false return from post is turned into RejectedExecutionException. The kind 1
            // branch ignores the post result.
            if (!handler.post(runnable)) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        } else {
            ((BackgroundTaskExecutor) this.target).handler.post(runnable);
        }
    }
}
