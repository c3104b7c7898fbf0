/*
 * Holds app-wide constants and small helpers: key strings for stored values, user-facing message
 * texts, numeric and string flags, and helpers for device details, date formatting and hiding the
 * keyboard. String values go through MySP.getSPString and setSPString, which both open one
 * encrypted preferences file through getEncryptedSharedPreferences. Boolean values go through the
 * default shared preferences instead, so the two kinds live in separate stores. The date helpers
 * convert between epoch seconds held as text and "dd-MMM-yyyy" strings.
 */
package com.eltevel.kusum_siteengineer.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.text.SimpleDateFormat
import java.util.Date

object ACU {

    val TAG = "ACU"
    val APP_NAME = "RestroOnlineBooking"
    val APP_VERSION = "1"

    val GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID" //GCM
    val ANALYTICS_PROJECT_ID = "YOUR_ANALYTICS_PROJECT_ID"
    val FB_ID = "YOUR_FB_APP_ID"

    /**
     * ACU.USER_NAME holds the same string as MySP.USER_NAME, so both name the same stored entry in
     * whichever store they are used with.
     */
    val USER_TOKEN = "user_token"
    val LOGIN_FLAG = "login_flag"
    val USER_ID = "client_id"
    val USER_NAME = "user_name"
    val USER_EMAIL = "user_email"
    val USER_PROFILE = "user_profile"
    val CURR_LAT = "curr_lat"
    val CURR_LONG = "curr_long"
    val IMAGE_LAT = "IMAGE_LAT"
    val IMAGE_LONG = "IMAGE_LONG"
    val VENDOR_NAME = "vendor_name"
    val VENDOR_ADDRESS = "vendor_address"
    val VENDOR_CATEGORY = "vendor_category"
    val VENDOR_ICE_CERT = "vendor_cert"
    val VENDOR_VALIDITY = "vendor_validity"
    val VENDOR_ORDER_NO = "vendor_order_no"
    val VENDOR_ORDER_DATE = "vendor_order_date"
    val IS_MAINTAINANCE = "is_maintainance"
    val VENDOR_CONTROLLER_ID = "vendor_controller_id"
    val VENDOR_PANNEL_ID = "vendor_pannel_id"
    val VENDOR_PUMP_ID = "vendor_pump_id"
    val FILTER_TALUKA_ID = "filter_taluka_id"
    val FILTER_DISTRICT_ID = "filter_district_id"
    val FILTER_VILLAGE_ID = "filter_village_id"
    val UPLOAD_ERROR_MESSAGE = "UPLOAD_ERROR_MESSAGE"
    val DELIVERY_ADDRESS = "delivery_address"
    val DELIVERY_ADDRESS_ID = "delivery_address_id"
    val FCM_REG_ID = "fcm_reg_id"
    val SCHEME_NAME = "scheme_name"
    val SELECTED_PHOTOS = "user_photos"
    val ADDRESS = "address"
    val TALUKA = "taluka"
    val VILLAGE = "village"
    val GRAM = "gram"
    val PANEL_ID_SET = "PANEL_ID_SET"

    val NOTIFICATION_ALERT = "notification_alert"
    val MESSAGE_ALERT = "message_alert"
    val CROP_IMAGE_PATH = "CROP_IMAGE_PATH"
    val IS_SUBMIT = "is_submit"
    val MOBILE_NO = "mobile_no"
    val GROUP_ID = "group_id"
    val DEPT_ID = "dept_id"
    val DESG_ID = "desg_id"
    val DIST_ID = "dist_id"
    val DIST_NAME = "dist_name"
    val OFFICE_ID = "office_id"
    val FIELD_OFFICE_ID = "field_office_id"
    val VENDOR_ID = "vendor_id"
    val SURVEY_IMG = "survey_img"
    val BENF_ADDRESS = "benf_address"
    val BENF_ADHAR = "benf_adhar"
    val BENF_NAME = "benf_name"
    val VERIFICATION_ACQUISITION = "verification_acquisition"
    val TARGET_WORK = "target_work"
    val COMPLETED_WORK = "completed_work"
    val SITE_ID = "site_id"
    val SELECTED_SCHEME_ID = "selected_scheme_id"
    val SELECTED_PARAM_ID = "selected_param_id"
    val SELECTED_LOCEL = "selected_local"

    val LAST_REFRESH_TIME = "LAST_REFRESH_TIME"

    val LOGIN_SESSION = "login_session"

