/*
 * The static initialiser looks up a logger for this class without keeping it, then sets TAG_ID to
 * 0.
 */
package logging;

import java.util.logging.Logger;

public abstract class LogUtils {
    public static final int TAG_ID;

    static {
        Logger.getLogger(LogUtils.class.getName());
        TAG_ID = 0;
    }
}
