/*
 * Classifies the active network into a short label. It returns "unknown" without a connectivity
 * service and "none" when there is no active network or no capabilities for it. Otherwise
 * transports are checked in order, giving wifi, a cellular generation, ethernet or other.
 */
package com.ixtevel.android.logging

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkInfo @Inject constructor(
    @ApplicationContext val context: Context
) {
    fun getNetworkType(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "unknown"
        val network: Network = cm.activeNetwork ?: return "none"
        val capabilities = cm.getNetworkCapabilities(network) ?: return "none"

        // Order matters: a network reporting both Wi-Fi and cellular transport is labelled "wifi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // 需要 READ_PHONE_STATE 权限，否则会抛 SecurityException
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE)?.let { it as? TelephonyManager }
                // "cellular" remains the result when no TelephonyManager is available, the data
                // type is not in the list below, or reading it is denied.
                var networkGen = "cellular"
                tm?.let {
                    // Reading dataNetworkType needs phone-state permission; a SecurityException is
                    // caught and ignored, keeping the generic label.
                    try {
                        when (it.dataNetworkType) {
                            // A device on GPRS reports "2G", one on LTE "4G" and one on NR "5G".
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_CDMA -> {
                                networkGen = "2G"
                            }
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP -> {
                                networkGen = "3G"
                            }
                            TelephonyManager.NETWORK_TYPE_LTE -> {
                                networkGen = "4G"
                            }
                            TelephonyManager.NETWORK_TYPE_NR -> {
                                networkGen = "5G"
                            }
                        }
                    } catch (e: SecurityException) {
                    }
                }
                networkGen
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
