/*
 * Binds a LinearLayout root holding a RecyclerView and a title text view. inflate creates the tree
 * and passes it to bind. bind finds both children by id, recycler first, and either returns a
 * holder with both fields set or throws naming the first missing id.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemBenfSurveyListTitleBinding implements ViewBinding {
  /**
   * The bound root cast to LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView inside this item; the binding only exposes it, and any adapter or layout
   * manager is set elsewhere.
   */
  @NonNull
  public final RecyclerView listItemBenfSurveyListTitleRvBenfList;

  @NonNull
  public final TextView listItemBenfSurveyListTitleTxtBenfTitle;

  private ListItemBenfSurveyListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listItemBenfSurveyListTitleRvBenfList,
      @NonNull TextView listItemBenfSurveyListTitleTxtBenfTitle) {
    this.rootView = rootView;
    this.listItemBenfSurveyListTitleRvBenfList = listItemBenfSurveyListTitleRvBenfList;
    this.listItemBenfSurveyListTitleTxtBenfTitle = listItemBenfSurveyListTitleTxtBenfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenfSurveyListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation. Attaching uses addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ListItemBenfSurveyListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_benf_survey_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout with both ids among its descendants, or this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ListItemBenfSurveyListTitleBinding bind(@NonNull View rootView) {
    int id;
    // If the recycler is missing, the break fires before the title is checked, so the message
    // names the recycler id even when both are absent.
    missingId: {
      id = R.id.list_item_benf_survey_list_title_rv_benf_list;
      RecyclerView listItemBenfSurveyListTitleRvBenfList = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTitleRvBenfList == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_title_txt_benf_title;
      TextView listItemBenfSurveyListTitleTxtBenfTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListTitleTxtBenfTitle == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so neither field can be null.
      return new ListItemBenfSurveyListTitleBinding((LinearLayout) rootView,
          listItemBenfSurveyListTitleRvBenfList, listItemBenfSurveyListTitleTxtBenfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
