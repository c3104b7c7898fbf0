/*
 * Wraps the dialog_empty_controller layout, whose root ConstraintLayout also serves as
 * bottomSheet. It exposes a title, an error text, one more text view, and save and cancel buttons
 * as final fields. Both inflate overloads funnel into bind. bind resolves the five children in
 * declaration order and throws with the name of the first one it cannot find. Because only bind
 * reaches the private constructor, no instance exists with a view left unset.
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

public final class DialogEmptyControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast rootView here, so getRoot() and bottomSheet can
   * be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView dialogAutoMultiFieldControllerId;

  @NonNull
  public final Button dialogBtnCancelController;

  @NonNull
  public final Button dialogBtnSaveController;

  @NonNull
  public final TextView dialogErrorController;

  @NonNull
  public final TextView dialogTitleController;

  private DialogEmptyControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView dialogAutoMultiFieldControllerId,
      @NonNull Button dialogBtnCancelController, @NonNull Button dialogBtnSaveController,
      @NonNull TextView dialogErrorController, @NonNull TextView dialogTitleController) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogAutoMultiFieldControllerId = dialogAutoMultiFieldControllerId;
    this.dialogBtnCancelController = dialogBtnCancelController;
    this.dialogBtnSaveController = dialogBtnSaveController;
    this.dialogErrorController = dialogErrorController;
    this.dialogTitleController = dialogTitleController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call and applied afterwards by addView. parent
    // must therefore be non-null when attachToParent is true, while a non-null parent alone only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_empty_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyControllerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.dialogAutoMultiFieldControllerId;
      // Searches the root's children for this id. A null result means the layout lacks the view,
      // and the ids after it are never checked.
      TextView dialogAutoMultiFieldControllerId = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoMultiFieldControllerId == null) {
        break missingId;
      }

      id = R.id.dialogBtnCancelController;
      Button dialogBtnCancelController = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancelController == null) {
        break missingId;
      }

      id = R.id.dialogBtnSaveController;
      Button dialogBtnSaveController = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSaveController == null) {
        break missingId;
      }

      id = R.id.dialogErrorController;
      TextView dialogErrorController = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorController == null) {
        break missingId;
      }

      id = R.id.dialogTitleController;
      TextView dialogTitleController = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleController == null) {
        break missingId;
      }

      return new DialogEmptyControllerBinding((ConstraintLayout) rootView, bottomSheet,
          dialogAutoMultiFieldControllerId, dialogBtnCancelController, dialogBtnSaveController,
          dialogErrorController, dialogTitleController);
    }
    // getResourceName yields package:type/entry, e.g.
    // com.eltevel.kusum_siteengineer:id/dialogTitleController when only the title is absent.
    // concat then appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
