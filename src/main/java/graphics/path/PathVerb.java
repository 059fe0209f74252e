/*
 * Seven path verbs from Move to Done; PathVerbSwitchMap indexes its table by their ordinals.
 */
package graphics.path;

public enum PathVerb {
    Move,
    Line,
    Quadratic,
    Conic,
    Cubic,
    Close,
    Done
}
