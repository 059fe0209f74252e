/*
 * Stores string values in a SharedPreferences file named secure_storage, encrypting both keys and
 * values with an AES-256-GCM master key. The key and the preferences are created lazily, so the
 * first get, put or remove pays the setup cost.
 */
package com.ixtevel.android.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Secure storage for sensitive string values
 * Uses EncryptedSharedPreferences with master key encryption
 */
@Singleton
class SecureStorage @Inject constructor(
    @ApplicationContext internal val context: Context
) {

    internal val masterKey: MasterKey by lazy {
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    private val encryptedPrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            context,
            "secure_storage",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String): String? {
        // Returns null when the key is absent.
        return encryptedPrefs.getString(key, null)
    }

    fun putString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows sees the new value before it is persisted.
        encryptedPrefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        encryptedPrefs.edit().remove(key).apply()
    }
}
