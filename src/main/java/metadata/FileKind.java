package metadata;

import app.logging.PermissionUtils;

public final class FileKind extends PermissionUtils {
   /**
    * Single shared instance; this class declares no fields of its own.
    */
   public static final FileKind INSTANCE = new FileKind();
}
