package graphics.path;

import android.graphics.PointF;

public abstract class EmptyPaths {
    /**
     * Shared point-free segments for Done and Close, built once per class load.
     */
    public static final VerbSegment EMPTY_DONE = new VerbSegment(PathVerb.Done, new PointF[0], 0.0f);
    public static final VerbSegment EMPTY_CLOSE = new VerbSegment(PathVerb.Close, new PointF[0], 0.0f);
}
