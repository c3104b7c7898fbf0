/*
 * Binds the resolve-grievance form layout to seventeen typed child views plus its LinearLayout
 * root. inflate builds the tree from fragment_resolve_grievance and always hands the root to bind.
 * bind looks up each child by id in a fixed sequence. Only when every lookup succeeds does it call
 * the private constructor, which copies each reference into a final field. Callers that inflate
 * the layout some other way can call bind directly on its root. A missing view ends the sequence
 * early with a NullPointerException that gives the resource name of that view's id, so no
 * half-filled binding ever reaches a caller.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class FragmentResolveGrievanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id fragment_add_grievance_rl_sub_type, whose prefix differs from the other ids in
   * this class; bind still requires it, so the layout must contain a view with that id.
   */
  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlSubType;

  /**
   * Typed as TextView, so bind accepts a view with this id that is a TextView or a subclass of it,
   * such as Button.
   */
  @NonNull
  public final TextView fragmentResolveGrievanceBtnPostGrievance;

  @NonNull
  public final TextView fragmentResolveGrievanceDist;

  @NonNull
  public final EditText fragmentResolveGrievanceEdtBenfName;

  @NonNull
  public final EditText fragmentResolveGrievanceEdtDescription;

  @NonNull
  public final EditText fragmentResolveGrievanceEdtOfficerName;

  @NonNull
  public final ImageView fragmentResolveGrievanceImgToolbarBack;

  @NonNull
  public final ImageView fragmentResolveGrievanceIvBenfSign;

  @NonNull
  public final ImageView fragmentResolveGrievanceIvOfficerSign;

  @NonNull
  public final LinearLayout fragmentResolveGrievanceLlMore;

  /**
   * Typed as Spinner; if the view under this id is of another class, the assignment in bind fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner fragmentResolveGrievanceSpStatus;

  @NonNull
  public final TextView fragmentResolveGrievanceTxtAddress;

  @NonNull
  public final TextView fragmentResolveGrievanceTxtBenefitiary;

  @NonNull
  public final TextView fragmentResolveGrievanceTxtDesc;

  @NonNull
  public final TextView fragmentResolveGrievanceTxtPhNumbr;

  @NonNull
  public final TextView fragmentResolveGrievanceTxtTal;

  /**
   * Bound from list_item_notification_cv_main, an id with a different prefix; like every other
   * field it must be present in this layout or bind throws.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  /**
   * Receives the root and the seventeen children in the same order bind finds them; only bind
   * calls it.
   */
  private FragmentResolveGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentAddGrievanceRlSubType,
      @NonNull TextView fragmentResolveGrievanceBtnPostGrievance,
      @NonNull TextView fragmentResolveGrievanceDist,
      @NonNull EditText fragmentResolveGrievanceEdtBenfName,
      @NonNull EditText fragmentResolveGrievanceEdtDescription,
      @NonNull EditText fragmentResolveGrievanceEdtOfficerName,
      @NonNull ImageView fragmentResolveGrievanceImgToolbarBack,
      @NonNull ImageView fragmentResolveGrievanceIvBenfSign,
      @NonNull ImageView fragmentResolveGrievanceIvOfficerSign,
      @NonNull LinearLayout fragmentResolveGrievanceLlMore,
      @NonNull Spinner fragmentResolveGrievanceSpStatus,
      @NonNull TextView fragmentResolveGrievanceTxtAddress,
      @NonNull TextView fragmentResolveGrievanceTxtBenefitiary,
      @NonNull TextView fragmentResolveGrievanceTxtDesc,
      @NonNull TextView fragmentResolveGrievanceTxtPhNumbr,
      @NonNull TextView fragmentResolveGrievanceTxtTal,
      @NonNull CardView listItemNotificationCvMain) {
    this.rootView = rootView;
    this.fragmentAddGrievanceRlSubType = fragmentAddGrievanceRlSubType;
    this.fragmentResolveGrievanceBtnPostGrievance = fragmentResolveGrievanceBtnPostGrievance;
    this.fragmentResolveGrievanceDist = fragmentResolveGrievanceDist;
    this.fragmentResolveGrievanceEdtBenfName = fragmentResolveGrievanceEdtBenfName;
    this.fragmentResolveGrievanceEdtDescription = fragmentResolveGrievanceEdtDescription;
    this.fragmentResolveGrievanceEdtOfficerName = fragmentResolveGrievanceEdtOfficerName;
    this.fragmentResolveGrievanceImgToolbarBack = fragmentResolveGrievanceImgToolbarBack;
    this.fragmentResolveGrievanceIvBenfSign = fragmentResolveGrievanceIvBenfSign;
    this.fragmentResolveGrievanceIvOfficerSign = fragmentResolveGrievanceIvOfficerSign;
    this.fragmentResolveGrievanceLlMore = fragmentResolveGrievanceLlMore;
    this.fragmentResolveGrievanceSpStatus = fragmentResolveGrievanceSpStatus;
    this.fragmentResolveGrievanceTxtAddress = fragmentResolveGrievanceTxtAddress;
    this.fragmentResolveGrievanceTxtBenefitiary = fragmentResolveGrievanceTxtBenefitiary;
    this.fragmentResolveGrievanceTxtDesc = fragmentResolveGrievanceTxtDesc;
    this.fragmentResolveGrievanceTxtPhNumbr = fragmentResolveGrievanceTxtPhNumbr;
    this.fragmentResolveGrievanceTxtTal = fragmentResolveGrievanceTxtTal;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
  }

  /**
   * Returns the same root that was passed to bind, not a copy, so adding it to a container moves
   * these very views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the caller to place the
   * root.
   */
  @NonNull
  public static FragmentResolveGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResolveGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps it from attaching. Attaching, if asked for, happens on the next lines and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_resolve_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, as long as its root is a LinearLayout that holds
   * all seventeen ids.
   */
  @NonNull
  public static FragmentResolveGrievanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.fragment_add_grievance_rl_sub_type;
      RelativeLayout fragmentAddGrievanceRlSubType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlSubType == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_btn_post_grievance;
      TextView fragmentResolveGrievanceBtnPostGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceBtnPostGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_dist;
      TextView fragmentResolveGrievanceDist = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceDist == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_edt_benf_name;
      EditText fragmentResolveGrievanceEdtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceEdtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_edt_description;
      EditText fragmentResolveGrievanceEdtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceEdtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_edt_officer_name;
      EditText fragmentResolveGrievanceEdtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceEdtOfficerName == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_img_toolbar_back;
      ImageView fragmentResolveGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceImgToolbarBack == null) {
        break missingId;
      }

      // For example, if the form has the officer-name field and the back image but no beneficiary
      // signature image, the walk stops here with id set to
      // fragment_resolve_grievance_iv_benf_sign.
      id = R.id.fragment_resolve_grievance_iv_benf_sign;
      ImageView fragmentResolveGrievanceIvBenfSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceIvBenfSign == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_iv_officer_sign;
      ImageView fragmentResolveGrievanceIvOfficerSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceIvOfficerSign == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_ll_more;
      LinearLayout fragmentResolveGrievanceLlMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceLlMore == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_sp_status;
      Spinner fragmentResolveGrievanceSpStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceSpStatus == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_txt_address;
      TextView fragmentResolveGrievanceTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceTxtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_txt_benefitiary;
      TextView fragmentResolveGrievanceTxtBenefitiary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceTxtBenefitiary == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_txt_desc;
      TextView fragmentResolveGrievanceTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceTxtDesc == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_txt_ph_numbr;
      TextView fragmentResolveGrievanceTxtPhNumbr = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceTxtPhNumbr == null) {
        break missingId;
      }

      id = R.id.fragment_resolve_grievance_txt_tal;
      TextView fragmentResolveGrievanceTxtTal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResolveGrievanceTxtTal == null) {
        break missingId;
      }

      id = R.id.list_item_notification_cv_main;
      CardView listItemNotificationCvMain = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationCvMain == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null values, which is what lets each
      // public field carry @NonNull.
      return new FragmentResolveGrievanceBinding((LinearLayout) rootView,
          fragmentAddGrievanceRlSubType, fragmentResolveGrievanceBtnPostGrievance,
          fragmentResolveGrievanceDist, fragmentResolveGrievanceEdtBenfName,
          fragmentResolveGrievanceEdtDescription, fragmentResolveGrievanceEdtOfficerName,
          fragmentResolveGrievanceImgToolbarBack, fragmentResolveGrievanceIvBenfSign,
          fragmentResolveGrievanceIvOfficerSign, fragmentResolveGrievanceLlMore,
          fragmentResolveGrievanceSpStatus, fragmentResolveGrievanceTxtAddress,
          fragmentResolveGrievanceTxtBenefitiary, fragmentResolveGrievanceTxtDesc,
          fragmentResolveGrievanceTxtPhNumbr, fragmentResolveGrievanceTxtTal,
          listItemNotificationCvMain);
    }
    // Turns the numeric id into its readable package:type/entry name, so the message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers cannot tell a missing view from other null
    // errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
