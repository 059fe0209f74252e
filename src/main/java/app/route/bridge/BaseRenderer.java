/*
 * Declares an empty abstract subclass of AbstractTypeMarkerImpl that adds no members.
 */
package app.route.bridge;

import app.reflect.AbstractTypeMarkerImpl;

public abstract class BaseRenderer extends AbstractTypeMarkerImpl {
}
