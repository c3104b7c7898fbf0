/*
 * Serves as the application object: it sets up the Sugar ORM database when the process starts and
 * keeps one lazily built Volley request queue, which the rest of the app reaches through the
 * static instance. Requests go in through the two addToRequestQueue overloads, which stamp a tag
 * so cancelPendingRequests can later drop them by that tag. A static flag records whether an
 * activity is in front, and it is only as current as the last activityResumed or activityPaused
 * call.
 */
package com.eltevel.kusum_siteengineer

import android.content.Context
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley
import com.orm.SchemaGenerator
import com.orm.SugarApp
import com.orm.SugarContext
import com.orm.SugarDb

class AppController : SugarApp() {

    companion object {
        val TAG = AppController::class.java.simpleName

        /**
         * Set in onCreate, so it stays null until the application object has been created.
         */
        var instance: AppController? = null
            @Synchronized get
            private set
        /**
         * Shared across the process, and changed only by the two methods below.
         */
        private var activityVisible = false
        fun activityResumed() {
            activityVisible = true
        }

        fun activityPaused() {
            activityVisible = false
        }

        fun isActivityVisible(): Boolean {
            return activityVisible
        }
    }
    private val socketTimeout = 10000//10 seconds - change to what you want
    private var mRequestQueue: RequestQueue? = null
    private var mImageLoader: ImageLoader? = null
    /**
     * Built on first access from the application context, so the queue is not tied to any
     * activity; later reads return the same queue.
     */
    val requestQueue: RequestQueue
        get() {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(applicationContext)
            }

            return mRequestQueue!!
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // SugarContext must be initialised before SugarDb and SchemaGenerator are used below.
        SugarContext.init(this@AppController)

        val schemaGenerator = SchemaGenerator(this@AppController)
        // A failure here is only printed, and the upgrade below still runs.
        try {
            schemaGenerator.createDatabase(SugarDb(this@AppController).db)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Upgrade the local schema from version 8 to 9
        schemaGenerator.doUpgrade(SugarDb(this@AppController).db, 8, 9)

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        super.onTerminate()
        try{
            SugarContext.terminate()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    val imageLoader: ImageLoader?
        get() {
            // Read only to force the queue into existence before the loader field is returned.
            requestQueue
            return mImageLoader
        }

    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        // An empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels such
        // requests.
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        requestQueue.add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.tag = TAG
        // With a max retry count of -1, Volley's attempt check fails on the first error, so the
        // request is sent only once.
        req.retryPolicy = DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(req)
    }

    fun requestRetryPoilcy() {
        val policy = DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }

    fun cancelPendingRequests(tag: Any) {
        // If no request was ever queued, the queue does not exist and nothing happens.
        if (mRequestQueue != null) {
            mRequestQueue!!.cancelAll(tag)
        }
    }
}
