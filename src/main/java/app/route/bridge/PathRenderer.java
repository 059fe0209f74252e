/*
 * Contract with three operations: create a MemberDescriptor, bind an Encoder to a renderer object,
 * and convert the contents of an ObjectReader into an Object.
 */
package app.route.bridge;

import codegen.ObjectReader;

import metadata.MemberDescriptor;

import kotlinx.serialization.encoding.Encoder;

public interface PathRenderer {
    MemberDescriptor createFactory();

    void bind(Encoder wrappedObject, Object renderer);

    Object convert(ObjectReader reader);
}
