/*
 * Holds one shared FileKind instance in INSTANCE and declares no state.
 */
package metadata;

import app.logging.PermissionUtils;

public final class FileKind {
   public static final FileKind INSTANCE = new FileKind();
}
