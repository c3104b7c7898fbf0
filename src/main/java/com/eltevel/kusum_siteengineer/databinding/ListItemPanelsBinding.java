/*
 * Wraps the list_item_panels layout, a LinearLayout root holding one required TextView,
 * textViewPanelNo. Inflation goes through bind, which looks the TextView up by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemPanelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPanelNo;

  private ListItemPanelsBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewPanelNo) {
    this.rootView = rootView;
    this.textViewPanelNo = textViewPanelNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The root is added by hand below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPanelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewPanelNo;
      TextView textViewPanelNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelNo == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new ListItemPanelsBinding((LinearLayout) rootView, textViewPanelNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
