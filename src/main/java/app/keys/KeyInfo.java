/*
 * Immutable record of one key: its Tink KeyStatus, numeric id, type string and prefix string.
 * Equality and hashing use all four fields, so equal instances hash alike and can be map keys;
 * toString prints them as a parenthesised list.
 */
package app.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyInfo)) {
            return false;
        }
        final KeyInfo that = (KeyInfo)o;
        // Status is compared by reference, but keyType and keyPrefix go through equals, so both
        // must be non-null on this object.
        return this.status == that.status &&
               this.keyId == that.keyId &&
               this.keyType.equals(that.keyType) &&
               this.keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        return '(' + 
               "status=" + status + ", " +
               "keyId=" + keyId + ", " +
               "keyType='" + keyType + "', " +
               "keyPrefix='" + keyPrefix + '\'' +
               ')';
    }
}
