/*
 * Wraps the inflated fragment_survey_report_updated layout and exposes each required descendant
 * view as a typed public final field, so callers reach each widget through a field. Control enters
 * through one of the two inflate overloads or directly through bind. Both inflate paths inflate
 * the layout detached, add it to the parent themselves if asked, and then pass the root to bind.
 * bind resolves every id in a fixed order and throws NullPointerException naming the first one it
 * cannot find; otherwise it passes all views positionally to the private constructor. Because that
 * constructor is private and only bind calls it, any instance that exists has every field non-null
 * and a RelativeLayout root returned by getRoot.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.eltevel.kusum_siteengineer.R;

/**
 * Final, and built only through the private constructor, so the static bind is the single place an
 * instance comes from; the inflate overloads are thin wrappers over it. The class holds references
 * only and registers no listeners or state of its own, so reading or changing a widget goes
 * straight to the view object the field points at.
 */
public final class FragmentSurveyReportUpdatedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, unlike the child fields, so
   * outside code reaches it only through the ViewBinding method. Holding this binding keeps the
   * root and every bound child reachable, so the tree can only be collected once the binding
   * itself is no longer referenced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the capitalised TextView fields below it, down to TextViewperpanelkw, are bound
   * from ids spelled exactly like the field. Each is declared as a plain TextView, so anything
   * beyond TextView methods needs a cast by the caller.
   */
  @NonNull
  public final TextView TextViewControllerCapacity;

  @NonNull
  public final TextView TextViewEarthingKit;

  /**
   * Spelled with Control in the singular, while the Spinner
   * fragmentElectronicsControlsMpptProvided and the input editTextElectronicsControlsMPPTRemark
   * use Controls, so pairing these three by name needs the exact spelling of each.
   */
  @NonNull
  public final TextView TextViewElectronicsControlMPPTProvided;

  /**
   * Shares its stem with the Spinner fragmentSpInformationCompanyNameSerialAndYearManufacturing,
   * but the Spinner comes from a different id,
   * fragment_sp_Information_CompanyName_Serial_And_YearManufacturing, so the two are separate
   * views and setting text here never changes the spinner.
   */
  @NonNull
  public final TextView TextViewInformationCompanyNameSerialAndYearManufacturing;

  /**
   * Pairs by name with the Spinner fragmentSpInformationPartASameOrFoundAnyDeviation, bound from
   * fragment_sp_Information_PartA_Same_OrFound_Any_Deviation. The id spellings differ in
   * underscores and case, so a search for one id will not turn up the other.
   */
  @NonNull
  public final TextView TextViewInformationPartASameOrFoundAnyDeviation;

  @NonNull
  public final TextView TextViewInstallerOperationMaintenance;

  @NonNull
  public final TextView TextViewInterModuleShading;

  @NonNull
  public final TextView TextViewLandLeveling;

  @NonNull
  public final TextView TextViewLightningArrester;

  /**
   * One of three views with the MotorCapacity stem: this TextView, the EditText
   * editTextMotorCapacity from editText_motor_capacity, and the Spinner fragmentSpMotorCapacity
   * from fragment_sp_Motor_Capacity. Only the stem is shared, so choosing one by name also means
   * checking its declared type.
   */
  @NonNull
  public final TextView TextViewMotorCapacity;

  /**
   * Three views share the MotorMaxTotalDynamicHead stem: this TextView, the EditText
   * editTextMotorMaxTotalDynamicHead from editText_motor_max_total_dynamic_head, and the Spinner
   * fragmentMotorMaxTotalDynamicHead from fragment_motor_max_total_dynamic_head, whose name has no
   * Sp, unlike the other Spinner fields.
   */
  @NonNull
  public final TextView TextViewMotorMaxTotalDynamicHead;

  @NonNull
  public final TextView TextViewPanelPrescribedFormat;

  @NonNull
  public final TextView TextViewPanelStructure;

  /**
   * Pairs by name with the Spinner fragmentSpPipeType, bound from fragment_sp_Pipe_Type. There is
   * no PipeType input field here, unlike PipeDiameter, which has a Spinner, an EditText and a
   * lowercase textViewPipeDiameter.
   */
  @NonNull
  public final TextView TextViewPipeType;

  /**
   * Capitalised as RCC here, while the Spinner is fragmentSpRccFoundation from the all-lowercase
   * id fragment_sp_rcc_foundation, so the same stem appears in three spellings across field and
   * ids.
   */
  @NonNull
  public final TextView TextViewRCCFoundation;

  /**
   * Shares the RFIDTagPastedOrNot stem with the Spinner fragmentSpRFIDTagPastedOrNot from
   * fragment_sp_RFID_Tag_Pasted_Or_Not. The input editTextRFIDTagRemark has a different stem, so
   * any link between them is made by calling code, not here.
   */
  @NonNull
  public final TextView TextViewRFIDTagPastedOrNot;

  @NonNull
  public final TextView TextViewSupportStructureSeasonalAngleAdjustment;

  @NonNull
  public final TextView TextViewSystemInstalledInShadowFreeArea;

  @NonNull
  public final TextView TextViewTagInsideOutside;

  /**
   * One of three views with the WaterBaseLevel stem: this TextView, the EditText
   * editTextWaterBaseLevel from editText_water_base_level, and the Spinner
   * fragmentSpWaterBaseLevel from fragment_sp_water_base_level. Each is looked up on its own, so a
   * missing one fails bind even if the other two exist.
   */
  @NonNull
  public final TextView TextViewWaterBaseLevel;

  /**
   * Same three-way pattern as WaterBaseLevel: this TextView, the EditText editTextWaterLevel from
   * editText_water_level, and the Spinner fragmentSpWaterLevel from fragment_sp_water_level. Note
   * that WaterLevel is a suffix of WaterBaseLevel, so a plain text search for one also matches the
   * other.
   */
  @NonNull
  public final TextView TextViewWaterLevel;

  /**
   * Last of the capitalised TextView group; its id is written exactly as TextViewperpanelkw, and
   * no other field in this binding shares that stem.
   */
  @NonNull
  public final TextView TextViewperpanelkw;

  /**
   * This field and the two after it are declared only as TextView, whatever subclass the layout
   * uses for these ids. The implicit cast in bind checks only for TextView, so calls beyond
   * TextView need a cast by the caller, and that cast fails at run time if the layout view is not
   * of that subclass.
   */
  @NonNull
  public final TextView autoMultiFielImeiNumber;

  @NonNull
  public final TextView autoMultiFieldControllerId;

  @NonNull
  public final TextView autoMultiFieldPumpId;

  /**
   * The only ChipGroup field in this binding, bound from the id chipGroup. Its selection state is
   * read directly from this object; bind does not set a selection mode or register any check
   * listener on it.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * TextInputEditText fields like this one are EditText subclasses, so getText returns an Editable
   * rather than a String. Comparing or storing the content needs toString first, and an untouched
   * field yields an empty string rather than null.
   */
  @NonNull
  public final TextInputEditText editTextCablesMakeAndSize;

  @NonNull
  public final TextInputEditText editTextControllerVendorName;

  /**
   * Despite the editText prefix, this field and editTextDateOfHanding are declared as TextView.
   * Code using the binding can only treat them as text displays without a cast, and assigning
   * either to an EditText variable will not compile.
   */
  @NonNull
  public final TextView editTextDateOfCommissioning;

  @NonNull
  public final TextView editTextDateOfHanding;

  @NonNull
  public final TextInputEditText editTextDistanceFromStorageWaterTankToPump;

  @NonNull
  public final TextInputEditText editTextElectronicsControlsMPPTRemark;

  @NonNull
  public final TextInputEditText editTextEnergyAccumulationControllingBox;

  /**
   * First of three related inputs: InitialReading, ReadingAfter and ReadingAfterWatt. Each comes
   * from its own id and is a separate TextInputEditText, so nothing in this class ties their
   * values together; any relation between them is computed by callers.
   */
  @NonNull
  public final TextInputEditText editTextEnergyProductsInitialReading;

  @NonNull
  public final TextInputEditText editTextEnergyProductsReadingAfter;

  @NonNull
  public final TextInputEditText editTextEnergyProductsReadingAfterWatt;

  /**
   * A second IMEI-named view besides autoMultiFielImeiNumber: this one is a TextInputEditText from
   * editTextIMEINumber, the other a TextView from autoMultiFielImeiNumber. They are distinct
   * views, so text written into one does not appear in the other.
   */
  @NonNull
  public final TextInputEditText editTextIMEINumber;

  @NonNull
  public final TextInputEditText editTextInsurancePONo;

  /**
   * Starts a triple with editTextMaximumPowerFlowReadingAfter and
   * editTextMaximumPowerFlowReadingAfterAmp, mirroring the MaximumVoltage triple that follows. The
   * triples are declared and looked up in the same order, so a missing view in the first triple is
   * reported before any in the second.
   */
  @NonNull
  public final TextInputEditText editTextMaximumPowerFlowInitialReading;

  @NonNull
  public final TextInputEditText editTextMaximumPowerFlowReadingAfter;

  @NonNull
  public final TextInputEditText editTextMaximumPowerFlowReadingAfterAmp;

  @NonNull
  public final TextInputEditText editTextMaximumVoltageInitialReading;

  @NonNull
  public final TextInputEditText editTextMaximumVoltageReadingAfter;

  @NonNull
  public final TextInputEditText editTextMaximumVoltageReadingAfterVmac;

  /**
   * A plain EditText rather than TextInputEditText, bound from
   * editText_minimum_water_level_toMaximum_water_level, an id that mixes snake and camel case. Its
   * neighbours with the same stem are the Spinner fragmentSpMinimumWaterLevelToMaximumWaterLevel
   * and the lowercase textViewMinimumWaterLevelToMaximumWaterLevel.
   */
  @NonNull
  public final EditText editTextMinimumWaterLevelToMaximumWaterLevel;

  /**
   * Plain EditText from editText_motor_capacity. Unlike the TextInputEditText fields, it carries
   * only the framework EditText type, so Material input-layout behaviour is reachable only if the
   * layout supplies it and the caller casts.
   */
  @NonNull
  public final EditText editTextMotorCapacity;

  /**
   * Bound from the snake-case id editText_motor_manufacture_name yet declared as
   * TextInputEditText, so the snake-case spelling of an id says nothing about whether its view is
   * a plain EditText or a TextInputEditText; the declared type decides.
   */
  @NonNull
  public final TextInputEditText editTextMotorManufactureName;

  @NonNull
  public final EditText editTextMotorMaxTotalDynamicHead;

  /**
   * TextInputEditText from editText_motor_serial_number. It sits beside
   * editTextMotorManufactureName in declaration and lookup order, so if both ids are absent the
   * error names editText_motor_manufacture_name, which is checked first.
   */
  @NonNull
  public final TextInputEditText editTextMotorSerialNumber;

  @NonNull
  public final TextInputEditText editTextPVPanelManufactureName;

  /**
   * Plain EditText from editText_pipe_diameter, one of three PipeDiameter views with the Spinner
   * fragmentSpPipeDiameter from fragment_sp_Pipe_Diameter and the TextView textViewPipeDiameter.
   */
  @NonNull
  public final EditText editTextPipeDiameter;

  @NonNull
  public final TextInputEditText editTextRFIDTagRemark;

  @NonNull
  public final TextInputEditText editTextRMSManufactureNameCapacity;

  @NonNull
  public final TextInputEditText editTextSolarEnergyAccumulationCapacity;

  @NonNull
  public final TextInputEditText editTextSolarEnergyAccumulationEnergyPressure;

  @NonNull
  public final TextInputEditText editTextSolarPVArrayCapacity;

  @NonNull
  public final TextInputEditText editTextSolarPanelProductionSerial;

  /**
   * This field and editTextTechnicalPersonMaintainSystemNameOfPerson are plain text inputs as far
   * as this class goes; no input type, length limit or format check is applied here, so whatever
   * restrictions exist come from layout attributes or calling code.
   */
  @NonNull
  public final TextInputEditText editTextTechnicalPersonMaintainSystemMobileNoOfPerson;

  @NonNull
  public final TextInputEditText editTextTechnicalPersonMaintainSystemNameOfPerson;

  /**
   * First of a triple with editTextTotalWaterDischargeReadingAfter and
   * editTextTotalWaterDischargeReadingAfterLtr. As with the other reading triples, each is its own
   * view looked up by its own id, and this class keeps no link between their values.
   */
  @NonNull
  public final TextInputEditText editTextTotalWaterDischargeInitialReading;

  @NonNull
  public final TextInputEditText editTextTotalWaterDischargeReadingAfter;

  @NonNull
  public final TextInputEditText editTextTotalWaterDischargeReadingAfterLtr;

  @NonNull
  public final TextInputEditText editTextUserFeedBack;

  /**
   * Plain EditText from editText_water_base_level. It and editTextWaterLevel are the only plain
   * EditText inputs in this run of editText fields besides the motor, pipe and minimum-to-maximum
   * ones; all others in the run are TextInputEditText.
   */
  @NonNull
  public final EditText editTextWaterBaseLevel;

  @NonNull
  public final EditText editTextWaterLevel;

  @NonNull
  public final TextInputEditText editTextWaterOutputNumber;

  @NonNull
  public final TextInputEditText editTextWaterUseIrrigationSystem;

  /**
   * A Spinner despite having no Sp in its name, bound from
   * fragment_electronics_controls_mppt_provided. getSelectedItem on it returns null while it has
   * no adapter or an empty one, and getSelectedItemPosition then returns -1.
   */
  @NonNull
  public final Spinner fragmentElectronicsControlsMpptProvided;

  /**
   * Spinner from fragment_motor_max_total_dynamic_head. Like
   * fragmentElectronicsControlsMpptProvided it lacks the Sp marker, so searching for fragmentSp
   * will skip these two spinners.
   */
  @NonNull
  public final Spinner fragmentMotorMaxTotalDynamicHead;

  /**
   * Start of the fragmentSp Spinner run that ends at fragmentSpWaterLevel. The ids follow
   * fragment_sp_ with mixed capitalisation, for example fragment_sp_controller_capacity here,
   * fragment_sp_Earthing_Kit next, and fragment_sp_land_leveling further on, so each id must be
   * copied exactly rather than derived from the field name.
   */
  @NonNull
  public final Spinner fragmentSpControllerCapacity;

  @NonNull
  public final Spinner fragmentSpEarthingKit;

  @NonNull
  public final Spinner fragmentSpInformationCompanyNameSerialAndYearManufacturing;

  @NonNull
  public final Spinner fragmentSpInformationPartASameOrFoundAnyDeviation;

  @NonNull
  public final Spinner fragmentSpInstallerOperationMaintenance;

  @NonNull
  public final Spinner fragmentSpInterModuleShading;

  @NonNull
  public final Spinner fragmentSpLandLeveling;

  @NonNull
  public final Spinner fragmentSpLightningArrester;

  /**
   * Spinner from fragment_sp_minimum_water_level_to_maximum_water_level, written fully in snake
   * case, while the matching EditText id is editText_minimum_water_level_toMaximum_water_level
   * with a camel-case toMaximum.
   */
  @NonNull
  public final Spinner fragmentSpMinimumWaterLevelToMaximumWaterLevel;

  @NonNull
  public final Spinner fragmentSpMotorCapacity;

  @NonNull
  public final Spinner fragmentSpPanelPrescribedFormat;

  @NonNull
  public final Spinner fragmentSpPanelStructure;

  /**
   * Spinner from fragment_sp_Pipe_Diameter, part of the PipeDiameter trio with
   * editTextPipeDiameter and textViewPipeDiameter; the three are looked up at different points in
   * bind, so they are not contiguous in the error order.
   */
  @NonNull
  public final Spinner fragmentSpPipeDiameter;

  @NonNull
  public final Spinner fragmentSpPipeType;

  @NonNull
  public final Spinner fragmentSpRFIDTagPastedOrNot;

  /**
   * Spinner from the lowercase id fragment_sp_rcc_foundation, while its label is
   * TextViewRCCFoundation; the field names differ in case for the same stem, which matters for
   * case-sensitive searches.
   */
  @NonNull
  public final Spinner fragmentSpRccFoundation;

  @NonNull
  public final Spinner fragmentSpSupportStructureSeasonalAngleAdjustment;

  @NonNull
  public final Spinner fragmentSpSystemInstalledInShadowFreeArea;

  @NonNull
  public final Spinner fragmentSpTagInsideOutside;

  @NonNull
  public final Spinner fragmentSpWaterBaseLevel;

  @NonNull
  public final Spinner fragmentSpWaterLevel;

  /**
   * This CardView and fragmentSurveyReportCvWorkUpdate are containers; bind looks up their
   * contents separately, so hiding a card changes what is shown but leaves the bound fields that
   * point inside it valid and non-null.
   */
  @NonNull
  public final CardView fragmentSurveyReportCvBeneficiary;

  @NonNull
  public final CardView fragmentSurveyReportCvWorkUpdate;

  /**
   * Start of the plain EditText fields under the fragment_survey_report_edt_ prefix. They are
   * framework EditText, not TextInputEditText, so getText returns an Editable and empty input
   * reads as an empty string.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtActionTaken;

  @NonNull
  public final EditText fragmentSurveyReportEdtAddress;

  /**
   * Two separate inputs with similar names: this one from
   * fragment_survey_report_edt_beneficiary_name and fragmentSurveyReportEdtBenfName from
   * fragment_survey_report_edt_benf_name. Reading one never reflects text typed into the other.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtBeneficiaryName;

  @NonNull
  public final EditText fragmentSurveyReportEdtBenfName;

  @NonNull
  public final EditText fragmentSurveyReportEdtDefeatsRemark;

  @NonNull
  public final EditText fragmentSurveyReportEdtMobile;

  @NonNull
  public final EditText fragmentSurveyReportEdtOfficerName;

  /**
   * Unlike the Edt fields above, the three Edt photo fields are declared as TextView, so they
   * cannot be used as EditText without a cast despite the Edt marker in their names.
   */
  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto1;

  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto2;

  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto3;

  /**
   * An ImageView from fragment_survey_report_img_thumb_photo. It sits apart from the numbered
   * IvPhoto fields and uses Img instead of Iv, so code iterating over photo views by name pattern
   * will not include it.
   */
  @NonNull
  public final ImageView fragmentSurveyReportImgThumbPhoto;

  /**
   * A plain ImageView; whatever happens when it is tapped is wired by callers, because bind
   * registers no click or other listeners on any view.
   */
  @NonNull
  public final ImageView fragmentSurveyReportImgToolbarBack;

  /**
   * This ImageView and fragmentSurveyReportIvOfficerSign are both plain ImageView, bound from
   * fragment_survey_report_iv_benf_sign and fragment_survey_report_iv_officer_sign. Nothing here
   * loads or clears an image; their content is whatever the layout or callers set.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvBenfSign;

  @NonNull
  public final ImageView fragmentSurveyReportIvOfficerSign;

  /**
   * The IvPhoto fields run from 1 to 6, while the Edt photo TextViews run only from 1 to 3. Code
   * that pairs them by index has to handle photos 4 to 6 without a TextView partner.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto1;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto2;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto3;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto4;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto5;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto6;

  /**
   * Because each LinearLayout is bound alongside its descendants, calling setVisibility on one
   * such as this affects any bound views nested inside it in the layout, while their fields stay
   * valid and can still be read or written.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlBase;

  /**
   * This and fragmentSurveyReportLlBasicDetailsText are separate containers from
   * fragment_survey_report_ll_basic_details_edit and fragment_survey_report_ll_basic_details_text;
   * switching between them is left to callers, since this class sets no visibility.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlBasicDetailsEdit;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlBasicDetailsText;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlDefeatsAction;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlSubmit;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlThumbPhoto;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlThumbScan;

  @NonNull
  public final LinearLayout fragmentSurveyReportLlVendorDetails;

  /**
   * fragmentSurveyReportRbCapture and fragmentSurveyReportRbScan are bound on their own, not
   * through fragmentSurveyReportRgSign. Whether checking one unchecks the other depends on them
   * being children of that group in the layout, which bind does not verify.
   */
  @NonNull
  public final RadioButton fragmentSurveyReportRbCapture;

  @NonNull
  public final RadioButton fragmentSurveyReportRbScan;

  /**
   * getCheckedRadioButtonId on this group returns -1 while no child button is checked, so callers
   * comparing it with a button id should treat -1 as no choice.
   */
  @NonNull
  public final RadioGroup fragmentSurveyReportRgSign;

  /**
   * Spinner from fragment_survey_report_sp_cast, paired by name with the TextView
   * fragmentSurveyReportTxtCast. As with the other spinners, getSelectedItem returns null until an
   * adapter with items is set.
   */
  @NonNull
  public final Spinner fragmentSurveyReportSpCast;

  /**
   * Typed as the AppCompat Toolbar imported from androidx.appcompat.widget, not
   * android.widget.Toolbar, so it is the type that AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar fragmentSurveyReportToolbar;

  /**
   * fragmentSurveyReportTxtAddress, fragmentSurveyReportTxtAddressTitle and
   * fragmentSurveyReportTxtBeneficiaryAddress are three separate TextViews; the Title one comes
   * from its own id fragment_survey_report_txt_address_title, so setting a value never touches its
   * label.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtAddress;

  @NonNull
  public final TextView fragmentSurveyReportTxtAddressTitle;

  @NonNull
  public final TextView fragmentSurveyReportTxtAllocated;

  @NonNull
  public final TextView fragmentSurveyReportTxtBeneficiaryAddress;

  @NonNull
  public final TextView fragmentSurveyReportTxtBeneficiaryName;

  /**
   * A TextView from fragment_survey_report_txt_benf_name, distinct from
   * fragmentSurveyReportTxtBeneficiaryName and from the EditText fragmentSurveyReportEdtBenfName;
   * the Txt and Edt pairs let one stem have both a display and an input view.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtBenfName;

  @NonNull
  public final TextView fragmentSurveyReportTxtCast;

  @NonNull
  public final TextView fragmentSurveyReportTxtCompleted;

  @NonNull
  public final TextView fragmentSurveyReportTxtEmailTitle;

  @NonNull
  public final TextView fragmentSurveyReportTxtIecCert;

  /**
   * A TextView from fragment_survey_report_txt_lat_lng; the nearby ImageView ivLoc and TextView
   * fragmentSurveyReportTxtLocation are separate lookups, and nothing in this class links their
   * content.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtLatLng;

  @NonNull
  public final TextView fragmentSurveyReportTxtLmName;

  @NonNull
  public final TextView fragmentSurveyReportTxtLocation;

  @NonNull
  public final TextView fragmentSurveyReportTxtMobile;

  @NonNull
  public final TextView fragmentSurveyReportTxtMobileTitle;

  @NonNull
  public final TextView fragmentSurveyReportTxtNameTitle;

  /**
   * One of three status TextViews with fragmentSurveyReportTxtAllocated and
   * fragmentSurveyReportTxtCompleted; they are declared alphabetically rather than in any status
   * order, matching their lookup order in bind.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtPending;

  @NonNull
  public final TextView fragmentSurveyReportTxtScheme;

  /**
   * fragmentSurveyReportTxtSubmit is a TextView and fragmentSurveyReportLlSubmit a LinearLayout,
   * bound from different ids; any submit handling is attached by callers to whichever of the two
   * they choose.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtSubmit;

  @NonNull
  public final TextView fragmentSurveyReportTxtToolbarName;

  @NonNull
  public final TextView fragmentSurveyReportTxtUploadDoc;

  /**
   * Start of the TxtVendor TextViews, separate from the container
   * fragmentSurveyReportLlVendorDetails. Each is filled by callers, so a vendor field left unset
   * shows only the layout's default text.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtVendorAddress;

  @NonNull
  public final TextView fragmentSurveyReportTxtVendorCategory;

  @NonNull
  public final TextView fragmentSurveyReportTxtVendorDate;

  @NonNull
  public final TextView fragmentSurveyReportTxtVendorName;

  @NonNull
  public final TextView fragmentSurveyReportTxtVendorOrderDate;

  @NonNull
  public final TextView fragmentSurveyReportTxtVendorOrderNo;

  @NonNull
  public final TextView fragmentSurveyReportTxtWorkUpdate;

  /**
   * This ImageView and the two after it are plain images from ids spelled like the fields. Any
   * scan action behind them is wired by callers, since bind attaches nothing.
   */
  @NonNull
  public final ImageView imageViewClickOnImeiScan;

  @NonNull
  public final ImageView imageViewClickOnScan;

  @NonNull
  public final ImageView imageViewClickOnScanPumpId;

  /**
   * ImageView from the snake-case id iv_loc; it is the only field whose id is that short, so
   * searching the layout for ivLoc will not find it.
   */
  @NonNull
  public final ImageView ivLoc;

  /**
   * Found, like every view here, through findChildViewById, which checks the children of the root
   * in index order and returns the first match in their subtrees. If the layout repeats this id,
   * the earliest occurrence is the one bound and the others are ignored.
   */
  @NonNull
  public final Spinner listItemAllModulesDocumentsSpFieldVal;

  @NonNull
  public final TextView listItemAllModulesDocumentsTxtField;

  /**
   * Same duplicate rule as the list_item_all_modules_documents pair: with repeated ids, only the
   * first matching view in child order reaches this field.
   */
  @NonNull
  public final Spinner listItemWarrantyCardSystemDocumentSpFieldVal;

  @NonNull
  public final TextView listItemWarrantyCardSystemDocumentTxtField;

  /**
   * Three RadioButtons and radioGroup are bound independently. Whether selecting one clears the
   * others depends on them sharing a RadioGroup parent in the layout, which this class does not
   * check.
   */
  @NonNull
  public final RadioButton radioBtn315;

  @NonNull
  public final RadioButton radioBtn550;

  @NonNull
  public final RadioButton radioBtn650;

  /**
   * A generic RadioGroup name distinct from fragmentSurveyReportRgSign. getCheckedRadioButtonId
   * returns -1 while nothing is checked, and its value is a view id rather than an index, so it
   * must be compared with button ids, not with 0, 1 or 2.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three lowercase textView fields close the declarations; their ids are spelled like the
   * fields, unlike most snake-case ids above.
   */
  @NonNull
  public final TextView textViewMinimumWaterLevelToMaximumWaterLevel;

  @NonNull
  public final TextView textViewPanelId;

  @NonNull
  public final TextView textViewPipeDiameter;

  /**
   * Stores each view positionally and checks nothing, so the non-null promise rests entirely on
   * bind, its only caller. Long runs of parameters share a type, such as TextView,
   * TextInputEditText and Spinner, so swapping two same-typed arguments compiles and wires a field
   * to the wrong view. Adding a view means updating the field, this parameter list, the
   * assignments below and the argument list in bind in matching positions.
   */
  private FragmentSurveyReportUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewControllerCapacity, @NonNull TextView TextViewEarthingKit,
      @NonNull TextView TextViewElectronicsControlMPPTProvided,
      @NonNull TextView TextViewInformationCompanyNameSerialAndYearManufacturing,
      @NonNull TextView TextViewInformationPartASameOrFoundAnyDeviation,
      @NonNull TextView TextViewInstallerOperationMaintenance,
      @NonNull TextView TextViewInterModuleShading, @NonNull TextView TextViewLandLeveling,
      @NonNull TextView TextViewLightningArrester, @NonNull TextView TextViewMotorCapacity,
      @NonNull TextView TextViewMotorMaxTotalDynamicHead,
      @NonNull TextView TextViewPanelPrescribedFormat, @NonNull TextView TextViewPanelStructure,
      @NonNull TextView TextViewPipeType, @NonNull TextView TextViewRCCFoundation,
      @NonNull TextView TextViewRFIDTagPastedOrNot,
      @NonNull TextView TextViewSupportStructureSeasonalAngleAdjustment,
      @NonNull TextView TextViewSystemInstalledInShadowFreeArea,
      @NonNull TextView TextViewTagInsideOutside, @NonNull TextView TextViewWaterBaseLevel,
      @NonNull TextView TextViewWaterLevel, @NonNull TextView TextViewperpanelkw,
      @NonNull TextView autoMultiFielImeiNumber, @NonNull TextView autoMultiFieldControllerId,
      @NonNull TextView autoMultiFieldPumpId, @NonNull ChipGroup chipGroup,
      @NonNull TextInputEditText editTextCablesMakeAndSize,
      @NonNull TextInputEditText editTextControllerVendorName,
      @NonNull TextView editTextDateOfCommissioning, @NonNull TextView editTextDateOfHanding,
      @NonNull TextInputEditText editTextDistanceFromStorageWaterTankToPump,
      @NonNull TextInputEditText editTextElectronicsControlsMPPTRemark,
      @NonNull TextInputEditText editTextEnergyAccumulationControllingBox,
      @NonNull TextInputEditText editTextEnergyProductsInitialReading,
      @NonNull TextInputEditText editTextEnergyProductsReadingAfter,
      @NonNull TextInputEditText editTextEnergyProductsReadingAfterWatt,
      @NonNull TextInputEditText editTextIMEINumber,
      @NonNull TextInputEditText editTextInsurancePONo,
      @NonNull TextInputEditText editTextMaximumPowerFlowInitialReading,
      @NonNull TextInputEditText editTextMaximumPowerFlowReadingAfter,
      @NonNull TextInputEditText editTextMaximumPowerFlowReadingAfterAmp,
      @NonNull TextInputEditText editTextMaximumVoltageInitialReading,
      @NonNull TextInputEditText editTextMaximumVoltageReadingAfter,
      @NonNull TextInputEditText editTextMaximumVoltageReadingAfterVmac,
      @NonNull EditText editTextMinimumWaterLevelToMaximumWaterLevel,
      @NonNull EditText editTextMotorCapacity,
      @NonNull TextInputEditText editTextMotorManufactureName,
      @NonNull EditText editTextMotorMaxTotalDynamicHead,
      @NonNull TextInputEditText editTextMotorSerialNumber,
      @NonNull TextInputEditText editTextPVPanelManufactureName, @NonNull EditText editTextPipeDiameter,
      @NonNull TextInputEditText editTextRFIDTagRemark,
      @NonNull TextInputEditText editTextRMSManufactureNameCapacity,
      @NonNull TextInputEditText editTextSolarEnergyAccumulationCapacity,
      @NonNull TextInputEditText editTextSolarEnergyAccumulationEnergyPressure,
      @NonNull TextInputEditText editTextSolarPVArrayCapacity,
      @NonNull TextInputEditText editTextSolarPanelProductionSerial,
      @NonNull TextInputEditText editTextTechnicalPersonMaintainSystemMobileNoOfPerson,
      @NonNull TextInputEditText editTextTechnicalPersonMaintainSystemNameOfPerson,
      @NonNull TextInputEditText editTextTotalWaterDischargeInitialReading,
      @NonNull TextInputEditText editTextTotalWaterDischargeReadingAfter,
      @NonNull TextInputEditText editTextTotalWaterDischargeReadingAfterLtr,
      @NonNull TextInputEditText editTextUserFeedBack,
      @NonNull EditText editTextWaterBaseLevel, @NonNull EditText editTextWaterLevel,
      @NonNull TextInputEditText editTextWaterOutputNumber,
      @NonNull TextInputEditText editTextWaterUseIrrigationSystem,
      @NonNull Spinner fragmentElectronicsControlsMpptProvided,
      @NonNull Spinner fragmentMotorMaxTotalDynamicHead,
      @NonNull Spinner fragmentSpControllerCapacity, @NonNull Spinner fragmentSpEarthingKit,
      @NonNull Spinner fragmentSpInformationCompanyNameSerialAndYearManufacturing,
      @NonNull Spinner fragmentSpInformationPartASameOrFoundAnyDeviation,
      @NonNull Spinner fragmentSpInstallerOperationMaintenance,
      @NonNull Spinner fragmentSpInterModuleShading, @NonNull Spinner fragmentSpLandLeveling,
      @NonNull Spinner fragmentSpLightningArrester,
      @NonNull Spinner fragmentSpMinimumWaterLevelToMaximumWaterLevel,
      @NonNull Spinner fragmentSpMotorCapacity,
      @NonNull Spinner fragmentSpPanelPrescribedFormat, @NonNull Spinner fragmentSpPanelStructure,
      @NonNull Spinner fragmentSpPipeDiameter, @NonNull Spinner fragmentSpPipeType,
      @NonNull Spinner fragmentSpRFIDTagPastedOrNot, @NonNull Spinner fragmentSpRccFoundation,
      @NonNull Spinner fragmentSpSupportStructureSeasonalAngleAdjustment,
      @NonNull Spinner fragmentSpSystemInstalledInShadowFreeArea,
      @NonNull Spinner fragmentSpTagInsideOutside, @NonNull Spinner fragmentSpWaterBaseLevel,
      @NonNull Spinner fragmentSpWaterLevel,
      @NonNull CardView fragmentSurveyReportCvBeneficiary,
      @NonNull CardView fragmentSurveyReportCvWorkUpdate,
      @NonNull EditText fragmentSurveyReportEdtActionTaken,
      @NonNull EditText fragmentSurveyReportEdtAddress,
      @NonNull EditText fragmentSurveyReportEdtBeneficiaryName,
      @NonNull EditText fragmentSurveyReportEdtBenfName,
      @NonNull EditText fragmentSurveyReportEdtDefeatsRemark,
      @NonNull EditText fragmentSurveyReportEdtMobile,
      @NonNull EditText fragmentSurveyReportEdtOfficerName,
      @NonNull TextView fragmentSurveyReportEdtPhoto1,
      @NonNull TextView fragmentSurveyReportEdtPhoto2,
      @NonNull TextView fragmentSurveyReportEdtPhoto3,
      @NonNull ImageView fragmentSurveyReportImgThumbPhoto,
      @NonNull ImageView fragmentSurveyReportImgToolbarBack,
      @NonNull ImageView fragmentSurveyReportIvBenfSign,
      @NonNull ImageView fragmentSurveyReportIvOfficerSign,
      @NonNull ImageView fragmentSurveyReportIvPhoto1,
      @NonNull ImageView fragmentSurveyReportIvPhoto2,
      @NonNull ImageView fragmentSurveyReportIvPhoto3,
      @NonNull ImageView fragmentSurveyReportIvPhoto4,
      @NonNull ImageView fragmentSurveyReportIvPhoto5,
      @NonNull ImageView fragmentSurveyReportIvPhoto6,
      @NonNull LinearLayout fragmentSurveyReportLlBase,
      @NonNull LinearLayout fragmentSurveyReportLlBasicDetailsEdit,
      @NonNull LinearLayout fragmentSurveyReportLlBasicDetailsText,
      @NonNull LinearLayout fragmentSurveyReportLlDefeatsAction,
      @NonNull LinearLayout fragmentSurveyReportLlSubmit,
      @NonNull LinearLayout fragmentSurveyReportLlThumbPhoto,
      @NonNull LinearLayout fragmentSurveyReportLlThumbScan,
      @NonNull LinearLayout fragmentSurveyReportLlVendorDetails,
      @NonNull RadioButton fragmentSurveyReportRbCapture,
      @NonNull RadioButton fragmentSurveyReportRbScan,
      @NonNull RadioGroup fragmentSurveyReportRgSign, @NonNull Spinner fragmentSurveyReportSpCast,
      @NonNull Toolbar fragmentSurveyReportToolbar,
      @NonNull TextView fragmentSurveyReportTxtAddress,
      @NonNull TextView fragmentSurveyReportTxtAddressTitle,
      @NonNull TextView fragmentSurveyReportTxtAllocated,
      @NonNull TextView fragmentSurveyReportTxtBeneficiaryAddress,
      @NonNull TextView fragmentSurveyReportTxtBeneficiaryName,
      @NonNull TextView fragmentSurveyReportTxtBenfName,
      @NonNull TextView fragmentSurveyReportTxtCast,
      @NonNull TextView fragmentSurveyReportTxtCompleted,
      @NonNull TextView fragmentSurveyReportTxtEmailTitle,
      @NonNull TextView fragmentSurveyReportTxtIecCert,
      @NonNull TextView fragmentSurveyReportTxtLatLng,
      @NonNull TextView fragmentSurveyReportTxtLmName,
      @NonNull TextView fragmentSurveyReportTxtLocation,
      @NonNull TextView fragmentSurveyReportTxtMobile,
      @NonNull TextView fragmentSurveyReportTxtMobileTitle,
      @NonNull TextView fragmentSurveyReportTxtNameTitle,
      @NonNull TextView fragmentSurveyReportTxtPending,
      @NonNull TextView fragmentSurveyReportTxtScheme,
      @NonNull TextView fragmentSurveyReportTxtSubmit,
      @NonNull TextView fragmentSurveyReportTxtToolbarName,
      @NonNull TextView fragmentSurveyReportTxtUploadDoc,
      @NonNull TextView fragmentSurveyReportTxtVendorAddress,
      @NonNull TextView fragmentSurveyReportTxtVendorCategory,
      @NonNull TextView fragmentSurveyReportTxtVendorDate,
      @NonNull TextView fragmentSurveyReportTxtVendorName,
      @NonNull TextView fragmentSurveyReportTxtVendorOrderDate,
      @NonNull TextView fragmentSurveyReportTxtVendorOrderNo,
      @NonNull TextView fragmentSurveyReportTxtWorkUpdate,
      @NonNull ImageView imageViewClickOnImeiScan, @NonNull ImageView imageViewClickOnScan,
      @NonNull ImageView imageViewClickOnScanPumpId, @NonNull ImageView ivLoc,
      @NonNull Spinner listItemAllModulesDocumentsSpFieldVal,
      @NonNull TextView listItemAllModulesDocumentsTxtField,
      @NonNull Spinner listItemWarrantyCardSystemDocumentSpFieldVal,
      @NonNull TextView listItemWarrantyCardSystemDocumentTxtField,
      @NonNull RadioButton radioBtn315, @NonNull RadioButton radioBtn550,
      @NonNull RadioButton radioBtn650, @NonNull RadioGroup radioGroup,
      @NonNull TextView textViewMinimumWaterLevelToMaximumWaterLevel,
      @NonNull TextView textViewPanelId, @NonNull TextView textViewPipeDiameter) {
    // The parameters shadow the fields, so the this. prefix is what selects the field on each
    // line. No assignment depends on another, so their order has no effect beyond readability.
    this.rootView = rootView;
    this.TextViewControllerCapacity = TextViewControllerCapacity;
    this.TextViewEarthingKit = TextViewEarthingKit;
    this.TextViewElectronicsControlMPPTProvided = TextViewElectronicsControlMPPTProvided;
    this.TextViewInformationCompanyNameSerialAndYearManufacturing = TextViewInformationCompanyNameSerialAndYearManufacturing;
    this.TextViewInformationPartASameOrFoundAnyDeviation = TextViewInformationPartASameOrFoundAnyDeviation;
    this.TextViewInstallerOperationMaintenance = TextViewInstallerOperationMaintenance;
    this.TextViewInterModuleShading = TextViewInterModuleShading;
    this.TextViewLandLeveling = TextViewLandLeveling;
    this.TextViewLightningArrester = TextViewLightningArrester;
    this.TextViewMotorCapacity = TextViewMotorCapacity;
    this.TextViewMotorMaxTotalDynamicHead = TextViewMotorMaxTotalDynamicHead;
    this.TextViewPanelPrescribedFormat = TextViewPanelPrescribedFormat;
    this.TextViewPanelStructure = TextViewPanelStructure;
    this.TextViewPipeType = TextViewPipeType;
    this.TextViewRCCFoundation = TextViewRCCFoundation;
    this.TextViewRFIDTagPastedOrNot = TextViewRFIDTagPastedOrNot;
    this.TextViewSupportStructureSeasonalAngleAdjustment = TextViewSupportStructureSeasonalAngleAdjustment;
    this.TextViewSystemInstalledInShadowFreeArea = TextViewSystemInstalledInShadowFreeArea;
    this.TextViewTagInsideOutside = TextViewTagInsideOutside;
    this.TextViewWaterBaseLevel = TextViewWaterBaseLevel;
    this.TextViewWaterLevel = TextViewWaterLevel;
    this.TextViewperpanelkw = TextViewperpanelkw;
    this.autoMultiFielImeiNumber = autoMultiFielImeiNumber;
    this.autoMultiFieldControllerId = autoMultiFieldControllerId;
    this.autoMultiFieldPumpId = autoMultiFieldPumpId;
    this.chipGroup = chipGroup;
    this.editTextCablesMakeAndSize = editTextCablesMakeAndSize;
    this.editTextControllerVendorName = editTextControllerVendorName;
    this.editTextDateOfCommissioning = editTextDateOfCommissioning;
    this.editTextDateOfHanding = editTextDateOfHanding;
    this.editTextDistanceFromStorageWaterTankToPump = editTextDistanceFromStorageWaterTankToPump;
    this.editTextElectronicsControlsMPPTRemark = editTextElectronicsControlsMPPTRemark;
    this.editTextEnergyAccumulationControllingBox = editTextEnergyAccumulationControllingBox;
    this.editTextEnergyProductsInitialReading = editTextEnergyProductsInitialReading;
    this.editTextEnergyProductsReadingAfter = editTextEnergyProductsReadingAfter;
    this.editTextEnergyProductsReadingAfterWatt = editTextEnergyProductsReadingAfterWatt;
    this.editTextIMEINumber = editTextIMEINumber;
    this.editTextInsurancePONo = editTextInsurancePONo;
    this.editTextMaximumPowerFlowInitialReading = editTextMaximumPowerFlowInitialReading;
    this.editTextMaximumPowerFlowReadingAfter = editTextMaximumPowerFlowReadingAfter;
    this.editTextMaximumPowerFlowReadingAfterAmp = editTextMaximumPowerFlowReadingAfterAmp;
    this.editTextMaximumVoltageInitialReading = editTextMaximumVoltageInitialReading;
    this.editTextMaximumVoltageReadingAfter = editTextMaximumVoltageReadingAfter;
    this.editTextMaximumVoltageReadingAfterVmac = editTextMaximumVoltageReadingAfterVmac;
    this.editTextMinimumWaterLevelToMaximumWaterLevel = editTextMinimumWaterLevelToMaximumWaterLevel;
    this.editTextMotorCapacity = editTextMotorCapacity;
    this.editTextMotorManufactureName = editTextMotorManufactureName;
    this.editTextMotorMaxTotalDynamicHead = editTextMotorMaxTotalDynamicHead;
    this.editTextMotorSerialNumber = editTextMotorSerialNumber;
    this.editTextPVPanelManufactureName = editTextPVPanelManufactureName;
    this.editTextPipeDiameter = editTextPipeDiameter;
    this.editTextRFIDTagRemark = editTextRFIDTagRemark;
    this.editTextRMSManufactureNameCapacity = editTextRMSManufactureNameCapacity;
    this.editTextSolarEnergyAccumulationCapacity = editTextSolarEnergyAccumulationCapacity;
    this.editTextSolarEnergyAccumulationEnergyPressure = editTextSolarEnergyAccumulationEnergyPressure;
    this.editTextSolarPVArrayCapacity = editTextSolarPVArrayCapacity;
    this.editTextSolarPanelProductionSerial = editTextSolarPanelProductionSerial;
    this.editTextTechnicalPersonMaintainSystemMobileNoOfPerson = editTextTechnicalPersonMaintainSystemMobileNoOfPerson;
    this.editTextTechnicalPersonMaintainSystemNameOfPerson = editTextTechnicalPersonMaintainSystemNameOfPerson;
    this.editTextTotalWaterDischargeInitialReading = editTextTotalWaterDischargeInitialReading;
    this.editTextTotalWaterDischargeReadingAfter = editTextTotalWaterDischargeReadingAfter;
    this.editTextTotalWaterDischargeReadingAfterLtr = editTextTotalWaterDischargeReadingAfterLtr;
    this.editTextUserFeedBack = editTextUserFeedBack;
    this.editTextWaterBaseLevel = editTextWaterBaseLevel;
    this.editTextWaterLevel = editTextWaterLevel;
    this.editTextWaterOutputNumber = editTextWaterOutputNumber;
    this.editTextWaterUseIrrigationSystem = editTextWaterUseIrrigationSystem;
    this.fragmentElectronicsControlsMpptProvided = fragmentElectronicsControlsMpptProvided;
    this.fragmentMotorMaxTotalDynamicHead = fragmentMotorMaxTotalDynamicHead;
    this.fragmentSpControllerCapacity = fragmentSpControllerCapacity;
    this.fragmentSpEarthingKit = fragmentSpEarthingKit;
    this.fragmentSpInformationCompanyNameSerialAndYearManufacturing = fragmentSpInformationCompanyNameSerialAndYearManufacturing;
    this.fragmentSpInformationPartASameOrFoundAnyDeviation = fragmentSpInformationPartASameOrFoundAnyDeviation;
    this.fragmentSpInstallerOperationMaintenance = fragmentSpInstallerOperationMaintenance;
    this.fragmentSpInterModuleShading = fragmentSpInterModuleShading;
    this.fragmentSpLandLeveling = fragmentSpLandLeveling;
    this.fragmentSpLightningArrester = fragmentSpLightningArrester;
    this.fragmentSpMinimumWaterLevelToMaximumWaterLevel = fragmentSpMinimumWaterLevelToMaximumWaterLevel;
    this.fragmentSpMotorCapacity = fragmentSpMotorCapacity;
    this.fragmentSpPanelPrescribedFormat = fragmentSpPanelPrescribedFormat;
    this.fragmentSpPanelStructure = fragmentSpPanelStructure;
    this.fragmentSpPipeDiameter = fragmentSpPipeDiameter;
    this.fragmentSpPipeType = fragmentSpPipeType;
    this.fragmentSpRFIDTagPastedOrNot = fragmentSpRFIDTagPastedOrNot;
    this.fragmentSpRccFoundation = fragmentSpRccFoundation;
    this.fragmentSpSupportStructureSeasonalAngleAdjustment = fragmentSpSupportStructureSeasonalAngleAdjustment;
    this.fragmentSpSystemInstalledInShadowFreeArea = fragmentSpSystemInstalledInShadowFreeArea;
    this.fragmentSpTagInsideOutside = fragmentSpTagInsideOutside;
    this.fragmentSpWaterBaseLevel = fragmentSpWaterBaseLevel;
    this.fragmentSpWaterLevel = fragmentSpWaterLevel;
    this.fragmentSurveyReportCvBeneficiary = fragmentSurveyReportCvBeneficiary;
    this.fragmentSurveyReportCvWorkUpdate = fragmentSurveyReportCvWorkUpdate;
    this.fragmentSurveyReportEdtActionTaken = fragmentSurveyReportEdtActionTaken;
    this.fragmentSurveyReportEdtAddress = fragmentSurveyReportEdtAddress;
    this.fragmentSurveyReportEdtBeneficiaryName = fragmentSurveyReportEdtBeneficiaryName;
    this.fragmentSurveyReportEdtBenfName = fragmentSurveyReportEdtBenfName;
    this.fragmentSurveyReportEdtDefeatsRemark = fragmentSurveyReportEdtDefeatsRemark;
    this.fragmentSurveyReportEdtMobile = fragmentSurveyReportEdtMobile;
    this.fragmentSurveyReportEdtOfficerName = fragmentSurveyReportEdtOfficerName;
    this.fragmentSurveyReportEdtPhoto1 = fragmentSurveyReportEdtPhoto1;
    this.fragmentSurveyReportEdtPhoto2 = fragmentSurveyReportEdtPhoto2;
    this.fragmentSurveyReportEdtPhoto3 = fragmentSurveyReportEdtPhoto3;
    this.fragmentSurveyReportImgThumbPhoto = fragmentSurveyReportImgThumbPhoto;
    this.fragmentSurveyReportImgToolbarBack = fragmentSurveyReportImgToolbarBack;
    this.fragmentSurveyReportIvBenfSign = fragmentSurveyReportIvBenfSign;
    this.fragmentSurveyReportIvOfficerSign = fragmentSurveyReportIvOfficerSign;
    this.fragmentSurveyReportIvPhoto1 = fragmentSurveyReportIvPhoto1;
    this.fragmentSurveyReportIvPhoto2 = fragmentSurveyReportIvPhoto2;
    this.fragmentSurveyReportIvPhoto3 = fragmentSurveyReportIvPhoto3;
    this.fragmentSurveyReportIvPhoto4 = fragmentSurveyReportIvPhoto4;
    this.fragmentSurveyReportIvPhoto5 = fragmentSurveyReportIvPhoto5;
    this.fragmentSurveyReportIvPhoto6 = fragmentSurveyReportIvPhoto6;
    this.fragmentSurveyReportLlBase = fragmentSurveyReportLlBase;
    this.fragmentSurveyReportLlBasicDetailsEdit = fragmentSurveyReportLlBasicDetailsEdit;
    this.fragmentSurveyReportLlBasicDetailsText = fragmentSurveyReportLlBasicDetailsText;
    this.fragmentSurveyReportLlDefeatsAction = fragmentSurveyReportLlDefeatsAction;
    this.fragmentSurveyReportLlSubmit = fragmentSurveyReportLlSubmit;
    this.fragmentSurveyReportLlThumbPhoto = fragmentSurveyReportLlThumbPhoto;
    this.fragmentSurveyReportLlThumbScan = fragmentSurveyReportLlThumbScan;
    this.fragmentSurveyReportLlVendorDetails = fragmentSurveyReportLlVendorDetails;
    this.fragmentSurveyReportRbCapture = fragmentSurveyReportRbCapture;
    this.fragmentSurveyReportRbScan = fragmentSurveyReportRbScan;
    this.fragmentSurveyReportRgSign = fragmentSurveyReportRgSign;
    this.fragmentSurveyReportSpCast = fragmentSurveyReportSpCast;
    this.fragmentSurveyReportToolbar = fragmentSurveyReportToolbar;
    this.fragmentSurveyReportTxtAddress = fragmentSurveyReportTxtAddress;
    this.fragmentSurveyReportTxtAddressTitle = fragmentSurveyReportTxtAddressTitle;
    this.fragmentSurveyReportTxtAllocated = fragmentSurveyReportTxtAllocated;
    this.fragmentSurveyReportTxtBeneficiaryAddress = fragmentSurveyReportTxtBeneficiaryAddress;
    this.fragmentSurveyReportTxtBeneficiaryName = fragmentSurveyReportTxtBeneficiaryName;
    this.fragmentSurveyReportTxtBenfName = fragmentSurveyReportTxtBenfName;
    this.fragmentSurveyReportTxtCast = fragmentSurveyReportTxtCast;
    this.fragmentSurveyReportTxtCompleted = fragmentSurveyReportTxtCompleted;
    this.fragmentSurveyReportTxtEmailTitle = fragmentSurveyReportTxtEmailTitle;
    this.fragmentSurveyReportTxtIecCert = fragmentSurveyReportTxtIecCert;
    this.fragmentSurveyReportTxtLatLng = fragmentSurveyReportTxtLatLng;
    this.fragmentSurveyReportTxtLmName = fragmentSurveyReportTxtLmName;
    this.fragmentSurveyReportTxtLocation = fragmentSurveyReportTxtLocation;
    this.fragmentSurveyReportTxtMobile = fragmentSurveyReportTxtMobile;
    this.fragmentSurveyReportTxtMobileTitle = fragmentSurveyReportTxtMobileTitle;
    this.fragmentSurveyReportTxtNameTitle = fragmentSurveyReportTxtNameTitle;
    this.fragmentSurveyReportTxtPending = fragmentSurveyReportTxtPending;
    this.fragmentSurveyReportTxtScheme = fragmentSurveyReportTxtScheme;
    this.fragmentSurveyReportTxtSubmit = fragmentSurveyReportTxtSubmit;
    this.fragmentSurveyReportTxtToolbarName = fragmentSurveyReportTxtToolbarName;
    this.fragmentSurveyReportTxtUploadDoc = fragmentSurveyReportTxtUploadDoc;
    this.fragmentSurveyReportTxtVendorAddress = fragmentSurveyReportTxtVendorAddress;
    this.fragmentSurveyReportTxtVendorCategory = fragmentSurveyReportTxtVendorCategory;
    this.fragmentSurveyReportTxtVendorDate = fragmentSurveyReportTxtVendorDate;
    this.fragmentSurveyReportTxtVendorName = fragmentSurveyReportTxtVendorName;
    this.fragmentSurveyReportTxtVendorOrderDate = fragmentSurveyReportTxtVendorOrderDate;
    this.fragmentSurveyReportTxtVendorOrderNo = fragmentSurveyReportTxtVendorOrderNo;
    this.fragmentSurveyReportTxtWorkUpdate = fragmentSurveyReportTxtWorkUpdate;
    this.imageViewClickOnImeiScan = imageViewClickOnImeiScan;
    this.imageViewClickOnScan = imageViewClickOnScan;
    this.imageViewClickOnScanPumpId = imageViewClickOnScanPumpId;
    this.ivLoc = ivLoc;
    this.listItemAllModulesDocumentsSpFieldVal = listItemAllModulesDocumentsSpFieldVal;
    this.listItemAllModulesDocumentsTxtField = listItemAllModulesDocumentsTxtField;
    this.listItemWarrantyCardSystemDocumentSpFieldVal = listItemWarrantyCardSystemDocumentSpFieldVal;
    this.listItemWarrantyCardSystemDocumentTxtField = listItemWarrantyCardSystemDocumentTxtField;
    this.radioBtn315 = radioBtn315;
    this.radioBtn550 = radioBtn550;
    this.radioBtn650 = radioBtn650;
    this.radioGroup = radioGroup;
    this.textViewMinimumWaterLevelToMaximumWaterLevel = textViewMinimumWaterLevelToMaximumWaterLevel;
    this.textViewPanelId = textViewPanelId;
    // Last assignment; after it the object is never modified again, because every field is final
    // and there are no setters.
    this.textViewPipeDiameter = textViewPipeDiameter;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which Java allows as a
   * covariant override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; no inflation or lookup happens here.
    return rootView;
  }

  /**
   * No parent is passed, so LayoutInflater has nothing to build layout params from and drops the
   * layout_ attributes on the root element of fragment_survey_report_updated. Callers that need
   * those attributes honoured should use the three-argument form with a parent.
   */
  @NonNull
  public static FragmentSurveyReportUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with false is required: with a null parent, true would reach parent.addView and
    // throw NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, since
   * the attach path dereferences parent without a check.
   */
  @NonNull
  public static FragmentSurveyReportUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. LayoutInflater.inflate returns the parent instead
    // of the new view when it attaches, and bind needs the inflated root. Inflating detached keeps
    // the return value on the new tree while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_survey_report_updated, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // lookups run.
    if (attachToParent) {
      // addView appends the root as the last child of parent, reusing the layout params set during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup fails the inflated tree is already inside
    // parent; the exception propagates and nothing removes it again.
    return bind(root);
  }

  /**
   * Works on any already-inflated view. rootView must be a RelativeLayout whose descendants carry
   * every id looked up below; a missing id throws NullPointerException and a wrong root type
   * throws ClassCastException at the end.
   */
  @NonNull
  public static FragmentSurveyReportUpdatedBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // The label has the same name as the String declared after the block. Labels and variables
    // live in separate Java namespaces, so both coexist. break missingId jumps past the return to
    // the first statement after this block.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup and never matches rootView
      // itself. A plain View root therefore fails on this first lookup and the message names
      // TextViewControllerCapacity.
      id = R.id.TextViewControllerCapacity;
      // The generic return type is inferred from the local's declared type and cast without a
      // check. A view under this id that is not a TextView throws ClassCastException at this
      // assignment, not the missing-view NullPointerException.
      TextView TextViewControllerCapacity = ViewBindings.findChildViewById(rootView, id);
      // The order of these checks decides which id is reported. If both TextViewControllerCapacity
      // and chipGroup are absent, the message names TextViewControllerCapacity, because it is
      // checked first and the search stops there.
      if (TextViewControllerCapacity == null) {
        break missingId;
      }

      id = R.id.TextViewEarthingKit;
      TextView TextViewEarthingKit = ViewBindings.findChildViewById(rootView, id);
      if (TextViewEarthingKit == null) {
        break missingId;
      }

      id = R.id.TextViewElectronicsControlMPPTProvided;
      TextView TextViewElectronicsControlMPPTProvided = ViewBindings.findChildViewById(rootView, id);
      if (TextViewElectronicsControlMPPTProvided == null) {
        break missingId;
      }

      id = R.id.TextViewInformationCompanyNameSerialAndYearManufacturing;
      TextView TextViewInformationCompanyNameSerialAndYearManufacturing = ViewBindings.findChildViewById(rootView, id);
      if (TextViewInformationCompanyNameSerialAndYearManufacturing == null) {
        break missingId;
      }

      id = R.id.TextViewInformationPartASameOrFoundAnyDeviation;
      TextView TextViewInformationPartASameOrFoundAnyDeviation = ViewBindings.findChildViewById(rootView, id);
      if (TextViewInformationPartASameOrFoundAnyDeviation == null) {
        break missingId;
      }

      id = R.id.TextViewInstallerOperationMaintenance;
      TextView TextViewInstallerOperationMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (TextViewInstallerOperationMaintenance == null) {
        break missingId;
      }

      id = R.id.TextViewInterModuleShading;
      TextView TextViewInterModuleShading = ViewBindings.findChildViewById(rootView, id);
      if (TextViewInterModuleShading == null) {
        break missingId;
      }

      id = R.id.TextViewLandLeveling;
      TextView TextViewLandLeveling = ViewBindings.findChildViewById(rootView, id);
      if (TextViewLandLeveling == null) {
        break missingId;
      }

      id = R.id.TextViewLightningArrester;
      TextView TextViewLightningArrester = ViewBindings.findChildViewById(rootView, id);
      if (TextViewLightningArrester == null) {
        break missingId;
      }

      id = R.id.TextViewMotorCapacity;
      TextView TextViewMotorCapacity = ViewBindings.findChildViewById(rootView, id);
      if (TextViewMotorCapacity == null) {
        break missingId;
      }

      id = R.id.TextViewMotorMaxTotalDynamicHead;
      TextView TextViewMotorMaxTotalDynamicHead = ViewBindings.findChildViewById(rootView, id);
      if (TextViewMotorMaxTotalDynamicHead == null) {
        break missingId;
      }

      id = R.id.TextViewPanelPrescribedFormat;
      TextView TextViewPanelPrescribedFormat = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPanelPrescribedFormat == null) {
        break missingId;
      }

      id = R.id.TextViewPanelStructure;
      TextView TextViewPanelStructure = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPanelStructure == null) {
        break missingId;
      }

      id = R.id.TextViewPipeType;
      TextView TextViewPipeType = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPipeType == null) {
        break missingId;
      }

      id = R.id.TextViewRCCFoundation;
      TextView TextViewRCCFoundation = ViewBindings.findChildViewById(rootView, id);
      if (TextViewRCCFoundation == null) {
        break missingId;
      }

      id = R.id.TextViewRFIDTagPastedOrNot;
      TextView TextViewRFIDTagPastedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (TextViewRFIDTagPastedOrNot == null) {
        break missingId;
      }

      id = R.id.TextViewSupportStructureSeasonalAngleAdjustment;
      TextView TextViewSupportStructureSeasonalAngleAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSupportStructureSeasonalAngleAdjustment == null) {
        break missingId;
      }

      id = R.id.TextViewSystemInstalledInShadowFreeArea;
      TextView TextViewSystemInstalledInShadowFreeArea = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSystemInstalledInShadowFreeArea == null) {
        break missingId;
      }

      id = R.id.TextViewTagInsideOutside;
      TextView TextViewTagInsideOutside = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTagInsideOutside == null) {
        break missingId;
      }

      id = R.id.TextViewWaterBaseLevel;
      TextView TextViewWaterBaseLevel = ViewBindings.findChildViewById(rootView, id);
      if (TextViewWaterBaseLevel == null) {
        break missingId;
      }

      id = R.id.TextViewWaterLevel;
      TextView TextViewWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (TextViewWaterLevel == null) {
        break missingId;
      }

      // Last of the capitalised TextView lookups; everything from here to the autoMultiField ones
      // runs with the same TextView-only implicit cast.
      id = R.id.TextViewperpanelkw;
      TextView TextViewperpanelkw = ViewBindings.findChildViewById(rootView, id);
      if (TextViewperpanelkw == null) {
        break missingId;
      }

      // This and the next two lookups accept any TextView subclass, because the local is declared
      // as TextView; a stricter type in the layout is not enforced here.
      id = R.id.autoMultiFielImeiNumber;
      TextView autoMultiFielImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (autoMultiFielImeiNumber == null) {
        break missingId;
      }

      id = R.id.autoMultiFieldControllerId;
      TextView autoMultiFieldControllerId = ViewBindings.findChildViewById(rootView, id);
      if (autoMultiFieldControllerId == null) {
        break missingId;
      }

      id = R.id.autoMultiFieldPumpId;
      TextView autoMultiFieldPumpId = ViewBindings.findChildViewById(rootView, id);
      if (autoMultiFieldPumpId == null) {
        break missingId;
      }

      // The ChipGroup local makes the implicit cast check for ChipGroup, so a different ViewGroup
      // under chipGroup fails with ClassCastException rather than being reported as missing.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // From here the locals are TextInputEditText. A layout that uses a plain EditText under one
      // of these ids throws ClassCastException here, since TextInputEditText is a subclass of
      // EditText and not the other way round.
      id = R.id.editTextCablesMakeAndSize;
      TextInputEditText editTextCablesMakeAndSize = ViewBindings.findChildViewById(rootView, id);
      if (editTextCablesMakeAndSize == null) {
        break missingId;
      }

      id = R.id.editTextControllerVendorName;
      TextInputEditText editTextControllerVendorName = ViewBindings.findChildViewById(rootView, id);
      if (editTextControllerVendorName == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass the layout uses for this id, including
      // EditText, passes the implicit cast.
      id = R.id.editTextDateOfCommissioning;
      TextView editTextDateOfCommissioning = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfCommissioning == null) {
        break missingId;
      }

      id = R.id.editTextDateOfHanding;
      TextView editTextDateOfHanding = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfHanding == null) {
        break missingId;
      }

      id = R.id.editTextDistanceFromStorageWaterTankToPump;
      TextInputEditText editTextDistanceFromStorageWaterTankToPump = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistanceFromStorageWaterTankToPump == null) {
        break missingId;
      }

      id = R.id.editTextElectronicsControlsMPPTRemark;
      TextInputEditText editTextElectronicsControlsMPPTRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextElectronicsControlsMPPTRemark == null) {
        break missingId;
      }

      id = R.id.editTextEnergyAccumulationControllingBox;
      TextInputEditText editTextEnergyAccumulationControllingBox = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnergyAccumulationControllingBox == null) {
        break missingId;
      }

      id = R.id.editTextEnergyProductsInitialReading;
      TextInputEditText editTextEnergyProductsInitialReading = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnergyProductsInitialReading == null) {
        break missingId;
      }

      id = R.id.editTextEnergyProductsReadingAfter;
      TextInputEditText editTextEnergyProductsReadingAfter = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnergyProductsReadingAfter == null) {
        break missingId;
      }

      id = R.id.editTextEnergyProductsReadingAfterWatt;
      TextInputEditText editTextEnergyProductsReadingAfterWatt = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnergyProductsReadingAfterWatt == null) {
        break missingId;
      }

      id = R.id.editTextIMEINumber;
      TextInputEditText editTextIMEINumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextIMEINumber == null) {
        break missingId;
      }

      id = R.id.editTextInsurancePONo;
      TextInputEditText editTextInsurancePONo = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsurancePONo == null) {
        break missingId;
      }

      id = R.id.editTextMaximumPowerFlowInitialReading;
      TextInputEditText editTextMaximumPowerFlowInitialReading = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumPowerFlowInitialReading == null) {
        break missingId;
      }

      id = R.id.editTextMaximumPowerFlowReadingAfter;
      TextInputEditText editTextMaximumPowerFlowReadingAfter = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumPowerFlowReadingAfter == null) {
        break missingId;
      }

      id = R.id.editTextMaximumPowerFlowReadingAfterAmp;
      TextInputEditText editTextMaximumPowerFlowReadingAfterAmp = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumPowerFlowReadingAfterAmp == null) {
        break missingId;
      }

      id = R.id.editTextMaximumVoltageInitialReading;
      TextInputEditText editTextMaximumVoltageInitialReading = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumVoltageInitialReading == null) {
        break missingId;
      }

      id = R.id.editTextMaximumVoltageReadingAfter;
      TextInputEditText editTextMaximumVoltageReadingAfter = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumVoltageReadingAfter == null) {
        break missingId;
      }

      id = R.id.editTextMaximumVoltageReadingAfterVmac;
      TextInputEditText editTextMaximumVoltageReadingAfterVmac = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaximumVoltageReadingAfterVmac == null) {
        break missingId;
      }

      // The id editText_minimum_water_level_toMaximum_water_level mixes snake and camel case while
      // the local is editTextMinimumWaterLevelToMaximumWaterLevel. Renaming the id in the layout
      // without editing this reference stops this line compiling.
      id = R.id.editText_minimum_water_level_toMaximum_water_level;
      EditText editTextMinimumWaterLevelToMaximumWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinimumWaterLevelToMaximumWaterLevel == null) {
        break missingId;
      }

      // Snake-case id editText_motor_capacity bound to the camel-case local editTextMotorCapacity.
      // The local is a plain EditText, so either EditText or TextInputEditText in the layout
      // passes the cast.
      id = R.id.editText_motor_capacity;
      EditText editTextMotorCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editTextMotorCapacity == null) {
        break missingId;
      }

      // Snake-case id but a TextInputEditText local, so here the layout view must be a
      // TextInputEditText or a subclass, unlike the plain EditText lookups just before and after.
      id = R.id.editText_motor_manufacture_name;
      TextInputEditText editTextMotorManufactureName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMotorManufactureName == null) {
        break missingId;
      }

      // Plain EditText from editText_motor_max_total_dynamic_head; its Spinner counterpart is
      // looked up much later from fragment_motor_max_total_dynamic_head.
      id = R.id.editText_motor_max_total_dynamic_head;
      EditText editTextMotorMaxTotalDynamicHead = ViewBindings.findChildViewById(rootView, id);
      if (editTextMotorMaxTotalDynamicHead == null) {
        break missingId;
      }

      id = R.id.editText_motor_serial_number;
      TextInputEditText editTextMotorSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMotorSerialNumber == null) {
        break missingId;
      }

      // Camel-case id again after the motor lookups, with a TextInputEditText local; the
      // alternation between id styles follows the field declarations, so the error order matches
      // the declaration order.
      id = R.id.editTextPVPanelManufactureName;
      TextInputEditText editTextPVPanelManufactureName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPVPanelManufactureName == null) {
        break missingId;
      }

      // Plain EditText from editText_pipe_diameter; its Spinner counterpart
      // fragment_sp_Pipe_Diameter and the TextView textViewPipeDiameter are checked later, so a
      // layout missing all three reports this id first.
      id = R.id.editText_pipe_diameter;
      EditText editTextPipeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (editTextPipeDiameter == null) {
        break missingId;
      }

      id = R.id.editTextRFIDTagRemark;
      TextInputEditText editTextRFIDTagRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextRFIDTagRemark == null) {
        break missingId;
      }

      id = R.id.editTextRMSManufactureNameCapacity;
      TextInputEditText editTextRMSManufactureNameCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editTextRMSManufactureNameCapacity == null) {
        break missingId;
      }

      id = R.id.editTextSolarEnergyAccumulationCapacity;
      TextInputEditText editTextSolarEnergyAccumulationCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editTextSolarEnergyAccumulationCapacity == null) {
        break missingId;
      }

      id = R.id.editTextSolarEnergyAccumulationEnergyPressure;
      TextInputEditText editTextSolarEnergyAccumulationEnergyPressure = ViewBindings.findChildViewById(rootView, id);
      if (editTextSolarEnergyAccumulationEnergyPressure == null) {
        break missingId;
      }

      id = R.id.editTextSolarPVArrayCapacity;
      TextInputEditText editTextSolarPVArrayCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editTextSolarPVArrayCapacity == null) {
        break missingId;
      }

      id = R.id.editTextSolarPanelProductionSerial;
      TextInputEditText editTextSolarPanelProductionSerial = ViewBindings.findChildViewById(rootView, id);
      if (editTextSolarPanelProductionSerial == null) {
        break missingId;
      }

      id = R.id.editTextTechnicalPersonMaintainSystemMobileNoOfPerson;
      TextInputEditText editTextTechnicalPersonMaintainSystemMobileNoOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (editTextTechnicalPersonMaintainSystemMobileNoOfPerson == null) {
        break missingId;
      }

      id = R.id.editTextTechnicalPersonMaintainSystemNameOfPerson;
      TextInputEditText editTextTechnicalPersonMaintainSystemNameOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (editTextTechnicalPersonMaintainSystemNameOfPerson == null) {
        break missingId;
      }

      id = R.id.editTextTotalWaterDischargeInitialReading;
      TextInputEditText editTextTotalWaterDischargeInitialReading = ViewBindings.findChildViewById(rootView, id);
      if (editTextTotalWaterDischargeInitialReading == null) {
        break missingId;
      }

      id = R.id.editTextTotalWaterDischargeReadingAfter;
      TextInputEditText editTextTotalWaterDischargeReadingAfter = ViewBindings.findChildViewById(rootView, id);
      if (editTextTotalWaterDischargeReadingAfter == null) {
        break missingId;
      }

      id = R.id.editTextTotalWaterDischargeReadingAfterLtr;
      TextInputEditText editTextTotalWaterDischargeReadingAfterLtr = ViewBindings.findChildViewById(rootView, id);
      if (editTextTotalWaterDischargeReadingAfterLtr == null) {
        break missingId;
      }

      id = R.id.editTextUserFeedBack;
      TextInputEditText editTextUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserFeedBack == null) {
        break missingId;
      }

      // Plain EditText from editText_water_base_level. Its label TextViewWaterBaseLevel was
      // checked near the start, so if the label is missing this lookup never runs.
      id = R.id.editText_water_base_level;
      EditText editTextWaterBaseLevel = ViewBindings.findChildViewById(rootView, id);
      if (editTextWaterBaseLevel == null) {
        break missingId;
      }

      // Plain EditText from editText_water_level, the last of the snake-case editText ids.
      id = R.id.editText_water_level;
      EditText editTextWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (editTextWaterLevel == null) {
        break missingId;
      }

      id = R.id.editTextWaterOutputNumber;
      TextInputEditText editTextWaterOutputNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextWaterOutputNumber == null) {
        break missingId;
      }

      id = R.id.editTextWaterUseIrrigationSystem;
      TextInputEditText editTextWaterUseIrrigationSystem = ViewBindings.findChildViewById(rootView, id);
      if (editTextWaterUseIrrigationSystem == null) {
        break missingId;
      }

      // First Spinner lookup; the local type makes the implicit cast check for Spinner, so an
      // AppCompat spinner subclass in the layout passes, but any non-Spinner view under this id
      // throws ClassCastException.
      id = R.id.fragment_electronics_controls_mppt_provided;
      Spinner fragmentElectronicsControlsMpptProvided = ViewBindings.findChildViewById(rootView, id);
      if (fragmentElectronicsControlsMpptProvided == null) {
        break missingId;
      }

      // Spinner from fragment_motor_max_total_dynamic_head, the second spinner whose id lacks the
      // sp marker.
      id = R.id.fragment_motor_max_total_dynamic_head;
      Spinner fragmentMotorMaxTotalDynamicHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMotorMaxTotalDynamicHead == null) {
        break missingId;
      }

      id = R.id.fragment_sp_controller_capacity;
      Spinner fragmentSpControllerCapacity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpControllerCapacity == null) {
        break missingId;
      }

      // The id capitalises Earthing_Kit while fragment_sp_controller_capacity above is lowercase;
      // each fragment_sp_ id must be copied exactly, as no single case rule covers them.
      id = R.id.fragment_sp_Earthing_Kit;
      Spinner fragmentSpEarthingKit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpEarthingKit == null) {
        break missingId;
      }

      // Long mixed-case id; a typo here or in the layout would stop compilation, not fail at run
      // time, because the reference must resolve to a declared id.
      id = R.id.fragment_sp_Information_CompanyName_Serial_And_YearManufacturing;
      Spinner fragmentSpInformationCompanyNameSerialAndYearManufacturing = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpInformationCompanyNameSerialAndYearManufacturing == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Information_PartA_Same_OrFound_Any_Deviation;
      Spinner fragmentSpInformationPartASameOrFoundAnyDeviation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpInformationPartASameOrFoundAnyDeviation == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Installer_Operation_Maintenance;
      Spinner fragmentSpInstallerOperationMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpInstallerOperationMaintenance == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Inter_Module_Shading;
      Spinner fragmentSpInterModuleShading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpInterModuleShading == null) {
        break missingId;
      }

      // Lowercase id fragment_sp_land_leveling, while neighbours such as
      // fragment_sp_Lightning_Arrester capitalise each word.
      id = R.id.fragment_sp_land_leveling;
      Spinner fragmentSpLandLeveling = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpLandLeveling == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Lightning_Arrester;
      Spinner fragmentSpLightningArrester = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpLightningArrester == null) {
        break missingId;
      }

      // Fully snake-case id, unlike the matching EditText id
      // editText_minimum_water_level_toMaximum_water_level checked earlier.
      id = R.id.fragment_sp_minimum_water_level_to_maximum_water_level;
      Spinner fragmentSpMinimumWaterLevelToMaximumWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpMinimumWaterLevelToMaximumWaterLevel == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Motor_Capacity;
      Spinner fragmentSpMotorCapacity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpMotorCapacity == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Panel_Prescribed_Format;
      Spinner fragmentSpPanelPrescribedFormat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpPanelPrescribedFormat == null) {
        break missingId;
      }

      id = R.id.fragment_sp_panel_structure;
      Spinner fragmentSpPanelStructure = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpPanelStructure == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Pipe_Diameter;
      Spinner fragmentSpPipeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpPipeDiameter == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Pipe_Type;
      Spinner fragmentSpPipeType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpPipeType == null) {
        break missingId;
      }

      id = R.id.fragment_sp_RFID_Tag_Pasted_Or_Not;
      Spinner fragmentSpRFIDTagPastedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpRFIDTagPastedOrNot == null) {
        break missingId;
      }

      // Lowercase id fragment_sp_rcc_foundation for the field fragmentSpRccFoundation; its label
      // TextViewRCCFoundation used a different case.
      id = R.id.fragment_sp_rcc_foundation;
      Spinner fragmentSpRccFoundation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpRccFoundation == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Support_Structure_Seasonal_Angle_Adjustment;
      Spinner fragmentSpSupportStructureSeasonalAngleAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpSupportStructureSeasonalAngleAdjustment == null) {
        break missingId;
      }

      id = R.id.fragment_sp_System_Installed_In_Shadow_Free_Area;
      Spinner fragmentSpSystemInstalledInShadowFreeArea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpSystemInstalledInShadowFreeArea == null) {
        break missingId;
      }

      id = R.id.fragment_sp_Tag_Inside_Outside;
      Spinner fragmentSpTagInsideOutside = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpTagInsideOutside == null) {
        break missingId;
      }

      id = R.id.fragment_sp_water_base_level;
      Spinner fragmentSpWaterBaseLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpWaterBaseLevel == null) {
        break missingId;
      }

      // Last of the fragment_sp_ spinner lookups; the survey report views follow.
      id = R.id.fragment_sp_water_level;
      Spinner fragmentSpWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpWaterLevel == null) {
        break missingId;
      }

      // CardView local, so the layout view must be a CardView or a subclass. Views inside the card
      // are looked up by their own ids, not through this card.
      id = R.id.fragment_survey_report_cv_beneficiary;
      CardView fragmentSurveyReportCvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportCvBeneficiary == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_cv_work_update;
      CardView fragmentSurveyReportCvWorkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportCvWorkUpdate == null) {
        break missingId;
      }

      // Start of the plain EditText lookups under fragment_survey_report_edt_; TextInputEditText
      // in the layout would also pass here, since it extends EditText.
      id = R.id.fragment_survey_report_edt_action_taken;
      EditText fragmentSurveyReportEdtActionTaken = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtActionTaken == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_address;
      EditText fragmentSurveyReportEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_beneficiary_name;
      EditText fragmentSurveyReportEdtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_benf_name;
      EditText fragmentSurveyReportEdtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_defeats_remark;
      EditText fragmentSurveyReportEdtDefeatsRemark = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtDefeatsRemark == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_mobile;
      EditText fragmentSurveyReportEdtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_officer_name;
      EditText fragmentSurveyReportEdtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtOfficerName == null) {
        break missingId;
      }

      // TextView locals for the three Edt photo ids, so EditText or any other TextView subclass
      // passes; only the first three photos have such a view.
      id = R.id.fragment_survey_report_edt_photo1;
      TextView fragmentSurveyReportEdtPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo2;
      TextView fragmentSurveyReportEdtPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo3;
      TextView fragmentSurveyReportEdtPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto3 == null) {
        break missingId;
      }

      // ImageView local, so any ImageView subclass passes, including an ImageButton.
      id = R.id.fragment_survey_report_img_thumb_photo;
      ImageView fragmentSurveyReportImgThumbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportImgThumbPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_img_toolbar_back;
      ImageView fragmentSurveyReportImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_benf_sign;
      ImageView fragmentSurveyReportIvBenfSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvBenfSign == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_officer_sign;
      ImageView fragmentSurveyReportIvOfficerSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvOfficerSign == null) {
        break missingId;
      }

      // The six IvPhoto lookups run in numeric order, so with photos 2 and 5 both missing the
      // message names fragment_survey_report_iv_photo2.
      id = R.id.fragment_survey_report_iv_photo1;
      ImageView fragmentSurveyReportIvPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo2;
      ImageView fragmentSurveyReportIvPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo3;
      ImageView fragmentSurveyReportIvPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto3 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo4;
      ImageView fragmentSurveyReportIvPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto4 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo5;
      ImageView fragmentSurveyReportIvPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto5 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo6;
      ImageView fragmentSurveyReportIvPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto6 == null) {
        break missingId;
      }

      // LinearLayout locals from here on; a container of another type under one of these ids
      // throws ClassCastException, not the missing-view error.
      id = R.id.fragment_survey_report_ll_base;
      LinearLayout fragmentSurveyReportLlBase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlBase == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_basic_details_edit;
      LinearLayout fragmentSurveyReportLlBasicDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlBasicDetailsEdit == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_basic_details_text;
      LinearLayout fragmentSurveyReportLlBasicDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlBasicDetailsText == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_defeats_action;
      LinearLayout fragmentSurveyReportLlDefeatsAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlDefeatsAction == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_submit;
      LinearLayout fragmentSurveyReportLlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_thumb_photo;
      LinearLayout fragmentSurveyReportLlThumbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlThumbPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_thumb_scan;
      LinearLayout fragmentSurveyReportLlThumbScan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlThumbScan == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_vendor_details;
      LinearLayout fragmentSurveyReportLlVendorDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlVendorDetails == null) {
        break missingId;
      }

      // Looked up directly from the root, not through fragment_survey_report_rg_sign, so this
      // succeeds wherever the button sits in the tree.
      id = R.id.fragment_survey_report_rb_capture;
      RadioButton fragmentSurveyReportRbCapture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRbCapture == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_rb_scan;
      RadioButton fragmentSurveyReportRbScan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRbScan == null) {
        break missingId;
      }

      // The group is checked after its two buttons, so a layout missing both the group and
      // fragment_survey_report_rb_scan reports the button.
      id = R.id.fragment_survey_report_rg_sign;
      RadioGroup fragmentSurveyReportRgSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRgSign == null) {
        break missingId;
      }

      // Spinner local, so a different view under fragment_survey_report_sp_cast throws
      // ClassCastException here.
      id = R.id.fragment_survey_report_sp_cast;
      Spinner fragmentSurveyReportSpCast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportSpCast == null) {
        break missingId;
      }

      // The local is the AppCompat Toolbar type, so a layout that uses android.widget.Toolbar
      // under this id fails the implicit cast with ClassCastException.
      id = R.id.fragment_survey_report_toolbar;
      Toolbar fragmentSurveyReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportToolbar == null) {
        break missingId;
      }

      // Start of the fragment_survey_report_txt_ lookups, all with TextView locals, so any
      // TextView subclass in the layout passes.
      id = R.id.fragment_survey_report_txt_address;
      TextView fragmentSurveyReportTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_address_title;
      TextView fragmentSurveyReportTxtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtAddressTitle == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_allocated;
      TextView fragmentSurveyReportTxtAllocated = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtAllocated == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_beneficiary_address;
      TextView fragmentSurveyReportTxtBeneficiaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_beneficiary_name;
      TextView fragmentSurveyReportTxtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_benf_name;
      TextView fragmentSurveyReportTxtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_cast;
      TextView fragmentSurveyReportTxtCast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtCast == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_completed;
      TextView fragmentSurveyReportTxtCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtCompleted == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_email_title;
      TextView fragmentSurveyReportTxtEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtEmailTitle == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_iec_cert;
      TextView fragmentSurveyReportTxtIecCert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtIecCert == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_lat_lng;
      TextView fragmentSurveyReportTxtLatLng = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtLatLng == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_lm_name;
      TextView fragmentSurveyReportTxtLmName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtLmName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_location;
      TextView fragmentSurveyReportTxtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_mobile;
      TextView fragmentSurveyReportTxtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_mobile_title;
      TextView fragmentSurveyReportTxtMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtMobileTitle == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_name_title;
      TextView fragmentSurveyReportTxtNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_pending;
      TextView fragmentSurveyReportTxtPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtPending == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_scheme;
      TextView fragmentSurveyReportTxtScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtScheme == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_submit;
      TextView fragmentSurveyReportTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_toolbar_name;
      TextView fragmentSurveyReportTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtToolbarName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_upload_doc;
      TextView fragmentSurveyReportTxtUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtUploadDoc == null) {
        break missingId;
      }

      // The vendor TextViews are checked after the status and toolbar ones; their container
      // fragment_survey_report_ll_vendor_details was checked earlier, so a layout missing the
      // container reports it first.
      id = R.id.fragment_survey_report_txt_vendor_address;
      TextView fragmentSurveyReportTxtVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorAddress == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_vendor_category;
      TextView fragmentSurveyReportTxtVendorCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorCategory == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_vendor_date;
      TextView fragmentSurveyReportTxtVendorDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorDate == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_vendor_name;
      TextView fragmentSurveyReportTxtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_vendor_order_date;
      TextView fragmentSurveyReportTxtVendorOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorOrderDate == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_vendor_order_no;
      TextView fragmentSurveyReportTxtVendorOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtVendorOrderNo == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_work_update;
      TextView fragmentSurveyReportTxtWorkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtWorkUpdate == null) {
        break missingId;
      }

      // ImageView locals for the three imageViewClickOn ids; an ImageButton in the layout would
      // also pass the implicit cast.
      id = R.id.imageViewClickOnImeiScan;
      ImageView imageViewClickOnImeiScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClickOnImeiScan == null) {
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

      // Snake-case id iv_loc for the local ivLoc.
      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      // If the layout repeats this id, findChildViewById returns the first match in child order,
      // so a repeated view never causes a failure here; only full absence does.
      id = R.id.list_item_all_modules_documents_sp_field_val;
      Spinner listItemAllModulesDocumentsSpFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemAllModulesDocumentsSpFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_all_modules_documents_txt_field;
      TextView listItemAllModulesDocumentsTxtField = ViewBindings.findChildViewById(rootView, id);
      if (listItemAllModulesDocumentsTxtField == null) {
        break missingId;
      }

      id = R.id.list_item_warranty_card_system_document_sp_field_val;
      Spinner listItemWarrantyCardSystemDocumentSpFieldVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemWarrantyCardSystemDocumentSpFieldVal == null) {
        break missingId;
      }

      id = R.id.list_item_warranty_card_system_document_txt_field;
      TextView listItemWarrantyCardSystemDocumentTxtField = ViewBindings.findChildViewById(rootView, id);
      if (listItemWarrantyCardSystemDocumentTxtField == null) {
        break missingId;
      }

      // The three RadioButton lookups come before radioGroup, so the buttons are reported first
      // when several of them are missing.
      id = R.id.radioBtn315;
      RadioButton radioBtn315 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn315 == null) {
        break missingId;
      }

      id = R.id.radioBtn550;
      RadioButton radioBtn550 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn550 == null) {
        break missingId;
      }

      id = R.id.radioBtn650;
      RadioButton radioBtn650 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn650 == null) {
        break missingId;
      }

      // Independent of the radioBtn lookups; this succeeds even if the buttons sit outside the
      // group in the layout.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewMinimumWaterLevelToMaximumWaterLevel;
      TextView textViewMinimumWaterLevelToMaximumWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinimumWaterLevelToMaximumWaterLevel == null) {
        break missingId;
      }

      id = R.id.textViewPanelId;
      TextView textViewPanelId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelId == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id resolved; there is no partial
      // binding, and any single missing id makes bind throw.
      id = R.id.textViewPipeDiameter;
      TextView textViewPipeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (textViewPipeDiameter == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded, so a root of
      // another type with all children present fails here with ClassCastException rather than the
      // missing-view message. The arguments are positional and must follow the constructor's
      // parameter order exactly.
      return new FragmentSurveyReportUpdatedBinding((RelativeLayout) rootView,
          TextViewControllerCapacity, TextViewEarthingKit, TextViewElectronicsControlMPPTProvided,
          TextViewInformationCompanyNameSerialAndYearManufacturing,
          TextViewInformationPartASameOrFoundAnyDeviation, TextViewInstallerOperationMaintenance,
          TextViewInterModuleShading, TextViewLandLeveling, TextViewLightningArrester,
          TextViewMotorCapacity, TextViewMotorMaxTotalDynamicHead, TextViewPanelPrescribedFormat,
          TextViewPanelStructure, TextViewPipeType, TextViewRCCFoundation,
          TextViewRFIDTagPastedOrNot, TextViewSupportStructureSeasonalAngleAdjustment,
          TextViewSystemInstalledInShadowFreeArea, TextViewTagInsideOutside,
          TextViewWaterBaseLevel, TextViewWaterLevel, TextViewperpanelkw, autoMultiFielImeiNumber,
          autoMultiFieldControllerId, autoMultiFieldPumpId, chipGroup, editTextCablesMakeAndSize,
          editTextControllerVendorName, editTextDateOfCommissioning, editTextDateOfHanding,
          editTextDistanceFromStorageWaterTankToPump, editTextElectronicsControlsMPPTRemark,
          editTextEnergyAccumulationControllingBox, editTextEnergyProductsInitialReading,
          editTextEnergyProductsReadingAfter, editTextEnergyProductsReadingAfterWatt,
          editTextIMEINumber, editTextInsurancePONo, editTextMaximumPowerFlowInitialReading,
          editTextMaximumPowerFlowReadingAfter, editTextMaximumPowerFlowReadingAfterAmp,
          editTextMaximumVoltageInitialReading, editTextMaximumVoltageReadingAfter,
          editTextMaximumVoltageReadingAfterVmac, editTextMinimumWaterLevelToMaximumWaterLevel,
          editTextMotorCapacity, editTextMotorManufactureName, editTextMotorMaxTotalDynamicHead,
          editTextMotorSerialNumber, editTextPVPanelManufactureName, editTextPipeDiameter,
          editTextRFIDTagRemark, editTextRMSManufactureNameCapacity,
          editTextSolarEnergyAccumulationCapacity, editTextSolarEnergyAccumulationEnergyPressure,
          editTextSolarPVArrayCapacity, editTextSolarPanelProductionSerial,
          editTextTechnicalPersonMaintainSystemMobileNoOfPerson,
          editTextTechnicalPersonMaintainSystemNameOfPerson,
          editTextTotalWaterDischargeInitialReading, editTextTotalWaterDischargeReadingAfter,
          editTextTotalWaterDischargeReadingAfterLtr, editTextUserFeedBack, editTextWaterBaseLevel,
          editTextWaterLevel, editTextWaterOutputNumber, editTextWaterUseIrrigationSystem,
          fragmentElectronicsControlsMpptProvided, fragmentMotorMaxTotalDynamicHead,
          fragmentSpControllerCapacity, fragmentSpEarthingKit,
          fragmentSpInformationCompanyNameSerialAndYearManufacturing,
          fragmentSpInformationPartASameOrFoundAnyDeviation,
          fragmentSpInstallerOperationMaintenance, fragmentSpInterModuleShading,
          fragmentSpLandLeveling, fragmentSpLightningArrester,
          fragmentSpMinimumWaterLevelToMaximumWaterLevel, fragmentSpMotorCapacity,
          fragmentSpPanelPrescribedFormat, fragmentSpPanelStructure, fragmentSpPipeDiameter,
          fragmentSpPipeType, fragmentSpRFIDTagPastedOrNot, fragmentSpRccFoundation,
          fragmentSpSupportStructureSeasonalAngleAdjustment,
          fragmentSpSystemInstalledInShadowFreeArea, fragmentSpTagInsideOutside,
          fragmentSpWaterBaseLevel, fragmentSpWaterLevel, fragmentSurveyReportCvBeneficiary,
          fragmentSurveyReportCvWorkUpdate, fragmentSurveyReportEdtActionTaken,
          fragmentSurveyReportEdtAddress, fragmentSurveyReportEdtBeneficiaryName,
          fragmentSurveyReportEdtBenfName, fragmentSurveyReportEdtDefeatsRemark,
          fragmentSurveyReportEdtMobile, fragmentSurveyReportEdtOfficerName,
          fragmentSurveyReportEdtPhoto1, fragmentSurveyReportEdtPhoto2,
          fragmentSurveyReportEdtPhoto3, fragmentSurveyReportImgThumbPhoto,
          fragmentSurveyReportImgToolbarBack, fragmentSurveyReportIvBenfSign,
          fragmentSurveyReportIvOfficerSign, fragmentSurveyReportIvPhoto1,
          fragmentSurveyReportIvPhoto2, fragmentSurveyReportIvPhoto3,
          fragmentSurveyReportIvPhoto4, fragmentSurveyReportIvPhoto5,
          fragmentSurveyReportIvPhoto6, fragmentSurveyReportLlBase,
          fragmentSurveyReportLlBasicDetailsEdit, fragmentSurveyReportLlBasicDetailsText,
          fragmentSurveyReportLlDefeatsAction, fragmentSurveyReportLlSubmit,
          fragmentSurveyReportLlThumbPhoto, fragmentSurveyReportLlThumbScan,
          fragmentSurveyReportLlVendorDetails, fragmentSurveyReportRbCapture,
          fragmentSurveyReportRbScan, fragmentSurveyReportRgSign, fragmentSurveyReportSpCast,
          fragmentSurveyReportToolbar, fragmentSurveyReportTxtAddress,
          fragmentSurveyReportTxtAddressTitle, fragmentSurveyReportTxtAllocated,
          fragmentSurveyReportTxtBeneficiaryAddress, fragmentSurveyReportTxtBeneficiaryName,
          fragmentSurveyReportTxtBenfName, fragmentSurveyReportTxtCast,
          fragmentSurveyReportTxtCompleted, fragmentSurveyReportTxtEmailTitle,
          fragmentSurveyReportTxtIecCert, fragmentSurveyReportTxtLatLng,
          fragmentSurveyReportTxtLmName, fragmentSurveyReportTxtLocation,
          fragmentSurveyReportTxtMobile, fragmentSurveyReportTxtMobileTitle,
          fragmentSurveyReportTxtNameTitle, fragmentSurveyReportTxtPending,
          fragmentSurveyReportTxtScheme, fragmentSurveyReportTxtSubmit,
          fragmentSurveyReportTxtToolbarName, fragmentSurveyReportTxtUploadDoc,
          fragmentSurveyReportTxtVendorAddress, fragmentSurveyReportTxtVendorCategory,
          fragmentSurveyReportTxtVendorDate, fragmentSurveyReportTxtVendorName,
          fragmentSurveyReportTxtVendorOrderDate, fragmentSurveyReportTxtVendorOrderNo,
          fragmentSurveyReportTxtWorkUpdate, imageViewClickOnImeiScan, imageViewClickOnScan,
          imageViewClickOnScanPumpId, ivLoc, listItemAllModulesDocumentsSpFieldVal,
          listItemAllModulesDocumentsTxtField, listItemWarrantyCardSystemDocumentSpFieldVal,
          listItemWarrantyCardSystemDocumentTxtField, radioBtn315, radioBtn550, radioBtn650,
          radioGroup, textViewMinimumWaterLevelToMaximumWaterLevel, textViewPanelId,
          textViewPipeDiameter);
    }
    // Every lookup sets id before it searches, so id still holds the id that failed when control
    // leaves the labelled block. getResourceName returns the full "package:type/entry" form, for
    // example com.eltevel.kusum_siteengineer:id/chipGroup. The message therefore names the layout
    // id, which differs from the field name wherever the id is written in snake case.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, not returned as null. A caller that wants to
    // survive a layout without one of these ids has to catch that type. For the example above, the
    // text reads "Missing required view with ID: com.eltevel.kusum_siteengineer:id/chipGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
