/*
 * Decrypts a stream by trying each active key of a keyset until one can read the ciphertext, then
 * serves every later read from that key's stream. The first read with a nonzero length runs the
 * search. Each candidate wraps the shared source. On an IOException or GeneralSecurityException,
 * the source is reset so the next key starts from the same bytes. The fields must be set before
 * the first read; StreamingWrapper.wrapStream sets them and marks the source.
 */
package app.crypto.streams;

import app.crypto.core.KeyStatus;
import app.crypto.core.KeysetEntry;
import app.crypto.core.StreamingPrimitive;
import app.enummap.KeysetHandle;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;

public final class DecryptingInputStream extends InputStream {
    public KeysetHandle keyset;
    public InputStream source;
    /**
     * Set before the search loop, so a search that finds no key is never run twice; any later read
     * throws at once.
     */
    public boolean hasSearched;
    public InputStream matchedInput;
    public byte[] associatedData;

    @Override
    public synchronized int read() throws IOException {
        byte[] thisByte = new byte[1];
        int res = read(thisByte);
        // Masking gives 0..255, so a byte of 0xFF returns 255 rather than -1, which callers would
        // take as end of stream.
        return res == 1 ? thisByte[0] & 0xff : -1;
    }

    @Override
    public synchronized int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        // After a match, every read goes straight to the chosen key's stream.
        if (matchedInput != null) return matchedInput.read(b, off, len);

        if (hasSearched) throw new IOException("No matching key found for the ciphertext in the stream.");
        hasSearched = true;

        KeysetHandle ks = keyset;
        for (KeysetEntry entry : (List<KeysetEntry>) ks.getEntriesWithStatus(KeyStatus.ACTIVE)) {
            try {
                InputStream candidate = ((StreamingPrimitive) entry.primitive).wrapStream(source, associatedData);
                int n = candidate.read(b, off, len);
                if (n == 0) throw new IOException("Could not read bytes from the ciphertext stream");
                matchedInput = candidate;
                source.mark(0);
                return n;
            } catch (IOException | GeneralSecurityException e) {
                // Rewinds to the mark so the next key sees the ciphertext from the same position.
                source.reset();
            }
        }
        throw new IOException("No matching key found for the ciphertext in the stream.");
    }

    @Override
    public synchronized int available() throws IOException {
        return matchedInput == null ? 0 : matchedInput.available();
    }

    @Override
    public synchronized void close() throws IOException { source.close(); }

    @Override 
    public boolean markSupported() { return false; }
}
