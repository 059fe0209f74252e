/*
 * Provides one shared PendingQueue, built once at class load with a new empty Kotlin ArrayDeque
 * stored in the inherited field b.
 */
package app.queue;

import kotlin.collections.ArrayDeque;

public final class PendingQueue extends com.google.crypto.tink.shaded.protobuf.m_2 {
    public static final PendingQueue instance;

    static {
        PendingQueue queue = new PendingQueue();
        queue.b = new ArrayDeque<>();
        instance = queue;
    }
}
