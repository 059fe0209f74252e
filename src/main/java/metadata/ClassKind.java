/*
 * Holds one shared ClassKind instance in INSTANCE and declares no state.
 */
package metadata;

import app.logging.PermissionUtils;

public final class ClassKind {
   public static final ClassKind INSTANCE = new ClassKind();
}
