/*
 * Finds the first non-loopback address across all network interfaces, in the order the platform
 * lists them, that belongs to the requested family; if none matches or any call throws, control
 * reaches the empty-string return.
 */
package com.jalvatro.sdk.commonutils

import java.net.NetworkInterface
import java.util.Collections

object NetworkUtil {
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            interfaces.flatMap { Collections.list(it.inetAddresses) }
                    .filter { !it.isLoopbackAddress }
                    .forEach {
                        val sAddr = it.hostAddress
                        // A colon in the text marks IPv6, and an address with no colon counts as
                        // IPv4.
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                // Example: fe80::1%wlan0 gives FE80::1.
                                return if (delim < 0) sAddr.toUpperCase() else sAddr.substring(0, delim).toUpperCase()
                            }
                        }
                    }
        } catch (ignored: Exception) {
        } // eat exceptions
        return ""
    }
}
