/*
 * Reads one value of each primitive type, a string or an annotated value. withDescriptor returns
 * another ObjectReader and withSerializer a ValueReader, each for the given descriptor.
 */
package codegen;

import metadata.MemberDescriptor;

import app.route.bridge.PathRenderer;

public interface ObjectReader {
    short readShort();

    float readFloat();

    double readDouble();

    ValueReader withSerializer(MemberDescriptor memberDescriptor);

    boolean readBoolean();

    char readChar();

    Object readAnnotated(PathRenderer pathRenderer);

    int readInt();

    String readString();

    ObjectReader withDescriptor(MemberDescriptor memberDescriptor);

    long readLong();

    boolean readNullable();

    byte readByte();
}
