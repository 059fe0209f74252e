/*
 * Registers an in-memory JCA provider under the name AndroidKeyStore with a KeyStore and an AES
 * KeyGenerator, so MasterKey and EncryptedSharedPreferences can run on the host. Both classes
 * share the keys map: a key made by Generator is at once found by Store under its alias. Only
 * secret keys are supported; certificate entries and byte-encoded keys throw, and certificate
 * lookups return null.
 */
package com.ixtevel.android.storage

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric does not provide: AES keys made
 * through KeyGenParameterSpec are kept in memory under their alias, so MasterKey and
 * EncryptedSharedPreferences run on the host. Call [install] before SecureStorage is used.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by Store and Generator and not cleared by install(), so keys remain for as long as
     * this object lives.
     */
    private val keys = HashMap<String, SecretKey>()

    fun install() {
        // Removed first because Security.addProvider ignores a provider whose name is already
        // installed, so a repeated install would otherwise not take effect.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keystore stand-in") {
            init {
                // JCA creates these classes reflectively by name, so they need to stay public with
                // no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading and storing do nothing; keys exist only in the map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set by engineInit; generating a key before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Only KeyGenParameterSpec is accepted; any other spec fails with ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits, so 256 gives 32 random bytes; the new key replaces any key
            // already under the same alias.
            val bytes = ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }
}
