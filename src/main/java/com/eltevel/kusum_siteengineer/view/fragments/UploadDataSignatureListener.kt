/*
 * Controls the upload signature dialog's save and clear buttons, enabling both after the pad
 * reports a signature and disabling both after it is cleared. The binding is fetched from the
 * reference on every callback, so it must be assigned before the pad fires.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import com.github.gcacace.signaturepad.views.SignaturePad
import com.eltevel.kusum_siteengineer.databinding.DialogUploadSignatureBinding
import kotlin.jvm.internal.Ref

class UploadDataSignatureListener(private val bindingDialog: Ref.ObjectRef<DialogUploadSignatureBinding>) :
    SignaturePad.OnSignedListener {
    override fun onStartSigning() {

    }

    override fun onSigned() {
        // Beginning a stroke has no effect; only completion and clearing change the buttons.
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = true
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = true
    }


    override fun onClear() {
        bindingDialog.element!!.dialogSignatureBtnSave.isEnabled = false
        bindingDialog.element!!.dialogSignatureBtnClear.isEnabled = false
    }
}
