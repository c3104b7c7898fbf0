/*
 * Enables the signature dialog's save and clear buttons when the pad reports a finished signature
 * and disables both when it is cleared. The binding is read through the reference at each
 * callback, so it must be set before the pad fires.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import com.github.gcacace.signaturepad.views.SignaturePad
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import kotlin.jvm.internal.Ref

class SurveyReportUpdatedSignatureListener(private val bindingDialog: Ref.ObjectRef<DialogSignatureBinding>) :
    SignaturePad.OnSignedListener {
    override fun onStartSigning() {

    }

    override fun onSigned() {
        // Starting a stroke changes nothing; only a completed signature turns the buttons on.
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = true
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = true
    }


    override fun onClear() {
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = false
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = false
    }
}
