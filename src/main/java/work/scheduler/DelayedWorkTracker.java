package work.scheduler;

import runner.EmojiInitParams;

import java.util.HashMap;

import core.AppLogger;
import core.BindWeiboCoroutine;

/**
 * Holds the scheduler, launcher and logger, plus a map of in-flight entries.
 */
public final class DelayedWorkTracker {

    public static final String TAG = AppLogger.tagFor("DelayedWorkTracker");

    public final AccountHeaderUpdateScope scheduler;
    public final EmojiInitParams workLauncher;
    public final BindWeiboCoroutine logger;
    /**
     * Starts empty for each tracker; a plain HashMap, so use from several threads needs outside
     * locking.
     */
    public final HashMap inFlight = new HashMap();

    public DelayedWorkTracker(AccountHeaderUpdateScope scheduler, EmojiInitParams workLauncher, BindWeiboCoroutine logger) {

        this.scheduler = scheduler;
        this.workLauncher = workLauncher;
        this.logger = logger;
    }
}
