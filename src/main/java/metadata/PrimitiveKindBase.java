/*
 * An empty abstract base that PrimitiveKind extends.
 */
package metadata;

import app.logging.PermissionUtils;

public abstract class PrimitiveKindBase {
}
