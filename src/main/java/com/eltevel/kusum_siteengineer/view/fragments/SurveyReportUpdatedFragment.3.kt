package com.eltevel.kusum_siteengineer.view.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord
import org.json.JSONObject

class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView, View.OnClickListener {

    private var mContext: Context? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    private var noOfPanels = 0
    private lateinit var submittedSurveyData: SubmittedSurveyData
    private var photo_1 = ""
    private var photo_2 = ""
    private var photo_3 = ""
    private var photo_4 = ""
    private var photo_5 = ""
    private var photo_6 = ""
    private var photo_officer = ""
    private var photo_benf = ""
    private var scheme_id = ""
    private var user_type = ""
    private var site_id = ""
    private var benfVendorId = ""
    private var dist_id = ""
    private var updated_location_flag = "0"
    private var currLat = ""
    private var currLong = ""
    private var curr_address = ""
    private var controllerId = ""
    private var pumpId = ""

    private var arrayPanelStrListChipset = mutableListOf<String>()


    private var TAG = "SurveyReportFragment"

    override fun onClick(v: View) {

        when (v.id) {
            R.id.fragment_survey_report_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                // Back returns to the previous fragment on the stack without submitting anything.
                requireFragmentManager().popBackStack()
            }

            R.id.textViewPanelId -> {
                // Request code 105 identifies the scanner's result when it comes back to this
                // fragment.
                startActivityForResult(
                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                    105
                )
                Utils.hideKeyboard(mContext!!)
            }

            R.id.fragment_survey_report_iv_photo1 -> {
                // The slot number is stored before the picker opens, since the picked image comes
                // back later and outside this call. Values 1 to 8 are used across the buttons
                // below.
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
                callImagePicker()
                Utils.hideKeyboard(requireActivity())
            }

            R.id.fragment_survey_report_iv_photo2 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "2")
                callImagePicker()
            }

            R.id.fragment_survey_report_txt_iec_cert -> {
                // The certificate URL comes from shared preferences and is passed as the "url"
                // argument. If it was never stored, the argument is "".
                val bundle = Bundle()
                val fragment = ViewPDFFragment()
                bundle.putString(
                    "url",
                    ACU.MySP.getSPString(mContext, ACU.VENDOR_ICE_CERT, "")
                )
                // The viewer is added on top of the drawer layout and goes on the back stack, so
                // Back removes it and returns here. The cast fails if this fragment is not hosted
                // in MainDashboard.
                fragment.arguments = bundle

                (mContext as MainDashboard).supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.drawer_layout,
                        fragment
                    )
                    .addToBackStack(null)
                    .commit()
            }

            R.id.fragment_survey_report_iv_photo3 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "3")
                callImagePicker()
            }

            R.id.fragment_survey_report_iv_officer_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "4")
                // Signature slots use the signature dialog instead of the image picker, but they
                // record their slot the same way.
                showSignatureDialog()
            }

            R.id.fragment_survey_report_iv_benf_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
                showSignatureDialog()
            }

            R.id.fragment_survey_report_img_thumb_photo -> {
                LTU.LE(TAG, "thumbscan")
                // This writes the same slot value as the beneficiary signature button.
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
                callImagePicker()
                Utils.hideKeyboard(requireActivity())
            }

            R.id.fragment_survey_report_iv_photo4 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "6")

                showSignatureDialog()
            }

            R.id.fragment_survey_report_iv_photo5 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "7")
                callImagePicker()
            }

            R.id.fragment_survey_report_iv_photo6 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "8")
                callImagePicker()
            }

            R.id.fragment_survey_report_txt_submit -> {

                // Stop if this site already has a saved survey in one of these upload states
                var submitted_surveydata = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16') and site_id=" + site_id
                )
                // Any saved survey for this site in one of the listed upload states blocks a
                // second submission. States '1' and '6' are not in the list, so records in those
                // states do not block it. With no saved record the form goes on to validation.
                if (submitted_surveydata.size > 0) {
                    LTU.TIS(
                        mContext,
                        TAG,
                        resources.getString(R.string.error_msg_not_already)
                    )
                    return
                } else {

                    // && short-circuits, so validateInputs runs only after validateTextInputs
                    // passes.
                    if (validateTextInputs() && validateInputs()) {

                        val jsonObject = JSONObject()
                        // A fixed suffix is appended to the flag, e.g. "0" becomes "0__0__" and
                        // "1" becomes "1__0__".
                        jsonObject.put("updated_site_lat_long_flag", updated_location_flag + "__0__")
                        jsonObject.put(
                            "controller_id",
                            binding.autoMultiFieldControllerId?.text.toString() + ""
                        )
                        // These are kept in fields so the matching controller and pump ids can be
                        // marked as used for this site after saving.
                        controllerId =
                            binding.autoMultiFieldControllerId?.text.toString()
                        jsonObject.put(
                            "pump_id",
                            binding.autoMultiFieldPumpId?.text.toString() + ""
                        )
                        pumpId = binding.autoMultiFieldPumpId?.text.toString()
                        jsonObject.put(
                            "imei_no",
                            binding.autoMultiFielImeiNumber?.text.toString() + ""
                        )

                        // Name and mobile number share one field, separated by a single space. If
                        // the name field is empty, the value starts with that space.
                        jsonObject.put(
                            "tech_person_name_mob",
                            binding.editTextTechnicalPersonMaintainSystemNameOfPerson?.text.toString() + " " + binding.editTextTechnicalPersonMaintainSystemMobileNoOfPerson?.text.toString()
                        )
                        jsonObject.put(
                            "commison_date",
                            binding.editTextDateOfCommissioning?.text.toString() + ""
                        )
                        jsonObject.put(
                            "is_elec_mppt_remark",
                            binding.editTextElectronicsControlsMPPTRemark?.text.toString() + ""
                        )
                        jsonObject.put(
                            "is_elec_mppt",
                            binding.fragmentElectronicsControlsMpptProvided?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "water_output_fig",
                            binding.editTextWaterOutputNumber?.text.toString() + ""
                        )
                        // The number and the selected unit are joined with no separator, e.g. "40"
                        // and "X" give "40X". A null selectedItem adds the text "null".
                        jsonObject.put(
                            "motor_head", binding.editTextMotorMaxTotalDynamicHead?.text.toString() + "" +
                                    binding.fragmentMotorMaxTotalDynamicHead?.selectedItem
                        )
                        jsonObject.put(
                            "motar_capacity",
                            binding.editTextMotorCapacity?.text.toString() + "" + binding.fragmentSpMotorCapacity?.selectedItem
                        )
                        jsonObject.put(
                            "motar_ser_no",
                            binding.editTextMotorSerialNumber?.text.toString() + ""
                        )
                        jsonObject.put(
                            "motar_owner_name",
                            binding.editTextMotorManufactureName?.text.toString() + ""
                        )
                        jsonObject.put(
                            "is_seasonal_adjustment",
                            binding.fragmentSpSupportStructureSeasonalAngleAdjustment?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "rfid_remark",
                            binding.editTextRFIDTagRemark?.text.toString() + ""
                        )
                        jsonObject.put(
                            "is_tag_inside",
                            binding.fragmentSpTagInsideOutside?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "is_rfid_pasted",
                            binding.fragmentSpRFIDTagPastedOrNot?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "solar_pv_capacity",
                            binding.editTextSolarPVArrayCapacity?.text.toString() + ""
                        )
                        jsonObject.put(
                            "date_of_handover",
                            binding.editTextDateOfHanding?.text.toString() + ""
                        )
                        jsonObject.put(
                            "waranty_card_provd",
                            binding.listItemWarrantyCardSystemDocumentSpFieldVal?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "iv_doc_provd",
                            binding.listItemAllModulesDocumentsSpFieldVal?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "training_prov_by",
                            binding.fragmentSpInstallerOperationMaintenance?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "user_fdbck",
                            binding.editTextUserFeedBack?.text.toString() + ""
                        )
                        jsonObject.put(
                            "cable_mk_sz",
                            binding.editTextCablesMakeAndSize?.text.toString() + ""
                        )
                        jsonObject.put(
                            "is_a_info_correcrt",
                            binding.fragmentSpInformationPartASameOrFoundAnyDeviation?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "is_module_info_cont",
                            binding.fragmentSpInformationCompanyNameSerialAndYearManufacturing?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "is_inter_mod_shadow",
                            binding.fragmentSpInterModuleShading?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "is_shadow",
                            binding.fragmentSpSystemInstalledInShadowFreeArea?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "insurance_no",
                            binding.editTextInsurancePONo?.text.toString() + ""
                        )
                        jsonObject.put(
                            "lighting_arrestr",
                            binding.fragmentSpLightningArrester?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "erthing_kit",
                            binding.fragmentSpEarthingKit?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "proj_panel_pres_format",
                            binding.fragmentSpPanelPrescribedFormat?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "controller_capacity",
                            binding.fragmentSpControllerCapacity?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "controller_vendor",
                            binding.editTextControllerVendorName?.text.toString() + ""
                        )
                        jsonObject.put(
                            "pipe_type",
                            binding.fragmentSpPipeType?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "pipe_dimeter",
                            binding.editTextPipeDiameter?.text.toString() + "" + binding.fragmentSpPipeDiameter?.selectedItem
                        )
                        jsonObject.put(
                            "water_height",
                            binding.editTextMinimumWaterLevelToMaximumWaterLevel?.text.toString() + "" + binding.fragmentSpMinimumWaterLevelToMaximumWaterLevel?.selectedItem
                        )
                        jsonObject.put(
                            "distance_to_pump",
                            binding.editTextDistanceFromStorageWaterTankToPump?.text.toString() + ""
                        )
                        jsonObject.put(
                            "solar_accu_capacity",
                            binding.editTextSolarEnergyAccumulationCapacity?.text.toString() + ""
                        )
                        jsonObject.put(
                            "solar_energy_pressure",
                            binding.editTextSolarEnergyAccumulationEnergyPressure?.text.toString() + ""
                        )

                        jsonObject.put(
                            "pv_pan_owner",
                            binding.editTextPVPanelManufactureName?.text.toString() + ""
                        )
                        // panel_no comes from the noOfPanels counter, not from the size of the
                        // scanned list.
                        jsonObject.put("panel_no", noOfPanels.toString())
                        jsonObject.put(
                            "enrgy_accum_contr_box",
                            binding.editTextEnergyAccumulationControllingBox?.text.toString() + ""
                        )
                        jsonObject.put(
                            "rms_owner_capacity",
                            binding.editTextRMSManufactureNameCapacity?.text.toString() + ""
                        )
                        jsonObject.put(
                            "land_level",
                            binding.fragmentSpLandLeveling?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "rcc_foundation",
                            binding.fragmentSpRccFoundation?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "panel_struct",
                            binding.fragmentSpPanelStructure?.selectedItem.toString() + ""
                        )
                        jsonObject.put(
                            "water_height",
                            binding.editTextWaterLevel?.text.toString() + "" + binding.fragmentSpWaterLevel?.selectedItem
                        )
                        jsonObject.put(
                            "water_base_level",
                            binding.editTextWaterBaseLevel?.text.toString() + "" + binding.fragmentSpWaterBaseLevel?.selectedItem
                        )
                        jsonObject.put(
                            "water_irrig_sys",
                            binding.editTextWaterUseIrrigationSystem?.text.toString() + ""
                        )

                        // The scanned panel ids are joined with commas, e.g. ["P1","P2"] gives
                        // "P1,P2". An empty list gives "".
                        jsonObject.put(
                            "pv_pan_ser_no",
                            "" + TextUtils.join(",", arrayPanelStrListChipset)
                        )

                        // Same joined list as pv_pan_ser_no, sent under a second key.
                        jsonObject.put(
                            "panel_id",
                            "" + TextUtils.join(",", arrayPanelStrListChipset)
                        )
                        jsonObject.put(
                            "max_volt_ini_read",
                            binding.editTextMaximumVoltageInitialReading?.text.toString() + ""
                        )
                        jsonObject.put(
                            "max_volt_fifteen_min",
                            binding.editTextMaximumVoltageReadingAfter?.text.toString() + ""
                        )
                        jsonObject.put(
                            "max_volt_thirty_min",
                            binding.editTextMaximumVoltageReadingAfterVmac?.text.toString() + ""
                        )
                        jsonObject.put(
                            "max_flow_pow_read",
                            binding.editTextMaximumPowerFlowInitialReading?.text.toString() + ""
                        )
                        jsonObject.put(
                            "max_flow_pow_fifteen_min",
                            binding.editTextMaximumPowerFlowReadingAfter?.text.toString() + ""
                        )
                        jsonObject.put(
                            "max_flow_pow_thirty_min",
                            binding.editTextMaximumPowerFlowReadingAfterAmp?.text.toString() + ""
                        )
                        jsonObject.put(
                            "energy_prod_read",
                            binding.editTextEnergyProductsInitialReading?.text.toString() + ""
                        )
                        jsonObject.put(
                            "energy_prod_fifteen_min",
                            binding.editTextEnergyProductsReadingAfter?.text.toString() + ""
                        )
                        jsonObject.put(
                            "energy_prod_thirty_min",
                            binding.editTextEnergyProductsReadingAfterWatt?.text.toString() + ""
                        )
                        jsonObject.put(
                            "tot_water_dis_read",
                            binding.editTextTotalWaterDischargeInitialReading?.text.toString() + ""
                        )
                        jsonObject.put(
                            "tot_water_dis_fifteen_min",
                            binding.editTextTotalWaterDischargeReadingAfter?.text.toString() + ""
                        )
                        jsonObject.put(
                            "tot_water_dis_thirty_min",
                            binding.editTextTotalWaterDischargeReadingAfterLtr?.text.toString() + ""
                        )

                        // The full payload is logged before saving.
                        LTU.LE("JSONObject: ", jsonObject.toString())

                        // Any exception while building or saving the record is only printed. No
                        // dialog is shown and the screen stays open.
                        try {
                            submittedSurveyData = SubmittedSurveyData()
                            submittedSurveyData.setSchemeId(scheme_id)
                            submittedSurveyData.setSiteId(site_id)
                            submittedSurveyData.setBenfVendorId(benfVendorId)
                            submittedSurveyData.setDistrictId(dist_id)
                            submittedSurveyData.setSurveyData(jsonObject.toString())
                            submittedSurveyData.setOfficerName(binding.fragmentSurveyReportEdtOfficerName.text.toString())
                            submittedSurveyData.setOfficerSign(photo_officer)
                            submittedSurveyData.setBenefName(binding.fragmentSurveyReportEdtBenfName.text.toString())
                            submittedSurveyData.setBenefSign(photo_benf)
                            // Stored as "lat,long", e.g. "19.07,72.87". When no location has been
                            // captured, this is just ",".
                            submittedSurveyData.setSiteLatLong("$currLat,$currLong")
                            submittedSurveyData.setSiteAddress("" + curr_address)
                            submittedSurveyData.setPhoto1Landmark(binding.fragmentSurveyReportEdtPhoto1.text.toString())
                            submittedSurveyData.setPhoto2Landmark(binding.fragmentSurveyReportEdtPhoto2.text.toString())
                            submittedSurveyData.setPhoto3Landmark(binding.fragmentSurveyReportEdtPhoto3.text.toString())
                            // The time is taken at the moment of submission, not when the form was
                            // opened.
                            submittedSurveyData.setSurveyTime("" + DTU.getCurrentDateTimeStamp(DTU.YMD_HMS))
                            submittedSurveyData.setPhoto1(photo_1)
                            submittedSurveyData.setPhoto2(photo_2)
                            submittedSurveyData.setPhoto3(photo_3)
                            submittedSurveyData.setPhoto4(photo_4)
                            submittedSurveyData.setPhoto5(photo_5)
                            submittedSurveyData.setPhoto6(photo_6)
                            // A new record starts in upload state "0". The duplicate check above
                            // counts "0" as pending, so submitting again for the same site is
                            // refused while this record stays in that state.
                            submittedSurveyData.setUpload("0")
                            submittedSurveyData.setDefeatsRemark("")
                            submittedSurveyData.setActionTaken("")
                            // These are fixed values for a survey record: the maintenance flag is
                            // "N", and the defects remark and action taken are empty.
                            submittedSurveyData.setMaintenance("N")


                            // Offline, the survey is always saved locally. Online, it is saved
                            // locally only if this site has an unloading record that is not yet
                            // uploaded ('1'). If there is no unloading record, or it is already
                            // uploaded, the survey is sent straight to the server.
                            if (NetworkStatus.checkNetworkStatus((mContext)!!)) {
                                val listControllerId = SugarRecord.findWithQuery(
                                    SubmittedUnloadingData::class.java,
                                    "SELECT * FROM submitted_unloading_data where site_id=" + site_id
                                )
                                // Save locally while the unloading data of this site is not yet uploaded
                                if (listControllerId.size > 0 && "1" != checkNULL(listControllerId[0].isUpload())) {
                                    // Each id update has its own try, so a failure on the
                                    // controller id does not stop the pump and panel ids from
                                    // being marked.
                                    try {
                                        SugarRecord.findWithQuery(
                                            ControllerIDDatum::class.java,
                                            "update controller_ids set isused='1',siteid=? where controllerid=?",
                                            site_id,
                                            controllerId
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        SugarRecord.findWithQuery(
                                            PumpIdDatum::class.java,
                                            "update pump_ids set isused='1',siteid=? where pumpid=?",
                                            site_id,
                                            pumpId
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        // There is one update per scanned panel id. The loop sits
                                        // inside a single try, so if one id fails, the ids after
                                        // it are not marked.
                                        if (arrayPanelStrListChipset.size > 0) {
                                            for (i in 0 until arrayPanelStrListChipset.size) {
                                                SugarRecord.findWithQuery(
                                                    PannelDatum::class.java,
                                                    "update panel_ids set isused='1' , siteid=? where panelid=?",
                                                    site_id,
                                                    arrayPanelStrListChipset.get(i)
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // The record is saved only after the controller, pump and
                                    // panel ids have been marked as used for this site.
                                    submittedSurveyData.save()
                                    // This clears label_value on every scheme_params row, not just
                                    // rows tied to this site. It runs only after the survey record
                                    // has been saved.
                                    SugarRecord.findWithQuery(
                                        SchemeParams::class.java,
                                        "update scheme_params set label_value=''"
                                    )
                                    try {
                                        // For a "new" user, a fresh site row is built from the
                                        // beneficiary details in shared preferences with an empty
                                        // site id. Otherwise the existing site row is looked up by
                                        // site and scheme id.
                                        if (user_type == "new") {
                                            val siteDatum = SiteDatum()
                                            siteDatum.setSiteId("")
                                            siteDatum.setBenfName(
                                                ACU.MySP.getSPString(context, ACU.BENF_NAME, "")
                                            )
                                            siteDatum.setAddress(
                                                ACU.MySP.getSPString(
                                                    context,
                                                    ACU.BENF_ADDRESS,
                                                    ""
                                                )
                                            )
                                            siteDatum.setAadharNo(
                                                ACU.MySP.getSPString(context, ACU.BENF_ADHAR, "")
                                            )
                                            siteDatum.setBenfStatus("1")

                                            // The new site row is saved with benfStatus "1" so it
                                            // reads as surveyed.
                                            siteDatum.save()
                                        } else {
                                            var updatelist = SugarRecord.findWithQuery(
                                                SiteDatum::class.java,
                                                "SELECT * FROM site_info where site_id=$site_id and scheme_id=$scheme_id"
                                            )
                                            // get(0) throws if no site row matches. The
                                            // surrounding catch absorbs that, so the success
                                            // dialog still appears.
                                            updatelist.get(0).setBenfStatus("1")
                                            updatelist.get(0).save()
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The dialog cannot be cancelled, so OK is the only way out.
                                    // OK refreshes the survey list through its handler and then
                                    // leaves this screen.
                                    val builder23 = AlertDialog.Builder(mContext)
                                    builder23.setTitle(resources.getString(R.string.str_success))
                                    builder23.setMessage(resources.getString(R.string.msg_data_submitted_success))
                                    builder23.setCancelable(false)
                                    builder23.setPositiveButton(
                                        resources.getString(R.string.btn_ok),
                                        { dialogInterface: DialogInterface, i: Int ->
                                            SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                                            requireFragmentManager().popBackStack()
                                        })
                                    builder23.show()

                                } else {
                                    //Submit to server
                                    Utils.showProgress(mContext!!)
                                    // On this branch the record is only used to carry values to
                                    // the presenter. It is not saved locally before the call.
                                    mISubmitWorkPresenter!!.submitWork(
                                        submittedSurveyData.getSchemeId(),
                                        submittedSurveyData.getSiteId(),
                                        submittedSurveyData.getBenfVendorId(),
                                        submittedSurveyData.getDistrictId(),
                                        submittedSurveyData.getSurveyData(),
                                        submittedSurveyData.getOfficerSign(),
                                        submittedSurveyData.getOfficerName(),
                                        submittedSurveyData.getBenefSign(),
                                        submittedSurveyData.getBenefName(),
                                        submittedSurveyData.getSiteLatLong(),
                                        submittedSurveyData.getSiteAddress(),
                                        submittedSurveyData.getPhoto1(),
                                        submittedSurveyData.getPhoto2(),
                                        submittedSurveyData.getPhoto3(),
                                        submittedSurveyData.getPhoto4(),
                                        submittedSurveyData.getPhoto5(),
                                        submittedSurveyData.getPhoto6(),
                                        submittedSurveyData.getPhoto1Landmark(),
                                        submittedSurveyData.getPhoto2Landmark(),
                                        submittedSurveyData.getPhoto3Landmark(),
                                        submittedSurveyData.getSurveyTime(),
                                        submittedSurveyData.isMaintenance(),
                                        submittedSurveyData.getDefeatsRemark(),
                                        submittedSurveyData.getActionTaken()
                                    )
                                }
                            } else {
                                // This offline path repeats the local-save steps from the online
                                // branch: mark ids, save, clear scheme params, update the site,
                                // then confirm.
                                try {
                                    SugarRecord.findWithQuery(
                                        ControllerIDDatum::class.java,
                                        "update controller_ids set isused='1',siteid=? where controllerid=?",
                                        site_id,
                                        controllerId
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    SugarRecord.findWithQuery(
                                        PumpIdDatum::class.java,
                                        "update pump_ids set isused='1',siteid=? where pumpid=?",
                                        site_id,
                                        pumpId
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    if (arrayPanelStrListChipset.size > 0) {
                                        for (i in 0 until arrayPanelStrListChipset.size) {
                                            SugarRecord.findWithQuery(
                                                PannelDatum::class.java,
                                                "update panel_ids set isused='1' , siteid=? where panelid=?",
                                                site_id,
                                                arrayPanelStrListChipset.get(i)
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                // The record is saved after the ids are marked. A failed id update
                                // does not stop the save.
                                submittedSurveyData.save()
                                SugarRecord.findWithQuery(
                                    SchemeParams::class.java,
                                    "update scheme_params set label_value=''"
                                )
                                try {
                                    if (user_type == "new") {
                                        val siteDatum = SiteDatum()
                                        siteDatum.setSiteId("")
                                        siteDatum.setBenfName(
                                            ACU.MySP.getSPString(context, ACU.BENF_NAME, "")
                                        )
                                        siteDatum.setAddress(
                                            ACU.MySP.getSPString(context, ACU.BENF_ADDRESS, "")
                                        )
                                        siteDatum.setAadharNo(
                                            ACU.MySP.getSPString(context, ACU.BENF_ADHAR, "")
                                        )
                                        siteDatum.setBenfStatus("1")

                                        siteDatum.save()
                                    } else {
                                        var updatelist = SugarRecord.findWithQuery(
                                            SiteDatum::class.java,
                                            "SELECT * FROM site_info where site_id=$site_id and scheme_id=$scheme_id"
                                        )
                                        // get(0) throws when no site row matches. The catch below
                                        // absorbs it, and the success dialog is still shown.
                                        updatelist.get(0).setBenfStatus("1")
                                        updatelist.get(0).save()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The same non-cancellable confirmation as the online local-save
                                // path: OK refreshes the list and leaves this screen.
                                val builder23 = AlertDialog.Builder(mContext)
                                builder23.setTitle(resources.getString(R.string.str_success))
                                builder23.setMessage(resources.getString(R.string.msg_data_submitted_success))
                                builder23.setCancelable(false)
                                builder23.setPositiveButton(
                                    resources.getString(R.string.btn_ok),
                                    { dialogInterface: DialogInterface, i: Int ->
                                        SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                                        requireFragmentManager().popBackStack()
                                    })
                                builder23.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }
                }
            }

            else -> {}
        }
    }


}
