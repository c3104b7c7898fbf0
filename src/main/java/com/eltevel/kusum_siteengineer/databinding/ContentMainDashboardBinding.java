/*
 * Wraps the content_main_dashboard layout in an object with one final field per child; the layout
 * is a ConstraintLayout root containing a LinearLayout, a RecyclerView, a SwipeRefreshLayout and
 * four TextViews. inflate creates the tree and defers to bind, and AppBarMainDashboardBinding also
 * calls bind on the included copy of this layout. The seven ids are looked up in a fixed order,
 * and the constructor runs only after all of them are found. Otherwise a NullPointerException
 * names the first id that failed.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

@SuppressWarnings("unused")
public final class ContentMainDashboardBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a root of a different class fails there
   * rather than producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityMainDashboardRlMain;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView activityMainDashboardRvBenfList;

  @NonNull
  public final TextView activityMainDashboardTxtNoScheme;

  @NonNull
  public final TextView activityMainDashboardTxtRefreshData;

  @NonNull
  public final TextView activityMainDashboardTxtRefreshDate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewErrorUpload;

  /**
   * Reachable only from bind, which passes views it has already checked against null, in the same
   * order as these parameters.
   */
  private ContentMainDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityMainDashboardRlMain,
      @NonNull RecyclerView activityMainDashboardRvBenfList,
      @NonNull TextView activityMainDashboardTxtNoScheme,
      @NonNull TextView activityMainDashboardTxtRefreshData,
      @NonNull TextView activityMainDashboardTxtRefreshDate,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewErrorUpload) {
    this.rootView = rootView;
    this.activityMainDashboardRlMain = activityMainDashboardRlMain;
    this.activityMainDashboardRvBenfList = activityMainDashboardRvBenfList;
    this.activityMainDashboardTxtNoScheme = activityMainDashboardTxtNoScheme;
    this.activityMainDashboardTxtRefreshData = activityMainDashboardTxtRefreshData;
    this.activityMainDashboardTxtRefreshDate = activityMainDashboardTxtRefreshDate;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewErrorUpload = textViewErrorUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below with id left at the failed id. For
    // instance, if activity_main_dashboard_txt_refresh_data is absent, the first three views have
    // been found and the exception names that id. The refresh date, swipeRefreshLayout and
    // textViewErrorUpload lookups never run.
    missingId: {
      id = R.id.activity_main_dashboard_rl_main;
      LinearLayout activityMainDashboardRlMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardRlMain == null) {
        break missingId;
      }

      id = R.id.activity_main_dashboard_rv_benf_list;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // would raise a ClassCastException here instead of the missing-view error.
      RecyclerView activityMainDashboardRvBenfList = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardRvBenfList == null) {
        break missingId;
      }

      id = R.id.activity_main_dashboard_txt_no_scheme;
      TextView activityMainDashboardTxtNoScheme = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardTxtNoScheme == null) {
        break missingId;
      }

      id = R.id.activity_main_dashboard_txt_refresh_data;
      TextView activityMainDashboardTxtRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardTxtRefreshData == null) {
        break missingId;
      }

      id = R.id.activity_main_dashboard_txt_refresh_date;
      TextView activityMainDashboardTxtRefreshDate = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardTxtRefreshDate == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewErrorUpload;
      TextView textViewErrorUpload = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorUpload == null) {
        break missingId;
      }

      return new ContentMainDashboardBinding((ConstraintLayout) rootView,
          activityMainDashboardRlMain, activityMainDashboardRvBenfList,
          activityMainDashboardTxtNoScheme, activityMainDashboardTxtRefreshData,
          activityMainDashboardTxtRefreshDate, swipeRefreshLayout, textViewErrorUpload);
    }
    // The resource name puts a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
