/*
 * Holds the two text views and one image view of a LinearLayout-rooted panel. inflate delegates to
 * bind, which resolves each child by id in turn and either returns a fully populated holder or
 * throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class LayoutContentPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAutoMultiFieldpanelId;

  @NonNull
  public final ImageView imageViewScan;

  @NonNull
  public final TextView tipPanel;

  private LayoutContentPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAutoMultiFieldpanelId, @NonNull ImageView imageViewScan,
      @NonNull TextView tipPanel) {
    this.rootView = rootView;
    this.dialogAutoMultiFieldpanelId = dialogAutoMultiFieldpanelId;
    this.imageViewScan = imageViewScan;
    this.tipPanel = tipPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no layout parameters, no attachment.
   */
  @NonNull
  public static LayoutContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attaching is done afterwards
   * with addView. A null parent is therefore valid only when attachToParent is false.
   */
  @NonNull
  public static LayoutContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as dialogAutoMultiFieldpanelId, imageViewScan, tipPanel. If only tipPanel is
    // absent, id still holds the tipPanel id when the break fires, so the message names it.
    missingId: {
      id = R.id.dialogAutoMultiFieldpanelId;
      TextView dialogAutoMultiFieldpanelId = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoMultiFieldpanelId == null) {
        break missingId;
      }

      id = R.id.imageViewScan;
      ImageView imageViewScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScan == null) {
        break missingId;
      }

      id = R.id.tipPanel;
      TextView tipPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipPanel == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the bound root is another view type.
      return new LayoutContentPanelBinding((LinearLayout) rootView, dialogAutoMultiFieldpanelId,
          imageViewScan, tipPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
