/*
 * Declares four distinct stateless VisibilityKind singletons, which are compared by reference.
 */
package metadata;

public final class VisibilityKind extends VisibilityKindBase {
   public static final VisibilityKind INTERNAL = new VisibilityKind();
   public static final VisibilityKind PRIVATE = new VisibilityKind();
   public static final VisibilityKind PROTECTED = new VisibilityKind();
   public static final VisibilityKind PUBLIC = new VisibilityKind();
}
