package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.UnloadingReportListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import com.eltevel.kusum_siteengineer.databinding.FragmentUnloadingPumpUpdatedBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.CustomCropImageActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Acts as the presenter's view, as the click listener for every control wired in initializeUI and
 * as the image-click target of UnloadingReportListAdapter; all of these flows share the fields
 * below, so one instance holds the state of one site's report.
 */
class UnloadingPumpUpdatedFragment : Fragment(), ISubmitWorkView, View.OnClickListener,
    UnloadingReportListAdapter.OnImageClick {
    /**
     * Path of the most recent image written, either by the crop branch of onActivityResult or by
     * saveFile; both also store it under ACU.CROP_IMAGE_PATH, which the request code 4 branch
     * reads back.
     */
    private var croppedFilePath: String? = null
    private var mContext: Context? = null
    private var mView: View? = null
    /**
     * Created in initializeUI with this fragment as its view; submitUnload is the only presenter
     * call made here, so the submit result arrives through onSubmitUnloadSuccess or
     * onSubmitUnloadError.
     */
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    private var upload_id: Long? = null
    private var workData: List<SubmittedUnloadingData>? = null
    /**
     * Assigned in onCreateView; the click listeners, radio listeners and the refresh handler all
     * write through it, so none of them can run before the view exists.
     */
    lateinit var binding: FragmentUnloadingPumpUpdatedBinding
    /**
     * Built fresh in the submit branch of onClick and read again by the presenter callbacks, which
     * treat it as lateinit and so rely on a submit having happened first in this instance.
     */
    private lateinit var mSubmittedUnloadingData: SubmittedUnloadingData
    var is_tahasil_selected = false

    /**
     * File paths per capture slot, filled by setImage from the ACU.SURVEY_IMG value: "1" to "3" go
     * to photo_1 to photo_3, "6" to photo_4, "7" and "8" to photo_5 and photo_6, "4" and "5" to
     * the two signatures and "0" to photo_0. An empty string means not yet taken, which
     * validateInputs checks for photo_1, photo_2 and both signatures.
     */
    private var photo_0 = ""
    private var photo_1 = ""
    private var photo_2 = ""
    private var photo_3 = ""
    private var photo_4 = ""
    private var photo_5 = ""
    private var photo_6 = ""
    private var photo_officer = ""
    private var photo_benf = ""

    /**
     * Site identity copied from the arguments in onCreate; the ids feed SQL query parameters and
     * the submitted record, and site_id stays empty for user_type "new", which lets submit skip
     * its duplicate check.
     */
    private var scheme_id = ""
    private var param_id = ""
    private var user_type = ""
    private var site_id = ""
    private var dist_id = ""
    private var taluka_id = ""
    private var village_id = ""
    private var benf_name: String = ""
    private var lm_name: String = ""
    private var mobile: String = ""
    private var address = ""
    private var cast: String = ""


    /**
     * Set only in the request code 0 branch of onActivityResult, to the MediaStore URI of the
     * returned thumbnail.
     */
    private var uriProfile: Uri? = null
    /**
     * Paths gathered from the multi-photo picker result (request code 233) and from the crop
     * result read under request code 4.
     */
    private val arrPhotoPaths = ArrayList<String>()
    internal var profilePicPath = ""
    /**
     * Prefix for camera files, set once in initializeUI to the private Images directory plus
     * "/Camera_" and a millisecond stamp; callImagePicker and the REQUEST_IMAGE_CAPTURE branch
     * append a counter and an extension straight onto it.
     */
    var dir = ""
    /**
     * Answers to the two radio questions as "1" or "0"; both stay empty until the user picks an
     * option, and validateTextInputs refuses submit while either is empty.
     */
    var is_material_dispatched = ""
    var is_pumpset_handover = ""

    var REQUEST_IMAGE_CAPTURE = 300
    var lat = "0.0000"
    var lng = "0.0000"
    /**
     * Copied from the arguments (default "0") and sent inside surveyData as
     * updated_site_lat_long_flag with the "__0__" suffix.
     */
    private var updated_location_flag = "0"
    internal var TAG = "SurveyReportFragment"
    var arrayControllerStrList: List<String> = ArrayList()

    /**
     * Location passed in the arguments. An empty currLat makes initializeUI leave the screen and
     * makes callImagePicker and validateInputs refuse; the pair also becomes siteLatLong and the
     * on-screen lat/long text.
     */
    var currLat = ""
    var currLong = ""
    var curr_address = ""

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LTU.LE(TAG, "onclicke:onAttachFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LTU.LE(TAG, "onclicke:onAttach")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs after onCreate, so site_id has already been read from the arguments when it is stored
     * under ACU.SITE_ID below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUnloadingPumpUpdatedBinding.inflate(inflater, container, false)
        // Both counters are reset before the handler draws them, so the first refresh shows
        // allocated 0, completed 0 and pending 0 - 0 = 0.
        ACU.MySP.setSPString(context, ACU.TARGET_WORK, "0")
        ACU.MySP.setSPString(context, ACU.COMPLETED_WORK, "0")
        ACU.MySP.setSPString(context, ACU.SITE_ID, site_id)
        initializeUI()
        // GetHandler has to run before sendEmptyMessage so the message reaches the handler bound
        // to this instance's binding; otherwise it would reach an older instance's handler or, in
        // a fresh process, an uninitialised lateinit property whose exception the catch below
        // swallows.
        GetHandler()
        try {
            handlerRefresh.sendEmptyMessage(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Utils.stopProgress1(mContext)
        return binding.root
    }

    /**
     * Every key is read with a default, so a missing key keeps that default; with no bundle at all
     * the fields keep their initial values, including an empty user_type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            var bundle: Bundle? = this.arguments
            if (bundle != null) {
                updated_location_flag = bundle.getString("updated_location_flag", "0")
                scheme_id = bundle.getString("scheme_id", "0")
                dist_id = bundle.getString("dist_id", "0")
                user_type = bundle.getString("user_type", "new")
                lm_name = bundle.getString("lm_name", "") as String
                taluka_id = bundle.getString("taluka_id", "0")
                village_id = bundle.getString("village_id", "0")
                // Beneficiary and site fields are read only for existing users; for "new" they
                // stay empty, which the layout choice in initializeUI and the duplicate check in
                // onClick depend on.
                if (user_type != "new") {
                    site_id = bundle.getString("site_id", "")
                    benf_name = bundle.getString("benf_name", "") as String
                    mobile = bundle.getString("mobile", "") as String
                    address = bundle.getString("address", "") as String
                    cast = bundle.getString("cast", "") as String
                }
                // These three keys are read for both user types and drive the location checks, the
                // on-screen location and the stamped image coordinates.
                currLat = bundle.getString("current_lat", "")
                currLong = bundle.getString("current_long", "")
                curr_address = bundle.getString("curr_address", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreateView once the binding exists; it fills the form from stored vendor
     * settings and arguments, wires the listeners, blanks cached scheme parameter values and
     * creates the camera file prefix.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initializeUI() {
        mContext = context
        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this)
        // The argument location is stored as the image location; the crop branch of
        // onActivityResult reads these keys back to stamp each photo.
        ACU.MySP.setSPString(mContext, ACU.IMAGE_LAT, "" + currLat)
        ACU.MySP.setSPString(mContext, ACU.IMAGE_LONG, "" + currLong)
        // popBackStack only schedules the pop, so the rest of this method still runs and
        // onCreateView still returns a view for a screen that is about to close.
        if (currLat.toString().length == 0) {
            Utils.stopProgress(mContext!!)
            LTU.TOAST_L(mContext!!, mContext!!.resources.getString(R.string.location_error))
            requireFragmentManager().popBackStack()
        }

        binding.fragmentUnloadingPumpEdtOfficerName.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.USER_NAME,
                ""
            )
        )

        binding.fragmentUnloadingPumpTxtVendorName.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_NAME,
                ""
            )
        )

        // PANEL_ID_SET is set to an empty string each time this form opens, so no value stored
        // earlier carries into this report.
        ACU.MySP.setSPString(mContext!!, ACU.PANEL_ID_SET, "")

        binding.fragmentUnloadingPumpTxtVendorAddress.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_ADDRESS,
                ""
            )
        )
        binding.fragmentUnloadingPumpTxtVendorCategory.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_CATEGORY,
                ""
            )
        )
        binding.fragmentUnloadingPumpTxtVendorDate.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_VALIDITY,
                ""
            )
        )
        binding.fragmentUnloadingPumpTxtVendorOrderNo.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_NO,
                ""
            )
        )
        binding.fragmentUnloadingPumpTxtVendorOrderDate.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_DATE,
                ""
            )
        )

        // Each of these views uses this fragment as its listener; onClick tells them apart by view
        // id.
        binding.fragmentUnloadingPumpImgToolbarBack?.setOnClickListener(this)
        binding.fragmentUnloadingPumpTxtSubmit?.setOnClickListener(this)

        binding.fragmentUnloadingPumpTxtIecCert?.setOnClickListener(this)

        binding.fragmentUnloadingPumpIvPhoto1?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvPhoto2?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvPhoto3?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvPhoto4?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvPhoto5?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvPhoto6?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvOfficerSign?.setOnClickListener(this)
        binding.fragmentUnloadingPumpIvBenfSign?.setOnClickListener(this)


        // New users see the work-update card and a Submit label; existing users get the
        // beneficiary fields filled, the work-update card hidden and a Verify label. The submit
        // handler is the same in both cases.
        if (user_type == "new") {
            binding.fragmentUnloadingPumpTxtScheme.text =
                ACU.MySP.getSPString(mContext, ACU.SCHEME_NAME, "")

            binding.fragmentUnloadingPumpLlBasicDetailsText.visibility = View.GONE
            binding.fragmentUnloadingPumpTxtWorkUpdate.visibility = View.VISIBLE
            binding.fragmentUnloadingPumpCvWorkUpdate.visibility = View.VISIBLE
            val cast = resources.getStringArray(R.array.arrCast)
            binding.fragmentUnloadingPumpTxtSubmit?.setText(mContext!!.resources.getString(R.string.btn_submit))
        } else {
            binding.fragmentUnloadingPumpLlBasicDetailsText.visibility = View.GONE
            binding.fragmentUnloadingPumpTxtBenfName.setText(benf_name)
            binding.fragmentUnloadingPumpEdtBenfName.setText(benf_name)
            binding.fragmentUnloadingPumpTxtBeneficiaryName.setText(address)
            binding.fragmentUnloadingPumpTxtMobile.setText(mobile)
            binding.fragmentUnloadingPumpTxtCast.setText(cast)
            binding.fragmentUnloadingPumpTxtAddress.setText(address)

            binding.fragmentUnloadingPumpTxtWorkUpdate.visibility = View.GONE
            binding.fragmentUnloadingPumpCvWorkUpdate.visibility = View.GONE
            binding.fragmentUnloadingPumpTxtScheme.text =
                ACU.MySP.getSPString(mContext, ACU.SCHEME_NAME, "")

            binding.fragmentUnloadingPumpTxtBeneficiaryName.setText(" : $benf_name")

            binding.fragmentUnloadingPumpTxtSubmit?.setText(mContext!!.resources.getString(R.string.btn_verify))
        }

        // Shows the argument location as "lat, long", e.g. "18.52, 73.85".
        binding.fragmentUnloadingPumpTxtLatLng?.setText(currLat + ", " + currLong)
        binding.fragmentUnloadingPumpTxtLocation?.setText("" + curr_address)

        LTU.LE(TAG, "onclicke:create view before update")
        // findWithQuery runs an UPDATE here that sets param_value to an empty string in every
        // param_datum_unload row of this scheme, so that table starts this report with blank
        // values; the returned list is not used.
        var recArr = SugarRecord.findWithQuery(
            ParamDatum__::class.java, "update param_datum_unload set param_value=''" +
                    " where scheme_id=?", scheme_id
        )

        try {
            LTU.LE(
                TAG, "Query::SELECT * FROM village where district_id=" + dist_id + " and taluka_id=" + taluka_id + " and village_id=" + village_id
            )
            // The three ids come from the arguments; a match shows "village,taluka,district" from
            // the first row, and no match falls back to the address argument, which is empty for a
            // new user.
            var mVillagesList = SugarRecord.findWithQuery(
                Village::class.java, "SELECT * FROM village where district_id=? and taluka_id=? and village_id=?",
                dist_id, taluka_id, village_id
            )
            if (mVillagesList.size > 0) {
                binding.fragmentUnloadingPumpTxtBeneficiaryAddress.setText(
                    mVillagesList.get(0).villageName + "," + mVillagesList.get(0).talukaName + "," + mVillagesList.get(
                        0
                    ).districtName
                )
            } else {
                if (address == "") {
                    binding.fragmentUnloadingPumpTxtBeneficiaryAddress.setText("")
                } else {
                    binding.fragmentUnloadingPumpTxtBeneficiaryAddress.setText("" + address)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        LTU.LE(TAG, "onclicke:create view after update")
        // Each radio change rewrites the answer from the Yes button's state, so switching from Yes
        // to No turns "1" into "0".
        binding.radioGroupQueOne.setOnCheckedChangeListener { radioGroup, i ->
            if (binding.radioBtnYesQueOne.isChecked()) {
                is_material_dispatched = "1"
            } else {
                is_material_dispatched = "0"
            }
        }

        binding.radioGroupQueTwo.setOnCheckedChangeListener { radioGroup, i ->
            if (binding.radioBtnYesQueTwo.isChecked()) {
                is_pumpset_handover = "1"
            } else {
                is_pumpset_handover = "0"
            }
        }

        // Each form opening gets its own prefix, e.g. <Images dir>/Camera_<millis>; the mkdirs
        // result is ignored.
        dir = getCacheDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis()
        File(dir).mkdirs()

    }

    /**
     * Every photo or signature control stores its slot number under ACU.SURVEY_IMG before opening
     * the camera or the pad, because setImage reads that value when the image returns; tapping
     * another slot before then replaces the stored number.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.fragment_unloading_pump_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                requireFragmentManager().popBackStack()
            }
            R.id.fragment_unloading_pump_iv_photo1 -> {
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
                callImagePicker()
                Utils.hideKeyboard(requireActivity())
            }
            R.id.fragment_unloading_pump_iv_photo2 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "2")
                callImagePicker()
            }
            // Opens ViewPDFFragment over the dashboard's drawer layout with the stored certificate
            // URL; the cast fails with ClassCastException if the hosting activity is not
            // MainDashboard.
            R.id.fragment_unloading_pump_txt_iec_cert -> {
                val mTenderPDFFragment = Bundle()
                mTenderPDFFragment.putString("url", ACU.MySP.getSPString(mContext, ACU.VENDOR_ICE_CERT, ""))
                val fragment = ViewPDFFragment()
                fragment.arguments = mTenderPDFFragment
                (mContext as MainDashboard).getSupportFragmentManager().beginTransaction()
                    .add(R.id.drawer_layout, fragment).addToBackStack(null).commit()
            }
            R.id.fragment_unloading_pump_iv_photo3 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "3")
                callImagePicker()
            }
            R.id.fragment_unloading_pump_iv_officer_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "4")
                showSignatureDialog()

            }
            R.id.fragment_unloading_pump_iv_benf_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
                showSignatureDialog()

            }
            // Slot "6" fills photo_4 but opens the signature pad rather than the camera, so this
            // image is drawn by hand and written by saveFile.
            R.id.fragment_unloading_pump_iv_photo4 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "6")
                showSignatureDialog()

            }
            R.id.fragment_unloading_pump_iv_photo5 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "7")
                callImagePicker()
            }
            R.id.fragment_unloading_pump_iv_photo6 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "8")
                callImagePicker()
            }
            // Looks for a local submitted_unloading_data row for this site whose is_upload is in
            // the listed set, which holds every value from "0" to "16" except "1" and "6"; a row
            // with "1" does not count.
            R.id.fragment_unloading_pump_txt_submit -> {
                var recList = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java, "SELECT * FROM submitted_unloading_data" +
                            " where is_upload in('0','2','3','4','5','7','8','9'" +
                            ",'10','11','12','13','14','15','16') and site_id=?", site_id
                )
                // An empty site_id, as for user_type "new", passes without consulting the query
                // result.
                if (site_id == "" || !(recList.size > 0)) {
                    // validateTextInputs runs first and && stops at the first failure, so the user
                    // sees one message at a time: date or time zone, the two radio answers, then
                    // location, photos, names and signatures.
                    if (validateTextInputs() && validateInputs()) {

                        // Each answer carries a "__0__" suffix, e.g. is_material_dispatched "1" is
                        // sent as "1__0__"; the id fields go as empty strings, and
                        // controller_capacity is the spinner's selected item as text, "null" when
                        // nothing is selected.
                        var jo = JSONObject()
                        jo.put("updated_site_lat_long_flag", updated_location_flag + "__0__")
                        jo.put("is_material_dispatched", is_material_dispatched + "__0__")
                        jo.put("is_pumpset_handover", is_pumpset_handover + "__0__")
                        jo.put("controller_id", "");
                        jo.put("controller_capacity", "" + binding.fragmentSpControllerCapacity?.selectedItem)
                        jo.put("panel_id", "")
                        jo.put("pump_id", "")
                        jo.put("controller_vendor", "")
                        jo.put("imei_no", "")

                        try {

                            // A new record per submit attempt, kept in the field so the presenter
                            // callbacks can update and save it.
                            mSubmittedUnloadingData = SubmittedUnloadingData()

                            mSubmittedUnloadingData.schemeId = scheme_id
                            mSubmittedUnloadingData.siteId = site_id
                            mSubmittedUnloadingData.districtId = dist_id
                            mSubmittedUnloadingData.surveyData = jo.toString()
                            mSubmittedUnloadingData.officerName = "" + binding.fragmentUnloadingPumpEdtOfficerName.text.toString()
                            mSubmittedUnloadingData.officerSign = "" + photo_officer
                            mSubmittedUnloadingData.benefName = "" + binding.fragmentUnloadingPumpEdtBenfName.text.toString()
                            mSubmittedUnloadingData.benefSign = "" + photo_benf
                            // siteLatLong joins the argument location without a space, e.g.
                            // "18.52,73.85", unlike the ", " shown on screen.
                            mSubmittedUnloadingData.siteLatLong = "" + currLat + "," + currLong
                            mSubmittedUnloadingData.siteAddress = "" + curr_address
                            mSubmittedUnloadingData.photo1Landmark = "" + binding.fragmentUnloadingPumpEdtPhoto1.text.toString()
                            mSubmittedUnloadingData.photo2Landmark = binding.fragmentUnloadingPumpEdtPhoto2.text.toString()
                            mSubmittedUnloadingData.photo3Landmark = binding.fragmentUnloadingPumpEdtPhoto3.text.toString()

                            // The record's time is taken at submit, not at capture; each photo
                            // carries its own stamped time.
                            mSubmittedUnloadingData.surveyTime = "" + DTU.getCurrentDateTimeStamp(DTU.YMD_HMS)

                            mSubmittedUnloadingData.photo1 = photo_1
                            mSubmittedUnloadingData.photo2 = photo_2
                            mSubmittedUnloadingData.photo3 = photo_3
                            mSubmittedUnloadingData.photo4 = photo_4
                            mSubmittedUnloadingData.photo5 = photo_5
                            mSubmittedUnloadingData.photo6 = photo_6

                            mSubmittedUnloadingData.isUpload = "0"

                            // Online, nothing is stored locally yet and the record is saved only
                            // in onSubmitUnloadSuccess; offline, it is saved below with isUpload
                            // "0".
                            if (NetworkStatus.checkNetworkStatus(mContext!!)) {
                                Utils.showProgress(mContext!!)
                                // The presenter takes each field separately; the progress
                                // indicator shown above is closed only in onSubmitUnloadSuccess or
                                // onSubmitUnloadError.
                                mISubmitWorkPresenter!!.submitUnload(
                                    mSubmittedUnloadingData.schemeId,
                                    mSubmittedUnloadingData.siteId,
                                    mSubmittedUnloadingData.districtId,
                                    mSubmittedUnloadingData.surveyData,
                                    mSubmittedUnloadingData.officerSign,
                                    mSubmittedUnloadingData.officerName,
                                    mSubmittedUnloadingData.benefSign,
                                    mSubmittedUnloadingData.benefName,
                                    mSubmittedUnloadingData.siteLatLong,
                                    mSubmittedUnloadingData.siteAddress,
                                    mSubmittedUnloadingData.photo1,
                                    mSubmittedUnloadingData.photo2,
                                    mSubmittedUnloadingData.photo3,
                                    mSubmittedUnloadingData.photo4,
                                    mSubmittedUnloadingData.photo5,
                                    mSubmittedUnloadingData.photo6,
                                    mSubmittedUnloadingData.photo1Landmark,
                                    mSubmittedUnloadingData.photo2Landmark,
                                    mSubmittedUnloadingData.photo3Landmark,
                                    mSubmittedUnloadingData.surveyTime
                                )
                            } else {
                                // Saved with isUpload "0", a value in the set checked above, so a
                                // later submit for the same non-empty site_id is refused while
                                // this row exists.
                                mSubmittedUnloadingData.save()
                                val builder = AlertDialog.Builder(mContext)
                                builder.setTitle(resources.getString(R.string.str_success))
                                builder.setMessage(resources.getString(R.string.msg_data_submitted_success))
                                builder.setCancelable(false)
                                // On OK, every scheme_params row has label_value blanked, with no
                                // scheme filter; the site_info row is then marked unloaded with
                                // this JSON. If no site_info row matches, get(0) throws and the
                                // catch skips only that update before the refresh and pop still
                                // run.
                                builder.setPositiveButton(resources.getString(R.string.btn_ok)) { dialog, which ->

                                    var rec = SugarRecord.findWithQuery(
                                        SchemeParams::class.java,
                                        "update scheme_params set label_value=''"
                                    )
                                    try {
                                        var recList = SugarRecord.findWithQuery(
                                            SiteDatum::class.java, "SELECT * FROM site_info where site_id=?" +
                                                    " and scheme_id=?", site_id, scheme_id
                                        )
                                        recList.get(0).surveyData = "" + jo.toString()
                                        recList.get(0).isUnloading = "Y"
                                        recList.get(0).save()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The safe-call skips the refresh when
                                    // SurveyListFragment.handlerRefresh is null.
                                    SurveyListFragment.handlerRefresh?.sendEmptyMessage(0)
                                    requireFragmentManager().popBackStack()
                                }
                                builder.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Reached when a matching row for this site is found by the query above.
                    LTU.TIS(
                        mContext,
                        TAG,
                        resources.getString(R.string.error_msg_not_already)
                    )
                }
            }
        }
    }


    /**
     * Returns at the first failure in this order: location, photo_1 and photo_2, officer name,
     * officer signature, beneficiary name, beneficiary signature; photos 3 to 6 are optional.
     * Example: currLat "18.5" and currLong "" give latLong "18.5," of length 5, which passes the
     * location test.
     */
    private fun validateInputs(): Boolean {
        val shake = AnimationUtils.loadAnimation(mContext, R.anim.shake)
        val latLong = "$currLat,$currLong"
        if (currLat != "" && !(latLong.trim().length < 3)) {
            if (photo_1.equals("") || photo_2.equals("")) {
                val msg = resources.getString(R.string.str_err_msg_unload_photos_error)
                LTU.TIS(mContext, TAG, msg)
                return false
            }

            // When VU.isEmpty returns true for the officer name field, that field is shaken and
            // its hint recoloured with error_color before returning false; the beneficiary name
            // check below does the same.
            if (VU.isEmpty(binding.fragmentUnloadingPumpEdtOfficerName)) {
                val msg = resources.getString(R.string.str_err_msg_empty_officer_name)
                LTU.TIS(mContext, TAG, msg)
                binding.fragmentUnloadingPumpEdtOfficerName.startAnimation(shake)
                binding.fragmentUnloadingPumpEdtOfficerName.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            if (photo_officer.equals("")) {
                val msg = resources.getString(R.string.msg_officer_sign_mandatory)
                LTU.TIS(mContext, TAG, msg)
                return false
            }


            if (VU.isEmpty(binding.fragmentUnloadingPumpEdtBenfName)) {
                val msg = resources.getString(R.string.str_err_msg_empty_benf_name)
                LTU.TIS(mContext, TAG, msg)
                binding.fragmentUnloadingPumpEdtBenfName.startAnimation(shake)
                binding.fragmentUnloadingPumpEdtBenfName.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            if (photo_benf.equals("")) {
                val msg = resources.getString(R.string.msg_benf_sign_mandatory)
                LTU.TIS(mContext, TAG, msg)
                return false
            }

            return true
        } else {
            val msg = resources.getString(R.string.location_error)
            LTU.TIS(mContext, TAG, msg)
            return false
        }

    }

    /**
     * A date or time zone change reported by DTU blocks submit before the answers are checked; an
     * answer counts as given once it holds "0" or "1", since only emptiness is tested.
     */
    private fun validateTextInputs(): Boolean {
        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            var msg = resources.getString(R.string.str_hint_date_time_changed)
            LTU.TIS(mContext, TAG, msg)
            return false
        } else if (is_material_dispatched.length == 0) {
            var msg = resources.getString(R.string.str_err_msg_material_dispatch)
            LTU.TIS(mContext, TAG, msg)
            return false
        } else if (is_pumpset_handover.length == 0) {
            var msg = resources.getString(R.string.str_err_msg_is_pumpset_handover)
            LTU.TIS(mContext, TAG, msg)
            return false
        }

        return true
    }

    /**
     * Refuses to open the camera on a changed date or time zone, on a missing location, or when
     * camera permission is denied, showing a message without requesting the permission. Otherwise
     * it creates an empty file, exposes it through the app's FileProvider authority and starts the
     * camera with that URI as EXTRA_OUTPUT under TAKE_PHOTO_CODE.
     */
    private fun callImagePicker() {

        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            var msg = resources.getString(R.string.str_hint_date_time_changed)
            LTU.TIS(mContext, TAG, msg)
        } else {
            var latLong = "$currLat,$currLong"
            if (currLat == "" || latLong.trim().length < 3) {
                Utils.showToast(mContext!!, resources.getString(R.string.location_error))
            } else {
                if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    Utils.showToast(
                        mContext!!,
                        resources.getString(R.string.str_camera_permiss)
                    )
                } else {
                    // count is incremented before use, so the first capture of this instance
                    // targets <dir>1.jpg and the second <dir>2.jpg; a denied or failed attempt
                    // above does not advance it.
                    count++
                    try {
                        val file = File(dir + count + ".jpg")
                        try {
                            file.createNewFile()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Kept in a field because, when the camera returns no thumbnail, the
                        // TAKE_PHOTO_CODE branch hands this URI to the crop screen instead.
                        outputFileUri =
                            FileProvider.getUriForFile(
                                mContext!!,
                                "com.eltevel.kusum_siteengineer.provider",
                                file
                            )
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                        this.startActivityForResult(intent, TAKE_PHOTO_CODE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * TAKE_PHOTO_CODE, 0 and REQUEST_IMAGE_CAPTURE each pass the picture to a crop activity
     * started with code 203, and the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch turns the crop result
     * into the final stamped file; codes 233 and 4 manage arrPhotoPaths. One outer try means an
     * exception such as a null data intent ends handling with no message to the user.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:$requestCode,$resultCode")
        try {
            // Only this branch writes a photo into its slot; the other capture branches just
            // forward the image to cropping.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    val myBitmap = BitmapFactory.decodeFile(resultUri.path)
                    var scaledBitmap: Bitmap? = null
                    if (myBitmap != null) {
                        // The scaled copy is 1200 by 1200 whatever the cropped dimensions; if
                        // decoding fails it stays null and the !! below throws into its catch.
                        scaledBitmap = Bitmap.createScaledBitmap(myBitmap, 1200, 1200, false)
                    }

                    // The time pattern uses dots between hour, minute and second, and the stamp
                    // reads "<time> (<versionCode>)".
                    var strDateTime = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")

                    var imgLat: String
                    var imgLng: String

                    try {
                        imgLat = ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        imgLng = ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    } catch (e: Exception) {
                        imgLat =
                            ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        imgLng =
                            ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    }

                    // fall back to the current location when the image location is not usable
                    try {
                        if (checkNULL(imgLat).toDouble() <= 0.0 || checkNULL(imgLng).toDouble() <= 0.0) {
                            try {

                                imgLat =
                                    ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                imgLng =
                                    ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            } catch (e: Exception) {
                                imgLat =
                                    ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                imgLng =
                                    ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // versionCode is the app's integer version and goes in brackets after the
                    // time, e.g. "(12)".
                    var pInfo: PackageInfo? =
                        context!!.packageManager.getPackageInfo(context!!.packageName, 0)
                    var version: Int? = pInfo?.versionCode
                    var bitmap2: Bitmap? = null


                    try {
                        // If this throws, bitmap2 stays null and no stamped image exists for the
                        // write below.
                        bitmap2 = Utils.addTextOnBitmap(
                            imgLat,
                            imgLng,
                            strDateTime + " (" + version + ")",
                            scaledBitmap!!
                        )
                        LTU.LE(TAG, ":@:callback::")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Each result gets a new photo_<millis>.jpeg in the private Images directory
                    // at JPEG quality 100, and the path is also stored under CROP_IMAGE_PATH.
                    croppedFilePath =
                        getCacheDirectory(context).toString() + "/photo_" + System.currentTimeMillis() + ".jpeg";
                    var filt = File(croppedFilePath);
                    try {
                        var out = FileOutputStream(filt)
                        try {
                            // With bitmap2 null, compress throws here, the file stays empty, and
                            // setImage below still receives it with no fallback bitmap.
                            bitmap2!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LTU.LE("croppedFilePath@", croppedFilePath!!)
                        ACU.MySP.setSPString(context, ACU.CROP_IMAGE_PATH, croppedFilePath)
                        out.flush();
                        out.close();
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d("croppedFilePath@@@", croppedFilePath!!)

                    // setImage assigns the file to the slot chosen before the camera opened.
                    setImage(filt, null)
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                }
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // Uses the thumbnail in the "data" extra; the path takes count before
                // incrementing, e.g. count 2 writes <dir>2.JPEG and leaves count at 3. The file is
                // written through its FileProvider URI, which then becomes the crop source.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bitmap =
                        data.extras!!["data"] as Bitmap
                    val path = dir + count++ + ".JPEG"
                    val photoURI: Uri = FileProvider.getUriForFile(
                        mContext!!,
                        "com.eltevel.kusum_siteengineer.provider",
                        File(path)
                    )
                    try {
                        val out = mContext!!.contentResolver.openOutputStream(photoURI)
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        out!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    startActivityForResult(CropImage.activity(photoURI).getIntent(context!!), 203)
                }
            } else if (requestCode == 0) {
                if (resultCode == Activity.RESULT_OK) {

                    // Same hand-off as above, but the thumbnail is placed in MediaStore by
                    // getImageUri and that URI is both kept in uriProfile and cropped.
                    var photo = data!!.extras!!["data"] as Bitmap?
                    val tempUri: Uri? = getImageUri(mContext!!, photo!!)
                    uriProfile = tempUri

                    startActivityForResult(CropImage.activity(tempUri).getIntent(context!!), 203)
                }
            } else if (requestCode == TAKE_PHOTO_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // With EXTRA_OUTPUT set, camera apps commonly write the full image to that URI
                    // and return no "data" extra; that case crops outputFileUri, otherwise the
                    // thumbnail is first inserted into MediaStore by getImageUri.
                    if (data?.extras?.get("data") != null) {
                        val photo = data.extras!!["data"] as Bitmap?
                        val tempUri = getImageUri(mContext!!, photo!!)

                        // The crop screen is CustomCropImageActivity, given the source URI and
                        // these options inside a bundle under the keys below; its result returns
                        // with code 203.
                        val options = CropImageOptions()
                        options.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        options.activityTitle = "Crop Activity"
                        val intent = Intent(
                            activity!!,
                            CustomCropImageActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", tempUri)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        startActivityForResult(intent, 203)
                    } else {
                        val options = CropImageOptions()
                        options.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        options.activityTitle = "Crop Activity"
                        val intent = Intent(
                            activity!!,
                            CustomCropImageActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", outputFileUri)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        startActivityForResult(intent, 203)
                    }
                }
            } else if (requestCode == 233) {
                if (resultCode == Activity.RESULT_OK) {

                    // the last selected photo decides how the selection is handled
                    var strSavedPath = ""
                    // The extra list is fetched again on each pass; for [a.jpg, b.png]
                    // strSavedPath ends as b.png, and an empty list leaves it empty.
                    for (i in 0 until data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
                        .size) {
                        strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")?.get(i).toString()
                    }
                    LTU.LE(
                        TAG,
                        "sarrPhotoPaths: $arrPhotoPaths"
                    )


                    LTU.LE(TAG, "@strSavedPath:$strSavedPath")
                    // The extension test is a substring match, so "IMG.jpeg" passes and
                    // "scan.webp" does not; a match sends that one file to ImageCropActivity with
                    // code 4, a miss replaces arrPhotoPaths with the whole selection.
                    if (strSavedPath.contains(".png") || strSavedPath.contains(".jpg") || strSavedPath
                            .contains(".jpeg") || strSavedPath.contains(".JPG") || strSavedPath.contains(
                            ".JPEG"
                        )
                    ) {
                        LTU.LE(TAG, "@strSavedPath:in")
                        val i = Intent(mContext, ImageCropActivity::class.java)
                        i.data = Uri.fromFile(File(strSavedPath))
                        startActivityForResult(i, 4)
                    } else {
                        LTU.LE(TAG, "@strSavedPath:else")
                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LTU.LE(TAG, "cancel cature")
                }


            } else if (requestCode == 4) {

                // Runs for any result code, including a cancelled crop; the path last stored under
                // CROP_IMAGE_PATH is appended only when it is non-empty.
                croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
                if (croppedFilePath != "") {
                    arrPhotoPaths.add(croppedFilePath!!)
                }
                Log.d("croppedFilePath@@@", croppedFilePath!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when any character falls outside ASCII letters and digits, e.g. "Pump 1" because of the
     * space; an empty string gives false.
     */
    fun hasSpecialCharacters(input: String): Boolean {
        val regex = Regex("[^a-zA-Z0-9]")
        return regex.containsMatchIn(input)
    }

    /**
     * Maps null and "null" in any letter case to "0.0" and trims everything else, e.g. " 18.52 "
     * becomes "18.52"; a blank string trims to "" rather than "0.0". The trim removes every
     * character at or below a space.
     */
    fun checkNULL(str: String?): String {
        val DoubleD = "0.0"
        if (str != null) {
            try {
                if (!str.equals("null", ignoreCase = true)) {
                    return str.trim { it <= ' ' }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return DoubleD
    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection under the title "Title" and
     * parses the returned string as a Uri, so each call adds a new image to the device's media
     * store.
     */
    fun getImageUri(context: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * count numbers this instance's camera files and starts at 0; TAKE_PHOTO_CODE 100 links
     * callImagePicker's camera intent to its branch in onActivityResult.
     */
    var count = 0
    var outputFileUri: Uri? = null
    var TAKE_PHOTO_CODE = 100

    /**
     * Decodes the file for display and falls back to pathBitmap when decoding gives null, which
     * saveFile supplies as the drawn signature. An empty or unknown slot value reaches the empty
     * else branch, so the image is not stored anywhere.
     */
    private fun setImage(filePath: File, pathBitmap: Bitmap?) {
        var profilePicBitmap = BitmapFactory.decodeFile(filePath.toString())

        if (profilePicBitmap == null) {
            profilePicBitmap = pathBitmap
        }
        LTU.LE(TAG, "profilePicBitmap$profilePicBitmap")
        profilePicPath = filePath.toString()
        LTU.LE(TAG, "profilePicPath$profilePicPath")

        // SURVEY_IMG tells which photo or signature slot the image belongs to
        val strId = ACU.MySP.getSPString(mContext, ACU.SURVEY_IMG, "")
        // Slot "0", set by onImageClick, writes the path into param_datum label_value for the
        // clicked param_id and this scheme, then reads the row back through SchemeParams only to
        // log it; get(0) throws when that read finds nothing.
        when (strId) {
            "0" -> {
                photo_0 = profilePicPath
                LTU.LE("surveyReport", "updateRecS:" + photo_0)
                var parammRec = SugarRecord.findWithQuery(
                    ParamDatum::class.java,
                    "update param_datum set label_value=?" +
                            " where param_id=? and scheme_id=?", photo_0, param_id, scheme_id
                )
                var parammRecS = SugarRecord.findWithQuery(
                    SchemeParams::class.java,
                    "select * from param_datum where param_id=? and" +
                            " scheme_id=?", param_id, scheme_id
                )
                LTU.LE("surveyReport", "updateRecS:" + parammRecS.size)
                LTU.LE("surveyReport", "updateRecS:" + parammRecS.get(0).labelValue)


            }
            "1" -> {
                photo_1 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto1)
                binding.fragmentUnloadingPumpEdtPhoto1?.requestFocus()
            }
            "2" -> {
                photo_2 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto2)
                binding.fragmentUnloadingPumpEdtPhoto2?.requestFocus()
            }
            "3" -> {
                photo_3 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto3)
                binding.fragmentUnloadingPumpEdtPhoto3?.requestFocus()
            }
            "4" -> {
                photo_officer = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvOfficerSign)
                binding.fragmentUnloadingPumpEdtOfficerName?.requestFocus()
            }
            "5" -> {
                photo_benf = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvBenfSign)
                binding.fragmentUnloadingPumpEdtBenfName?.requestFocus()
            }
            "6" -> {
                photo_4 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto4)
            }
            "7" -> {
                photo_5 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto5)
            }
            "8" -> {
                photo_6 = profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentUnloadingPumpIvPhoto6)
            }
            else -> {
            }
        }
    }


    /**
     * Asks the platform Geocoder for one result, joins its address lines with newlines and trims.
     * An empty result list throws on addresses[0], which is caught, leaving "".
     */
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""

        val locale = Locale.getDefault()
        val geocoder = Geocoder(mContext!!, locale)
        try {
            val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LTU.LE(TAG, "Address:" + strAdd.trim() + ";")
        // A latitude of exactly 0.0 returns the fixed "Maharashtra, India" text whatever the
        // geocoder found.
        return if (LATITUDE == 0.0) {
            "Maharashtra, India"
        } else {
            strAdd.trim()
        }
    }

    /**
     * Called by UnloadingReportListAdapter for a parameter image; slot "0" and param_id are set
     * before the picker opens so setImage writes to the right param_datum row.
     */
    override fun onImageClick(paramId: String) {
        Utils.hideKeyboard(requireActivity())
        ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "0")
        param_id = paramId
        callImagePicker()
    }

    /**
     * Handler() binds to the calling thread's Looper, the main thread here since onCreateView
     * calls this. The handler is stored in the companion and keeps this instance's binding; each
     * new instance replaces it.
     */
    fun GetHandler() {

        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                // Only message 0 is handled: it shows the stored target and completed counts and
                // their difference, e.g. "10" and "4" give pending 6. A non-numeric value makes
                // parseInt throw, caught below, after the first two texts are set, leaving pending
                // unchanged.
                if (msg.what == 0) {
                    try {
                        is_tahasil_selected = true
                        binding.fragmentUnloadingPumpTxtAllocated.text =
                            "" + ACU.MySP.getSPString(mContext, ACU.TARGET_WORK, "0")
                        binding.fragmentUnloadingPumpTxtCompleted?.text =
                            "" + ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0")
                        binding.fragmentUnloadingPumpTxtPending?.text =
                            "" + (Integer.parseInt(
                                ACU.MySP.getSPString(
                                    mContext,
                                    ACU.TARGET_WORK,
                                    "0"
                                )
                            ) - Integer.parseInt(
                                ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0")
                            ))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Opens a bottom sheet with a signature pad; Save passes the drawn bitmap to saveFile, which
     * routes it to the slot stored in ACU.SURVEY_IMG. The local binding here shadows the
     * fragment's binding field for the rest of this method.
     */
    private fun showSignatureDialog() {
        val dialog = BottomSheetDialog(mContext!!)
        val binding = DialogSignatureBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // Save and Clear start disabled and follow the pad's events: onSigned enables both,
        // onClear disables both again.
        binding.dialogSignatureBtnSave.isEnabled = false
        binding.dialogSignatureBtnClear.isEnabled = false

        binding.dialogSignatureBtnSave.setOnClickListener(View.OnClickListener { view: View? ->
            val signatureBitmap: Bitmap = binding.dialogSignatureSignaturePad.getSignatureBitmap()
            saveFile(signatureBitmap)
            dialog.dismiss()
        })
        binding.dialogSignatureBtnClear.setOnClickListener(View.OnClickListener { view: View? -> binding.dialogSignatureSignaturePad.clear() })
        binding.dialogSignatureSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }

            override fun onSigned() {
                binding.dialogSignatureBtnSave.isEnabled = true
                binding.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                binding.dialogSignatureBtnSave.isEnabled = false
                binding.dialogSignatureBtnClear.isEnabled = false
            }
        })
        dialog.show()
    }

    /**
     * Writes the signature to the private Images directory, stores the path under CROP_IMAGE_PATH
     * and passes the bitmap to setImage as a fallback for when the file cannot be decoded.
     */
    private fun saveFile(signatureBitmap: Bitmap) {
        val sdf = SimpleDateFormat("dd-MM-yyyy-hh-mm-ss")

        val currentDateandTime = sdf.format(Date())

        // Names look like sign_<millis>.JPEG, and the JPEG quality below is 40, lower than the 100
        // used for photos.
        croppedFilePath =
            getCacheDirectory(mContext).toString() + "/sign_" + System.currentTimeMillis() + ".JPEG"
        val filt = File(croppedFilePath)
        try {

            var out = FileOutputStream(filt)
            try {
                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            LTU.LE("croppedFilePath@", croppedFilePath!!)
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, croppedFilePath)
            out.flush();
            out.close();
            LTU.LE(TAG, ":@:finish::")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setImage(filt, signatureBitmap)
    }

    /**
     * Returns Context.getDir("Images", MODE_PRIVATE), an app-private directory that getDir creates
     * if missing; a null context makes ContextWrapper fail at getDir.
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val privateRootDir2 = ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE)
        val privateAppCacheDir = File(privateRootDir2.toString())
        LTU.LE(
            "DirectoryImagePath==",
            privateRootDir2.toString() + "===appCacheDir=" + privateAppCacheDir
        )
        return privateAppCacheDir
    }

    /**
     * On "success" it marks the site_info row unloaded with this report's surveyData, saves the
     * current record with isUpload "1", asks the list to refresh and pops back; each step sits in
     * its own try so a missing row does not stop the navigation.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status == "success") {

                try {
                    var recList = SugarRecord.findWithQuery(
                        SiteDatum::class.java, "SELECT * FROM site_info where site_id=?" +
                                " and scheme_id=?", site_id, scheme_id
                    )
                    recList.get(0).surveyData = mSubmittedUnloadingData.surveyData
                    recList.get(0).isUnloading = "Y"
                    recList.get(0).save()

                    // SugarRecord.save inserts the record when it has no id yet, so this can be
                    // its first local save.
                    mSubmittedUnloadingData.isUpload = "1"
                    mSubmittedUnloadingData.save()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    SurveyListFragment.handlerRefresh?.sendEmptyMessage(0)
                    requireFragmentManager().popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (mSubmitWorkModel.result!!.status == "Already data has been uploaded for this beneficiary" || mSubmitWorkModel.result!!.status!!.contains(
                    "already"
                )
            ) {
                // A status containing "already" marks the submitted_unloading_data row whose id is
                // upload_id as uploaded, and the screen stays open.
                var recList = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=?", upload_id.toString()
                )
                workData = recList
                workData!!.get(0).isUpload = "1"
                LTU.LE("MainDashboard", "@@updated::" + workData!!.get(0).save())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel) {
        try {
            // The exact match covers the capitalised message, and contains("already") only matches
            // lower case. A status such as "Already submitted" with no lower-case "already" is not
            // treated as done. Any status other than these closes the progress dialog, shows the
            // server's message and leaves the record unsaved.
            if (mSubmitUnloadModel.result!!.status == "success" || mSubmitUnloadModel.result!!.status == "Already data has been uploaded for this beneficiary" || mSubmitUnloadModel.result!!.status!!.contains(
                    "already"
                )
            ) {
                try {
                    var recList = SugarRecord.findWithQuery(
                        SiteDatum::class.java, "SELECT * FROM site_info where site_id=? and scheme_id=?", site_id, scheme_id
                    )
                    recList.get(0).surveyData = mSubmittedUnloadingData.surveyData
                    recList.get(0).isUnloading = "Y"
                    recList.get(0).save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // UI work and the record save are posted to the main thread, so the progress
                    // dialog and fragment manager are used there whichever thread calls back.
                    // Saving with isUpload "1" here is the first local storage of an online
                    // submission.
                    requireActivity().runOnUiThread(java.lang.Runnable {
                        Utils.stopProgress(mContext!!)
                        mSubmittedUnloadingData.isUpload = "1"
                        mSubmittedUnloadingData.save()
                        SurveyListFragment.handlerRefresh?.sendEmptyMessage(0)
                        requireFragmentManager().popBackStack()
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                requireActivity().runOnUiThread(java.lang.Runnable {
                    Utils.stopProgress(mContext!!)
                    Utils.showToast(mContext!!, "" + mSubmitUnloadModel.result!!.msg)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the server's error message and closes the progress indicator; the record is not saved,
     * so the same filled form can be submitted again.
     */
    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {
        try {
            requireActivity().runOnUiThread(java.lang.Runnable {
                Utils.showToast(mContext!!, "" + mErrorModel.result!!.msg)
                Utils.stopProgress(mContext!!)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel) {

    }

    override fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel) {

    }

    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {

    }

    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onDistrictVillageListSuccess(
        pid: Int,
        mDistrictVillageListModel: DistrictVillageListModel
    ) {

    }

    override fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {

    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {

    }

    /**
     * handlerRefresh is lateinit and shared by every instance; it holds whatever GetHandler
     * assigned last.
     */
    companion object {
        lateinit var handlerRefresh:Handler;
        /**
         * With no arguments bundle, onCreate sets nothing, so user_type stays "" and initializeUI
         * takes the existing-user branch; currLat is also empty, so initializeUI schedules the
         * screen to close.
         */
        fun newInstance(): UnloadingPumpUpdatedFragment {
            return UnloadingPumpUpdatedFragment()
        }

        /**
         * Attaches an empty arguments bundle, so onCreate reads every key at its default, e.g.
         * user_type "new", scheme_id "0" and an empty currLat.
         */
        fun newInstance(param1: String, param2: String): UnloadingPumpUpdatedFragment {
            val fragment = UnloadingPumpUpdatedFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }



}