    /**
     * Only spaces are encoded: for example, "Pixel 7 Pro" becomes "Pixel%207%20Pro". Every other
     * character passes through unchanged.
     */
    fun getModel(): String {

        var MD = Build.MODEL
        if (MD.contains(" ")) {
            MD = MD.replace(" ", "%20")
        }
        return MD
    }

    /**
     * Uses the same space-to-"%20" rule as getModel, applied to the manufacturer string.
     */
    fun getManufacturer(): String {

        var MF = Build.MANUFACTURER
        if (MF.contains(" ")) {
            MF = MF.replace(" ", "%20")
        }
        return MF
    }

    fun getVersion(): String {

        val OSversion = Build.VERSION.RELEASE // e.g. myVersion := "1.6"
        return OSversion
    }

    object MySP {

        /**
         * These keys are var, so any caller can reassign them at runtime. Every later read or
         * write then uses the new name.
         */
        var USER_NAME = "user_name"
        var USER_MOBILE = "user_mobile"
        var IS_LOGIN = "is_login"
        var CONSISTENCY_ID = "consistency_id"

        val FROM_TO="from_to"

        /**
         * Get Data from Shared Preferences
         */
        fun getSPString(context: Context?, tag: String, defltValue: String): String {

            val preferences = PreferenceManager
                    .getDefaultSharedPreferences(context)

            val shared_prefrence = getEncryptedSharedPreferences(context)
            val str = shared_prefrence!!.getString(tag, defltValue)
            return str!!
        }

