/*
 * Holds typed references to the views of the list_item_schemes layout: a LinearLayout root and
 * five required descendants, namely a nested LinearLayout, a CardView, an ImageView and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind finds each
 * descendant by id, stops at the first one absent and reports its resource name, so only a fully
 * resolved tree reaches the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blurLl;

  /**
   * A descendant found by id and distinct from the root, which here is a LinearLayout.
   */
  @NonNull
  public final CardView listItemSchemeCvStores;

  @NonNull
  public final ImageView listItemSchemeImgIcon;

  @NonNull
  public final TextView listItemSchemeTxtDescription;

  @NonNull
  public final TextView listItemSchemeTxtName;

  private ListItemSchemesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blurLl, @NonNull CardView listItemSchemeCvStores,
      @NonNull ImageView listItemSchemeImgIcon,
      @NonNull TextView listItemSchemeTxtDescription, @NonNull TextView listItemSchemeTxtName) {
    this.rootView = rootView;
    this.blurLl = blurLl;
    this.listItemSchemeCvStores = listItemSchemeCvStores;
    this.listItemSchemeImgIcon = listItemSchemeImgIcon;
    this.listItemSchemeTxtDescription = listItemSchemeTxtDescription;
    this.listItemSchemeTxtName = listItemSchemeTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The code below adds the root itself, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchemesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as blur_ll, the card, the icon, the description, then the name. If both blur_ll
    // and the icon are absent, the error names blur_ll because it is checked first.
    missingId: {
      id = R.id.blur_ll;
      LinearLayout blurLl = ViewBindings.findChildViewById(rootView, id);
      if (blurLl == null) {
        break missingId;
      }

      id = R.id.list_item_scheme_cv_stores;
      CardView listItemSchemeCvStores = ViewBindings.findChildViewById(rootView, id);
      if (listItemSchemeCvStores == null) {
        break missingId;
      }

      id = R.id.list_item_scheme_img_icon;
      ImageView listItemSchemeImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemSchemeImgIcon == null) {
        break missingId;
      }

      id = R.id.list_item_scheme_txt_description;
      TextView listItemSchemeTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemSchemeTxtDescription == null) {
        break missingId;
      }

      id = R.id.list_item_scheme_txt_name;
      TextView listItemSchemeTxtName = ViewBindings.findChildViewById(rootView, id);
      if (listItemSchemeTxtName == null) {
        break missingId;
      }

      // The root cast happens here after all five lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new ListItemSchemesBinding((LinearLayout) rootView, blurLl, listItemSchemeCvStores,
          listItemSchemeImgIcon, listItemSchemeTxtDescription, listItemSchemeTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
