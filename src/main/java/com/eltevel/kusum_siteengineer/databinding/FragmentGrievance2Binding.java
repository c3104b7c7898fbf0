/*
 * Binds R.layout.fragment_grievance2, a LinearLayout root holding an ImageView, a RecyclerView and
 * two TextViews, to typed final fields. inflate builds the tree and hands the root to bind. bind
 * resolves the four children by ID and either returns the binding or throws NullPointerException
 * naming the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class FragmentGrievance2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentGrievanceImgToolbarBack;

  @NonNull
  public final RecyclerView fragmentGrievanceRvGrievance;

  @NonNull
  public final TextView fragmentGrievanceRvGrievanceBtnUpload;

  @NonNull
  public final TextView fragmentGrievanceTxtNoGrievanceFound;

  private FragmentGrievance2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentGrievanceImgToolbarBack,
      @NonNull RecyclerView fragmentGrievanceRvGrievance,
      @NonNull TextView fragmentGrievanceRvGrievanceBtnUpload,
      @NonNull TextView fragmentGrievanceTxtNoGrievanceFound) {
    this.rootView = rootView;
    this.fragmentGrievanceImgToolbarBack = fragmentGrievanceImgToolbarBack;
    this.fragmentGrievanceRvGrievance = fragmentGrievanceRvGrievance;
    this.fragmentGrievanceRvGrievanceBtnUpload = fragmentGrievanceRvGrievanceBtnUpload;
    this.fragmentGrievanceTxtNoGrievanceFound = fragmentGrievanceTxtNoGrievanceFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root is returned detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentGrievance2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView with NullPointerException; the parent
   * is otherwise used only for layout params.
   */
  @NonNull
  public static FragmentGrievance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grievance2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrievance2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fragment_grievance_img_toolbar_back;
      ImageView fragmentGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_grievance;
      // Typed as RecyclerView on assignment; a view with this ID but of another class throws
      // ClassCastException here instead of taking the null branch.
      RecyclerView fragmentGrievanceRvGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_grievance_btn_upload;
      TextView fragmentGrievanceRvGrievanceBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvGrievanceBtnUpload == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_txt_no_grievance_found;
      TextView fragmentGrievanceTxtNoGrievanceFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceTxtNoGrievanceFound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a wrong root type
      // is reported only when every child is present.
      return new FragmentGrievance2Binding((LinearLayout) rootView,
          fragmentGrievanceImgToolbarBack, fragmentGrievanceRvGrievance,
          fragmentGrievanceRvGrievanceBtnUpload, fragmentGrievanceTxtNoGrievanceFound);
    }
    // Example: if only fragment_grievance_txt_no_grievance_found is absent, the first three
    // lookups succeed, id keeps that last ID when the block breaks, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
