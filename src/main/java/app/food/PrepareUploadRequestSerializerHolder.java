/*
 * serializer() returns PrepareUploadRequestSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class PrepareUploadRequestSerializerHolder {
    public final KSerializer serializer() {
        return PrepareUploadRequestSerializer.INSTANCE;
    }
}
