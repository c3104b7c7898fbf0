package com.eltevel.kusum_siteengineer.async

/**
 * Answers of AsyncInteractor requests, on the main thread. pid is the AppConstants.TAG_ID_* the
 * request was sent with.
 */
interface OnRequestListener {
    /**
     * responseJson is the body of a 2xx answer.
     */
    fun onRequestCompletion(pid: Int, responseJson: String)

    /**
     * error is JSON of the form {"result":{"status":..,"msg":..}}: the server's body of a refused
     * request, or one made here when no answer came.
     */
    fun onRequestCompletionError(pid: Int, error: String)
}
