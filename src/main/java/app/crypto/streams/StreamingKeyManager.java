/*
 * Turns a keyset handle into a StreamingWrapper, which hands out key-searching decrypt streams and
 * encrypts with the keyset's primary key. KeysetRegistry registers the single shared instance.
 */
package app.crypto.streams;

import app.crypto.core.KeyManagerFactory;
import app.crypto.core.KeysetEntry;
import app.crypto.core.StreamingPrimitive;
import app.enummap.KeysetHandle;

import java.security.GeneralSecurityException;

public final class StreamingKeyManager implements KeyManagerFactory {

    public static final StreamingKeyManager instance = new StreamingKeyManager();

    @Override
    public Class getPrimitiveClass() {
        return StreamingPrimitive.class;
    }

    @Override
    public Class getKeyClass() {
        return StreamingPrimitive.class;
    }

    @Override
    public Object createPrimitive(KeysetHandle keysetHandle) throws GeneralSecurityException {
        StreamingWrapper wrapper = new StreamingWrapper();
        // A keyset with no primary entry is rejected here, because wrapOutput always goes through
        // the primary.
        if (((KeysetEntry) keysetHandle.primary) == null) {
            throw new GeneralSecurityException("Missing primary primitive.");
        }
        wrapper.keyset = keysetHandle;
        return wrapper;
    }
}
