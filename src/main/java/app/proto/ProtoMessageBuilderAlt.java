package app.proto;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.u0_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public final class ProtoMessageBuilderAlt extends y_2 implements u0_2 {
    @Override
    public final Object clone() {
        return c_4();
    }

    @Override
    public final a0_2 getDefaultInstanceForType() {
        return a;
    }

    public ProtoMessageBuilderAlt(a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
