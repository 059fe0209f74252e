/*
 * Describes a structure as indexed elements. size gives the count, indexOf turns a name into an
 * index, and getElement, getString, getList and hasFlag take that index.
 */
package metadata;

import app.logging.PermissionUtils;

import java.util.List;

public interface MemberDescriptor {
    boolean isInline();

    int indexOf(String name);

    MemberDescriptor getElement(int i);

    int size();

    boolean isNullable();

    String getName();

    PermissionUtils getKind();

    String getString(int i);

    List getList(int i);

    List getAnnotations();

    boolean hasFlag(int i);
}
