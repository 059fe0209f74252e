/*
 * A concrete builder for a shaded protobuf-lite message, seeded with a default instance. clone and
 * getDefaultInstanceForType only delegate to GeneratedMessageLite.Builder and are declared final.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder;

public final class ProtoMessageBuilder extends Builder implements MessageLiteOrBuilder {
    @Override
    public final Builder clone() {
        return super.clone();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    /**
     * The default instance passed here fixes which message type the builder produces.
     */
    public ProtoMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
