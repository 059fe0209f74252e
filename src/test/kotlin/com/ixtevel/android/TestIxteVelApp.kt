package com.ixtevel.android

import com.ixtevel.android.storage.AndroidKeyStoreStandIn

/**
 * Robolectric starts Test<ApplicationName> in place of the manifest's application when the test
 * class path holds it: the keystore stand-in must be in before the graph builds SecureStorage.
 */
class TestIxteVelApp : IxteVelApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
