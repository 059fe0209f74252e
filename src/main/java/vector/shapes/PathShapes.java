/*
 * Shortcuts for building Compose vector paths from straight segments. The start methods create a
 * PathBuilder, move to a start point and draw the first lines. The void helpers append a fixed run
 * of segments to a builder passed in. The methods that return a List end the run, close the
 * subpath and return the builder's nodes. Relative commands offset from the current point and
 * absolute ones set a coordinate outright, so each helper's result depends on where the previous
 * call left the pen.
 */
package vector.shapes;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapes {
    /**
     * Goes right by dx, then diagonally by (lineDx, lineDy), then to the absolute x while keeping
     * the y just reached. For example, from (2,2) with dx=3, line (1,1) and x=4, the pen passes
     * (5,2) and (6,3) and ends at (4,3).
     */
    public static void horizontalZigzagRelative(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
    }

    public static void verticalZigzagRelative(PathBuilder pathBuilder, float dy, float x, float lineDx, float lineDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    public static void diagonalZigzagRelative(PathBuilder pathBuilder, float lineDx, float lineDy, float dx, float y) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Draws three sides, and close() adds the fourth side back to the subpath's start point. For
     * example, after a moveTo(4,4), dy=10, dx=8, dy2=-10 and x=4 give (4,14), (12,14), (12,4) and
     * (4,4).
     */
    public static void rectangleRelative(PathBuilder pathBuilder, float dy, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    /**
     * Creates a new builder and moves to (startX, startY), then goes vertically to the absolute y
     * and right by dx. For example, (2,3), y=9 and dx=5 leave the pen at (7,9).
     */
    public static PathBuilder startPath(float startX, float startY, float y, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * For example, a start of (1,1) with dy=4, x=6 and dy2=-2 passes (1,5) and (6,5) and ends at
     * (6,3).
     */
    public static PathBuilder startPathRelative(float startX, float startY, float dy, float x, float dy2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        return pathBuilder;
    }

    /**
     * Returns the node list of the whole builder, which holds every command added since it was
     * created, not just these three. This makes it the last call on that builder.
     */
    public static List closedTriangle(PathBuilder pathBuilder, float lineDx, float lineDy, float x) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedQuad(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void horizontalSteps(PathBuilder pathBuilder, float dx, float dy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
    }

    public static void rectangleStepsRelative(PathBuilder pathBuilder, float dy, float dx, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    /**
     * For example, a start of (0,0) with dx=4, y=6 and dx2=-4 passes (4,0) and (4,6) and ends at
     * (0,6).
     */
    public static PathBuilder startSteps(float startX, float startY, float dx, float y, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        return pathBuilder;
    }

    public static List closedTriangleRelative(PathBuilder pathBuilder, float lineDx, float lineDy, float dx) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Only the x moves are relative; both y moves are absolute. For example, from (1,1) with dx=5,
     * y=4, dx2=-5 and y2=1, the pen goes (6,1), (6,4), (1,4), (1,1), and then the subpath closes.
     */
    public static List closedQuadRelative(PathBuilder pathBuilder, float dx, float y, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void verticalSteps(PathBuilder pathBuilder, float y, float x, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void stairsRelative(PathBuilder pathBuilder, float dx, float y, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
    }

    public static void horizontalStairs(PathBuilder pathBuilder, float x, float lineDx, float lineDy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Closes the current subpath and opens a new one in the same builder, so one path can hold
     * several shapes. The new subpath starts at the absolute (startX, startY), wherever the
     * previous one ended.
     */
    public static void closeAndMove(PathBuilder pathBuilder, float startX, float startY, float y, float dx) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void relativeBlock(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * lineTo targets the absolute point (lineX, lineY), unlike the relative diagonal in the
     * neighboring helpers. For example, from (0,0) with dx=2, line (5,5) and y=9, the pen ends at
     * (5,9).
     */
    public static void absoluteStairs(PathBuilder pathBuilder, float dx, float lineX, float lineY, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Closes the subpath but returns nothing, unlike the methods that return nodes, so the caller
     * still needs a later call that returns the node list.
     */
    public static void closedStairs(PathBuilder pathBuilder, float dx, float y, float lineX, float lineY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
    }

    /**
     * For example, from (2,2) with y=8, dx=4, dy=-6 and x=2, the pen passes (2,8), (6,8), (6,2)
     * and (2,2), closes, and then the accumulated nodes are returned.
     */
    public static List closedRectangle(PathBuilder pathBuilder, float y, float dx, float dy, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void horizontalSegments(PathBuilder pathBuilder, float x, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void horizontalVerticalLine(PathBuilder pathBuilder, float x, float dy, float lineDx, float lineDy) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    public static List closedZigzag(PathBuilder pathBuilder, float dy, float lineDx, float lineDy, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void closedHorizontal(PathBuilder pathBuilder, float x, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    public static void verticalZigzag(PathBuilder pathBuilder, float y, float lineDx, float lineDy, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * All three moves are absolute. For example, from (1,1) with x=5, y=7 and x2=1, the pen passes
     * (5,1) and (5,7) and ends at (1,7).
     */
    public static void horizontalZigzag(PathBuilder pathBuilder, float x, float y, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void verticalZigzagLine(PathBuilder pathBuilder, float dy, float lineDx, float lineDy, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Draws a diagonal to the absolute point (lineX, lineY), runs vertically to y and closes back
     * to the subpath start.
     */
    public static void diagonalClose(PathBuilder pathBuilder, float lineX, float lineY, float y) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    /**
     * Every move is relative. For example, from (3,3) with line (2,-1), dx=4 and dy=5, the pen
     * passes (5,2) and (9,2) and ends at (9,7).
     */
    public static void diagonalRelative(PathBuilder pathBuilder, float lineDx, float lineDy, float dx, float dy) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }
}
