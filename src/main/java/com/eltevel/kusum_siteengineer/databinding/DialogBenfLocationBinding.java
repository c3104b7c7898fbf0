/*
 * Holds typed references to the views of the dialog_benf_location layout: a CardView root with
 * three text views and one image view inside it. Both inflate overloads end in bind, and a caller
 * can also call bind directly on a root it already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one that is missing. Only bind calls the private constructor,
 * so every instance has all of its fields filled.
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

public final class DialogBenfLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogLangBtnGetDirection;

  @NonNull
  public final TextView dialogLangBtnUpdateLocation;

  @NonNull
  public final ImageView dialogLangIvClose;

  /**
   * Not a child lookup: bind fills this with the root cast to CardView, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView textViewShowMsg;

  private DialogBenfLocationBinding(@NonNull CardView rootView,
      @NonNull TextView dialogLangBtnGetDirection, @NonNull TextView dialogLangBtnUpdateLocation,
      @NonNull ImageView dialogLangIvClose, @NonNull CardView listItemNotificationCvMain,
      @NonNull TextView textViewShowMsg) {
    this.rootView = rootView;
    this.dialogLangBtnGetDirection = dialogLangBtnGetDirection;
    this.dialogLangBtnUpdateLocation = dialogLangBtnUpdateLocation;
    this.dialogLangIvClose = dialogLangIvClose;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.textViewShowMsg = textViewShowMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root get no
    // parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, while still passing parent so the inflater can build layout params
    // from it. Attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_benf_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenfLocationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dialog_lang_btn_getDirection;
      TextView dialogLangBtnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnGetDirection == null) {
        break missingId;
      }

      id = R.id.dialog_lang_btn_update_location;
      TextView dialogLangBtnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.dialog_lang_iv_close;
      ImageView dialogLangIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangIvClose == null) {
        break missingId;
      }

      // The root is the card itself. This cast throws ClassCastException on a root of another
      // type, even after the three lookups above have succeeded.
      CardView listItemNotificationCvMain = (CardView) rootView;

      id = R.id.textViewShowMsg;
      TextView textViewShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMsg == null) {
        break missingId;
      }

      return new DialogBenfLocationBinding((CardView) rootView, dialogLangBtnGetDirection,
          dialogLangBtnUpdateLocation, dialogLangIvClose, listItemNotificationCvMain,
          textViewShowMsg);
    }
    // Turns the failed id into its full resource name, for example
    // com.eltevel.kusum_siteengineer:id/textViewShowMsg when only the message view is absent, so
    // the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
