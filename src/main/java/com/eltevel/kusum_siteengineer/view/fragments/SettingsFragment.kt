/*
 * Lets the user change the password and keep two alert switches. initUI, called from onCreateView,
 * binds the fields, builds the presenter with this fragment as its view, and wires the switches,
 * which write to ACU.MySP on each toggle, apart from the save button. Save checks the three fields
 * in order and hands the old and new texts to the presenter only when every check passes. The
 * presenter answers through onChangePasswordSuccess or onChangePasswordError, and only a "success"
 * status closes the screen by popping the back stack.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.settings.ISettingsPresenter
import com.eltevel.kusum_siteengineer.interfaces.settings.ISettingsView
import com.eltevel.kusum_siteengineer.interfaces.settings.SettingsPresenterImpl
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.settings.SettingsModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU

/**
 * Changes the password (old, new and confirm) and keeps the notification and message alert
 * switches. A switch is stored as soon as it is toggled; save only changes the password.
 */
class SettingsFragment : Fragment(), ISettingsView, View.OnClickListener {
    /**
     * Taken from context in initUI and used for toasts, preferences and the keyboard; it is null
     * until onCreateView has run.
     */
    internal var mContext: Context? = null
    /**
     * Created in initUI; the non-null assertion in onClick holds because clicks only come from
     * views inflated there.
     */
    private var mISettingsPresenter: ISettingsPresenter? = null
    /**
     * The three password fields are assigned in initUI; reading them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var edtOldPassword: EditText
    private lateinit var edtNewPassword: EditText
    private lateinit var edtConfirmPassword: EditText

    companion object {
        /**
         * Takes no arguments, so nothing is put in a Bundle.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        initUI(view)
        return view
    }

    private fun initUI(view: View) {
        mContext = context
        // The presenter holds this fragment as its ISettingsView, which is how the two callbacks
        // below are reached.
        mISettingsPresenter = SettingsPresenterImpl(this)

        edtOldPassword = view.findViewById(R.id.fragment_settings_edt_old_password)
        edtNewPassword = view.findViewById(R.id.fragment_settings_edt_new_password)
        edtConfirmPassword = view.findViewById(R.id.fragment_settings_edt_confirm_password)

        // Alerts are on until the user turns them off.
        val swNotification = view.findViewById<CompoundButton>(R.id.fragment_settings_sw_notification_alert)
        // The stored value is applied before the listener is attached, so restoring it does not
        // write it back to preferences.
        swNotification.isChecked = ACU.MySP.getSPBoolean(mContext, ACU.NOTIFICATION_ALERT, true)
        swNotification.setOnCheckedChangeListener { _, isChecked ->
            ACU.MySP.setSPBoolean(mContext, ACU.NOTIFICATION_ALERT, isChecked)
        }
        val swMessage = view.findViewById<CompoundButton>(R.id.fragment_settings_sw_message_alert)
        swMessage.isChecked = ACU.MySP.getSPBoolean(mContext, ACU.MESSAGE_ALERT, true)
        swMessage.setOnCheckedChangeListener { _, isChecked ->
            ACU.MySP.setSPBoolean(mContext, ACU.MESSAGE_ALERT, isChecked)
        }

        // Both clicks go to onClick, which tells them apart by view id.
        view.findViewById<View>(R.id.fragment_settings_img_toolbar_back).setOnClickListener(this)
        view.findViewById<View>(R.id.fragment_settings_txt_save).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_settings_img_toolbar_back -> {
                Utils.hideKeyboard(mContext)
                // With no fragment manager the back button only hides the keyboard.
                if (fragmentManager != null)
                    fragmentManager!!.popBackStack()
            }
            R.id.fragment_settings_txt_save -> {
                // The first failing check is reported and nothing is sent.
                if (VU.isEmpty(edtOldPassword)) {
                    LTU.TOAST_L(mContext, resources.getString(R.string.str_err_old_password))
                } else if (VU.isEmpty(edtNewPassword)) {
                    LTU.TOAST_L(mContext, resources.getString(R.string.str_err_new_password))
                } else if (VU.isEmpty(edtConfirmPassword)) {
                    LTU.TOAST_L(mContext, resources.getString(R.string.str_err_confirm_password))
                } else if (edtNewPassword.text.toString() != edtConfirmPassword.text.toString()) {
                    // The comparison uses the raw text without trimming, so "Pass1" and "Pass1 "
                    // count as different and this message is shown.
                    LTU.TOAST_L(mContext, resources.getString(R.string.str_err_msg_correct_confirm_password))
                } else {
                    // The confirm text is only checked here; the presenter receives just the old
                    // and new passwords.
                    mISettingsPresenter!!.changePassword(
                        edtOldPassword.text.toString(),
                        edtNewPassword.text.toString()
                    )
                }
            }
        }
    }

    /**
     * pid is not read here. A null result makes the safe call give null, which is not "success",
     * so that case falls to the else branch.
     */
    override fun onChangePasswordSuccess(pid: Int, mSettingsModel: SettingsModel) {
        if (mSettingsModel.result?.status == "success") {
            LTU.TOAST_L(mContext, mContext?.getString(R.string.str_msg_password_changed_successfully))
            Utils.hideKeyboard(mContext)
            if (fragmentManager != null)
                fragmentManager!!.popBackStack()
        } else {
            // The server's own message is shown and the screen stays open.
            LTU.TOAST_L(mContext, mSettingsModel.result?.msg)
        }
    }

    override fun onChangePasswordError(pid: Int, mErrorModel: ErrorModel) {
        // A failed request only toasts the error model's message; the fields keep their text.
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }
}
