/*
 * Streaming primitive over a keyset. Decryption returns a DecryptingInputStream that finds the
 * matching key on its first read, and encryption delegates to the primary key's primitive.
 */
package app.crypto.streams;

import app.crypto.core.KeysetEntry;
import app.crypto.core.StreamingPrimitive;
import app.enummap.KeysetHandle;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public final class StreamingWrapper implements StreamingPrimitive {
    public KeysetHandle keyset;

    @Override
    public InputStream wrapStream(InputStream source, byte[] associatedData) {
        DecryptingInputStream stream = new DecryptingInputStream();
        stream.hasSearched = false;
        stream.matchedInput = null;
        stream.keyset = keyset;
        // Failed key attempts rewind the source, so it needs mark/reset; a non-markable stream is
        // wrapped in a BufferedInputStream.
        if (source.markSupported()) stream.source = source;
        else stream.source = new BufferedInputStream(source);
        // A limit of Integer.MAX_VALUE keeps the mark valid however many bytes a failed attempt
        // consumes.
        stream.source.mark(Integer.MAX_VALUE);
        // The clone keeps later changes the caller makes to its array from affecting decryption.
        stream.associatedData = associatedData.clone();
        return stream;
    }

    @Override
    public OutputStream wrapOutput(FileOutputStream out, byte[] associatedData)
            throws IOException, GeneralSecurityException {
        KeysetHandle ks = keyset;
        return ((StreamingPrimitive) ((KeysetEntry) ks.primary).primitive)
                .wrapOutput(out, associatedData);
    }
}
