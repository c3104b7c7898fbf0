/*
 * Turns a received broadcast into a start of UploadIntentService, passing a fixed text extra under
 * PARAM_IN_MSG.
 */
package com.eltevel.kusum_siteengineer.view.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class UploadAlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * These constants are only declared here; onReceive starts the service for any intent it
         * gets.
         */
        const val ACTION = "com.codepath.example.servicesdemo.alarm"
        const val REQUEST_CODE = 12345
    }
    // Starts the upload service
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("TAG", "UploadIntentService::on receive")
        val waitIntent = Intent(context, UploadIntentService::class.java)
        waitIntent.putExtra(UploadIntentService.PARAM_IN_MSG,"bar")
        context.startService(waitIntent)
    }
}
