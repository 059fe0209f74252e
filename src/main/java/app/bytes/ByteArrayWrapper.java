/*
 * Wraps a byte array as a value whose equality, hash and text form depend only on its contents,
 * using its own copy.
 */
package app.bytes;

import java.util.Arrays;

import com.google.crypto.tink.subtle.Hex;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    /**
     * Copies the first i bytes; an i larger than bArr.length makes arraycopy throw, and a negative
     * i fails when the array is created.
     */
    public ByteArrayWrapper(byte[] bArr, int i) {
        this.bytes = new byte[i];
        System.arraycopy(bArr, 0, this.bytes, 0, i);
    }

    public static ByteArrayWrapper of(byte[] bArr) {
        if (bArr != null) {
            return new ByteArrayWrapper(bArr, bArr.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        // Uses Tink's Hex, so {1, -1} prints as "Bytes(01ff)".
        return "Bytes(" + Hex.encode(this.bytes) + ")";
    }
}
