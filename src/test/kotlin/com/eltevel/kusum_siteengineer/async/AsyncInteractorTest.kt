package com.eltevel.kusum_siteengineer.async

import android.os.Looper
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AsyncInteractorTest {

    private class Answer : OnRequestListener {
        var pid = 0
        var body: String? = null
        var error = false
        var onMain = false
        override fun onRequestCompletion(pid: Int, responseJson: String) = got(pid, responseJson, false)
        override fun onRequestCompletionError(pid: Int, error: String) = got(pid, error, true)
        private fun got(pid: Int, body: String, error: Boolean) {
            this.pid = pid; this.body = body; this.error = error
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
    }

    private fun await(answer: Answer): Answer {
        val end = System.currentTimeMillis() + 20_000
        while (answer.body == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    @After
    fun server() {
        System.clearProperty("kusum.api.url")
    }

    @Test
    fun noAnswerReachesTheErrorCallbackAsErrorJson() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("kusum.api.url", "http://127.0.0.1:$port/api/")
        val answer = Answer()
        AsyncInteractor().validateCredentialsAsync(answer, AppConstants.methodPost,
            AppConstants.TAG_ID_FORCE_UPDATE, AppConstants.URL.FORCE_UPDATE.url, mapOf("a" to null))
        await(answer)
        assertTrue(answer.error && answer.onMain)
        assertEquals(AppConstants.TAG_ID_FORCE_UPDATE, answer.pid)
        val result = Gson().fromJson(answer.body, ErrorModel::class.java).result!!
        assertEquals("failed", result.status)
        assertTrue(result.msg!!.isNotEmpty())
    }
}
