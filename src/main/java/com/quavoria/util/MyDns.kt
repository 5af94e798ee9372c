/*
 * OkHttp resolver that asks the system for all addresses of a host and returns them with IPv4
 * addresses first. A NullPointerException from the lookup becomes an UnknownHostException, so
 * OkHttp treats it as a failed resolution.
 */
package com.quavoria.util

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class MyDns : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
       if(hostname.isBlank()){
           throw UnknownHostException("hostname==null")
       }
        try {
            val resultList = mutableListOf<InetAddress>()
            InetAddress.getAllByName(hostname).forEach {
                LogUtil.d(it.toString())
                if (it is Inet4Address) {
                    LogUtil.d("ipv4$it")
                    // Inserting at index 0 reverses the IPv4 order: system [A4, B6, C4] becomes
                    // [C4, A4, B6].
                    resultList.add(0, it)
                } else {
                    LogUtil.d("ipv6$it")
                    resultList.add(it)
                }
            }

            return resultList
        } catch (e: NullPointerException) {

            val unknownHostException = UnknownHostException("Broken system behaviour")

            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

}
