/*
 * Acts as a splash screen that first refuses to run when either root check reports a rooted device
 * or the build fingerprint contains "generic". Otherwise, if the stored login session date is
 * earlier than today and no submitted survey rows carry any of the listed is_upload codes, it
 * clears the login flag and empties the cached scheme and survey tables. It then applies the saved
 * language and, after two seconds, opens MainDashboard or LoginActivity. Order matters, because
 * the delayed routing reads the LOGIN_FLAG preference that the session check may have just reset.
 */
package com.eltevel.kusum_siteengineer.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.dynamicanimation.animation.SpringForce
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.ProbabConsumer
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.model.scheme_list.UnloadParam
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer
import java.text.SimpleDateFormat
import java.util.Locale

class FullscreenActivity : AppCompatActivity() {
    /**
     * Used as the Context for preferences, dialogs and intents.
     */
    internal var mContext: FullscreenActivity = this
    /**
     * Holds the pending-row query result, and only its size is read.
     */
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var myLocale: Locale? = null
    /**
     * Bound to the main looper; the delayed routing is posted here and removed in onDestroy.
     */
    private val splashHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)

        // Checking for rooted device or emulator
        val isRooted = LTU.isRooted(mContext)
        // Second root check; if either check or the emulator test is true, the device is blocked.
        val rootBeer = RootBeer(mContext)
        val isEmulator =
            Build.FINGERPRINT.contains("generic")

        // In this branch no routing is posted; the non-cancelable dialog can only be closed with
        // Ok, which finishes the activity.
        if (isRooted || rootBeer.isRooted || isEmulator) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
                finish()
            }
            val alert = builder.create()
            alert.setCancelable(false)
            alert.show()
        } else {
            try {
                // When no session is stored the default is an earlier date, so a missing session
                // still goes through the cleanup check.
                val sessionTime =
                    ACU.MySP.getSPString(mContext, ACU.LOGIN_SESSION, "2021-02-02")
                // An empty stored value skips cleanup; a value not in yyyy-MM-dd form makes parse
                // throw, which the catch below absorbs.
                if (sessionTime != "") {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val prevDate = sdf.parse(ACU.MySP.getSPString(mContext, ACU.LOGIN_SESSION, "2021-02-02"))
                    val currentTime = DTU.currentDate
                    val currentDate = sdf.parse(currentTime)

                    // Both values are parsed as whole days, so a session saved today gives equal
                    // times and no cleanup, while any earlier day triggers the query.
                    if (currentDate.time > prevDate.time) {
                        workData =
                            SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                            )
                        LTU.LE("MainDashboard", "@@size::" + workData!!.size)

                        // No matching rows means nothing waits to be sent, so the login flag is
                        // cleared and the delayed routing below goes to LoginActivity.
                        if (workData!!.size <= 0) {
                            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)

                            SugarRecord.deleteAll(ProbabConsumer::class.java, null)
                            SugarRecord.deleteAll(Datum::class.java, null)
                            SugarRecord.deleteAll(SiteDatum::class.java, null)
                            SugarRecord.deleteAll(ParamDatum::class.java, null)
                            SugarRecord.deleteAll(SurveyParam::class.java, null)
                            SugarRecord.deleteAll(OptionKey::class.java, null)
                            SugarRecord.deleteAll(SchemeParams::class.java, null)
                            SugarRecord.deleteAll(ParamDatum_::class.java, null)
                            SugarRecord.deleteAll(SubmittedSurveyData::class.java, null)

                            SugarRecord.deleteAll(SubmittedUnloadingData::class.java, null)
                            SugarRecord.deleteAll(UnloadParam::class.java, null)
                            SugarRecord.deleteAll(ParamDatum__::class.java, null)
                            SugarRecord.deleteAll(OptionKey_::class.java, null)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the session check is only logged, and startup continues with the
                // locale and routing.
                e.printStackTrace()
            }

            try {
                // Only "mr" is kept; every other stored value falls back to English.
                val locale = ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en")
                if (locale == "mr") {
                    setLocale("mr")
                } else {
                    setLocale("en")
                }
            } catch (e: Exception) {
                setLocale("en")
            }

            // Runs 2000 ms later and reads LOGIN_FLAG after any reset done above.
            splashHandler.postDelayed({
                if (ACU.MySP.getSPBoolean(mContext, ACU.LOGIN_FLAG, false)) {
                    val intent = Intent(mContext, MainDashboard::class.java)
                    // The clear-task flags make the dashboard the root of a new task, so Back does
                    // not return to this splash screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                    // Zero animations make the switch to login appear without a transition.
                    overridePendingTransition(0, 0)
                }
            }, 2000)
        }
    }//End of onCreate

    /**
     * Builds a Locale from the code, writes it into this activity's Resources configuration and
     * passes the changed configuration to onConfigurationChanged directly.
     */
    fun setLocale(lang: String?) {

        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

    override fun onDestroy() {
        // Drops the pending routing so no activity is started after this one is destroyed.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    lateinit var springForce: SpringForce
}
