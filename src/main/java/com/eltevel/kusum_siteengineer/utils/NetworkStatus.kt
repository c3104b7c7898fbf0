package com.eltevel.kusum_siteengineer.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {

    /**
     * True when the device has a connected network.
     */
    fun checkNetworkStatus(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
