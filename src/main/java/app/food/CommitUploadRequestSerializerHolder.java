/*
 * serializer() returns CommitUploadRequestSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class CommitUploadRequestSerializerHolder {
    public final KSerializer serializer() {
        return CommitUploadRequestSerializer.INSTANCE;
    }
}
