package com.ixtevel.android.utils

import android.content.Context
import coil.annotation.ExperimentalCoilApi
import coil.imageLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the application context, so this singleton keeps no Activity alive.
 */
@Singleton
class AvatarCacheManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /** Drops the avatar images Coil keeps in memory and on disk, so the next account loads its own. */
    @OptIn(ExperimentalCoilApi::class)
    fun clearCache() {
        context.imageLoader.memoryCache?.clear()
        context.imageLoader.diskCache?.clear()
    }
}
