/*
 * Gathers static helpers and one instance method that share no state but the mutable instance
 * field. The instance method maps the kind code fixed at construction to a JCA engine class and
 * looks up an algorithm there. The companion builds navigation back-stack entries with random ids
 * and turns hex or UTF-8 strings into ByteString. It also converts strings, files and NIO paths
 * into Path, and every path conversion goes through stringToPath.
 */
package app.data

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.text.f
import kotlin.text.s
import l5.Buffer
import l5.ByteString
import l5.Path
import m5.ResourcePaths
import m5.decodeHexDigit
import m5.readPath
import y0.NavBackStackEntry
import y0.NavDestination
import y0.NavViewModelStoreProvider
import java.nio.file.Path as JavaPath

class CryptoHelper(
    val kind: Int
) {
    /**
     * Kind 8 gives Cipher, 9 KeyAgreement, 10 KeyFactory, 11 KeyPairGenerator, 12 Mac and 13
     * MessageDigest, and any other kind gives Signature. A null provider searches the installed
     * providers, otherwise only the given one is asked. An unknown algorithm throws
     * NoSuchAlgorithmException rather than returning null.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getCryptoInstance(algorithm: String, provider: Provider?): Any = when (kind) {
        8 -> provider?.let { Cipher.getInstance(algorithm, it) } ?: Cipher.getInstance(algorithm)
        9 -> provider?.let { KeyAgreement.getInstance(algorithm, it) } ?: KeyAgreement.getInstance(algorithm)
        10 -> provider?.let { KeyFactory.getInstance(algorithm, it) } ?: KeyFactory.getInstance(algorithm)
        11 -> provider?.let { KeyPairGenerator.getInstance(algorithm, it) } ?: KeyPairGenerator.getInstance(algorithm)
        12 -> provider?.let { Mac.getInstance(algorithm, it) } ?: Mac.getInstance(algorithm)
        13 -> provider?.let { MessageDigest.getInstance(algorithm, it) } ?: MessageDigest.getInstance(algorithm)
        else -> provider?.let { Signature.getInstance(algorithm, it) } ?: Signature.getInstance(algorithm)
    }

    companion object {
        @JvmField
        var instance: CryptoHelper? = null

        @JvmStatic
        fun isNotBlankPath(path: Path): Boolean = !f(path.name)

        /**
         * Creates a [NavBackStackEntry] for [destination] with a freshly generated random id.
         *
         * @param destination from which to create a backStackEntry
         * @param arguments default arguments for the destination
         * @param hostLifecycleState maximum state for the entry's Lifecycle
         * @param viewModelStoreProvider store of ViewModels for the NavGraph
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // A new random UUID per call keeps ids distinct, so two entries for the same
            // destination and arguments are still separate entries.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null
            )
        }

        /**
         * Returns a new [ByteString] containing the bytes represented by this hex string.
         *
         * @throws IllegalArgumentException if the string has an odd length.
         */
        @JvmStatic
        fun String.hexToBytes(): ByteString {
            // Each byte needs two hex characters, so an odd length such as "abc" fails here before
            // any decoding.
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                // The first character of a pair supplies the high four bits: for "4f", digit
                // values 4 and 15 give d1 = 64 and the byte 79.
                val d1 = decodeHexDigit(this[i * 2]) shl 4
                val d2 = decodeHexDigit(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun String.utf8ToByteString(): ByteString {
            // UTF-8 may use several bytes per character, so "é" becomes two bytes and the
            // ByteString can be longer than the string.
            val byteString = ByteString(toByteArray(Charsets.UTF_8))
            // Keep the source string so it need not be decoded again
            byteString.utf8Cache = this
            return byteString
        }

        @JvmStatic
        fun stringToPath(value: String, normalize: Boolean): Path {
            // The text goes into a Buffer as UTF-8 and readPath parses it from there, with the
            // caller's normalize flag.
            val buffer = Buffer()
            buffer.writeUtf8(value)
            return readPath(buffer, normalize)
        }

        /**
         * Like nioPathToPath, this passes the toString form with normalize false.
         */
        @JvmStatic
        fun fileToPath(value: File): Path = stringToPath(value.toString(), false)

        @JvmStatic
        fun nioPathToPath(value: JavaPath): Path = stringToPath(value.toString(), false)

        @JvmStatic
        fun Path.relativeTo(base: Path): Path {
            val prefix = base.bytes.utf8()
            // Backslashes in the result of s become '/', so a\b is resolved as a/b against
            // ResourcePaths.root.
            return ResourcePaths.root.resolve(s(bytes.utf8(), prefix).replace('\\', '/'))
        }
    }
}
