/*
 * Caches PathVerb.values() once, since each call to values() returns a new array.
 */
package graphics.path;

public abstract class PathVerbs {

    public static final PathVerb[] VERBS = PathVerb.values();
}
