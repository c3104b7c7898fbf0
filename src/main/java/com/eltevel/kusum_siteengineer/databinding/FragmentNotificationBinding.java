/*
 * Binds the notification screen's layout. inflate builds the tree from fragment_notification and
 * passes its root to bind. bind checks for the back image, the RecyclerView and the
 * SwipeRefreshLayout in that order and stores them as final fields. If any of them is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning an object.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentNotificationImgToolbarBack;

  @NonNull
  public final RecyclerView fragmentNotificationRv;

  @NonNull
  public final SwipeRefreshLayout fragmentNotificationSrRefresh;

  /**
   * Takes the root apart from the children because getRoot must return the top LinearLayout
   * itself.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentNotificationImgToolbarBack,
      @NonNull RecyclerView fragmentNotificationRv,
      @NonNull SwipeRefreshLayout fragmentNotificationSrRefresh) {
    this.rootView = rootView;
    this.fragmentNotificationImgToolbarBack = fragmentNotificationImgToolbarBack;
    this.fragmentNotificationRv = fragmentNotificationRv;
    this.fragmentNotificationSrRefresh = fragmentNotificationSrRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand gives the same tree as attaching, but
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView lookup fails, the SwipeRefreshLayout is never searched, and the message
    // names fragment_notification_rv.
    missingId: {
      id = R.id.fragment_notification_img_toolbar_back;
      ImageView fragmentNotificationImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_notification_rv;
      RecyclerView fragmentNotificationRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationRv == null) {
        break missingId;
      }

      id = R.id.fragment_notification_sr_refresh;
      SwipeRefreshLayout fragmentNotificationSrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSrRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field of the new object is null.
      return new FragmentNotificationBinding((LinearLayout) rootView,
          fragmentNotificationImgToolbarBack, fragmentNotificationRv,
          fragmentNotificationSrRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
