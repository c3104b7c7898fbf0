/*
 * Maps the fragment_survey_list layout onto a LinearLayout root and thirteen typed views, among
 * them a ViewPager, TabLayout, RecyclerView, CardView, EditText and FloatingActionButton. inflate
 * builds the tree and passes its root to bind, or bind is called on a tree already built. bind
 * finds each view by id in a fixed order. It either returns an instance holding all thirteen or
 * throws a NullPointerException naming the first id not found, so a caller never gets a partly
 * filled instance.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eltevel.kusum_siteengineer.R;

/**
 * Holds typed references to the views of the fragment_survey_list layout.
 */
public final class FragmentSurveyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.fragment_subject_details_tab_viewpager, the only id here without the
   * fragment_survey_list prefix; renaming it in the layout needs the lookup in bind changed with
   * it.
   */
  @NonNull
  public final ViewPager fragmentSubjectDetailsTabViewpager;

  /**
   * Held as TextView; a Button or other TextView subclass declared under this id also passes the
   * cast in bind, but only TextView's methods are visible through this field.
   */
  @NonNull
  public final TextView fragmentSurveyListBtnSurvey;

  @NonNull
  public final CardView fragmentSurveyListCvMain;

  @NonNull
  public final EditText fragmentSurveyListEdtSearchUpdate;

  /**
   * The layout must declare a FloatingActionButton or a subclass under this id, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fragmentSurveyListFbFilter;

  @NonNull
  public final ImageView fragmentSurveyListImgToolbarBack;

  @NonNull
  public final ImageView fragmentSurveyListImgToolbarMapList;

  @NonNull
  public final LinearLayout fragmentSurveyListLlMap;

  @NonNull
  public final RelativeLayout fragmentSurveyListRlMain;

  @NonNull
  public final RecyclerView fragmentSurveyListRv;

  @NonNull
  public final TabLayout fragmentSurveyListTabSubject;

  @NonNull
  public final TextView fragmentSurveyListTxtNewBenfSurvey;

  @NonNull
  public final TextView fragmentSurveyListTxtNoData;

  /**
   * Parameters follow the fields' order, which sorts by id name; several share a type (three
   * TextViews, two ImageViews), so two swapped arguments in the call from bind would compile and
   * leave each field on the other's view.
   */
  private FragmentSurveyListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fragmentSubjectDetailsTabViewpager,
      @NonNull TextView fragmentSurveyListBtnSurvey,
      @NonNull CardView fragmentSurveyListCvMain,
      @NonNull EditText fragmentSurveyListEdtSearchUpdate,
      @NonNull FloatingActionButton fragmentSurveyListFbFilter,
      @NonNull ImageView fragmentSurveyListImgToolbarBack,
      @NonNull ImageView fragmentSurveyListImgToolbarMapList,
      @NonNull LinearLayout fragmentSurveyListLlMap,
      @NonNull RelativeLayout fragmentSurveyListRlMain,
      @NonNull RecyclerView fragmentSurveyListRv,
      @NonNull TabLayout fragmentSurveyListTabSubject,
      @NonNull TextView fragmentSurveyListTxtNewBenfSurvey,
      @NonNull TextView fragmentSurveyListTxtNoData) {
    // Stores the references as given; no check runs here, because bind rejects every null before
    // this call.
    this.rootView = rootView;
    this.fragmentSubjectDetailsTabViewpager = fragmentSubjectDetailsTabViewpager;
    this.fragmentSurveyListBtnSurvey = fragmentSurveyListBtnSurvey;
    this.fragmentSurveyListCvMain = fragmentSurveyListCvMain;
    this.fragmentSurveyListEdtSearchUpdate = fragmentSurveyListEdtSearchUpdate;
    this.fragmentSurveyListFbFilter = fragmentSurveyListFbFilter;
    this.fragmentSurveyListImgToolbarBack = fragmentSurveyListImgToolbarBack;
    this.fragmentSurveyListImgToolbarMapList = fragmentSurveyListImgToolbarMapList;
    this.fragmentSurveyListLlMap = fragmentSurveyListLlMap;
    this.fragmentSurveyListRlMain = fragmentSurveyListRlMain;
    this.fragmentSurveyListRv = fragmentSurveyListRv;
    this.fragmentSurveyListTabSubject = fragmentSurveyListTabSubject;
    this.fragmentSurveyListTxtNewBenfSurvey = fragmentSurveyListTxtNewBenfSurvey;
    this.fragmentSurveyListTxtNoData = fragmentSurveyListTxtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, since LayoutInflater returns parent
    // instead when told to attach; parent still supplies layout params, and the attach on the next
    // lines needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below, with id already set to that lookup's id; only
    // a run with no break reaches the return inside.
    missingId: {
      id = R.id.fragment_subject_details_tab_viewpager;
      // findChildViewById looks below rootView for the id and its result is cast to ViewPager, so
      // another class under this id throws ClassCastException, not the NullPointerException below.
      ViewPager fragmentSubjectDetailsTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubjectDetailsTabViewpager == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_btn_survey;
      TextView fragmentSurveyListBtnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListBtnSurvey == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_cv_main;
      CardView fragmentSurveyListCvMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListCvMain == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_edt_search_update;
      EditText fragmentSurveyListEdtSearchUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListEdtSearchUpdate == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_fb_filter;
      FloatingActionButton fragmentSurveyListFbFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListFbFilter == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_img_toolbar_back;
      ImageView fragmentSurveyListImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_img_toolbar_map_list;
      ImageView fragmentSurveyListImgToolbarMapList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListImgToolbarMapList == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_ll_map;
      LinearLayout fragmentSurveyListLlMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListLlMap == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_rl_main;
      RelativeLayout fragmentSurveyListRlMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListRlMain == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_rv;
      RecyclerView fragmentSurveyListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListRv == null) {
        break missingId;
      }

      id = R.id.fragment_survey_list_tab_subject;
      TabLayout fragmentSurveyListTabSubject = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyListTabSubject == null) {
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

      // Reached only after all thirteen lookups returned non-null; the root must itself be a
      // LinearLayout or this cast throws.
      return new FragmentSurveyListBinding((LinearLayout) rootView,
          fragmentSubjectDetailsTabViewpager, fragmentSurveyListBtnSurvey, fragmentSurveyListCvMain,
          fragmentSurveyListEdtSearchUpdate, fragmentSurveyListFbFilter,
          fragmentSurveyListImgToolbarBack, fragmentSurveyListImgToolbarMapList,
          fragmentSurveyListLlMap, fragmentSurveyListRlMain, fragmentSurveyListRv,
          fragmentSurveyListTabSubject, fragmentSurveyListTxtNewBenfSurvey,
          fragmentSurveyListTxtNoData);
    }
    // getResourceName gives a qualified name ending in id/ and the entry; if only
    // fragment_survey_list_rv is absent, the nine lookups before it pass and the message ends with
    // id/fragment_survey_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
