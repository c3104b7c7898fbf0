/*
 * Holds references into a CardView-rooted list item: nine text views, two linear layouts, one
 * image view, and the root card exposed a second time as a field. inflate hands the new tree to
 * bind. bind resolves twelve child ids in a fixed order, breaking out at the first null, and then
 * throws with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. The resulting holder is immutable, and getRoot and listItemBenfSurveyListCvMain
 * both return the same card.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemBenfSurveyListBinding implements ViewBinding {
  /**
   * The CardView root handed to bind, reachable through getRoot and also as
   * listItemBenfSurveyListCvMain.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A TextView despite btn in its id, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView listItemBenfSurveyListBtnSurvey;

  /**
   * Filled from the root itself rather than from a child lookup, so it can never differ from
   * getRoot.
   */
  @NonNull
  public final CardView listItemBenfSurveyListCvMain;

  @NonNull
  public final ImageView listItemBenfSurveyListIvNext;

  /**
   * A LinearLayout found under its own id, distinct from the text view resolved under the similar
   * schedule_on id.
   */
  @NonNull
  public final LinearLayout listItemBenfSurveyListLinearScheduleOn;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAddress;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAdhar;

  @NonNull
  public final TextView listItemBenfSurveyListTxtBenfName;

  @NonNull
  public final TextView listItemBenfSurveyListTxtCircleRemark;

  @NonNull
  public final TextView listItemBenfSurveyListTxtLinemanNumbur;

  @NonNull
  public final TextView listItemBenfSurveyListTxtScheduleOn;

  @NonNull
  public final TextView listItemBenfSurveyListTxtStatus;

  @NonNull
  public final TextView listItemBenfSurveyListTxtVendorDate;

  /**
   * A LinearLayout resolved by ll_circle_remark, a separate id from the circle-remark text view
   * above.
   */
  @NonNull
  public final LinearLayout llCircleRemark;

  /**
   * Fourteen positional arguments, most of type TextView. Reordering two of them compiles silently
   * but binds the wrong view to a field, so the call in bind must follow this order.
   */
  private ListItemBenfSurveyListBinding(@NonNull CardView rootView,
      @NonNull TextView listItemBenfSurveyListBtnSurvey,
      @NonNull CardView listItemBenfSurveyListCvMain,
      @NonNull ImageView listItemBenfSurveyListIvNext,
      @NonNull LinearLayout listItemBenfSurveyListLinearScheduleOn,
      @NonNull TextView listItemBenfSurveyListTxtAddress,
      @NonNull TextView listItemBenfSurveyListTxtAdhar,
      @NonNull TextView listItemBenfSurveyListTxtBenfName,
      @NonNull TextView listItemBenfSurveyListTxtCircleRemark,
      @NonNull TextView listItemBenfSurveyListTxtLinemanNumbur,
      @NonNull TextView listItemBenfSurveyListTxtScheduleOn,
      @NonNull TextView listItemBenfSurveyListTxtStatus,
      @NonNull TextView listItemBenfSurveyListTxtVendorDate,
      @NonNull LinearLayout llCircleRemark) {
    this.rootView = rootView;
    this.listItemBenfSurveyListBtnSurvey = listItemBenfSurveyListBtnSurvey;
    this.listItemBenfSurveyListCvMain = listItemBenfSurveyListCvMain;
    this.listItemBenfSurveyListIvNext = listItemBenfSurveyListIvNext;
    this.listItemBenfSurveyListLinearScheduleOn = listItemBenfSurveyListLinearScheduleOn;
    this.listItemBenfSurveyListTxtAddress = listItemBenfSurveyListTxtAddress;
    this.listItemBenfSurveyListTxtAdhar = listItemBenfSurveyListTxtAdhar;
    this.listItemBenfSurveyListTxtBenfName = listItemBenfSurveyListTxtBenfName;
    this.listItemBenfSurveyListTxtCircleRemark = listItemBenfSurveyListTxtCircleRemark;
    this.listItemBenfSurveyListTxtLinemanNumbur = listItemBenfSurveyListTxtLinemanNumbur;
    this.listItemBenfSurveyListTxtScheduleOn = listItemBenfSurveyListTxtScheduleOn;
    this.listItemBenfSurveyListTxtStatus = listItemBenfSurveyListTxtStatus;
    this.listItemBenfSurveyListTxtVendorDate = listItemBenfSurveyListTxtVendorDate;
    this.llCircleRemark = llCircleRemark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenfSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach false lets the inflater build matching layout
   * parameters. The root is then added with addView only on request, which needs a non-null
   * parent.
   */
  @NonNull
  public static ListItemBenfSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_benf_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose descendants carry all twelve child ids. A missing id throws
   * NullPointerException; a wrong root type throws ClassCastException at the main-card cast.
   */
  @NonNull
  public static ListItemBenfSurveyListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is exactly the id that failed.
    int id;
    // Each null result breaks to the throw below. For example, if the survey text view and image
    // are present but the schedule linear layout is not, the error names
    // list_item_benf_survey_list_linear_schedule_on, and no later id is checked.
    missingId: {
      id = R.id.list_item_benf_survey_list_btn_survey;
      TextView listItemBenfSurveyListBtnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListBtnSurvey == null) {
        break missingId;
      }

      // The main card is the root itself, which findChildViewById would not find because it
      // searches only descendants; a cast replaces the lookup.
      CardView listItemBenfSurveyListCvMain = (CardView) rootView;

      id = R.id.list_item_benf_survey_list_iv_next;
      ImageView listItemBenfSurveyListIvNext = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListIvNext == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_linear_schedule_on;
      LinearLayout listItemBenfSurveyListLinearScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListLinearScheduleOn == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_address;
      TextView listItemBenfSurveyListTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtAddress == null) {
        break missingId;
      }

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

      id = R.id.list_item_benf_survey_list_txt_circle_remark;
      TextView listItemBenfSurveyListTxtCircleRemark = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtCircleRemark == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_lineman_numbur;
      TextView listItemBenfSurveyListTxtLinemanNumbur = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtLinemanNumbur == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_schedule_on;
      TextView listItemBenfSurveyListTxtScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtScheduleOn == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_txt_status;
      TextView listItemBenfSurveyListTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtStatus == null) {
        break missingId;
      }

      // This id is spelled with a mixed-case vendorDate suffix, unlike its neighbours, so a rename
      // in the layout must keep both sides identical.
      id = R.id.list_item_benf_survey_list_txt_vendorDate;
      TextView listItemBenfSurveyListTxtVendorDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtVendorDate == null) {
        break missingId;
      }

      id = R.id.ll_circle_remark;
      LinearLayout llCircleRemark = ViewBindings.findChildViewById(rootView, id);
      if (llCircleRemark == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views; the root is cast again for
      // the private field.
      return new ListItemBenfSurveyListBinding((CardView) rootView, listItemBenfSurveyListBtnSurvey,
          listItemBenfSurveyListCvMain, listItemBenfSurveyListIvNext,
          listItemBenfSurveyListLinearScheduleOn, listItemBenfSurveyListTxtAddress,
          listItemBenfSurveyListTxtAdhar, listItemBenfSurveyListTxtBenfName,
          listItemBenfSurveyListTxtCircleRemark, listItemBenfSurveyListTxtLinemanNumbur,
          listItemBenfSurveyListTxtScheduleOn, listItemBenfSurveyListTxtStatus,
          listItemBenfSurveyListTxtVendorDate, llCircleRemark);
    }
    // Gives, e.g., "Missing required view with ID:
    // com.eltevel.kusum_siteengineer:id/ll_circle_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
