/*
 * Produces a lazy value for a SerialElementFormatter, with mode picking the result. Mode 0 gives
 * the provider's types or EMPTY, and mode 1 gives a list wrapped by ClassifierSupport. Any other
 * mode gives descriptors built from the formatter's descriptors value.
 */
package app.reflect;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import metadata.MemberDescriptor;

public final class LazyProvider implements Function0 {
    public final int mode;
    public final SerialElementFormatter owner;

    public LazyProvider(SerialElementFormatter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ArrayTypeProvider tp = owner.typeProvider;
                return tp != null ? tp.types() : ClassifierSupport.EMPTY;
            }
            case 1: {
                // An empty list when a type provider exists, and null when none does; wrapList
                // receives either.
                ArrayList list = owner.typeProvider != null ? new ArrayList(0) : null;
                return ClassifierSupport.wrapList(list);
            }
            default: {
                SerialElementFormatter fed = owner;
                return ClassifierSupport.buildDescriptors(fed,
                        (MemberDescriptor[]) fed.descriptors.getValue());
            }
        }
    }
}
