/*
 * PathRenderer that also exposes an array of PathRenderer types.
 */
package app.reflect;

import app.route.bridge.PathRenderer;

public interface ArrayTypeProvider extends PathRenderer {
    PathRenderer[] types();
}
