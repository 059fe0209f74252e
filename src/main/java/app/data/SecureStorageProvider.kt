/*
 * Builds a security object on each call, chosen by kind. Kind 0 gives a new MasterKey with the
 * AES256-GCM scheme for the storage's context. Any other kind opens EncryptedSharedPreferences
 * named "lei_secure_prefs" with storage.masterKey, encrypting keys with AES256-SIV and values with
 * AES256-GCM.
 */
package app.data

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.ixtevel.android.storage.SecureStorage

class SecureStorageProvider(
    private val storage: SecureStorage,
    private val kind: Int
) : () -> Any {
        override operator fun invoke(): Any = when (kind) {
        0 -> MasterKey.Builder(storage.context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        else -> EncryptedSharedPreferences.create(
            storage.context,
            "lei_secure_prefs",
            storage.masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
