/*
 * Maps the dialog_error_materials layout, a CardView holding an OK button and a message text view,
 * to typed fields. The inflate overloads build the tree and delegate to bind, which finds both
 * children or throws naming the first one missing.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class DialogErrorMaterialsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView messageTextView;

  private DialogErrorMaterialsBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; addView attaches the view afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_error_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMaterialsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast to CardView happens only after both lookups, so a root of another type passes
      // them and then throws ClassCastException.
      return new DialogErrorMaterialsBinding((CardView) rootView, btnOk, messageTextView);
    }
    // With btnOk absent, this gives com.eltevel.kusum_siteengineer:id/btnOk. Because btnOk is
    // checked first, it is reported even if the message view is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
