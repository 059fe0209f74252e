package com.ixtevel.android.legal

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the whole app shares one handle to the private consent preferences file.
 */
@Singleton
class MivaTroManager @Inject constructor(
    @ApplicationContext context: Context
) {
    val prefs: SharedPreferences = context.getSharedPreferences("legal_consent_prefs", Context.MODE_PRIVATE)

    /** The consent version the user accepted (written by the consent screen's agree action), 0 before any. */
    val acceptedVersion: Int get() = prefs.getInt("accepted_legal_version", 0)

}
