/*
 * Holds one shared ObjectKind instance in INSTANCE and declares no state.
 */
package metadata;

import app.logging.PermissionUtils;

public final class ObjectKind {
   public static final ObjectKind INSTANCE = new ObjectKind();
}
