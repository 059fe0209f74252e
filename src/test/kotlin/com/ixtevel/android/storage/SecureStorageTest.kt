/*
 * Round-trips one value through SecureStorage on the host: written, read back and removed.
 */
package com.ixtevel.android.storage

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureStorageTest {
    @Test
    fun keepsAndRemovesAValue() {
        // Must precede SecureStorage's construction so the AndroidKeyStore provider is in place.
        AndroidKeyStoreStandIn.install()
        val storage = SecureStorage(ApplicationProvider.getApplicationContext())
        storage.putString("token", "abc")
        assertEquals("abc", storage.getString("token"))
        storage.remove("token")
        // After removal, the key reads back as null rather than as an empty string.
        assertNull(storage.getString("token"))
    }
}
