package app.route.bridge;

import codegen.ObjectReader;

import metadata.MemberDescriptor;

import output.ObjectWriter;

/**
 * Contract for renderers that create a member descriptor, bind to a writer and convert reader
 * input.
 */
public interface PathRenderer {
    MemberDescriptor createFactory();

    void bind(ObjectWriter wrappedObject, Object renderer);

    Object convert(ObjectReader reader);
}
