/*
 * Gives typed access to the eleven child views of a LinearLayout-rooted screen, with the root
 * itself returned by getRoot. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks each id up in a fixed order and either builds the object through the private
 * constructor or throws, naming the first id it could not find. All fields are final and set once,
 * so a binding stays tied to the one view tree it was made from.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

/**
 * Holds typed references to the views of the fragment_upload_data_list layout.
 */
public final class FragmentUploadDataListBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentSurveyListEdtSearch;

  @NonNull
  public final ImageView fragmentSurveyListImgToolbarBack;

  @NonNull
  public final ImageView fragmentSurveyListImgToolbarFilter;

  @NonNull
  public final RadioButton fragmentSurveyListRbPending;

  @NonNull
  public final RadioGroup fragmentSurveyListRgWork;

  @NonNull
  public final RecyclerView fragmentSurveyListRv;

  @NonNull
  public final TextView fragmentSurveyListTxtNewBenfSurvey;

  @NonNull
  public final TextView fragmentSurveyListTxtNoData;

  @NonNull
  public final RecyclerView fragmentUnloadListRv;

  @NonNull
  public final TextView listItemBenfSurveyListBtnSurvey;

  @NonNull
  public final ProgressBar listItemBenfSurveyListPbLoder;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the fields can
   * be null.
   */
  private FragmentUploadDataListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentSurveyListEdtSearch,
      @NonNull ImageView fragmentSurveyListImgToolbarBack,
      @NonNull ImageView fragmentSurveyListImgToolbarFilter,
      @NonNull RadioButton fragmentSurveyListRbPending,
      @NonNull RadioGroup fragmentSurveyListRgWork,
      @NonNull RecyclerView fragmentSurveyListRv,
      @NonNull TextView fragmentSurveyListTxtNewBenfSurvey,
      @NonNull TextView fragmentSurveyListTxtNoData,
      @NonNull RecyclerView fragmentUnloadListRv,
      @NonNull TextView listItemBenfSurveyListBtnSurvey,
      @NonNull ProgressBar listItemBenfSurveyListPbLoder) {
    this.rootView = rootView;
    this.fragmentSurveyListEdtSearch = fragmentSurveyListEdtSearch;
    this.fragmentSurveyListImgToolbarBack = fragmentSurveyListImgToolbarBack;
    this.fragmentSurveyListImgToolbarFilter = fragmentSurveyListImgToolbarFilter;
    this.fragmentSurveyListRbPending = fragmentSurveyListRbPending;
    this.fragmentSurveyListRgWork = fragmentSurveyListRgWork;
    this.fragmentSurveyListRv = fragmentSurveyListRv;
    this.fragmentSurveyListTxtNewBenfSurvey = fragmentSurveyListTxtNewBenfSurvey;
    this.fragmentSurveyListTxtNoData = fragmentSurveyListTxtNoData;
    this.fragmentUnloadListRv = fragmentUnloadListRv;
    this.listItemBenfSurveyListBtnSurvey = listItemBenfSurveyListBtnSurvey;
    this.listItemBenfSurveyListPbLoder = listItemBenfSurveyListPbLoder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below. When LayoutInflater.inflate
    // attaches, it returns the parent instead of the inflated view, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_upload_data_list, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDataListBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so when a lookup fails it still names the missing view for the
    // message below.
    int id;
    // Each break leaves this block before the return and falls through to the throw. If both
    // fragment_survey_list_rv and list_item_benf_survey_list_pb_loder are absent, the error names
    // fragment_survey_list_rv because it is checked first.
    missingId: {
      id = R.id.fragment_survey_list_edt_search;
      EditText fragmentSurveyListEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListEdtSearch == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_img_toolbar_back;
      ImageView fragmentSurveyListImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_img_toolbar_filter;
      ImageView fragmentSurveyListImgToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListImgToolbarFilter == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_rb_pending;
      RadioButton fragmentSurveyListRbPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListRbPending == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_rg_work;
      RadioGroup fragmentSurveyListRgWork = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListRgWork == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_rv;
      RecyclerView fragmentSurveyListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListRv == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_txt_new_benf_survey;
      TextView fragmentSurveyListTxtNewBenfSurvey = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListTxtNewBenfSurvey == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_txt_no_data;
      TextView fragmentSurveyListTxtNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListTxtNoData == null) {
        break missingId;
      }

      id = R.id.fragment_unload_list_rv;
      RecyclerView fragmentUnloadListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadListRv == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_btn_survey;
      TextView listItemBenfSurveyListBtnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListBtnSurvey == null) {
        break missingId;
      }

      id = R.id.list_item_benf_survey_list_pb_loder;
      ProgressBar listItemBenfSurveyListPbLoder = ViewBindings.findChildViewById(rootView, id);
      if (listItemBenfSurveyListPbLoder == null) {
        break missingId;
      }

      // Reached only once all eleven views were found; the cast to LinearLayout is the one step
      // here that can still fail.
      return new FragmentUploadDataListBinding((LinearLayout) rootView, fragmentSurveyListEdtSearch,
          fragmentSurveyListImgToolbarBack, fragmentSurveyListImgToolbarFilter,
          fragmentSurveyListRbPending, fragmentSurveyListRgWork, fragmentSurveyListRv,
          fragmentSurveyListTxtNewBenfSurvey, fragmentSurveyListTxtNoData, fragmentUnloadListRv,
          listItemBenfSurveyListBtnSurvey, listItemBenfSurveyListPbLoder);
    }
    // getResourceName gives the full package:type/entry form ending in id/fragment_unload_list_rv,
    // for example, rather than the bare id number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view always ends in this exception, which
    // reaches the caller unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
