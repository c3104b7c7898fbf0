/*
 * Gives typed access to the dialog_empty_pump layout: a ConstraintLayout root, also exposed as
 * bottomSheet, with a title, an error text, another text view, and save and cancel buttons. Either
 * inflate overload builds the tree and hands it to bind. bind verifies the five children in order
 * and throws with the first missing id's name. Only a fully resolved set of views ever reaches the
 * private constructor.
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

public final class DialogEmptyPumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again under another name; bind passes the cast rootView for this field.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView dialogAutoMultiFieldPumpId;

  @NonNull
  public final Button dialogBtnCancelPump;

  @NonNull
  public final Button dialogBtnSavePump;

  @NonNull
  public final TextView dialogErrorPump;

  @NonNull
  public final TextView dialogTitlePump;

  private DialogEmptyPumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView dialogAutoMultiFieldPumpId,
      @NonNull Button dialogBtnCancelPump, @NonNull Button dialogBtnSavePump,
      @NonNull TextView dialogErrorPump, @NonNull TextView dialogTitlePump) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogAutoMultiFieldPumpId = dialogAutoMultiFieldPumpId;
    this.dialogBtnCancelPump = dialogBtnCancelPump;
    this.dialogBtnSavePump = dialogBtnSavePump;
    this.dialogErrorPump = dialogErrorPump;
    this.dialogTitlePump = dialogTitlePump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_empty_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyPumpBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The root type is checked by this cast first; a mismatch throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.dialogAutoMultiFieldPumpId;
      // A null here ends the lookup, so if this view and the title are both absent, only this
      // view's id is reported.
      TextView dialogAutoMultiFieldPumpId = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoMultiFieldPumpId == null) {
        break missingId;
      }

      id = R.id.dialogBtnCancelPump;
      Button dialogBtnCancelPump = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancelPump == null) {
        break missingId;
      }

      id = R.id.dialogBtnSavePump;
      Button dialogBtnSavePump = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSavePump == null) {
        break missingId;
      }

      id = R.id.dialogErrorPump;
      TextView dialogErrorPump = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorPump == null) {
        break missingId;
      }

      id = R.id.dialogTitlePump;
      TextView dialogTitlePump = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitlePump == null) {
        break missingId;
      }

      return new DialogEmptyPumpBinding((ConstraintLayout) rootView, bottomSheet,
          dialogAutoMultiFieldPumpId, dialogBtnCancelPump, dialogBtnSavePump, dialogErrorPump,
          dialogTitlePump);
    }
    // Produces the full name, e.g. com.eltevel.kusum_siteengineer:id/dialogErrorPump when the
    // error text is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
