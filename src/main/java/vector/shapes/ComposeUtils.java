package vector.shapes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers the compiled composable lambdas share: the parameter checks before a trace starts, and
 * the close of one replace group with the start of the next before a remembered value is checked.
 */
public abstract class ComposeUtils {
    /** Checks both parameters for null, then tells whether a composition trace is running. */
    public static boolean checkArgsAndIsTracing(Object first, String firstName, Object second, String secondName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return ComposerKt.isTraceInProgress();
    }

    public static boolean checkParamsTracing(Object first, String firstName, Object second, String secondName) {
        return checkArgsAndIsTracing(first, firstName, second, secondName);
    }

    public static boolean shouldTraceComposable(Object first, String firstName, Object second, String secondName) {
        return checkArgsAndIsTracing(first, firstName, second, secondName);
    }

    /** Ends the open replace group, starts the one under key, and tells whether instance changed. */
    public static boolean changedWithKey(Composer composer, int key, Object instance) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(instance);
    }

    public static boolean changedInNextGroup(Composer composer, int key, Object instance) {
        return changedWithKey(composer, key, instance);
    }

    public static boolean startGroupChanged(Composer composer, int key, Object instance) {
        return changedWithKey(composer, key, instance);
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
