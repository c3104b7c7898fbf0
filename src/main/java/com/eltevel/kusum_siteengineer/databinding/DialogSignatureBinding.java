/*
 * Maps the dialog_signature layout onto typed fields: a LinearLayout root, a SignaturePad and two
 * Buttons. inflate builds the view tree and hands its root to bind. bind finds the three views by
 * id in a fixed order and returns an instance holding them, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.eltevel.kusum_siteengineer.R;

/**
 * Holds typed references to the views of the dialog_signature layout: the pad and its Save and Clear
 * buttons.
 */
public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSignatureBtnClear;

  @NonNull
  public final Button dialogSignatureBtnSave;

  @NonNull
  public final SignaturePad dialogSignatureSignaturePad;

  /**
   * Private, so within this class an instance comes only from bind, which calls this only after
   * all three lookups returned non-null; every public field is therefore non-null.
   */
  private DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogSignatureBtnClear,
      @NonNull Button dialogSignatureBtnSave,
      @NonNull SignaturePad dialogSignatureSignaturePad) {
    this.rootView = rootView;
    this.dialogSignatureBtnClear = dialogSignatureBtnClear;
    this.dialogSignatureBtnSave = dialogSignatureBtnSave;
    this.dialogSignatureSignaturePad = dialogSignatureSignaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the result, since LayoutInflater returns
    // parent instead when it attaches, while parent still supplies layout params; attaching is
    // then done by hand, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id not found: with
    // Clear present but Save and the pad both absent, the message names dialog_signature_btn_save.
    missingId: {
      id = R.id.dialog_signature_btn_clear;
      Button dialogSignatureBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnClear == null) {
        break missingId;
      }

      id = R.id.dialog_signature_btn_save;
      Button dialogSignatureBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_signature_signature_pad;
      SignaturePad dialogSignatureSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureSignaturePad == null) {
        break missingId;
      }

      return new DialogSignatureBinding((LinearLayout) rootView, dialogSignatureBtnClear,
          dialogSignatureBtnSave, dialogSignatureSignaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
