package com.ixtevel.android.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the application context, so this singleton keeps no Activity alive.
 */
@Singleton
class AvatarCacheManager @Inject constructor(
    @ApplicationContext private val context: Context
)
