/*
 * Every typed read takes the structure's MemberDescriptor and an element index i. readSize gives
 * the element count, beginRead takes the descriptor alone, and getSerializer exposes the
 * SerializersModule.
 */
package codegen;

import metadata.MemberDescriptor;

import app.route.bridge.PathRenderer;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Index-based reads of the elements of a described structure.
 */
public interface ValueReader {
    ObjectReader readObject(MemberDescriptor thumbDragOffsetLambda, int i);

    byte readByte(MemberDescriptor thumbDragOffsetLambda, int i);

    int readInt(MemberDescriptor memberDescriptor, int i);

    boolean readBoolean(MemberDescriptor thumbDragOffsetLambda, int i);

    float readFloat(MemberDescriptor thumbDragOffsetLambda, int i);

    int readSize(MemberDescriptor memberDescriptor);

    char readChar(MemberDescriptor thumbDragOffsetLambda, int i);

    SerializersModule getSerializer();

    void beginRead(MemberDescriptor memberDescriptor);

    short readShort(MemberDescriptor thumbDragOffsetLambda, int i);

    double readDouble(MemberDescriptor memberDescriptor, int i);

    String readString(MemberDescriptor memberDescriptor, int i);

    /**
     * The annotated reads also take a PathRenderer and a previous value. The OrNull variant lets
     * that element's result be null.
     */
    Object readAnnotated(MemberDescriptor memberDescriptor, int i, PathRenderer pathRenderer, Object value);

    Object readAnnotatedOrNull(MemberDescriptor memberDescriptor, int i, PathRenderer pathRenderer, Object value);

    long readLong(MemberDescriptor memberDescriptor, int i);
}
