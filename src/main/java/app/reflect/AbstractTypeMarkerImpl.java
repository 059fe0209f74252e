/*
 * Empty abstract base that lets subclasses stand in as a PathRenderer.
 */
package app.reflect;

import app.route.bridge.PathRenderer;

public abstract class AbstractTypeMarkerImpl implements PathRenderer {
}
