package com.ixtevel.android.logging

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 设备信息
 */
@Singleton
class DeviceInfo @Inject constructor(
    @ApplicationContext val context: Context
) {
}
