package com.eltevel.kusum_siteengineer.async

import android.os.Looper
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.login.LoginModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiServer
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AsyncInteractorTest {

    /**
     * Records the last callback: its pid, its body, whether it came through the error method, and
     * whether it ran on the main looper's thread.
     */
    private class Answer : OnRequestListener {
        var pid = 0
        var body: String? = null
        var error = false
        var onMain = false
        override fun onRequestCompletion(pid: Int, responseJson: String) = got(pid, responseJson, false)
        override fun onRequestCompletionError(pid: Int, error: String) = got(pid, error, true)
        private fun got(pid: Int, body: String, error: Boolean) {
            this.pid = pid; this.body = body; this.error = error
            // Checked inside the callback, so it reflects the thread the interactor delivered on.
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
    }

    private fun await(answer: Answer): Answer {
        // Waits at most 20 seconds; on timeout body stays null and the test's assertions fail
        // instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (answer.body == null && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main looper; without it a result handed over to
            // the main thread would never arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    /**
     * request is an extension lambda, so its body calls AsyncInteractor methods directly and gets
     * the Answer as it.
     */
    private fun send(request: AsyncInteractor.(Answer) -> Unit): Answer {
        val answer = Answer()
        AsyncInteractor().request(answer)
        return await(answer)
    }

    @After
    fun server() {
        // Cleared after each test so a redirected base URL does not leak into the next one.
        System.clearProperty("kusum.api.url")
    }

    @Test
    fun formRequestArrivesWithItsFieldsAndARefusalReachesTheErrorCallback() {
        ApiServer.ensureRunning()
        ApiServer.reset()
        val login = { password: String ->
            send {
                validateCredentialsAsync(it, AppConstants.methodPost, AppConstants.TAG_ID_LOGIN,
                    AppConstants.URL.LOGIN.url,
                    mapOf("email" to "engineer@example.com", "password" to password, "device_id" to null))
            }
        }
        // The map includes a null device_id value; the request still goes through and its body
        // parses as a LoginModel with status "success".
        val ok = login("Site@123")
        assertFalse(ok.error)
        assertTrue(ok.onMain)
        assertEquals("success", Gson().fromJson(ok.body, LoginModel::class.java).result!!.status)

        // One character more than the accepted password: the refusal goes to
        // onRequestCompletionError with the login pid and a body that parses as an ErrorModel.
        val refused = login("Site@1234")
        assertTrue(refused.error && refused.onMain)
        assertEquals(AppConstants.TAG_ID_LOGIN, refused.pid)
        assertEquals("Invalid email or password",
            Gson().fromJson(refused.body, ErrorModel::class.java).result!!.msg)
    }

    @Test
    fun multipartRequestArrivesWithItsTextAndFileParts() {
        ApiServer.ensureRunning()
        ApiServer.reset()
        // A three-byte temporary file serves as both signatures, while photo_1 gets an empty path
        // and benf_name a null value; the upload is still expected to succeed.
        val sign = File.createTempFile("sign", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val answer = send {
            validateCredentialsMultipartAsync(it, AppConstants.methodPost,
                AppConstants.TAG_ID_SUBMIT_GRIEVANCE, AppConstants.URL.SUBMIT_GRIEVANCE.url,
                mapOf("grievance_id" to "501", "resolve_description" to "Wiring fixed", "benf_name" to null),
                mapOf("se_signature" to sign.path, "benf_signature" to sign.path, "photo_1" to ""))
        }
        assertFalse(answer.error)
        assertEquals("success", Gson().fromJson(answer.body, SubmitGrievanceModel::class.java).result!!.status)

        // Reading the grievance list afterwards must show the resolve_description text as
        // grievance 501's comment, which shows the text part arrived.
        val list = send {
            validateCredentialsAsync(it, AppConstants.methodPost, AppConstants.TAG_ID_MY_GRIEVANCE,
                AppConstants.URL.MY_GRIEVANCE.url, emptyMap())
        }
        val grievance = Gson().fromJson(list.body, MyGrievanceModel::class.java).result!!.data!!
            .single { it.gid == "501" }
        assertEquals("Wiring fixed", grievance.comment)
    }

    @Test
    fun noAnswerReachesTheErrorCallbackAsErrorJson() {
        // Binding port 0 yields a free port, and closing the socket at once leaves nothing
        // listening on it.
        val port = ServerSocket(0).use { it.localPort }
        // Requests are aimed at that port, so the connection fails.
        System.setProperty("kusum.api.url", "http://127.0.0.1:$port/api/")
        val answer = send {
            validateCredentialsAsync(it, AppConstants.methodPost, AppConstants.TAG_ID_FORCE_UPDATE,
                AppConstants.URL.FORCE_UPDATE.url, emptyMap())
        }
        assertTrue(answer.error && answer.onMain)
        assertEquals(AppConstants.TAG_ID_FORCE_UPDATE, answer.pid)
        // Even with no server answer, the error callback gets JSON that parses as an ErrorModel
        // with status "failed" and a non-empty msg.
        val result = Gson().fromJson(answer.body, ErrorModel::class.java).result!!
        assertEquals("failed", result.status)
        assertTrue(result.msg!!.isNotEmpty())
    }
}
