/*
 * Holds typed references to the dialog_filter layout. Its LinearLayout root is also exposed as
 * bottomSheet and contains three spinners, two text views named as apply and refresh, a close
 * image and a title text. Both inflate overloads produce the root and pass it to bind. bind
 * resolves the seven children in declaration order and throws with the first absent id, so the
 * returned binding always has every spinner and text view set. Callers then read the spinners and
 * attach listeners through these public final fields.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, stored a second time; bind passes the same cast object for it
   * and for rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView dialogFilterBtnApply;

  @NonNull
  public final TextView dialogFilterBtnRefresh;

  @NonNull
  public final ImageView dialogFilterIvClose;

  /**
   * The three spinners are separate fields with no link between them in this code; any dependency
   * among district, tahsil and village selections has to be wired by the caller.
   */
  @NonNull
  public final Spinner dialogFilterSpinnerSelectDistrict;

  @NonNull
  public final Spinner dialogFilterSpinnerSelectTahsil;

  @NonNull
  public final Spinner dialogFilterSpinnerSelectVillage;

  @NonNull
  public final TextView dialogFilterTxtTitle;

  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView dialogFilterBtnApply, @NonNull TextView dialogFilterBtnRefresh,
      @NonNull ImageView dialogFilterIvClose, @NonNull Spinner dialogFilterSpinnerSelectDistrict,
      @NonNull Spinner dialogFilterSpinnerSelectTahsil,
      @NonNull Spinner dialogFilterSpinnerSelectVillage, @NonNull TextView dialogFilterTxtTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogFilterBtnApply = dialogFilterBtnApply;
    this.dialogFilterBtnRefresh = dialogFilterBtnRefresh;
    this.dialogFilterIvClose = dialogFilterIvClose;
    this.dialogFilterSpinnerSelectDistrict = dialogFilterSpinnerSelectDistrict;
    this.dialogFilterSpinnerSelectTahsil = dialogFilterSpinnerSelectTahsil;
    this.dialogFilterSpinnerSelectVillage = dialogFilterSpinnerSelectVillage;
    this.dialogFilterTxtTitle = dialogFilterTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does that when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Casting before the lookups makes a non-LinearLayout root fail with ClassCastException
      // straight away.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.dialog_filter_btn_apply;
      // Each lookup searches the root's children by id, and a null result jumps out of the block
      // with id still holding that id.
      TextView dialogFilterBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterBtnApply == null) {
        break missingId;
      }

      id = R.id.dialog_filter_btn_refresh;
      TextView dialogFilterBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterBtnRefresh == null) {
        break missingId;
      }

      id = R.id.dialog_filter_iv_close;
      ImageView dialogFilterIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterIvClose == null) {
        break missingId;
      }

      // Spinners are checked in the order district, tahsil, village. If district and village are
      // both missing, only dialog_filter_spinner_select_district is reported.
      id = R.id.dialog_filter_spinner_select_district;
      Spinner dialogFilterSpinnerSelectDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterSpinnerSelectDistrict == null) {
        break missingId;
      }

      id = R.id.dialog_filter_spinner_select_tahsil;
      Spinner dialogFilterSpinnerSelectTahsil = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterSpinnerSelectTahsil == null) {
        break missingId;
      }

      id = R.id.dialog_filter_spinner_select_village;
      Spinner dialogFilterSpinnerSelectVillage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterSpinnerSelectVillage == null) {
        break missingId;
      }

      id = R.id.dialog_filter_txt_title;
      TextView dialogFilterTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTxtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which keeps the @NonNull contract on
      // every field.
      return new DialogFilterBinding((LinearLayout) rootView, bottomSheet, dialogFilterBtnApply,
          dialogFilterBtnRefresh, dialogFilterIvClose, dialogFilterSpinnerSelectDistrict,
          dialogFilterSpinnerSelectTahsil, dialogFilterSpinnerSelectVillage, dialogFilterTxtTitle);
    }
    // Resolves the id to a name such as com.eltevel.kusum_siteengineer:id/dialog_filter_txt_title
    // when only the title is missing. The name then completes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
