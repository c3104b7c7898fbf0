/*
 * Binds R.layout.fragment_error_pump_controller, a RelativeLayout root holding 25 required child
 * views, to typed final fields. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the children by ID one at a time in a fixed order,
 * stopping at the first one not found and throwing NullPointerException with its resource name.
 * Only when all are found does it cast the root and call the private constructor, after which
 * callers read the fields directly and use getRoot for the whole tree.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.eltevel.kusum_siteengineer.R;

/**
 * Holds nothing but view references; every field is final and set once in the constructor, so a
 * binding stays tied to the tree it was built from and a newly inflated layout needs a new
 * binding.
 */
public final class FragmentErrorPumpControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both MultiAutoCompleteTextView fields must be that class or a subclass in the layout, since
   * bind casts each lookup result on assignment.
   */
  @NonNull
  public final MultiAutoCompleteTextView autoMultiFieldControllerId;

  @NonNull
  public final MultiAutoCompleteTextView autoMultiFieldPumpId;

  /**
   * Declared as the Material TextInputEditText, so the layout entry for this ID has to use that
   * class rather than a plain EditText, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText editTextSolarPanelProduction;

  @NonNull
  public final ImageView fragmentErrorPumpControllerImgToolbarBack;

  /**
   * Both LinearLayout containers are found by their own IDs, unlike the root, which bind takes as
   * given rather than looking up.
   */
  @NonNull
  public final LinearLayout fragmentErrorPumpControllerLlBase;

  @NonNull
  public final LinearLayout fragmentErrorPumpControllerLlVendorDetails;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar; a layout that uses the framework
   * class under this ID makes bind throw ClassCastException at the lookup instead of the
   * missing-view error.
   */
  @NonNull
  public final Toolbar fragmentErrorPumpControllerToolbar;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtBeneficiaryAddress;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtBeneficiaryName;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtLmName;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtScheme;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtToolbarName;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorAddress;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorCategory;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorDate;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorName;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorOrderDate;

  @NonNull
  public final TextView fragmentErrorPumpControllerTxtVendorOrderNo;

  /**
   * Typed as a TextView rather than a Button; this class sets no listeners on it or on any other
   * field, so behaviour is attached by whoever holds the binding.
   */
  @NonNull
  public final TextView fragmentErrorTxtSubmit;

  @NonNull
  public final ImageView imageViewClickOnScan;

  @NonNull
  public final ImageView imageViewClickOnScanPumpId;

  /**
   * The textView fields are plain TextViews; bind checks only that they exist and are TextViews,
   * and leaves their text as the layout set it.
   */
  @NonNull
  public final TextView textViewPanelId;

  @NonNull
  public final TextView textViewPanelName;

  @NonNull
  public final TextView textViewUsedControllerId;

  @NonNull
  public final TextView textViewUsedPumpId;

  /**
   * Takes the views in the same order bind finds them; the argument list is positional, so adding
   * or reordering a view means changing the field, this signature and the call in bind together.
   */
  private FragmentErrorPumpControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiAutoCompleteTextView autoMultiFieldControllerId,
      @NonNull MultiAutoCompleteTextView autoMultiFieldPumpId,
      @NonNull TextInputEditText editTextSolarPanelProduction,
      @NonNull ImageView fragmentErrorPumpControllerImgToolbarBack,
      @NonNull LinearLayout fragmentErrorPumpControllerLlBase,
      @NonNull LinearLayout fragmentErrorPumpControllerLlVendorDetails,
      @NonNull Toolbar fragmentErrorPumpControllerToolbar,
      @NonNull TextView fragmentErrorPumpControllerTxtBeneficiaryAddress,
      @NonNull TextView fragmentErrorPumpControllerTxtBeneficiaryName,
      @NonNull TextView fragmentErrorPumpControllerTxtLmName,
      @NonNull TextView fragmentErrorPumpControllerTxtScheme,
      @NonNull TextView fragmentErrorPumpControllerTxtToolbarName,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorAddress,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorCategory,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorDate,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorName,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorOrderDate,
      @NonNull TextView fragmentErrorPumpControllerTxtVendorOrderNo,
      @NonNull TextView fragmentErrorTxtSubmit, @NonNull ImageView imageViewClickOnScan,
      @NonNull ImageView imageViewClickOnScanPumpId, @NonNull TextView textViewPanelId,
      @NonNull TextView textViewPanelName, @NonNull TextView textViewUsedControllerId,
      @NonNull TextView textViewUsedPumpId) {
    this.rootView = rootView;
    this.autoMultiFieldControllerId = autoMultiFieldControllerId;
    this.autoMultiFieldPumpId = autoMultiFieldPumpId;
    this.editTextSolarPanelProduction = editTextSolarPanelProduction;
    this.fragmentErrorPumpControllerImgToolbarBack = fragmentErrorPumpControllerImgToolbarBack;
    this.fragmentErrorPumpControllerLlBase = fragmentErrorPumpControllerLlBase;
    this.fragmentErrorPumpControllerLlVendorDetails = fragmentErrorPumpControllerLlVendorDetails;
    this.fragmentErrorPumpControllerToolbar = fragmentErrorPumpControllerToolbar;
    this.fragmentErrorPumpControllerTxtBeneficiaryAddress = fragmentErrorPumpControllerTxtBeneficiaryAddress;
    this.fragmentErrorPumpControllerTxtBeneficiaryName = fragmentErrorPumpControllerTxtBeneficiaryName;
    this.fragmentErrorPumpControllerTxtLmName = fragmentErrorPumpControllerTxtLmName;
    this.fragmentErrorPumpControllerTxtScheme = fragmentErrorPumpControllerTxtScheme;
    this.fragmentErrorPumpControllerTxtToolbarName = fragmentErrorPumpControllerTxtToolbarName;
    this.fragmentErrorPumpControllerTxtVendorAddress = fragmentErrorPumpControllerTxtVendorAddress;
    this.fragmentErrorPumpControllerTxtVendorCategory = fragmentErrorPumpControllerTxtVendorCategory;
    this.fragmentErrorPumpControllerTxtVendorDate = fragmentErrorPumpControllerTxtVendorDate;
    this.fragmentErrorPumpControllerTxtVendorName = fragmentErrorPumpControllerTxtVendorName;
    this.fragmentErrorPumpControllerTxtVendorOrderDate = fragmentErrorPumpControllerTxtVendorOrderDate;
    this.fragmentErrorPumpControllerTxtVendorOrderNo = fragmentErrorPumpControllerTxtVendorOrderNo;
    this.fragmentErrorTxtSubmit = fragmentErrorTxtSubmit;
    this.imageViewClickOnScan = imageViewClickOnScan;
    this.imageViewClickOnScanPumpId = imageViewClickOnScanPumpId;
    this.textViewPanelId = textViewPanelId;
    this.textViewPanelName = textViewPanelName;
    this.textViewUsedControllerId = textViewUsedControllerId;
    this.textViewUsedPumpId = textViewUsedPumpId;
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentErrorPumpControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater derive the root's layout params while attachToRoot stays
   * false; adding the view is left to addView below, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentErrorPumpControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error_pump_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after
    // addView has already placed the root in the parent.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; that tree must contain every ID below and its
   * root must be a RelativeLayout.
   */
  @NonNull
  public static FragmentErrorPumpControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names: when
      // autoMultiFieldControllerId and textViewUsedPumpId are both absent, only
      // autoMultiFieldControllerId is reported, since the block breaks on it.
      id = R.id.autoMultiFieldControllerId;
      MultiAutoCompleteTextView autoMultiFieldControllerId = ViewBindings.findChildViewById(rootView, id);
      if (autoMultiFieldControllerId == null) {
        break missingId;
      }

      id = R.id.autoMultiFieldPumpId;
      MultiAutoCompleteTextView autoMultiFieldPumpId = ViewBindings.findChildViewById(rootView, id);
      if (autoMultiFieldPumpId == null) {
        break missingId;
      }

      id = R.id.editTextSolarPanelProduction;
      TextInputEditText editTextSolarPanelProduction = ViewBindings.findChildViewById(rootView, id);
      if (editTextSolarPanelProduction == null) {
        break missingId;
      }

      // Views found before a failed lookup, here the first three, are simply dropped; bind
      // produces either a complete binding or none.
      id = R.id.fragment_error_pump_controller_img_toolbar_back;
      ImageView fragmentErrorPumpControllerImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_ll_base;
      LinearLayout fragmentErrorPumpControllerLlBase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerLlBase == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_ll_vendor_details;
      LinearLayout fragmentErrorPumpControllerLlVendorDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerLlVendorDetails == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_toolbar;
      Toolbar fragmentErrorPumpControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerToolbar == null) {
        break missingId;
      }

      // A null result means no view beneath rootView carries this ID; the search covers the root's
      // children and their descendants, not the root view itself.
      id = R.id.fragment_error_pump_controller_txt_beneficiary_address;
      TextView fragmentErrorPumpControllerTxtBeneficiaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_beneficiary_name;
      TextView fragmentErrorPumpControllerTxtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_lm_name;
      TextView fragmentErrorPumpControllerTxtLmName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtLmName == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_scheme;
      TextView fragmentErrorPumpControllerTxtScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtScheme == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_toolbar_name;
      TextView fragmentErrorPumpControllerTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtToolbarName == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_vendor_address;
      TextView fragmentErrorPumpControllerTxtVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorAddress == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_vendor_category;
      TextView fragmentErrorPumpControllerTxtVendorCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorCategory == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_vendor_date;
      TextView fragmentErrorPumpControllerTxtVendorDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorDate == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_vendor_name;
      TextView fragmentErrorPumpControllerTxtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorName == null) {
        break missingId;
      }

      id = R.id.fragment_error_pump_controller_txt_vendor_order_date;
      TextView fragmentErrorPumpControllerTxtVendorOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorOrderDate == null) {
        break missingId;
      }

      // Worked case: if the layout lacks fragment_error_pump_controller_txt_vendor_order_no, the
      // seventeen lookups above succeed, id is set to that ID here, the null check breaks, and the
      // message ends with ":id/fragment_error_pump_controller_txt_vendor_order_no".
      id = R.id.fragment_error_pump_controller_txt_vendor_order_no;
      TextView fragmentErrorPumpControllerTxtVendorOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorPumpControllerTxtVendorOrderNo == null) {
        break missingId;
      }

      id = R.id.fragment_error_txt_submit;
      TextView fragmentErrorTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorTxtSubmit == null) {
        break missingId;
      }

      id = R.id.imageViewClickOnScan;
      ImageView imageViewClickOnScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClickOnScan == null) {
        break missingId;
      }

      id = R.id.imageViewClickOnScanPumpId;
      ImageView imageViewClickOnScanPumpId = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClickOnScanPumpId == null) {
        break missingId;
      }

      id = R.id.textViewPanelId;
      TextView textViewPanelId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelId == null) {
        break missingId;
      }

      id = R.id.textViewPanelName;
      TextView textViewPanelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelName == null) {
        break missingId;
      }

      id = R.id.textViewUsedControllerId;
      TextView textViewUsedControllerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedControllerId == null) {
        break missingId;
      }

      // Last required view; passing its check is the only way to reach the constructor call.
      id = R.id.textViewUsedPumpId;
      TextView textViewUsedPumpId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedPumpId == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 25 lookups, so a root of another
      // type surfaces as ClassCastException only when every child exists; otherwise the
      // missing-view error comes first.
      return new FragmentErrorPumpControllerBinding((RelativeLayout) rootView,
          autoMultiFieldControllerId, autoMultiFieldPumpId, editTextSolarPanelProduction,
          fragmentErrorPumpControllerImgToolbarBack, fragmentErrorPumpControllerLlBase,
          fragmentErrorPumpControllerLlVendorDetails, fragmentErrorPumpControllerToolbar,
          fragmentErrorPumpControllerTxtBeneficiaryAddress,
          fragmentErrorPumpControllerTxtBeneficiaryName, fragmentErrorPumpControllerTxtLmName,
          fragmentErrorPumpControllerTxtScheme, fragmentErrorPumpControllerTxtToolbarName,
          fragmentErrorPumpControllerTxtVendorAddress, fragmentErrorPumpControllerTxtVendorCategory,
          fragmentErrorPumpControllerTxtVendorDate, fragmentErrorPumpControllerTxtVendorName,
          fragmentErrorPumpControllerTxtVendorOrderDate,
          fragmentErrorPumpControllerTxtVendorOrderNo, fragmentErrorTxtSubmit, imageViewClickOnScan,
          imageViewClickOnScanPumpId, textViewPanelId, textViewPanelName, textViewUsedControllerId,
          textViewUsedPumpId);
    }
    // The resource name has the form "package:id/entry", e.g.
    // "com.eltevel.kusum_siteengineer:id/fragment_error_txt_submit". The error names a single view
    // even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the resource name, and
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
