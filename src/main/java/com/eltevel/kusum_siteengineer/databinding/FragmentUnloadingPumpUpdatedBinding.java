/*
 * Maps the fragment_unloading_pump_updated layout onto 42 typed fields under a LinearLayout root:
 * one Spinner, one CardView, one LinearLayout, five EditTexts, nine ImageViews, twenty-one
 * TextViews, two RadioButtons and two RadioGroups. inflate builds the tree and passes its root to
 * bind, or bind is called on a tree already built. bind looks the views up one at a time in the
 * order of the fields. It either returns an instance holding all 42 or throws a
 * NullPointerException naming the first id not found. No instance is made with a null field, and
 * this class puts no data into any view.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

/**
 * Holds typed references to the views of the fragment_unloading_pump_updated layout.
 */
public final class FragmentUnloadingPumpUpdatedBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there; getRoot returns this same object on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.fragment_sp_controller_capacity, which lacks the fragment_unloading_pump
   * prefix of most ids here; as the first lookup, its absence is reported ahead of any other.
   */
  @NonNull
  public final Spinner fragmentSpControllerCapacity;

  /**
   * A CardView from androidx.cardview; the layout must declare that class or a subclass under
   * fragment_unloading_pump_cv_work_update, and fragmentUnloadingPumpTxtWorkUpdate is a separate
   * TextView with its own id.
   */
  @NonNull
  public final CardView fragmentUnloadingPumpCvWorkUpdate;

  /**
   * Separate from fragmentUnloadingPumpTxtBenfName and fragmentUnloadingPumpTxtBeneficiaryName:
   * the EditText sits under fragment_unloading_pump_edt_benf_name and the two TextViews under
   * their own ids, so each of the three can be absent and reported on its own.
   */
  @NonNull
  public final EditText fragmentUnloadingPumpEdtBenfName;

  @NonNull
  public final EditText fragmentUnloadingPumpEdtOfficerName;

  /**
   * Three EditTexts carry photo1 to photo3 while six ImageViews carry photo1 to photo6; bind finds
   * every one by its own id and links none of them, so a shared number in two names means nothing
   * to this code.
   */
  @NonNull
  public final EditText fragmentUnloadingPumpEdtPhoto1;

  @NonNull
  public final EditText fragmentUnloadingPumpEdtPhoto2;

  @NonNull
  public final EditText fragmentUnloadingPumpEdtPhoto3;

  @NonNull
  public final ImageView fragmentUnloadingPumpImgToolbarBack;

  /**
   * Held as plain ImageView like the six photo views; this class only finds it and sets no image,
   * so what it shows depends on the layout and on callers.
   */
  @NonNull
  public final ImageView fragmentUnloadingPumpIvBenfSign;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvOfficerSign;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto1;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto2;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto3;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto4;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto5;

  @NonNull
  public final ImageView fragmentUnloadingPumpIvPhoto6;

  /**
   * A LinearLayout held apart from the root; of the views inside it, only those that are also
   * fields here can be reached by name through this class.
   */
  @NonNull
  public final LinearLayout fragmentUnloadingPumpLlBasicDetailsText;

  /**
   * First of the twenty-one TextViews, which run from fragmentUnloadingPumpTxtAddress to
   * fragmentUnloadingPumpTxtWorkUpdate; a view of any TextView subclass under one of their ids
   * also passes the cast in bind.
   */
  @NonNull
  public final TextView fragmentUnloadingPumpTxtAddress;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtAllocated;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtBeneficiaryAddress;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtBeneficiaryName;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtBenfName;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtCast;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtCompleted;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtIecCert;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtLatLng;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtLocation;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtMobile;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtPending;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtScheme;

  /**
   * Held as TextView; if the layout declares a Button or another TextView subclass under
   * fragment_unloading_pump_txt_submit, bind still accepts it, but this field exposes only
   * TextView's methods, and a click listener works on it either way.
   */
  @NonNull
  public final TextView fragmentUnloadingPumpTxtSubmit;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorAddress;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorCategory;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorDate;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorName;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorOrderDate;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtVendorOrderNo;

  @NonNull
  public final TextView fragmentUnloadingPumpTxtWorkUpdate;

  /**
   * radioBtnYesQueOne and radioBtnYesQueTwo are the only RadioButtons held. Their ids, like those
   * of the two RadioGroups, are camelCase and match the field names as they stand. bind finds each
   * by id alone and does not check which group, if any, contains it.
   */
  @NonNull
  public final RadioButton radioBtnYesQueOne;

  @NonNull
  public final RadioButton radioBtnYesQueTwo;

  @NonNull
  public final RadioGroup radioGroupQueOne;

  @NonNull
  public final RadioGroup radioGroupQueTwo;

  /**
   * Parameters follow the fields' order, which sorts by id name. Many share a type, including
   * twenty-one TextViews and nine ImageViews, so two swapped arguments in the call from bind would
   * compile and leave each field on the other's view.
   */
  private FragmentUnloadingPumpUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner fragmentSpControllerCapacity,
      @NonNull CardView fragmentUnloadingPumpCvWorkUpdate,
      @NonNull EditText fragmentUnloadingPumpEdtBenfName,
      @NonNull EditText fragmentUnloadingPumpEdtOfficerName,
      @NonNull EditText fragmentUnloadingPumpEdtPhoto1,
      @NonNull EditText fragmentUnloadingPumpEdtPhoto2,
      @NonNull EditText fragmentUnloadingPumpEdtPhoto3,
      @NonNull ImageView fragmentUnloadingPumpImgToolbarBack,
      @NonNull ImageView fragmentUnloadingPumpIvBenfSign,
      @NonNull ImageView fragmentUnloadingPumpIvOfficerSign,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto1,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto2,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto3,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto4,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto5,
      @NonNull ImageView fragmentUnloadingPumpIvPhoto6,
      @NonNull LinearLayout fragmentUnloadingPumpLlBasicDetailsText,
      @NonNull TextView fragmentUnloadingPumpTxtAddress,
      @NonNull TextView fragmentUnloadingPumpTxtAllocated,
      @NonNull TextView fragmentUnloadingPumpTxtBeneficiaryAddress,
      @NonNull TextView fragmentUnloadingPumpTxtBeneficiaryName,
      @NonNull TextView fragmentUnloadingPumpTxtBenfName,
      @NonNull TextView fragmentUnloadingPumpTxtCast,
      @NonNull TextView fragmentUnloadingPumpTxtCompleted,
      @NonNull TextView fragmentUnloadingPumpTxtIecCert,
      @NonNull TextView fragmentUnloadingPumpTxtLatLng,
      @NonNull TextView fragmentUnloadingPumpTxtLocation,
      @NonNull TextView fragmentUnloadingPumpTxtMobile,
      @NonNull TextView fragmentUnloadingPumpTxtPending,
      @NonNull TextView fragmentUnloadingPumpTxtScheme,
      @NonNull TextView fragmentUnloadingPumpTxtSubmit,
      @NonNull TextView fragmentUnloadingPumpTxtVendorAddress,
      @NonNull TextView fragmentUnloadingPumpTxtVendorCategory,
      @NonNull TextView fragmentUnloadingPumpTxtVendorDate,
      @NonNull TextView fragmentUnloadingPumpTxtVendorName,
      @NonNull TextView fragmentUnloadingPumpTxtVendorOrderDate,
      @NonNull TextView fragmentUnloadingPumpTxtVendorOrderNo,
      @NonNull TextView fragmentUnloadingPumpTxtWorkUpdate,
      @NonNull RadioButton radioBtnYesQueOne,
      @NonNull RadioButton radioBtnYesQueTwo,
      @NonNull RadioGroup radioGroupQueOne,
      @NonNull RadioGroup radioGroupQueTwo) {
    // Assigns each reference as given; no check runs here, because bind rejects every null before
    // this call.
    this.rootView = rootView;
    this.fragmentSpControllerCapacity = fragmentSpControllerCapacity;
    this.fragmentUnloadingPumpCvWorkUpdate = fragmentUnloadingPumpCvWorkUpdate;
    this.fragmentUnloadingPumpEdtBenfName = fragmentUnloadingPumpEdtBenfName;
    this.fragmentUnloadingPumpEdtOfficerName = fragmentUnloadingPumpEdtOfficerName;
    this.fragmentUnloadingPumpEdtPhoto1 = fragmentUnloadingPumpEdtPhoto1;
    this.fragmentUnloadingPumpEdtPhoto2 = fragmentUnloadingPumpEdtPhoto2;
    this.fragmentUnloadingPumpEdtPhoto3 = fragmentUnloadingPumpEdtPhoto3;
    this.fragmentUnloadingPumpImgToolbarBack = fragmentUnloadingPumpImgToolbarBack;
    this.fragmentUnloadingPumpIvBenfSign = fragmentUnloadingPumpIvBenfSign;
    this.fragmentUnloadingPumpIvOfficerSign = fragmentUnloadingPumpIvOfficerSign;
    this.fragmentUnloadingPumpIvPhoto1 = fragmentUnloadingPumpIvPhoto1;
    this.fragmentUnloadingPumpIvPhoto2 = fragmentUnloadingPumpIvPhoto2;
    this.fragmentUnloadingPumpIvPhoto3 = fragmentUnloadingPumpIvPhoto3;
    this.fragmentUnloadingPumpIvPhoto4 = fragmentUnloadingPumpIvPhoto4;
    this.fragmentUnloadingPumpIvPhoto5 = fragmentUnloadingPumpIvPhoto5;
    this.fragmentUnloadingPumpIvPhoto6 = fragmentUnloadingPumpIvPhoto6;
    this.fragmentUnloadingPumpLlBasicDetailsText = fragmentUnloadingPumpLlBasicDetailsText;
    this.fragmentUnloadingPumpTxtAddress = fragmentUnloadingPumpTxtAddress;
    this.fragmentUnloadingPumpTxtAllocated = fragmentUnloadingPumpTxtAllocated;
    this.fragmentUnloadingPumpTxtBeneficiaryAddress = fragmentUnloadingPumpTxtBeneficiaryAddress;
    this.fragmentUnloadingPumpTxtBeneficiaryName = fragmentUnloadingPumpTxtBeneficiaryName;
    this.fragmentUnloadingPumpTxtBenfName = fragmentUnloadingPumpTxtBenfName;
    this.fragmentUnloadingPumpTxtCast = fragmentUnloadingPumpTxtCast;
    this.fragmentUnloadingPumpTxtCompleted = fragmentUnloadingPumpTxtCompleted;
    this.fragmentUnloadingPumpTxtIecCert = fragmentUnloadingPumpTxtIecCert;
    this.fragmentUnloadingPumpTxtLatLng = fragmentUnloadingPumpTxtLatLng;
    this.fragmentUnloadingPumpTxtLocation = fragmentUnloadingPumpTxtLocation;
    this.fragmentUnloadingPumpTxtMobile = fragmentUnloadingPumpTxtMobile;
    this.fragmentUnloadingPumpTxtPending = fragmentUnloadingPumpTxtPending;
    this.fragmentUnloadingPumpTxtScheme = fragmentUnloadingPumpTxtScheme;
    this.fragmentUnloadingPumpTxtSubmit = fragmentUnloadingPumpTxtSubmit;
    this.fragmentUnloadingPumpTxtVendorAddress = fragmentUnloadingPumpTxtVendorAddress;
    this.fragmentUnloadingPumpTxtVendorCategory = fragmentUnloadingPumpTxtVendorCategory;
    this.fragmentUnloadingPumpTxtVendorDate = fragmentUnloadingPumpTxtVendorDate;
    this.fragmentUnloadingPumpTxtVendorName = fragmentUnloadingPumpTxtVendorName;
    this.fragmentUnloadingPumpTxtVendorOrderDate = fragmentUnloadingPumpTxtVendorOrderDate;
    this.fragmentUnloadingPumpTxtVendorOrderNo = fragmentUnloadingPumpTxtVendorOrderNo;
    this.fragmentUnloadingPumpTxtWorkUpdate = fragmentUnloadingPumpTxtWorkUpdate;
    this.radioBtnYesQueOne = radioBtnYesQueOne;
    this.radioBtnYesQueTwo = radioBtnYesQueTwo;
    this.radioGroupQueOne = radioGroupQueOne;
    this.radioGroupQueTwo = radioGroupQueTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnloadingPumpUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the tree stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnloadingPumpUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value handed to bind, since LayoutInflater returns
    // parent instead when it attaches; parent, if given, still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_unloading_pump_updated, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The attach
    // comes before bind, so the root stays added to parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnloadingPumpUpdatedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each search, after a break
    // it names the view that was not found.
    int id;
    // Every null result breaks to the throw after this block; only a pass in which all 42 searches
    // succeed reaches the return inside, so the constructor never receives a null.
    missingId: {
      id = R.id.fragment_sp_controller_capacity;
      // findChildViewById searches the views below rootView for the id, and its result is cast to
      // Spinner; a view of another class under this id throws ClassCastException rather than
      // breaking out.
      Spinner fragmentSpControllerCapacity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpControllerCapacity == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_cv_work_update;
      CardView fragmentUnloadingPumpCvWorkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpCvWorkUpdate == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_edt_benf_name;
      EditText fragmentUnloadingPumpEdtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpEdtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_edt_officer_name;
      EditText fragmentUnloadingPumpEdtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpEdtOfficerName == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_edt_photo1;
      // The three photo EditTexts are checked in number order, before the toolbar image and the
      // nine ImageViews; an absent photo2 is reported only if photo1 was found.
      EditText fragmentUnloadingPumpEdtPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpEdtPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_edt_photo2;
      EditText fragmentUnloadingPumpEdtPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpEdtPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_edt_photo3;
      EditText fragmentUnloadingPumpEdtPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpEdtPhoto3 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_img_toolbar_back;
      ImageView fragmentUnloadingPumpImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_benf_sign;
      ImageView fragmentUnloadingPumpIvBenfSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvBenfSign == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_officer_sign;
      ImageView fragmentUnloadingPumpIvOfficerSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvOfficerSign == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo1;
      // The six photo ImageViews follow the two sign ImageViews; each search walks the tree
      // afresh, so one full bind runs 42 separate searches.
      ImageView fragmentUnloadingPumpIvPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo2;
      ImageView fragmentUnloadingPumpIvPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo3;
      ImageView fragmentUnloadingPumpIvPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto3 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo4;
      ImageView fragmentUnloadingPumpIvPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto4 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo5;
      ImageView fragmentUnloadingPumpIvPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto5 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_iv_photo6;
      ImageView fragmentUnloadingPumpIvPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpIvPhoto6 == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_ll_basic_details_text;
      LinearLayout fragmentUnloadingPumpLlBasicDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpLlBasicDetailsText == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_address;
      // The TextView lookups run in alphabetical order of their ids, so
      // fragment_unloading_pump_txt_address comes first and its absence hides any later absence
      // from the message.
      TextView fragmentUnloadingPumpTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_allocated;
      TextView fragmentUnloadingPumpTxtAllocated = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtAllocated == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_beneficiary_address;
      TextView fragmentUnloadingPumpTxtBeneficiaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_beneficiary_name;
      TextView fragmentUnloadingPumpTxtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_benf_name;
      // This TextView id, fragment_unloading_pump_txt_benf_name, differs from
      // fragment_unloading_pump_edt_benf_name, which the EditText lookup used earlier; both must
      // exist for bind to succeed.
      TextView fragmentUnloadingPumpTxtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_cast;
      TextView fragmentUnloadingPumpTxtCast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtCast == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_completed;
      TextView fragmentUnloadingPumpTxtCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtCompleted == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_iec_cert;
      TextView fragmentUnloadingPumpTxtIecCert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtIecCert == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_lat_lng;
      TextView fragmentUnloadingPumpTxtLatLng = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtLatLng == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_location;
      TextView fragmentUnloadingPumpTxtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_mobile;
      TextView fragmentUnloadingPumpTxtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_pending;
      TextView fragmentUnloadingPumpTxtPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtPending == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_scheme;
      TextView fragmentUnloadingPumpTxtScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtScheme == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_submit;
      TextView fragmentUnloadingPumpTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_address;
      TextView fragmentUnloadingPumpTxtVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorAddress == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_category;
      TextView fragmentUnloadingPumpTxtVendorCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorCategory == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_date;
      TextView fragmentUnloadingPumpTxtVendorDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorDate == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_name;
      TextView fragmentUnloadingPumpTxtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorName == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_order_date;
      TextView fragmentUnloadingPumpTxtVendorOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorOrderDate == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_vendor_order_no;
      TextView fragmentUnloadingPumpTxtVendorOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtVendorOrderNo == null) {
        break missingId;
      }

      id = R.id.fragment_unloading_pump_txt_work_update;
      // fragment_unloading_pump_txt_work_update is the last snake_case id, while the card under
      // fragment_unloading_pump_cv_work_update was checked second, near the start.
      TextView fragmentUnloadingPumpTxtWorkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnloadingPumpTxtWorkUpdate == null) {
        break missingId;
      }

      id = R.id.radioBtnYesQueOne;
      // The camelCase ids start here, and the two RadioButtons are checked before the two
      // RadioGroups: with radioBtnYesQueOne and radioGroupQueOne both absent, the message names
      // radioBtnYesQueOne.
      RadioButton radioBtnYesQueOne = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYesQueOne == null) {
        break missingId;
      }

      id = R.id.radioBtnYesQueTwo;
      RadioButton radioBtnYesQueTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYesQueTwo == null) {
        break missingId;
      }

      id = R.id.radioGroupQueOne;
      // The RadioGroups come last, and radioGroupQueTwo is the 42nd and final lookup.
      RadioGroup radioGroupQueOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQueOne == null) {
        break missingId;
      }

      id = R.id.radioGroupQueTwo;
      RadioGroup radioGroupQueTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQueTwo == null) {
        break missingId;
      }

      // Reached only after all 42 lookups returned non-null; the root itself must be a
      // LinearLayout or this cast throws ClassCastException. The arguments follow the
      // constructor's order.
      return new FragmentUnloadingPumpUpdatedBinding((LinearLayout) rootView,
          fragmentSpControllerCapacity, fragmentUnloadingPumpCvWorkUpdate,
          fragmentUnloadingPumpEdtBenfName, fragmentUnloadingPumpEdtOfficerName,
          fragmentUnloadingPumpEdtPhoto1, fragmentUnloadingPumpEdtPhoto2,
          fragmentUnloadingPumpEdtPhoto3, fragmentUnloadingPumpImgToolbarBack,
          fragmentUnloadingPumpIvBenfSign, fragmentUnloadingPumpIvOfficerSign,
          fragmentUnloadingPumpIvPhoto1, fragmentUnloadingPumpIvPhoto2,
          fragmentUnloadingPumpIvPhoto3, fragmentUnloadingPumpIvPhoto4,
          fragmentUnloadingPumpIvPhoto5, fragmentUnloadingPumpIvPhoto6,
          fragmentUnloadingPumpLlBasicDetailsText, fragmentUnloadingPumpTxtAddress,
          fragmentUnloadingPumpTxtAllocated, fragmentUnloadingPumpTxtBeneficiaryAddress,
          fragmentUnloadingPumpTxtBeneficiaryName, fragmentUnloadingPumpTxtBenfName,
          fragmentUnloadingPumpTxtCast, fragmentUnloadingPumpTxtCompleted,
          fragmentUnloadingPumpTxtIecCert, fragmentUnloadingPumpTxtLatLng,
          fragmentUnloadingPumpTxtLocation, fragmentUnloadingPumpTxtMobile,
          fragmentUnloadingPumpTxtPending, fragmentUnloadingPumpTxtScheme,
          fragmentUnloadingPumpTxtSubmit, fragmentUnloadingPumpTxtVendorAddress,
          fragmentUnloadingPumpTxtVendorCategory, fragmentUnloadingPumpTxtVendorDate,
          fragmentUnloadingPumpTxtVendorName, fragmentUnloadingPumpTxtVendorOrderDate,
          fragmentUnloadingPumpTxtVendorOrderNo, fragmentUnloadingPumpTxtWorkUpdate,
          radioBtnYesQueOne, radioBtnYesQueTwo, radioGroupQueOne, radioGroupQueTwo);
    }
    // Reached only by a break. getResourceName yields a qualified name ending in id/ and the
    // entry, so if radioGroupQueTwo alone is absent, 41 lookups pass and the message ends with
    // id/radioGroupQueTwo. The exception also passes out through inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
