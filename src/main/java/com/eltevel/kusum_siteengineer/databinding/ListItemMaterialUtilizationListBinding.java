/*
 * Holds typed references to the views of the list_item_material_utilization_list layout, which is
 * a CardView root with three TextViews it must contain. Both inflate overloads build the view tree
 * and hand it to bind. bind finds each child by id and calls the private constructor only when all
 * of them are found, so a returned holder never has a null field.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemMaterialUtilizationListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is not a child view: bind casts the root into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView listItemBenfSurveyListCvMain;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAdhar;

  @NonNull
  public final TextView listItemBenfSurveyListTxtBenfName;

  @NonNull
  public final TextView listItemBenfSurveyListTxtStatus;

  private ListItemMaterialUtilizationListBinding(@NonNull CardView rootView,
      @NonNull CardView listItemBenfSurveyListCvMain,
      @NonNull TextView listItemBenfSurveyListTxtAdhar,
      @NonNull TextView listItemBenfSurveyListTxtBenfName,
      @NonNull TextView listItemBenfSurveyListTxtStatus) {
    this.rootView = rootView;
    this.listItemBenfSurveyListCvMain = listItemBenfSurveyListCvMain;
    this.listItemBenfSurveyListTxtAdhar = listItemBenfSurveyListTxtAdhar;
    this.listItemBenfSurveyListTxtBenfName = listItemBenfSurveyListTxtBenfName;
    this.listItemBenfSurveyListTxtStatus = listItemBenfSurveyListTxtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMaterialUtilizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMaterialUtilizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, and passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_material_utilization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMaterialUtilizationListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException instead of the missing-view error.
    CardView listItemBenfSurveyListCvMain = (CardView) rootView;

    int id;
    // Each step stores its id before the lookup, so the first null breaks out with id naming that
    // view. For example, a layout lacking only the status TextView ends with id equal to
    // R.id.list_item_benf_survey_list_txt_status.
    missingId: {
      id = R.id.list_item_benf_survey_list_txt_adhar;
      TextView listItemBenfSurveyListTxtAdhar = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtAdhar == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_benf_name;
      TextView listItemBenfSurveyListTxtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtBenfName == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_status;
      TextView listItemBenfSurveyListTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtStatus == null) {
        break missingId;
      }

      return new ListItemMaterialUtilizationListBinding((CardView) rootView,
          listItemBenfSurveyListCvMain, listItemBenfSurveyListTxtAdhar,
          listItemBenfSurveyListTxtBenfName, listItemBenfSurveyListTxtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
