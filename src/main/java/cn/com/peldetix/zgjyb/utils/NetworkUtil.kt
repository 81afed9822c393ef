/*
 * Reports the transport of the active network by reading its NetworkCapabilities. Both checks
 * return false when the connectivity service, the active network or its capabilities are
 * unavailable.
 */
package cn.com.peldetix.zgjyb.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Ethernet counts as Wi-Fi here, so a wired connection also returns true.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
    fun isMobile(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Only the cellular transport is checked; Wi-Fi or Ethernet alone returns false.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
