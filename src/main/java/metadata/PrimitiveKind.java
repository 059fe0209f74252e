/*
 * Declares nine distinct PrimitiveKind singletons: one for each primitive type plus UNIT. The
 * instances hold no state, so kinds are told apart by reference, as in kind == PrimitiveKind.INT.
 */
package metadata;

public final class PrimitiveKind extends PrimitiveKindBase {
   public static final PrimitiveKind BOOLEAN = new PrimitiveKind();
   public static final PrimitiveKind BYTE = new PrimitiveKind();
   public static final PrimitiveKind CHAR = new PrimitiveKind();
   public static final PrimitiveKind DOUBLE = new PrimitiveKind();
   public static final PrimitiveKind FLOAT = new PrimitiveKind();
   public static final PrimitiveKind INT = new PrimitiveKind();
   public static final PrimitiveKind LONG = new PrimitiveKind();
   public static final PrimitiveKind SHORT = new PrimitiveKind();
   public static final PrimitiveKind UNIT = new PrimitiveKind();
}
