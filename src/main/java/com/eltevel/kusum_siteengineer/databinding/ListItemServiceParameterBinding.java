/*
 * Holds typed references to the views of the list_item_service_parameter layout: a LinearLayout
 * root and seventeen required descendants. These are two TextViews, two ImageViews, two EditTexts,
 * an AutoCompleteTextView, a MultiAutoCompleteTextView, a RadioGroup, four LinearLayouts and four
 * Spinners; three of each of the last two carry the Dist, Taluka and Village suffixes. Both
 * inflate overloads build the tree and hand it to bind, which resolves the ids one by one and
 * calls the private constructor only when none is missing. bind makes no exception for any widget,
 * so each one must exist in the layout even if a caller uses only some.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_siteengineer.R;

public final class ListItemServiceParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id imageViewRightIcon, separate from the list_item_service_parameter_iv_field_val
   * ImageView; both are required.
   */
  @NonNull
  public final ImageView imageViewRightIcon;

  /**
   * Typed as AutoCompleteTextView, a subclass of EditText, so it also offers EditText's text
   * methods. It is kept apart from the two plain EditText fields.
   */
  @NonNull
  public final AutoCompleteTextView listItemServiceParameterAutoFieldVal;

  /**
   * Etd and Medt are both plain EditText fields bound to distinct ids, so the type alone does not
   * tell them apart.
   */
  @NonNull
  public final EditText listItemServiceParameterEtdFieldVal;

  @NonNull
  public final ImageView listItemServiceParameterIvFieldVal;

  /**
   * There are four LinearLayout fields: one without a suffix and one each with the Dist, Taluka
   * and Village suffixes. They match the four Spinner fields below by name.
   */
  @NonNull
  public final LinearLayout listItemServiceParameterLlFieldVal;

  @NonNull
  public final LinearLayout listItemServiceParameterLlFieldValDist;

  @NonNull
  public final LinearLayout listItemServiceParameterLlFieldValTaluka;

  @NonNull
  public final LinearLayout listItemServiceParameterLlFieldValVillage;

  @NonNull
  public final EditText listItemServiceParameterMedtFieldVal;

  @NonNull
  public final MultiAutoCompleteTextView listItemServiceParameterMultiautoFieldVal;

  /**
   * Only the RadioGroup itself is bound, with no RadioButton fields in this holder, so its buttons
   * must be reached through the group.
   */
  @NonNull
  public final RadioGroup listItemServiceParameterRgFieldVal;

  @NonNull
  public final Spinner listItemServiceParameterSpFieldVal;

  @NonNull
  public final Spinner listItemServiceParameterSpFieldValDist;

  @NonNull
  public final Spinner listItemServiceParameterSpFieldValTaluka;

  @NonNull
  public final Spinner listItemServiceParameterSpFieldValVillage;

  @NonNull
  public final TextView listItemServiceParameterTxtField;

  @NonNull
  public final TextView listItemServiceParameterTxtNotFound;

  /**
   * Private, so instances come only from bind after all seventeen lookups have succeeded. The
   * arguments follow the same order as the lookups.
   */
  private ListItemServiceParameterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRightIcon,
      @NonNull AutoCompleteTextView listItemServiceParameterAutoFieldVal,
      @NonNull EditText listItemServiceParameterEtdFieldVal,
      @NonNull ImageView listItemServiceParameterIvFieldVal,
      @NonNull LinearLayout listItemServiceParameterLlFieldVal,
      @NonNull LinearLayout listItemServiceParameterLlFieldValDist,
      @NonNull LinearLayout listItemServiceParameterLlFieldValTaluka,
      @NonNull LinearLayout listItemServiceParameterLlFieldValVillage,
      @NonNull EditText listItemServiceParameterMedtFieldVal,
      @NonNull MultiAutoCompleteTextView listItemServiceParameterMultiautoFieldVal,
      @NonNull RadioGroup listItemServiceParameterRgFieldVal,
      @NonNull Spinner listItemServiceParameterSpFieldVal,
      @NonNull Spinner listItemServiceParameterSpFieldValDist,
      @NonNull Spinner listItemServiceParameterSpFieldValTaluka,
      @NonNull Spinner listItemServiceParameterSpFieldValVillage,
      @NonNull TextView listItemServiceParameterTxtField,
      @NonNull TextView listItemServiceParameterTxtNotFound) {
    this.rootView = rootView;
    this.imageViewRightIcon = imageViewRightIcon;
    this.listItemServiceParameterAutoFieldVal = listItemServiceParameterAutoFieldVal;
    this.listItemServiceParameterEtdFieldVal = listItemServiceParameterEtdFieldVal;
    this.listItemServiceParameterIvFieldVal = listItemServiceParameterIvFieldVal;
    this.listItemServiceParameterLlFieldVal = listItemServiceParameterLlFieldVal;
    this.listItemServiceParameterLlFieldValDist = listItemServiceParameterLlFieldValDist;
    this.listItemServiceParameterLlFieldValTaluka = listItemServiceParameterLlFieldValTaluka;
    this.listItemServiceParameterLlFieldValVillage = listItemServiceParameterLlFieldValVillage;
    this.listItemServiceParameterMedtFieldVal = listItemServiceParameterMedtFieldVal;
    this.listItemServiceParameterMultiautoFieldVal = listItemServiceParameterMultiautoFieldVal;
    this.listItemServiceParameterRgFieldVal = listItemServiceParameterRgFieldVal;
    this.listItemServiceParameterSpFieldVal = listItemServiceParameterSpFieldVal;
    this.listItemServiceParameterSpFieldValDist = listItemServiceParameterSpFieldValDist;
    this.listItemServiceParameterSpFieldValTaluka = listItemServiceParameterSpFieldValTaluka;
    this.listItemServiceParameterSpFieldValVillage = listItemServiceParameterSpFieldValVillage;
    this.listItemServiceParameterTxtField = listItemServiceParameterTxtField;
    this.listItemServiceParameterTxtNotFound = listItemServiceParameterTxtNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent only shapes
    // layout params, and the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_service_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing, the exception is thrown after the
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemServiceParameterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen steps assigns id first, then looks the view up. A null result breaks
    // out of this labeled block with id still holding the missing view's resource id.
    missingId: {
      // Order matters only for reporting: if several views are absent, the one listed first here
      // is named.
      id = R.id.imageViewRightIcon;
      ImageView imageViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightIcon == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_auto_field_val;
      // findChildViewById returns the view cast to the declared variable's type. If the id belongs
      // to a view of another class, the assignment fails with ClassCastException instead of the
      // missing-id error.
      AutoCompleteTextView listItemServiceParameterAutoFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterAutoFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_etd_field_val;
      EditText listItemServiceParameterEtdFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterEtdFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_iv_field_val;
      ImageView listItemServiceParameterIvFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterIvFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_ll_field_val;
      LinearLayout listItemServiceParameterLlFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterLlFieldVal == null) {
        break missingId;
      }

      // The Dist, Taluka and Village containers are checked before their Spinners, so when a
      // container and its Spinner are both absent, the container's id is reported.
      id = R.id.list_item_service_parameter_ll_field_val_dist;
      LinearLayout listItemServiceParameterLlFieldValDist = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterLlFieldValDist == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_ll_field_val_taluka;
      LinearLayout listItemServiceParameterLlFieldValTaluka = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterLlFieldValTaluka == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_ll_field_val_village;
      LinearLayout listItemServiceParameterLlFieldValVillage = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterLlFieldValVillage == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_medt_field_val;
      EditText listItemServiceParameterMedtFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterMedtFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_multiauto_field_val;
      MultiAutoCompleteTextView listItemServiceParameterMultiautoFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterMultiautoFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_rg_field_val;
      RadioGroup listItemServiceParameterRgFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterRgFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_sp_field_val;
      Spinner listItemServiceParameterSpFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterSpFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_sp_field_val_dist;
      Spinner listItemServiceParameterSpFieldValDist = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterSpFieldValDist == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_sp_field_val_taluka;
      Spinner listItemServiceParameterSpFieldValTaluka = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterSpFieldValTaluka == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_sp_field_val_village;
      Spinner listItemServiceParameterSpFieldValVillage = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterSpFieldValVillage == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_txt_field;
      TextView listItemServiceParameterTxtField = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterTxtField == null) {
        break missingId;
      }

      id = R.id.list_item_service_parameter_txt_not_found;
      TextView listItemServiceParameterTxtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (listItemServiceParameterTxtNotFound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ListItemServiceParameterBinding((LinearLayout) rootView, imageViewRightIcon,
          listItemServiceParameterAutoFieldVal, listItemServiceParameterEtdFieldVal,
          listItemServiceParameterIvFieldVal, listItemServiceParameterLlFieldVal,
          listItemServiceParameterLlFieldValDist, listItemServiceParameterLlFieldValTaluka,
          listItemServiceParameterLlFieldValVillage, listItemServiceParameterMedtFieldVal,
          listItemServiceParameterMultiautoFieldVal, listItemServiceParameterRgFieldVal,
          listItemServiceParameterSpFieldVal, listItemServiceParameterSpFieldValDist,
          listItemServiceParameterSpFieldValTaluka, listItemServiceParameterSpFieldValVillage,
          listItemServiceParameterTxtField, listItemServiceParameterTxtNotFound);
    }
    // Reached only by a break. getResourceName turns the stored id into its full resource name for
    // the message; for example, when the not-found TextView is absent, the message ends with
    // list_item_service_parameter_txt_not_found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need not catch it, and a missing view stops
    // the caller at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
