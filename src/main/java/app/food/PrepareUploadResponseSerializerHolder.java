/*
 * serializer() returns PrepareUploadResponseSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class PrepareUploadResponseSerializerHolder {
    public final KSerializer serializer() {
        return PrepareUploadResponseSerializer.INSTANCE;
    }
}
