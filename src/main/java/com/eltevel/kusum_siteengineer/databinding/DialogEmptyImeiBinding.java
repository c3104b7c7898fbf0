/*
 * Binds the dialog_empty_imei layout to typed fields: a ConstraintLayout root, also exposed as
 * bottomSheet, plus a title, an error text, another text view, and save and cancel buttons. The
 * inflate overloads create the view tree and pass it to bind. bind checks the five children one by
 * one and either builds the binding or throws naming the first missing id. Callers reach the views
 * only through the returned instance and getRoot().
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class DialogEmptyImeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view itself, not at a separate child; bind passes the same cast object for
   * both.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView dialogAutoMultiFieldIMEINo;

  @NonNull
  public final Button dialogBtnCancelIMEI;

  @NonNull
  public final Button dialogBtnSaveIMEI;

  @NonNull
  public final TextView dialogErrorIMEI;

  @NonNull
  public final TextView dialogTitleIMEI;

  private DialogEmptyImeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView dialogAutoMultiFieldIMEINo,
      @NonNull Button dialogBtnCancelIMEI, @NonNull Button dialogBtnSaveIMEI,
      @NonNull TextView dialogErrorIMEI, @NonNull TextView dialogTitleIMEI) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogAutoMultiFieldIMEINo = dialogAutoMultiFieldIMEINo;
    this.dialogBtnCancelIMEI = dialogBtnCancelIMEI;
    this.dialogBtnSaveIMEI = dialogBtnSaveIMEI;
    this.dialogErrorIMEI = dialogErrorIMEI;
    this.dialogTitleIMEI = dialogTitleIMEI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyImeiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container, or hands it to a
    // dialog, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching, when requested, happens through
    // addView and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_empty_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyImeiBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Casting first means a wrongly typed root throws ClassCastException before any child is
      // searched.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.dialogAutoMultiFieldIMEINo;
      // Lookup order matters: if several ids are missing, the one checked earliest is the one
      // reported.
      TextView dialogAutoMultiFieldIMEINo = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoMultiFieldIMEINo == null) {
        break missingId;
      }

      id = R.id.dialogBtnCancelIMEI;
      Button dialogBtnCancelIMEI = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancelIMEI == null) {
        break missingId;
      }

      id = R.id.dialogBtnSaveIMEI;
      Button dialogBtnSaveIMEI = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSaveIMEI == null) {
        break missingId;
      }

      id = R.id.dialogErrorIMEI;
      TextView dialogErrorIMEI = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorIMEI == null) {
        break missingId;
      }

      id = R.id.dialogTitleIMEI;
      TextView dialogTitleIMEI = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleIMEI == null) {
        break missingId;
      }

      return new DialogEmptyImeiBinding((ConstraintLayout) rootView, bottomSheet,
          dialogAutoMultiFieldIMEINo, dialogBtnCancelIMEI, dialogBtnSaveIMEI, dialogErrorIMEI,
          dialogTitleIMEI);
    }
    // Resolves the id into text such as com.eltevel.kusum_siteengineer:id/dialogBtnSaveIMEI when
    // the save button is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
