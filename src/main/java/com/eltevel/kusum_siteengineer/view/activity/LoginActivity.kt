/*
 * Runs the login screen of a field app: it blocks rooted devices and emulators, wires the login
 * form, and turns the presenter's callbacks into saved session data and navigation to
 * MainDashboard. In onCreate the device checks come first, and only a device that passes reaches
 * initializeUI. initializeUI creates the LoginPresenterImpl and attaches the click listeners that
 * use it, so the presenter and the buttons that call it come into being together. The login button
 * validates the form, shows progress and calls loginApiCall. The presenter then answers through
 * the ILoginView callbacks, which stop progress, save the user's fields through ACU.MySP, set the
 * login flag and session, and start the dashboard. The forgot-password, language and privacy
 * dialogs are separate side paths that share the same presenter and the stored locale key.
 */
package com.eltevel.kusum_siteengineer.view.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.database.CursorWindow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.ActivityLoginBinding
import com.eltevel.kusum_siteengineer.interfaces.login.ILoginPresenter
import com.eltevel.kusum_siteengineer.interfaces.login.ILoginView
import com.eltevel.kusum_siteengineer.interfaces.login.LoginPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.forgot_password.ForgotPasswordModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.login.LoginModel
import com.eltevel.kusum_siteengineer.model.login.error.LoginErrorModel
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.ProbabConsumer
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.model.scheme_list.UnloadParam
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer
import java.lang.reflect.Field
import java.util.Locale

/**
 * Acts as the ILoginView that LoginPresenterImpl reports back to, and as the single click listener
 * for every button wired in initializeUI; onClick tells the buttons apart by view id.
 */
