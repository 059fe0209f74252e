/*
 * Holds a WorkManager Scheduler, a RunnableScheduler and a Clock, together with a HashMap that
 * starts empty. The constructor only stores the three collaborators; no other behavior is defined
 * here.
 */
package work.scheduler;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

import androidx.work.Logger;
import androidx.work.Clock;
import androidx.work.impl.Scheduler;

public final class DelayedWorkTracker {

    /**
     * Log tag built with WorkManager's prefix for this class's name.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final RunnableScheduler workLauncher;
    public final Clock logger;
    public final HashMap inFlight = new HashMap();

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler workLauncher, Clock logger) {

        this.scheduler = scheduler;
        this.workLauncher = workLauncher;
        this.logger = logger;
    }
}
