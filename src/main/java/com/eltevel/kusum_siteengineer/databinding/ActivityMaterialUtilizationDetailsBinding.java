/*
 * Turns the activity_material_utilization_details layout into an object with direct references to
 * four TextInputEditText fields and three TextViews. Callers either inflate the layout through one
 * of the inflate overloads, both of which end in bind, or call bind on a view tree they already
 * hold. bind looks each id up in a fixed order and builds the object only when all seven are
 * found, so every public field is non-null afterwards. The first id without a matching view ends
 * the lookup with a NullPointerException naming that resource.
 */
package com.eltevel.kusum_siteengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.eltevel.kusum_siteengineer.R;

public final class ActivityMaterialUtilizationDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed back by getRoot; bind casts the root to LinearLayout before
   * construction, so the layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextControllerIdIMEINo;

  @NonNull
  public final TextInputEditText editTextControllerIdSetupImeiNumber;

  @NonNull
  public final TextInputEditText editTextPanelId;

  @NonNull
  public final TextInputEditText editTextPumpId;

  @NonNull
  public final TextView fragmentSurveyReportTxtApplicationNumber;

  @NonNull
  public final TextView fragmentSurveyReportTxtBeneficiaryName;

  @NonNull
  public final TextView fragmentSurveyReportTxtInstallationStatus;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityMaterialUtilizationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextControllerIdIMEINo,
      @NonNull TextInputEditText editTextControllerIdSetupImeiNumber,
      @NonNull TextInputEditText editTextPanelId, @NonNull TextInputEditText editTextPumpId,
      @NonNull TextView fragmentSurveyReportTxtApplicationNumber,
      @NonNull TextView fragmentSurveyReportTxtBeneficiaryName,
      @NonNull TextView fragmentSurveyReportTxtInstallationStatus) {
    this.rootView = rootView;
    this.editTextControllerIdIMEINo = editTextControllerIdIMEINo;
    this.editTextControllerIdSetupImeiNumber = editTextControllerIdSetupImeiNumber;
    this.editTextPanelId = editTextPanelId;
    this.editTextPumpId = editTextPumpId;
    this.fragmentSurveyReportTxtApplicationNumber = fragmentSurveyReportTxtApplicationNumber;
    this.fragmentSurveyReportTxtBeneficiaryName = fragmentSurveyReportTxtBeneficiaryName;
    this.fragmentSurveyReportTxtInstallationStatus = fragmentSurveyReportTxtInstallationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUtilizationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Form with no parent: no container is available to build the root's layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUtilizationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, and the return value stays the layout root. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_utilization_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialUtilizationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the id being searched, so the message below names the first missing view. If
    // editTextPanelId is absent, for example, the block is left after two successful lookups, and
    // editTextPumpId and the three TextViews are never searched.
    missingId: {
      id = R.id.editTextControllerIdIMEINo;
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // view carries this id.
      TextInputEditText editTextControllerIdIMEINo = ViewBindings.findChildViewById(rootView, id);
      if (editTextControllerIdIMEINo == null) {
        break missingId;
      }

      id = R.id.editTextControllerIdSetupImeiNumber;
      TextInputEditText editTextControllerIdSetupImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextControllerIdSetupImeiNumber == null) {
        break missingId;
      }

      id = R.id.editTextPanelId;
      TextInputEditText editTextPanelId = ViewBindings.findChildViewById(rootView, id);
      if (editTextPanelId == null) {
        break missingId;
      }

      id = R.id.editTextPumpId;
      TextInputEditText editTextPumpId = ViewBindings.findChildViewById(rootView, id);
      if (editTextPumpId == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_application_number;
      TextView fragmentSurveyReportTxtApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtApplicationNumber == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_beneficiary_name;
      TextView fragmentSurveyReportTxtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_installation_status;
      TextView fragmentSurveyReportTxtInstallationStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtInstallationStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even though all
      // seven children were found.
      return new ActivityMaterialUtilizationDetailsBinding((LinearLayout) rootView,
          editTextControllerIdIMEINo, editTextControllerIdSetupImeiNumber, editTextPanelId,
          editTextPumpId, fragmentSurveyReportTxtApplicationNumber,
          fragmentSurveyReportTxtBeneficiaryName, fragmentSurveyReportTxtInstallationStatus);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
