/*
 * Classifier that reports the fixed type name kotlin.collections.ArrayList and passes its member
 * descriptor to the base class.
 */
package app.reflect;

import metadata.MemberDescriptor;

public final class ArrayListClassifier extends AbstractClassifier {
    @Override public final String typeName() { return "kotlin.collections.ArrayList"; }

    public ArrayListClassifier(MemberDescriptor descriptor) { super(descriptor); }
}
