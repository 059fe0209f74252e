package codegen;

import metadata.MemberDescriptor;

import reflect.ThumbDragOffsetLambda;
import app.route.bridge.PathRenderer;

import serial.SerializerSource;

/**
 * Index-based reads of the elements of a described structure. Some reads take a
 * ThumbDragOffsetLambda and others a MemberDescriptor. Call sites must pass the declared type.
 */
public interface ValueReader {
    ObjectReader readObject(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    byte readByte(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    int readInt(MemberDescriptor memberDescriptor, int i);

    boolean readBoolean(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    float readFloat(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    int readSize(MemberDescriptor memberDescriptor);

    char readChar(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    SerializerSource getSerializer();

    void beginRead(MemberDescriptor memberDescriptor);

    short readShort(ThumbDragOffsetLambda thumbDragOffsetLambda, int i);

    double readDouble(MemberDescriptor memberDescriptor, int i);

    String readString(MemberDescriptor memberDescriptor, int i);

    /**
     * The value parameter is passed along with the element; the OrNull variant below takes the
     * same arguments.
     */
    Object readAnnotated(MemberDescriptor memberDescriptor, int i, PathRenderer pathRenderer, Object value);

    Object readAnnotatedOrNull(MemberDescriptor memberDescriptor, int i, PathRenderer pathRenderer, Object value);

    long readLong(MemberDescriptor memberDescriptor, int i);
}
