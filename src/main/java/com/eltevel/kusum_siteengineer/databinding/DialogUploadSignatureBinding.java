/*
 * Binds the views of R.layout.dialog_upload_signature, including a SignaturePad, two Buttons and
 * two TextViews, to typed final fields so callers reach them without repeated lookups. Either
 * inflate method builds the view tree and passes its root to bind. bind looks each required child
 * up by ID and either builds the binding or throws naming the first missing view. The root also
 * serves as the bottomSheet field, and getRoot returns that same root.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.eltevel.kusum_siteengineer.R;

/**
 * Instances come only from bind, since the constructor is private, so every field holds a view
 * found in one and the same tree.
 */
public final class DialogUploadSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView dialogSignature;

  @NonNull
  public final Button dialogSignatureBtnClear;

  @NonNull
  public final Button dialogSignatureBtnSave;

  @NonNull
  public final SignaturePad dialogSignatureSignaturePad;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  private DialogUploadSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView dialogSignature, @NonNull Button dialogSignatureBtnClear,
      @NonNull Button dialogSignatureBtnSave, @NonNull SignaturePad dialogSignatureSignaturePad,
      @NonNull TextView dialogTitle, @NonNull RelativeLayout signaturePadContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonsContainer = buttonsContainer;
    this.dialogSignature = dialogSignature;
    this.dialogSignatureBtnClear = dialogSignatureBtnClear;
    this.dialogSignatureBtnSave = dialogSignatureBtnSave;
    this.dialogSignatureSignaturePad = dialogSignatureSignaturePad;
    this.dialogTitle = dialogTitle;
    this.signaturePadContainer = signaturePadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is returned detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static DialogUploadSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can derive the root's layout params; attaching is
   * done by addView below, and a null parent with attachToParent true fails there with
   * NullPointerException.
   */
  @NonNull
  public static DialogUploadSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      // bottomSheet is the root itself, not a child lookup, so both fields reference one view;
      // this cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_signature;
      TextView dialogSignature = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignature == null) {
        break missingId;
      }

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

      // The result is cast to SignaturePad on assignment, so a view with this ID but of another
      // class throws ClassCastException here rather than the missing-view error.
      id = R.id.dialog_signature_signature_pad;
      SignaturePad dialogSignatureSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureSignaturePad == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a break from any of them skips this and
      // falls through to the error below.
      return new DialogUploadSignatureBinding((ConstraintLayout) rootView, bottomSheet,
          buttonsContainer, dialogSignature, dialogSignatureBtnClear, dialogSignatureBtnSave,
          dialogSignatureSignaturePad, dialogTitle, signaturePadContainer);
    }
    // Only the first missing view in lookup order is reported. The name has the form
    // "package:id/entry", e.g. "com.eltevel.kusum_siteengineer:id/dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
