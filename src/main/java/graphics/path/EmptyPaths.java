/*
 * Two shared PathSegment constants, one of type Done and one of type Close. Each has no points and
 * a weight of 0, so callers can reuse them instead of allocating new segments.
 */
package graphics.path;

import android.graphics.PointF;

import androidx.graphics.path.PathSegment;

public abstract class EmptyPaths {
    public static final PathSegment EMPTY_DONE = new PathSegment(PathSegment.Type.Done, new PointF[0], 0.0f);
    public static final PathSegment EMPTY_CLOSE = new PathSegment(PathSegment.Type.Close, new PointF[0], 0.0f);
}
