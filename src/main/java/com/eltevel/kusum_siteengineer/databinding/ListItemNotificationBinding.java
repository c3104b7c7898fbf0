/*
 * Holds typed references to the views of the list_item_notification layout, which is a CardView
 * root with five required children: four TextViews and an ImageView. Both inflate overloads build
 * the tree and pass it to bind, which checks each child by id in a fixed order and only then calls
 * the private constructor. Any missing child stops binding with an exception that names its
 * resource, so callers never receive a partly filled holder.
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

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so any TextView subclass placed under this id in the layout satisfies the
   * field.
   */
  @NonNull
  public final TextView listItemNotificationBtnStart;

  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final ImageView listItemNotificationIvNext;

  @NonNull
  public final TextView listItemNotificationTxtDate;

  @NonNull
  public final TextView listItemNotificationTxtDesc;

  @NonNull
  public final TextView listItemNotificationTxtTitle;

  private ListItemNotificationBinding(@NonNull CardView rootView,
      @NonNull TextView listItemNotificationBtnStart, @NonNull CardView listItemNotificationCvMain,
      @NonNull ImageView listItemNotificationIvNext, @NonNull TextView listItemNotificationTxtDate,
      @NonNull TextView listItemNotificationTxtDesc,
      @NonNull TextView listItemNotificationTxtTitle) {
    this.rootView = rootView;
    this.listItemNotificationBtnStart = listItemNotificationBtnStart;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.listItemNotificationIvNext = listItemNotificationIvNext;
    this.listItemNotificationTxtDate = listItemNotificationTxtDate;
    this.listItemNotificationTxtDesc = listItemNotificationTxtDesc;
    this.listItemNotificationTxtTitle = listItemNotificationTxtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, but false defers
    // attaching to the explicit addView below. That call throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_start, iv_next, txt_date, txt_desc, txt_title. The first missing
    // one leaves id set to its resource id and jumps to the throw.
    missingId: {
      id = R.id.list_item_notification_btn_start;
      TextView listItemNotificationBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationBtnStart == null) {
        break missingId;
      }

      // The CardView field is the root itself, cast here after the btn_start lookup. A
      // non-CardView root that has that child fails with ClassCastException, while one lacking it
      // gets the missing-view error first.
      CardView listItemNotificationCvMain = (CardView) rootView;

      id = R.id.list_item_notification_iv_next;
      ImageView listItemNotificationIvNext = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationIvNext == null) {
        break missingId;
      }

      id = R.id.list_item_notification_txt_date;
      TextView listItemNotificationTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationTxtDate == null) {
        break missingId;
      }

      id = R.id.list_item_notification_txt_desc;
      TextView listItemNotificationTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationTxtDesc == null) {
        break missingId;
      }

      id = R.id.list_item_notification_txt_title;
      TextView listItemNotificationTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationTxtTitle == null) {
        break missingId;
      }

      return new ListItemNotificationBinding((CardView) rootView, listItemNotificationBtnStart,
          listItemNotificationCvMain, listItemNotificationIvNext, listItemNotificationTxtDate,
          listItemNotificationTxtDesc, listItemNotificationTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
