/*
 * Turns on the signature dialog's save and clear buttons once the pad reports a signature and
 * turns both off when the pad is cleared. The binding is read from the shared reference at each
 * callback, so it must already be set when the pad fires.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import com.github.gcacace.signaturepad.views.SignaturePad
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import kotlin.jvm.internal.Ref

class UnloadingPumpUpdatedSignatureListener(private val bindingDialog: Ref.ObjectRef<DialogSignatureBinding>) :
    SignaturePad.OnSignedListener {
    override fun onStartSigning() {

    }

    override fun onSigned() {
        // A stroke in progress changes nothing; the buttons react only to finished or cleared
        // signatures.
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = true
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = true
    }


    override fun onClear() {
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = false
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = false
    }
}
