/*
 * Binds the app_bar_main_dashboard layout, whose CoordinatorLayout root holds a menu image, a
 * floating action button, a language toggle, a toolbar and an included content layout. The
 * included layout is not exposed as a plain view: bind finds its root view and wraps it with
 * ContentMainDashboardBinding.bind, so this object also gives access to the nested binding's
 * fields. A missing id stops bind with a NullPointerException carrying that id's name, and the
 * instance is built only when every lookup resolved.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eltevel.kusum_siteengineer.R;

@SuppressWarnings("unused")
public final class AppBarMainDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityMainDashboardImgToolbarMenu;

  /**
   * Nested binding for the included content layout; its own children are checked while this
   * binding is being created.
   */
  @NonNull
  public final ContentMainDashboardBinding contentMainDashboardLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ToggleButton tbLanguage;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityMainDashboardImgToolbarMenu,
      @NonNull ContentMainDashboardBinding contentMainDashboardLayout,
      @NonNull FloatingActionButton fab, @NonNull ToggleButton tbLanguage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMainDashboardImgToolbarMenu = activityMainDashboardImgToolbarMenu;
    this.contentMainDashboardLayout = contentMainDashboardLayout;
    this.fab = fab;
    this.tbLanguage = tbLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main_dashboard_img_toolbar_menu;
      ImageView activityMainDashboardImgToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDashboardImgToolbarMenu == null) {
        break missingId;
      }

      id = R.id.content_main_dashboard_layout;
      // Looked up first as a plain View, so a missing include is reported under this id before the
      // nested bind runs.
      View contentMainDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentMainDashboardLayout == null) {
        break missingId;
      }
      // This nested bind can throw its own NullPointerException naming a child id from the content
      // layout, and it needs that root to be a ConstraintLayout. Because it runs before fab is
      // looked up, such a failure is reported even if fab is also missing.
      ContentMainDashboardBinding binding_contentMainDashboardLayout = ContentMainDashboardBinding.bind(contentMainDashboardLayout);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tb_language;
      ToggleButton tbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tbLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new AppBarMainDashboardBinding((CoordinatorLayout) rootView,
          activityMainDashboardImgToolbarMenu, binding_contentMainDashboardLayout, fab, tbLanguage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
