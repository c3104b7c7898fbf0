/*
 * Holds references into a CardView-rooted list item: six text views, one image view, and the root
 * card exposed again under its own field name. inflate delegates to bind, which checks the seven
 * child ids in a fixed order and throws on the first one absent. A returned holder therefore has
 * no null fields. The same CardView object backs both getRoot and listItemBenfSurveyListCvMain, so
 * a change made through either is seen by both.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemBenfProbableListBinding implements ViewBinding {
  /**
   * The bound root, cast to CardView; the same object as listItemBenfSurveyListCvMain.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so callers get only the TextView API despite btn in its id.
   */
  @NonNull
  public final TextView listItemBenfSurveyListBtnSurvey;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * card.
   */
  @NonNull
  public final CardView listItemBenfSurveyListCvMain;

  @NonNull
  public final ImageView listItemBenfSurveyListIvNext;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAddress;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAdhar;

  @NonNull
  public final TextView listItemBenfSurveyListTxtAdharTitle;

  @NonNull
  public final TextView listItemBenfSurveyListTxtBenfName;

  @NonNull
  public final TextView listItemBenfSurveyListTxtStatus;

  /**
   * Arguments are positional and mostly TextView, so swapping two of them still compiles and
   * silently wires the wrong view to a field.
   */
  private ListItemBenfProbableListBinding(@NonNull CardView rootView,
      @NonNull TextView listItemBenfSurveyListBtnSurvey,
      @NonNull CardView listItemBenfSurveyListCvMain,
      @NonNull ImageView listItemBenfSurveyListIvNext,
      @NonNull TextView listItemBenfSurveyListTxtAddress,
      @NonNull TextView listItemBenfSurveyListTxtAdhar,
      @NonNull TextView listItemBenfSurveyListTxtAdharTitle,
      @NonNull TextView listItemBenfSurveyListTxtBenfName,
      @NonNull TextView listItemBenfSurveyListTxtStatus) {
    this.rootView = rootView;
    this.listItemBenfSurveyListBtnSurvey = listItemBenfSurveyListBtnSurvey;
    this.listItemBenfSurveyListCvMain = listItemBenfSurveyListCvMain;
    this.listItemBenfSurveyListIvNext = listItemBenfSurveyListIvNext;
    this.listItemBenfSurveyListTxtAddress = listItemBenfSurveyListTxtAddress;
    this.listItemBenfSurveyListTxtAdhar = listItemBenfSurveyListTxtAdhar;
    this.listItemBenfSurveyListTxtAdharTitle = listItemBenfSurveyListTxtAdharTitle;
    this.listItemBenfSurveyListTxtBenfName = listItemBenfSurveyListTxtBenfName;
    this.listItemBenfSurveyListTxtStatus = listItemBenfSurveyListTxtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenfProbableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation, and the root is added by hand only when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ListItemBenfProbableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_benf_probable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. If it is some other view that still holds the survey text view,
   * the cast for the main card throws ClassCastException.
   */
  @NonNull
  public static ListItemBenfProbableListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it naming the first id that was not found.
    int id;
    missingId: {
      id = R.id.list_item_benf_survey_list_btn_survey;
      TextView listItemBenfSurveyListBtnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListBtnSurvey == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card carrying the root's own id is
      // taken by casting rootView. No null check is needed because rootView is non-null.
      CardView listItemBenfSurveyListCvMain = (CardView) rootView;

      id = R.id.list_item_benf_survey_list_iv_next;
      ImageView listItemBenfSurveyListIvNext = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListIvNext == null) {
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

      id = R.id.list_item_benf_survey_list_txt_adhar_title;
      TextView listItemBenfSurveyListTxtAdharTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTxtAdharTitle == null) {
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

      // The root is cast a second time for the private rootView argument; both CardView arguments
      // refer to one object.
      return new ListItemBenfProbableListBinding((CardView) rootView,
          listItemBenfSurveyListBtnSurvey, listItemBenfSurveyListCvMain,
          listItemBenfSurveyListIvNext, listItemBenfSurveyListTxtAddress,
          listItemBenfSurveyListTxtAdhar, listItemBenfSurveyListTxtAdharTitle,
          listItemBenfSurveyListTxtBenfName, listItemBenfSurveyListTxtStatus);
    }
    // Reports, e.g., "Missing required view with ID:
    // com.eltevel.kusum_siteengineer:id/list_item_benf_survey_list_txt_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
