/*
 * Binds the profile screen's layout to typed view references. inflate builds the tree from
 * fragment_my_profile and passes its root to bind. bind looks up nine required child views by id
 * and gives them, with the root, to the private constructor, which stores each in a final field.
 * Callers can also call bind on a tree they inflated themselves. If any child is absent, bind
 * throws instead of returning a partial object.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to LinearLayout, so a layout whose top element
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentMyProfileEdtEmail;

  @NonNull
  public final EditText fragmentMyProfileEdtFirstName;

  @NonNull
  public final EditText fragmentMyProfileEdtLocation;

  @NonNull
  public final EditText fragmentMyProfileEdtMobile;

  @NonNull
  public final ImageView fragmentMyProfileImgProfilePic;

  @NonNull
  public final ImageView fragmentMyProfileImgToolbarBack;

  @NonNull
  public final LinearLayout fragmentMyProfileLlEdit;

  @NonNull
  public final RelativeLayout fragmentMyProfileRlProfilePic;

  @NonNull
  public final TextView fragmentMyProfileTxtUpdateProfile;

  /**
   * Private so that only bind can create instances, and only after it has found each of the nine
   * views.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentMyProfileEdtEmail, @NonNull EditText fragmentMyProfileEdtFirstName,
      @NonNull EditText fragmentMyProfileEdtLocation, @NonNull EditText fragmentMyProfileEdtMobile,
      @NonNull ImageView fragmentMyProfileImgProfilePic,
      @NonNull ImageView fragmentMyProfileImgToolbarBack, @NonNull LinearLayout fragmentMyProfileLlEdit,
      @NonNull RelativeLayout fragmentMyProfileRlProfilePic,
      @NonNull TextView fragmentMyProfileTxtUpdateProfile) {
    this.rootView = rootView;
    this.fragmentMyProfileEdtEmail = fragmentMyProfileEdtEmail;
    this.fragmentMyProfileEdtFirstName = fragmentMyProfileEdtFirstName;
    this.fragmentMyProfileEdtLocation = fragmentMyProfileEdtLocation;
    this.fragmentMyProfileEdtMobile = fragmentMyProfileEdtMobile;
    this.fragmentMyProfileImgProfilePic = fragmentMyProfileImgProfilePic;
    this.fragmentMyProfileImgToolbarBack = fragmentMyProfileImgToolbarBack;
    this.fragmentMyProfileLlEdit = fragmentMyProfileLlEdit;
    this.fragmentMyProfileRlProfilePic = fragmentMyProfileRlProfilePic;
    this.fragmentMyProfileTxtUpdateProfile = fragmentMyProfileTxtUpdateProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller adds it where needed.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it. The
    // inflater is always told not to attach, and attaching is done by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found; id always
   * holds the id tried last, which is the one the error reports.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still set to the view that was missing.
    missingId: {
      id = R.id.fragment_my_profile_edt_email;
      EditText fragmentMyProfileEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtEmail == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_first_name;
      EditText fragmentMyProfileEdtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_location;
      EditText fragmentMyProfileEdtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_mobile;
      EditText fragmentMyProfileEdtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_profile_pic;
      ImageView fragmentMyProfileImgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_toolbar_back;
      ImageView fragmentMyProfileImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_ll_edit;
      LinearLayout fragmentMyProfileLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileLlEdit == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_rl_profile_pic;
      RelativeLayout fragmentMyProfileRlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileRlProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_txt_update_profile;
      TextView fragmentMyProfileTxtUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileTxtUpdateProfile == null) {
        break missingId;
      }

      return new FragmentMyProfileBinding((LinearLayout) rootView, fragmentMyProfileEdtEmail,
          fragmentMyProfileEdtFirstName, fragmentMyProfileEdtLocation, fragmentMyProfileEdtMobile,
          fragmentMyProfileImgProfilePic, fragmentMyProfileImgToolbarBack, fragmentMyProfileLlEdit,
          fragmentMyProfileRlProfilePic, fragmentMyProfileTxtUpdateProfile);
    }
    // For example, if the email field is found but the first-name field is not, id here is
    // fragment_my_profile_edt_first_name, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