class LoginActivity : AppCompatActivity(), ILoginView, View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Passed as the tag to LTU.TIS in validateInputs, to Log.i in requestPermissions and to LTU.LE
     * in FCMRegistration.
     */
    internal var TAG: String = "LoginActivity"
    /**
     * Assigned to this in the init block, so it is set before onCreate runs and can serve as the
     * Context for every helper call and dialog.
     */
    internal var mContext: LoginActivity
    internal var btnDialogCancel: TextView? = null
    internal var btnDialogSend: TextView? = null
    internal var edtDialogForgotPassword: EditText? = null
    /**
     * Kept as a field so the Send and Cancel listeners created in forgotPasswordDiaog can dismiss
     * the same dialog instance later.
     */
    private var dialog: Dialog? = null
    /**
     * Fetched again each time a forgot-password dialog button is handled, then used to hide the
     * keyboard tied to the email field's window token.
     */
    private var `in`: InputMethodManager? = null
    private var builder: AlertDialog.Builder? = null
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    var limit: Int = 0
    private var dialogLang: Dialog? = null
    private var myLocale: Locale? = null

    /**
     * Stays null until initializeUI runs. On a blocked device it is never created, but the
     * listeners that dereference it with !! are never attached there either.
     */
    private var mILoginPresenter: ILoginPresenter? = null

    init {
        mContext = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The device is treated as rooted if either LTU.isRooted or RootBeer's own isRooted check
        // reports true; both results are combined at the branch below.
        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)

        // A build fingerprint containing the substring "generic" counts as an emulator and is
        // blocked like a rooted device.
        val isEmulator = Build.FINGERPRINT.contains("generic")
        try {
            // Enlarge the CursorWindow (100 MB) so large rows can be read
            val CURSOR_WINDOW_SIZE = 100 * 1024 * 1024

            // The field is private and static, so reflection makes it accessible and set(null,
            // ...) writes the class-level value. If the field is missing or access is refused, the
            // exception is printed and startup goes on with the default size.
            val field: Field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.setAccessible(true)
            field.set(null, CURSOR_WINDOW_SIZE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The app is blocked on rooted devices and emulators
        if (!isRooted && !rootBeer.isRooted && !isEmulator) {
            requestPermissions()
            initializeUI()
            try {
                // Wrapped on its own so that a failure while starting Firebase leaves the
                // already-initialized login form usable.
                FCMRegistration()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The dialog cannot be cancelled by back or an outside touch, so Ok, which finishes
            // the activity, is the only way out.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, which ->
                dialog.cancel()
                this.finish()
            }
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Runs on every onCreate that passes the device checks, including the recreate() triggered by
     * a language change, so the table wipe below repeats each time as well.
     */
    private fun initializeUI() {
        mILoginPresenter = LoginPresenterImpl(this)
        binding.activityLoginBtnLogin.setOnClickListener(this)
        binding.activityLoginBtnForgotPassword.setOnClickListener(this)
        binding.activityLoginBtnRegister.setOnClickListener(this)
        binding.activityLoginIvLanguage.setOnClickListener(this)
        binding.activityLoginCheckboxPrivacyPolicy.setOnClickListener(this)

        try {
            // A null where clause makes deleteAll remove every row of the class's table, which
            // empties the cached scheme-list data before a new login. One try covers all thirteen
            // calls, so an exception from one of them skips the deletes that follow it.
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
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Tapping the right-hand drawable toggles password visibility
        binding.activityLoginEdtPassword?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. With getRight()
                    // = 1000 and a 48-pixel icon, only a release at raw X 952 or more counts as a
                    // tap on the icon.
                    if (event.getRawX() >= binding.activityLoginEdtPassword!!.getRight() - binding.activityLoginEdtPassword!!.getCompoundDrawables()[2].getBounds().width()
                    ) {
                        // The comparison is against TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone.
                        // The hidden state is TYPE_CLASS_TEXT or'd with
                        // TYPE_TEXT_VARIATION_PASSWORD, so each tap flips between those two values
                        // and swaps the icon to match.
                        if (binding.activityLoginEdtPassword!!.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                            binding.activityLoginEdtPassword!!.setInputType(
                                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            )
                            binding.activityLoginEdtPassword!!.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.eye,
                                0
                            )
                            return true
                        } else {
                            binding.activityLoginEdtPassword!!.setInputType(
                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            )
                            binding.activityLoginEdtPassword!!.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.eye_close,
                                0
                            )
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Every wired button reaches this single handler, and the branch is chosen by the clicked
     * view's id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.activity_login_btn_login -> try {
                // validateInputs shows its own message when it fails, so this branch only starts
                // progress and calls the presenter. That progress is stopped in whichever callback
                // the presenter invokes.
                if (validateInputs()) {
                    Utils.showProgress(mContext)
                    val email: String = binding.activityLoginEdtUsername!!.getText().toString()
                    val strPassword = binding.activityLoginEdtPassword!!.getText().toString()
                    mILoginPresenter!!.loginApiCall(email, strPassword)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            R.id.activity_login_textview_privacy_policy -> dialogCustomPolicy()

            R.id.activity_login_btn_register -> {}

            R.id.activity_login_btn_forgot_password -> forgotPasswordDiaog()

            R.id.activity_login_iv_language -> languageDialog()
        }
    }

    /**
     * Builds the language chooser each time it is opened and keeps it in dialogLang so the close
     * icon can dismiss it.
     */
    private fun languageDialog() {
        dialogLang = Dialog(this, android.R.style.Theme_Dialog)
        dialogLang!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_language, null)
        dialogLang!!.setContentView(view)
        dialogLang!!.setCanceledOnTouchOutside(true)
        val window = dialogLang!!.getWindow()
        val wlp = window!!.getAttributes()

        // Centred with zero offsets and a transparent window background, so only the shapes drawn
        // by dialog_language itself are visible.
        wlp.gravity = Gravity.CENTER
        wlp.x = 0
        wlp.y = 0
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogLang!!.show()

        val btnEnglish = dialogLang!!.findViewById<View>(R.id.dialog_lang_btn_english) as TextView
        val btnMarathi = dialogLang!!.findViewById<View>(R.id.dialog_lang_btn_marathi) as TextView
        val ivClose = dialogLang!!.findViewById<View>(R.id.dialog_lang_iv_close) as ImageView
        // When no locale has been stored, "en" is the fallback, so English is highlighted until
        // Marathi is picked once.
        if (ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en") == "mr") {
            btnEnglish.setBackground(resources.getDrawable(R.drawable.btn_gray))
            btnMarathi.setBackground(resources.getDrawable(R.drawable.btn_signup))
            btnEnglish.setTextColor(resources.getColor(R.color.colorTextPrimary))
            btnMarathi.setTextColor(
                resources.getColor(
                    R.color.colorWhite
                )
            )
        } else {
            btnEnglish.setBackground(resources.getDrawable(R.drawable.btn_signup))
            btnMarathi.setBackground(resources.getDrawable(R.drawable.btn_gray))
            btnEnglish.setTextColor(resources.getColor(R.color.colorWhite))
            btnMarathi.setTextColor(resources.getColor(R.color.colorTextPrimary))
        }
        btnEnglish.setOnClickListener {
            btnEnglish.setBackground(resources.getDrawable(R.drawable.btn_signup))
            btnMarathi.setBackground(resources.getDrawable(R.drawable.btn_gray))
            btnEnglish.setTextColor(resources.getColor(R.color.colorWhite))
            btnMarathi.setTextColor(
                resources.getColor(
                    R.color.colorTextPrimary
                )
            )
            // The choice is saved before recreate() so the stored value outlives the activity
            // being destroyed, and setLocale runs first so the recreated views inflate with the
            // new resources.
            ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
            setLocale("en")
            recreate()
        }

        btnMarathi.setOnClickListener {
            btnEnglish.setBackground(resources.getDrawable(R.drawable.btn_gray))
            btnMarathi.setBackground(resources.getDrawable(R.drawable.btn_signup))
            btnEnglish.setTextColor(resources.getColor(R.color.colorTextPrimary))
            btnMarathi.setTextColor(
                resources.getColor(
                    R.color.colorWhite
                )
            )
            ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "mr")
            setLocale("mr")
            recreate()
        }
        ivClose.setOnClickListener { dialogLang!!.dismiss() }
    }

    /**
     * Results are first forwarded to every attached fragment. A request code of 100 with RESULT_OK
     * then starts a login that uses the "status" extra as the password and an empty user name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val strPassword = data!!.getExtras()!!.getString("status")
                Utils.showProgress(mContext)
                val userName = ""
                mILoginPresenter!!.loginApiCall(userName, strPassword!!)
            }
        }
    }

    /**
     * Changes the locale on this activity's Resources configuration, then calls
     * onConfigurationChanged with the updated object; that override only passes it to super.
     */
    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res = resources
        val dm = res.getDisplayMetrics()
        val conf = res.getConfiguration()
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Opens a fresh dialog on every call and overwrites the dialog and view fields, so the
     * listeners below always act on the newest instance.
     */
    private fun forgotPasswordDiaog() {
        dialog = Dialog(this, android.R.style.Theme_Dialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_forgot_password, null)
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.getWindow()
        val wlp = window!!.getAttributes()

        wlp.gravity = Gravity.CENTER
        wlp.x = 0
        wlp.y = 0
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()

        edtDialogForgotPassword =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_edt_email) as EditText
        btnDialogSend =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_btn_send) as TextView
        btnDialogCancel =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_btn_cancel) as TextView

        btnDialogCancel!!.setOnClickListener(View.OnClickListener {
            dialog!!.dismiss()
            `in` = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            `in`!!.hideSoftInputFromWindow(edtDialogForgotPassword!!.getWindowToken(), 0)
        })
        btnDialogSend!!.setOnClickListener(View.OnClickListener {
            // An empty field shows EMPTY_FIELD and leaves the dialog open; non-empty input goes on
            // to the VU.isEmailId check before any call is made.
            if (edtDialogForgotPassword!!.getText().toString().length > 0) {
                if (VU.isEmailId(edtDialogForgotPassword!!)) {
                    LTU.TOAST_L(mContext, ACU.MSG.INVALID_EMAIL)
                    return@OnClickListener
                }
                // The dialog is dismissed and the keyboard hidden right after the call, without
                // waiting for it. The outcome arrives later through onForgotPasswordSuccess or
                // onForgotPasswordError.
                mILoginPresenter!!.forgotPasswordApiCall(
                    edtDialogForgotPassword!!.getText().toString()
                )
                dialog!!.dismiss()
                `in` = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                `in`!!.hideSoftInputFromWindow(
                    edtDialogForgotPassword!!.getWindowToken(),
                    0
                )
            } else {
                LTU.TOAST_L(mContext, ACU.MSG.EMPTY_FIELD)
            }
        })
    }

    /**
     * Checks run in a fixed order: user name, then password, then the privacy checkbox. It returns
     * at the first failure, so only one message shows at a time, and only the two text fields get
     * the shake animation and red hint.
     */
    private fun validateInputs(): Boolean {
        val shakeAnimation =
            AnimationUtils.loadAnimation(this@LoginActivity, R.anim.shake)
        if (VU.isEmpty(binding!!.activityLoginEdtUsername)) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_empty_username)
            )
            binding!!.activityLoginEdtUsername!!.startAnimation(shakeAnimation)
            binding!!.activityLoginEdtUsername!!.setHintTextColor(resources.getColor(R.color.error_color))
            return false
        } else if (VU.isEmpty(binding!!.activityLoginEdtPassword)) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_empty_password)
            )
            binding!!.activityLoginEdtPassword!!.startAnimation(shakeAnimation)
            binding!!.activityLoginEdtPassword!!.setHintTextColor(
                resources.getColor(
                    R.color.error_color
                )
            )
            return false
        } else if (!binding!!.activityLoginCheckboxPrivacyPolicy!!.isChecked) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_empty_privacy_policy)
            )
            return false
        }

        return true
    }

    //***********************************login api response*****************************************//
    override fun onLoginSuccess(pid: Int, loginModel: LoginModel) {
        // Every path inside this try stops the progress started in onClick, except a path that
        // throws before reaching a stopProgress call, since the catch only prints the trace.
        try {
            if (loginModel.result?.status == "success") {
                // Store the server date in SharedPreferences
                val editor = mContext.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                val currentDate: String = loginModel.result?.data?.server_date!!
                editor.putString("lastDate", currentDate).apply()

                // When DTU reports a changed date or timezone, nothing from the response is saved
                // and the login flag is left alone. A non-cancelable dialog is shown instead, and
                // its Ok finishes the activity.
                if (DTU.isDateOrTimezoneChanged(mContext)) {
                    Utils.stopProgress(mContext)
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(mContext.getString(R.string.app_name))
                    builder.setMessage(resources.getString(R.string.str_hint_date_time_changed))
                    builder.setPositiveButton(
                        "Ok",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.cancel()
                            this.finish()
                        })
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Every user and vendor field is stored through ACU.MySP under its own key.
                    // For fields passed through toString(), a missing value is saved as the text
                    // "null": if data.id is null, USER_ID becomes "null".
                    ACU.MySP.setSPString(mContext, ACU.USER_TOKEN, loginModel.result?.data?.accessToken)
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_ID, loginModel.result?.data?.vendorId)
                    ACU.MySP.setSPString(mContext, ACU.USER_NAME, loginModel.result?.data?.name)
                    ACU.MySP.setSPString(mContext, ACU.USER_ID, loginModel.result?.data?.id.toString())
                    ACU.MySP.setSPString(mContext, ACU.USER_PROFILE, loginModel.result?.data?.profilePic.toString())
                    ACU.MySP.setSPString(mContext, ACU.ADDRESS, loginModel.result?.data?.address)
                    ACU.MySP.setSPString(mContext, ACU.MOBILE_NO, loginModel.result?.data?.contact.toString())
                    ACU.MySP.setSPString(mContext, ACU.USER_EMAIL, loginModel.result?.data?.email.toString())
                    ACU.MySP.setSPString(mContext, ACU.GROUP_ID, loginModel.result?.data?.groupId.toString())
                    ACU.MySP.setSPString(mContext, ACU.DEPT_ID, loginModel.result?.data?.departmentId.toString())
                    ACU.MySP.setSPString(mContext, ACU.DESG_ID, loginModel.result?.data?.designationId.toString())
                    ACU.MySP.setSPString(mContext, ACU.DIST_ID, loginModel.result?.data?.distId.toString())
                    ACU.MySP.setSPString(mContext, ACU.DIST_NAME, loginModel.result?.data?.distName.toString())
                    ACU.MySP.setSPString(mContext, ACU.OFFICE_ID, loginModel.result?.data?.officeId.toString())
                    ACU.MySP.setSPString(mContext, ACU.FIELD_OFFICE_ID, loginModel.result?.data?.fieldOfficeId.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_NAME, loginModel.result?.data?.venName.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_ADDRESS, loginModel.result?.data?.venAddress.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_CATEGORY, loginModel.result?.data?.venCategory.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_VALIDITY, loginModel.result?.data?.venDateOfValidity.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_ICE_CERT, loginModel.result?.data?.venIecCert.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_ORDER_NO, loginModel.result?.data?.venWorkOrderNo.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_ORDER_DATE, loginModel.result?.data?.venWorkOrderDate.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_CONTROLLER_ID, loginModel.result?.data?.controllerIds.toString())
                    ACU.MySP.setSPString(mContext, ACU.VENDOR_PANNEL_ID, loginModel.result?.data?.panelIds.toString())


                    //Stopping progress
                    Utils.stopProgress(mContext)

                    // updating login flag
                    ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)

                    // updating login session
                    ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)

                    // CLEAR_TOP plus NEW_TASK, followed by finish(), takes the login screen off
                    // the back stack, so Back from the dashboard does not return here.
                    val i = Intent(mContext, MainDashboard::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                    finish()
                }
            } else {
                //Stopping progress
                Utils.stopProgress(mContext)
                // A non-"success" status shows the server's message and keeps the user on the form
                // with the entered values intact.
                LTU.TOAST_L(mContext, loginModel.result?.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only stops progress and shows the server message; the session and stored fields are left
     * unchanged.
     */
    override fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel) {
        try {
            //Stopping progress
            Utils.stopProgress(mContext)
            LTU.TOAST_L(mContext, loginErrorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success an informational dialog is shown whose OK has no action beyond the default
     * dismiss. Any other status shows the server's message as a toast.
     */
    override fun onForgotPasswordSuccess(pid: Int, forgotPasswordModel: ForgotPasswordModel) {
        try {
            if (forgotPasswordModel.result?.status == "success") {
                builder = AlertDialog.Builder(this)
                builder!!.setTitle(resources.getString(R.string.str_forgotpass_title))
                builder!!.setMessage(resources.getString(R.string.str_forgotpass_msg))
                builder!!.setPositiveButton(resources.getString(R.string.btn_ok)) { dialog, which -> }
                builder!!.show()
            } else {
                LTU.TOAST_L(mContext, forgotPasswordModel.result?.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onForgotPasswordError(pid: Int, errorData: String) {
        LTU.TOAST_L(mContext, errorData)
    }

    override fun onDistrictVillageListSuccess(pid: Int, mDistrictVillageListModel: DistrictVillageListModel) {
    }

    /**
     * Despite reporting an error, this callback marks the user logged in, stamps the session and
     * opens the dashboard, the same steps as the grievance callbacks.
     */
    override fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, mErrorModel.result?.msg)

            //Stopping progress
            Utils.stopProgress(mContext)

            // updating login flag
            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
            // updating login session
            ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)

            val i = Intent(mContext, MainDashboard::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
    }

    /**
     * Only stops progress. It does not navigate, and nothing about the session changes.
     */
    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
        try {
            // Stopping progress
            Utils.stopProgress(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The status decides only whether the local grievance rows are replaced. Both branches then
     * set the login flag and session and open the dashboard.
     */
    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
        try {
            if (mMyGrievanceModel.result?.status == "success") {
                // The fully qualified name picks the grievance package's Datum, which is a
                // different class from the scheme_list Datum imported above and cleared in
                // initializeUI.
                SugarRecord.deleteAll(com.eltevel.kusum_siteengineer.model.grievance.Datum::class.java, null)
                // saving grievances
                for (datum_ in mMyGrievanceModel.result?.data!!) {
                    // Saves each grievance record received in the response, after the delete above
                    // has cleared the old ones.
                    datum_.save()
                }

                // Stopping progress
                Utils.stopProgress(mContext)

                // updating Login Flag
                ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
                // updating login session
                ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)

                val i = Intent(mContext, MainDashboard::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                finish()
            } else {
                // Stopping progress
                Utils.stopProgress(mContext)
                // updating Login Flag
                ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
                // updating login session
                ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)

                val i = Intent(mContext, MainDashboard::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed grievance fetch still completes the login and opens the dashboard, so this call
     * never keeps the user off the dashboard.
     */
    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        try {
            // Stopping progress
            Utils.stopProgress(mContext)

            // updating Login Flag
            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
            // updating login session
            ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)

            val i = Intent(mContext, MainDashboard::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Requests the runtime permissions the app needs.
    private fun requestPermissions() {

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            Log.i(
                TAG,
                resources.getString(R.string.str_msg_permission_rationale)
            )
            // The Snackbar stays up indefinitely, and the permission request runs only when the
            // user taps its OK action.
            showSnackbar(
                R.string.str_msg_permission_rationale, android.R.string.ok
            ) { // Request permission
                // The rationale check looks only at WRITE_EXTERNAL_STORAGE, yet both branches
                // request the same five permissions under one request code.
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    REQUEST_PERMISSIONS_REQUEST_CODE
                )
            }
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and ticked the 'Don't ask again' checkbox.
            Log.i(
                TAG,
                resources.getString(R.string.str_err_msg_permission)
            )
            // Requested straight away with no explanation. The system may answer at once without
            // showing anything, as the comment above notes.
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Shows a [Snackbar].
     *
     * @param mainTextStringId The id for the string resource for the Snackbar text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the Snackbar action.
     */
    private fun showSnackbar(
        mainTextStringId: Int, actionStringId: Int,
        listener: View.OnClickListener
    ) {
        // Attached to the activity's content root, so it appears whatever layout is inflated.
        Snackbar.make(
            findViewById<View>(android.R.id.content),
            getString(mainTextStringId),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(actionStringId), listener).show()
    }

    //**************************************************for fcm notification*****************************************************//
    private fun FCMRegistration() {
        // The token request runs asynchronously. When it succeeds, the new token is stored under
        // FCM_REG_ID; when it fails, only a log line is written.
        val task = FirebaseInstanceId.getInstance().instanceId
        task.addOnSuccessListener { instanceIdResult ->
            val token = instanceIdResult!!.token
            LTU.LE(TAG, "token::::new:$token")
            ACU.MySP.setSPString(mContext, ACU.FCM_REG_ID, token)
        }.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                LTU.LE(TAG, "token::::onFailure:$e")
            }
        })

        try {
            // This read runs before the success listener can fire, because Task listeners added
            // without an executor run on the main thread after this method returns. It therefore
            // logs the token saved on an earlier launch, or "not available" on the first one.
            val token =
                ACU.MySP.getSPString(applicationContext, ACU.FCM_REG_ID, "not available")
            LTU.LE(TAG, "tokenss:$token")
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Uses a local dialog, not a field. It closes through the close icon or a touch outside it.
     */
    private fun dialogCustomPolicy() {
        val dialog = Dialog(mContext, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        val wlp = window!!.attributes

        wlp.gravity = Gravity.CENTER
        wlp.x = 0
        wlp.y = 0
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val ivClose = dialog.findViewById<View>(R.id.dialog_privacy_iv_close) as ImageView

        ivClose.setOnClickListener({ dialog.dismiss() })
    }

    companion object {
        /**
         * Code used in requesting runtime permissions.
         */
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }
}
