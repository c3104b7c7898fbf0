/*
 * Maps the dialog_upload_pic layout onto typed fields: a LinearLayout root, three TextViews and an
 * ImageView. inflate builds the tree and passes its root to bind. bind checks the four ids in turn
 * and returns an instance, or throws a NullPointerException naming the first id it could not find.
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

/**
 * Holds typed references to the views of the dialog_upload_pic layout, the sheet in which a missing
 * photo is taken again.
 */
public final class DialogUploadPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPhoto;

  @NonNull
  public final TextView dialogPhotoBtnSave;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found under R.id.fragment_photo, the one id here without the dialog_ prefix; it is checked
   * last, so it is named in the error only when the three TextViews were all found.
   */
  @NonNull
  public final ImageView fragmentPhoto;

  private DialogUploadPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPhoto,
      @NonNull TextView dialogPhotoBtnSave,
      @NonNull TextView dialogTitle,
      @NonNull ImageView fragmentPhoto) {
    this.rootView = rootView;
    this.dialogPhoto = dialogPhoto;
    this.dialogPhotoBtnSave = dialogPhotoBtnSave;
    this.dialogTitle = dialogTitle;
    this.fragmentPhoto = fragmentPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_photo;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out, while a TextView subclass such as a
      // Button passes.
      TextView dialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_photo_btn_save;
      TextView dialogPhotoBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.fragment_photo;
      ImageView fragmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoto == null) {
        break missingId;
      }

      return new DialogUploadPicBinding((LinearLayout) rootView, dialogPhoto, dialogPhotoBtnSave,
          dialogTitle, fragmentPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