        /**
         * Writes to the same encrypted file that getSPString reads. apply() queues the disk write,
         * but the new value is visible to the next read at once. A null context or a failure while
         * creating the key or opening the file is caught here, and the method returns false
         * without writing.
         */
        fun setSPString(context: Context?, tag: String, value: String?): Boolean {
            var flag = false
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            try {
                val shared_prefrence = getEncryptedSharedPreferences(context)
                shared_prefrence!!.edit().putString(tag, value).apply()


                flag = true
                return flag
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return flag
        }

        /**
         * Each call fetches or creates the AES-256-GCM master key in the Android keystore and
         * reopens the same named file, so every get and set repeats this setup. Key names are
         * encrypted deterministically with AES256_SIV, which makes the same tag always map to the
         * same stored entry. Values are encrypted with AES256_GCM.
         */
        fun getEncryptedSharedPreferences(context: Context?): SharedPreferences? {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val sharedPrefsFile = "secret_shared_prefs_file"

            val sharedPreferences = EncryptedSharedPreferences.create(
                    sharedPrefsFile,
                    masterKeyAlias,
                    context!!,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )


            return sharedPreferences

        }

        /**
         * Reads from the default preferences, not the encrypted file. A tag written with
         * setSPString is therefore not seen here, and this returns the default instead.
         */
        fun getSPBoolean(context: Context?, tag: String, defltValue: Boolean): Boolean {
            val preferences = PreferenceManager
                    .getDefaultSharedPreferences(context)

            return preferences.getBoolean(tag, defltValue)!!
        }

        /**
         * A null value makes value!! throw inside the try. The exception is caught, nothing is
         * written, and the method returns false.
         */
        fun setSPBoolean(context: Context?, tag: String, value: Boolean?): Boolean {
            var flag = false
            val preferences = PreferenceManager
                    .getDefaultSharedPreferences(context)
            try {
                val editor = preferences.edit()
                editor.putBoolean(tag, value!!).apply()
                flag = true
                return flag
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return flag
        }
    }

    object MSG {

        val LOGOUT_DONE = ""
        val PLEASE_WAIT = "Please wait...."
        val CONFIGURE = "You are set to go."
        val SUCCESSFUL = "Wow, you are in now"
        val NO_INTERNET = "No Internet access."
        val ERROR_SIGN_IN = "Your User Name/Password seems incorrect, try again"
        val ERROR_PROCESS = "Some Error occurred, try again."
        val ERROR_UPDATE = "Error to Upload data"
        val INVALID_EMAIL = "Can you spell check this email address."
        val CHECK_OUT_EMAIL_ID = "Check your Inbox!"
        val TITLE = "SignIn"
        val TITLE_SIGN_IN = "Sign In"
        val TITLE_JOB_SEARCH = "Job Search"
        val TITLE_RESUME_SEARCH = "Resume Search"
        val TITLE_AUDIO = "Audio Recording"
        val TITLE_SIGN_UP = "Sign Up"
        val TITLE_FORGET_PASSWORD = "Forget Password"
        val EMPTY_FIELD = "Empty field !."
        val ADD_ITEMS_IN_CART = "Please add items in cart.!"
        val BUTTON_MALE = "Male"
        val BUTTON_FEMALE = "Female"
        val BUTTON_SIGN_IN = "SignIn"
        val BUTTON_SIGN_UP = "SignUp"
        val BUTTON_SEARCH = "Search"
        val BUTTON_SEND = "Send"
        val BUTTON_CANCEL = "Cancel"
        val BUTTON_UPLOAD = "UPLOAD"
        val BUTTON_DONE = "Done"
        val BUTTON_START = "Start"
        val BUTTON_STOP = "Stop"
        val BUTTON_BUY = "Buy"
        val VERIFY_EMAIL = "Please check inbox and verify your email id"
        val CHECK_EMAIL_PASSWORD = "User Not found. Please check Email ID Or Password"
        val ERROR_FIRST_TIME_RECRUITER = "No candidates found yet"
        val ERROR_FIRST_TIME_CANDIDATE = "Start your search"
        var MSG_SHARE = "I'm using ExampleApp to create audio resume and ask for expert interview advise on the go. Give it a Try!\nhttps://play.google.com/store/apps/details?id=com.example.app"
        val TASK_PENDIN = "Implementation under progress."
    }

    /**
     * INSTER to DELETE take the values 1 to 4, and SELECT_WHERE_ALL to SELECT_WHERE_DATE take 1 to
     * 5. Since the groups overlap, a bare number does not show which group it came from.
     */
    object FLAG {

        val CANDIDATE = 0
        val RECRUITER = 1
        val ROLE_ID = "role_id"
        val FEEDBACK_ID = "feedback_id"
        val FEEDBACK_MSG = "feedback_msg"

        val FACEBOOK = "FA"
        val GOOGLE_PLUS = "GA"
        val CUSTOM = "CA"

        /**
         * The picker and camera codes differ (100 and 200), so a result handler can tell them
         * apart by code.
         */
        val SELECT_PICTURE_REQUEST_CODE = 100

        val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200
        val FAIL = "fail"
        val DONE = "done"

        val INSTER = 1
        val SELECT = 2
        val UPDATE = 3
        val DELETE = 4

        val SELECT_WHERE_ALL = 1
        val SELECT_WHERE_ID = 2
        val SELECT_WHERE_DATE_NAME = 3
        val SELECT_WHERE_NAME = 4
        val SELECT_WHERE_DATE = 5
        val FLAG_ONLY_NEW = 1
        val FLAG_OLD_AND_NEW = 2
        val FLAG_OLD_ONLY = 3
    }

    /**
     * The text is read as epoch seconds and multiplied by 1000 for Date's milliseconds, then
     * formatted in the default time zone and locale. The result is split on spaces, and the first
     * two pieces are joined with " @ ". For example, "0" in UTC gives "01-Jan-1970 12:00AM", which
     * becomes "01-Jan-1970 @ 12:00AM". Non-numeric input throws NumberFormatException.
     */
    fun getDateAtTime(booking_time: String): String {
        val s = booking_time.toLong() * 1000
        val date = Date(s)

        val formatter = SimpleDateFormat("dd-MMM-yyyy hh:mma")
        val date_time = formatter.format(date)

        val arr = date_time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        return arr[0] + " @ " + arr[1]
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as getDateAtTime but keeps only the date.
     * For example, "86400" in UTC gives "02-Jan-1970".
     */
    fun getDateWithMonth(timestamp: String): String {
        val s = timestamp.toLong() * 1000
        val date = Date(s)

        val formatter = SimpleDateFormat("dd-MMM-yyyy")
        return formatter.format(date)
    }

    @Throws(Exception::class)
    fun createTimeStamp(strTime:String):Long{
        var time = strTime
        val sdf = SimpleDateFormat("dd-MMM-yyyy")
        val date = sdf.parse(time) as Date
        var timeStamp = date.time
        timeStamp /= 1000

        timeStamp.toString().toLong()

        return  timeStamp
    }

    /**
     * The caller needs phone-state permission for deviceId. Without it, the platform throws a
     * SecurityException.
     */
    fun getUuid(mContext: Context): String {
        val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.deviceId
    }

    /**
     * Acts only when some view has focus, because the window token comes from that view; with no
     * focused view, nothing happens. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with
     * SHOW_FORCED.
     */
    fun hideKeyboard(v: Activity) {
        val view = v.currentFocus
        if (view != null) {
            // Hide the keyboard
            val imm = v.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
