/*
 * Exposes the views of the dialog_empty_panel layout, whose root is a NestedScrollView that also
 * serves as bottomSheet. Besides a title, an error text and save and cancel buttons, it exposes a
 * LinearLayout container. Inflating goes through bind, which finds the five children in a fixed
 * order and throws with the first absent id. The constructor is private, so a binding can only
 * come from bind with every reference set.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class DialogEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The scroll view root itself; bind stores the same cast object here and in rootView.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final Button dialogBtnCancelPump;

  @NonNull
  public final Button dialogBtnSavePump;

  @NonNull
  public final TextView dialogErrorPump;

  @NonNull
  public final TextView dialogTitlePump;

  /**
   * A plain container found inside the scroll view's content; the shown code does not fill it.
   */
  @NonNull
  public final LinearLayout linearLayoutPannelAdd;

  private DialogEmptyPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull Button dialogBtnCancelPump,
      @NonNull Button dialogBtnSavePump, @NonNull TextView dialogErrorPump,
      @NonNull TextView dialogTitlePump, @NonNull LinearLayout linearLayoutPannelAdd) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogBtnCancelPump = dialogBtnCancelPump;
    this.dialogBtnSavePump = dialogBtnSavePump;
    this.dialogErrorPump = dialogErrorPump;
    this.dialogTitlePump = dialogTitlePump;
    this.linearLayoutPannelAdd = linearLayoutPannelAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. A true value with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyPanelBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // A root that is not a NestedScrollView throws ClassCastException here, before any child
      // lookup.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      id = R.id.dialogBtnCancelPump;
      // The children are searched under the scroll view. Each null breaks out at once with id
      // still set to the view being sought.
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

      id = R.id.linearLayoutPannelAdd;
      LinearLayout linearLayoutPannelAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPannelAdd == null) {
        break missingId;
      }

      return new DialogEmptyPanelBinding((NestedScrollView) rootView, bottomSheet,
          dialogBtnCancelPump, dialogBtnSavePump, dialogErrorPump, dialogTitlePump,
          linearLayoutPannelAdd);
    }
    // For a layout without linearLayoutPannelAdd, this yields
    // com.eltevel.kusum_siteengineer:id/linearLayoutPannelAdd, which is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
