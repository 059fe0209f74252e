/*
 * Exposes a set of elements through a single accessor.
 */
package app.reflect;

import java.util.Set;

public interface ElementSetHolder {
    Set elements();
}
