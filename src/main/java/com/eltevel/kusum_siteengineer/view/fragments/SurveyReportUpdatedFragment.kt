package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.SurveyReportTitleListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import com.eltevel.kusum_siteengineer.databinding.FragmentSurveyReportUpdatedBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.ACU.MySP
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.CustomCropImageActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.orm.SugarRecord
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Survey report screen. It acts as the view for the submit-work presenter and handles clicks for
 * its own views.
 *
 * This fragment gathers site photos, stamping each with location, time and app version. It also
 * checks scanned controller, pump, IMEI and panel IDs against the local Sugar tables before
 * accepting them.
 */
class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView,
    View.OnClickListener {
    /**
     * Filled from the arguments in onCreate, with "0" when the key is missing; it keys the
     * param_datum reset in initializeUI, the saved SubmittedSurveyData row and the site_info
     * lookups after a submit.
     */
    private var scheme_id: String? = ""
    /**
     * Nothing in this class assigns param_id, so it stays "" and is read only as a query argument
     * in the "0" branch of setImage.
     */
    private var param_id: String? = ""
    /**
     * Read from the arguments with default "new". "new" hides the beneficiary texts, labels the
     * button btn_submit and makes a successful save insert a fresh SiteDatum; any other value
     * loads the beneficiary fields and later updates an existing site_info row.
     */
    private var user_type: String? = ""
    /**
     * Read from the arguments only when user_type is not "new", so a new site keeps "". That empty
     * value is written to ACU.SITE_ID in onCreateView, and it makes the duplicate-survey check on
     * submit pass without looking at its query result.
     */
    private var site_id: String? = ""
    /**
     * Passed through to SubmittedSurveyData.benfVendorId and to the presenter; like site_id it
     * stays "" for a new site.
     */
    private var benfVendorId: String? = ""
    /**
     * dist_id, taluka_id and village_id together select the village row whose names become the
     * beneficiary address in initializeUI; all three default to "0".
     */
    private var dist_id: String? = ""
    private var taluka_id: String? = ""
    private var village_id: String? = ""
    /**
     * benf_name, mobile, address and cast are shown as read-only texts for an existing site;
     * address is also the fallback text when no village row matches.
     */
    private var benf_name: String? = ""
    private var lm_name: String? = ""
    private var mobile: String? = ""
    private var address: String? = ""
    private var cast: String? = ""
    private var mSurveyParam: List<SurveyParam>? = null
    private var workData: List<SubmittedSurveyData>? = null

    /**
     * Collects picture paths from the multi-photo result (request 233) and from the
     * ImageCropActivity result (request 4); the submit path takes its pictures from photo_1 to
     * photo_6 instead.
     */
    private val arrPhotoPaths = ArrayList<String>()
    /**
     * Set in onCreateView before initializeUI runs; every handler reaches its views through it, so
     * none of them may run before onCreateView.
     */
    lateinit var binding: FragmentSurveyReportUpdatedBinding

    internal var TAG = "SurveyReportFragment"
    /**
     * Holds the path of the last image passed to setImage, which copies it into the photo slot
     * chosen by ACU.SURVEY_IMG.
     */
    internal var profilePicPath: String? = ""

    /**
     * Created in initializeUI with this fragment as its view, so the presenter's answers come back
     * through the onSubmitWork callbacks below.
     */
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    /**
     * Set to true each time the refresh handler processes message 0.
     */
    var is_tahasil_selected = false
    /**
     * Set from an accepted controller scan and overwritten on submit with the controller field
     * text; the updates that mark controller_ids rows as used read this value.
     */
    var controllerId = ""
    /**
     * Set only by the pump scan result, after spaces and commas are removed. validateTextInputs
     * requires the pump field text to equal it, so a pump ID that differs from the last accepted
     * scan fails validation.
     */
    var pumpId = ""
    /**
     * currLat and currLong arrive from the arguments as text. An empty currLat makes initializeUI
     * leave the screen and makes validateInputs and callImagePicker refuse to go on; the pair is
     * also stored as ACU.IMAGE_LAT and ACU.IMAGE_LONG for stamping photos.
     */
    var currLat = ""
    var currLong = ""
    /**
     * Address text from the arguments; it is shown on screen and saved as siteAddress.
     */
    var curr_address = ""
    /**
     * Raised before each capture file is created, so successive captures in one fragment instance
     * get distinct file names.
     */
    private var count = 0
    /**
     * Set from context in initializeUI; the many mContext!! calls rely on initializeUI having run
     * while the fragment is attached.
     */
    private var mContext: Context? = null
    /**
     * Set in initializeUI to the Images directory plus "/Camera_" and the current milliseconds,
     * and created as a folder. Capture files append the counter straight to this text, so dir
     * ".../Camera_1000" with count 1 gives the file ".../Camera_10001.jpg".
     */
    var dir: String? = ""

    /**
     * FileProvider URI of the file the camera writes in callImagePicker; when the camera returns
     * no thumbnail, the TAKE_PHOTO_CODE branch uses it as the crop source.
     */
    var outputFileUri: Uri? = null
    /**
     * Path of the last file written by the crop branch or by saveFile; the same path is stored
     * under ACU.CROP_IMAGE_PATH, which the request-4 branch reads back.
     */
    private var croppedFilePath: String? = null
    /**
     * Request code whose result branch expects a thumbnail Bitmap in the "data" extra and writes
     * it to a file before cropping.
     */
    var REQUEST_IMAGE_CAPTURE = 300
    private var isFirstTime = false
    private var mView: View? = null
    /**
     * Assigned on each submit that passes validation. onSubmitWorkSuccess saves it, so that
     * callback has to follow a submit made by this same instance, or the lateinit access throws
     * into its catch.
     */
    private lateinit var submittedSurveyData: SubmittedSurveyData
    private var upload_id: Long? = null
    /**
     * Holds the MediaStore URI created in the request-0 branch before that image is cropped.
     */
    private var uriProfile: Uri? = null
    /**
     * Each photo slot holds a file path, or "" when nothing has been taken. setImage fills photo_0
     * to photo_6, photo_officer and photo_benf from the ACU.SURVEY_IMG codes "0" to "8". photo_1,
     * photo_2, photo_3 and photo_officer are always required; photo_benf is required only in
     * maintenance mode.
     */
    private var photo_0: String? = ""
    private var photo_1: String? = ""
    private var photo_2: String? = ""
    private var photo_3: String? = ""
    private var photo_4: String? = ""
    private var photo_5: String? = ""
    private var photo_6: String? = ""
    private var photo_officer: String? = ""
    private var photo_benf: String? = ""
    /**
     * Read from the arguments with default "0" and sent in the JSON with "__0__" appended.
     */
    private var updated_location_flag: String? = "0"
    /*Camera Variables*/
    private var TAKE_PHOTO_CODE = 100
    /**
     * Number of accepted panels. setChipsetGroup recounts it from arrayPanelStrListChipset, and
     * each chip removal lowers it by one. Validation needs at least five, and it is sent as
     * panel_no.
     */
    var noOfPanels: Int = 0
    var arrayPanel: List<String>? = listOf()
    /**
     * Receives the panel_ids rows for the last scanned panel ID; only its size is checked, to tell
     * an unknown ID from a known one.
     */
    var arrayPanelDatumChipset: MutableList<PannelDatum>? = ArrayList()
    /**
     * Accepted panel IDs in scan order, one chip each. On submit they are joined with commas, and
     * each entry's panel_ids row is marked used with the site ID.
     */
    var arrayPanelStrListChipset: MutableList<String> = ArrayList()
    /**
     * Touched only by the "0" branch of setImage, which calls notifyDataSetChanged on it through
     * !!.
     */
    var surveyReportTitleAdapter: SurveyReportTitleListAdapter? = null

    companion object {

        /**
         * Static and lateinit. Each GetHandler call replaces it, so it points at the handler of
         * the most recently created view; onCreateView sends message 0 right after GetHandler
         * assigns it.
         */
        lateinit var handlerRefresh: Handler
        /**
         * With no arguments Bundle, onCreate assigns nothing: user_type stays "" rather than
         * "new", so initializeUI takes the existing-site branch, and currLat stays "", so
         * initializeUI pops the back stack.
         */
        @JvmStatic
            fun newInstance() = SurveyReportUpdatedFragment()

        /**
         * Puts an empty Bundle into arguments and ignores param1 and param2, so onCreate takes
         * every default: user_type becomes "new" and currLat becomes "".
         */
        fun newInstance(param1: String, param2: String) =
            SurveyReportUpdatedFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    // ACTIVITY & FRAGMENT LIFECYCLE CALLBACKS
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LTU.LE(TAG, "onclicke:onAttachFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LTU.LE(TAG, "onclicke:onViewCreated")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LTU.LE(TAG, "onclicke:onAttach")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters here. The binding must exist before initializeUI touches views, and
        // GetHandler must assign handlerRefresh before the message is sent; the try only covers
        // that send.
        binding = FragmentSurveyReportUpdatedBinding.inflate(inflater, container, false)
        LTU.LE(TAG, "onclicke:create view")
        // Runs on every view creation, so for a new site any earlier ACU.SITE_ID value is
        // overwritten with "".
        ACU.MySP.setSPString(context, ACU.SITE_ID, site_id)
        initializeUI()
        GetHandler()
        try {
            // Message 0 fills the allocated, completed and pending counters from MySP values; see
            // GetHandler.
            handlerRefresh.sendEmptyMessage(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LTU.LE(TAG, "onclicke:create view end")
        Utils.stopProgress1(mContext)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, before onCreateView, and a missing key takes the default
        // given in each getString call. The beneficiary keys are read only for a non-new
        // user_type.
        try {
            val args = arguments
            if (args != null) {
                updated_location_flag = args.getString("updated_location_flag", "0")
                scheme_id = args.getString("scheme_id", "0")
                dist_id = args.getString("dist_id", "0")
                user_type = args.getString("user_type", "new")
                lm_name = args.getString("lm_name", "")
                taluka_id = args.getString("taluka_id", "0")
                village_id = args.getString("village_id", "0")
                if (!user_type.equals("new")) {
                    site_id = args.getString("site_id", "")
                    benfVendorId = args.getString("benf_vendor_id", "")
                    benf_name = args.getString("benf_name", "")
                    mobile = args.getString("mobile", "")
                    address = args.getString("address", "")
                    cast = args.getString("cast", "")
                }
                // The coordinates are kept as text and not parsed here; initializeUI only tests
                // currLat for emptiness.
                currLat = args.getString("current_lat", "")
                currLong = args.getString("current_long", "")
                curr_address = args.getString("curr_address", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeUI() {
        // Wires the form in one pass, in this order: context and presenter, stored image
        // coordinates, the location guard, scanner listeners, MySP-filled fields, click routing,
        // the param reset, the new-or-existing branch, the address lookup, the signature mode
        // switch and the capture folder.
        LTU.LE(TAG, "onclicke:before initialize")
        // Taken here, after attach; every later mContext!! depends on this assignment.
        mContext = context
        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this as ISubmitWorkView)
        // These two values are what the crop branch of onActivityResult stamps onto photos;
        // ACU.CURR_LAT and ACU.CURR_LONG are used instead only when either value parses to zero or
        // less.
        MySP.setSPString(mContext, ACU.IMAGE_LAT, "" + currLat)
        MySP.setSPString(mContext, ACU.IMAGE_LONG, "" + currLong)


        // Without a location the report cannot be made, so leave the screen
        if (currLat.toString().length == 0) {
            Utils.stopProgress(mContext!!)
            LTU.TOAST_L(mContext!!, mContext!!.resources.getString(R.string.location_error))
            // popBackStack is asynchronous and nothing returns here, so the rest of initializeUI
            // still runs on the screen being left.
            requireFragmentManager().popBackStack()
        }

        // Scanner request codes: 103 controller id, 102 pump id, 104 IMEI number
        binding.autoMultiFieldControllerId.setOnClickListener {


            // Only the current CAMERA grant is checked: when it is denied, the str_camera_permiss
            // text is shown and no permission request is made. The scanner answers with request
            // code 103, which onActivityResult handles.
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 103)
                Utils.hideKeyboard(mContext!!)
            }
        }
        // The pump field is cleared before the scan starts, so a cancelled or rejected scan leaves
        // it empty and validateTextInputs stops at the pump checks.
        binding.imageViewClickOnScanPumpId.setOnClickListener {


            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                binding.autoMultiFieldPumpId.setText("")
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext!!)
            }
        }

        // Same flow as the scan icon above: tapping the pump field itself also clears it and opens
        // the request-102 scan.
        binding.autoMultiFieldPumpId.setOnClickListener {


            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                binding.autoMultiFieldPumpId.setText("")
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext!!)
            }
        }

        // The IMEI field and its scan icon both open the scanner with request 104, whose result is
        // taken only when it is all digits. The field is not cleared first, so a cancelled scan
        // keeps the earlier value.
        binding.autoMultiFielImeiNumber.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 104)
                Utils.hideKeyboard(mContext!!)
            }
        }
        binding.imageViewClickOnImeiScan.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 104)
                Utils.hideKeyboard(mContext!!)
            }
        }

        // Officer name starts as the stored ACU.USER_NAME; validateInputs requires it to be
        // non-empty.
        binding.fragmentSurveyReportEdtOfficerName.setText(
            MySP.getSPString(
                mContext,
                ACU.USER_NAME,
                ""
            )
        )

        // Vendor name, address, category, validity, order number and order date are copied from
        // MySP values with "" as default; none of them goes into the submitted JSON.
        binding.fragmentSurveyReportTxtVendorName.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_NAME,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorAddress.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ADDRESS,
                ""
            )
        )

        binding.fragmentSurveyReportTxtVendorCategory.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_CATEGORY,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorDate.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_VALIDITY,
                ""
            )
        )

        binding.fragmentSurveyReportTxtVendorOrderNo.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_NO,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorOrderDate.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_DATE,
                ""
            )
        )
        // Both dates start as the Utils.getCurrentDate value and are sent as commison_date and
        // date_of_handover.
        binding.editTextDateOfCommissioning?.setText(Utils.getCurrentDate(mContext!!))
        binding.editTextDateOfHanding?.setText(Utils.getCurrentDate(mContext!!))
        // All these views route through onClick below, which tells them apart by view ID.
        binding.fragmentSurveyReportImgToolbarBack?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtSubmit?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtIecCert?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto1?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto2?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto3?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto4?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto5?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto6?.setOnClickListener(this)
        binding.textViewPanelId?.setOnClickListener(this)
        binding.fragmentSurveyReportIvOfficerSign?.setOnClickListener(this)
        binding.fragmentSurveyReportIvBenfSign?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtToolbarName?.text =
            mContext?.getString(R.string.str_survey_report)
        // The defects/action section and the beneficiary card start hidden for both kinds of site.
        binding.fragmentSurveyReportLlDefeatsAction?.visibility = View.GONE
        binding.fragmentSurveyReportCvBeneficiary?.visibility = View.GONE

        // Clear the stored parameter values of this scheme
        SugarRecord.findWithQuery(
            ParamDatum::class.java,
            "update param_datum set label_value='' where scheme_id=?",
            scheme_id.toString()
        )

        // For a new site the scheme name comes from ACU.SCHEME_NAME and the work-update section is
        // shown. For an existing site the beneficiary texts come from the arguments, the
        // work-update section is hidden and the button reads btn_verify. Both branches hide the
        // basic-details layouts.
        if (user_type.equals("new")) {
            binding.fragmentSurveyReportTxtScheme.text = MySP.getSPString(
                mContext,
                ACU.SCHEME_NAME,
                ""
            )
            binding.fragmentSurveyReportLlBasicDetailsText.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit.visibility = View.GONE
            binding.fragmentSurveyReportTxtWorkUpdate.visibility = View.VISIBLE
            binding.fragmentSurveyReportCvWorkUpdate.visibility = View.VISIBLE
            val CastArr: Array<String> = resources.getStringArray(R.array.arrCast)

            val btnSubmit: TextView? = binding.fragmentSurveyReportTxtSubmit
            if (btnSubmit != null) {
                btnSubmit.text =
                    mContext!!.resources.getString(R.string.btn_submit)
            }

        } else {
            binding.fragmentSurveyReportLlBasicDetailsText.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit.visibility = View.GONE

            // The beneficiary name also seeds the editable name field, which is saved as benefName
            // and is required in maintenance mode.
            binding.fragmentSurveyReportTxtBenfName.text = benf_name
            binding.fragmentSurveyReportEdtBenfName.setText(benf_name)
            binding.fragmentSurveyReportTxtLmName.text = lm_name
            binding.fragmentSurveyReportTxtMobile.text = mobile
            binding.fragmentSurveyReportTxtCast.text = cast
            binding.fragmentSurveyReportTxtBeneficiaryAddress.text = address

            binding.fragmentSurveyReportTxtWorkUpdate.visibility = View.GONE
            binding.fragmentSurveyReportCvWorkUpdate.visibility = View.GONE
            binding.fragmentSurveyReportTxtScheme.text =
                MySP.getSPString(mContext, ACU.SCHEME_NAME, "")
            // Shown with a " : " prefix, so the name "A" appears as " : A".
            binding.fragmentSurveyReportTxtBeneficiaryName.text =
                " : " + benf_name
            val btnSubmit: TextView? = binding.fragmentSurveyReportTxtSubmit
            if (btnSubmit != null) {
                btnSubmit.text =
                    mContext!!.resources.getString(R.string.btn_verify)
            }


        }

        binding.fragmentSurveyReportTxtLatLng?.text = "$currLat, $currLong"


        binding.fragmentSurveyReportTxtLocation?.text = "" + curr_address


        LTU.LE(TAG, "onclicke:create view before update")

        // Looks up one village by district, taluka and village ID. A match gives
        // "village,taluka,district" from the first row; no match falls back to the address
        // argument, which is "" for a new site. A query exception is printed and the text keeps
        // what it had.
        try {
            val viList: List<Village> = SugarRecord.findWithQuery(
                Village::class.java,
                "SELECT * FROM village where district_id=? and taluka_id=? and village_id=?",
                dist_id.toString(),
                taluka_id.toString(),
                village_id.toString()
            )
            if (viList.size > 0) {
                binding.fragmentSurveyReportTxtBeneficiaryAddress.setText(
                    "" + viList[0].villageName + "," + viList[0].talukaName + "," + viList[0].districtName
                )
            } else {
                if (address.equals("")) {
                    binding.fragmentSurveyReportTxtBeneficiaryAddress.setText("")
                } else {
                    binding.fragmentSurveyReportTxtBeneficiaryAddress.setText("" + address)
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Checked before the listener below is attached, so this first check does not reset
        // photo_benf.
        binding.fragmentSurveyReportRbScan?.isChecked = true
        binding.fragmentSurveyReportImgThumbPhoto?.setOnClickListener(this)
        // Switch between thumb scan and thumb photo for the beneficiary
        binding.fragmentSurveyReportRgSign!!.setOnCheckedChangeListener { _, _ ->
            if (binding.fragmentSurveyReportRbScan!!.isChecked) {
                binding.fragmentSurveyReportLlThumbScan?.visibility = View.VISIBLE
                binding.fragmentSurveyReportLlThumbPhoto?.visibility = View.GONE
                // Each switch discards photo_benf and restores the placeholder, so an image
                // captured in one mode never counts for the other.
                photo_benf = ""
                binding.fragmentSurveyReportIvBenfSign!!.setImageDrawable(
                    mContext!!.resources.getDrawable(
                        R.mipmap.sign
                    )
                )
            } else {

                binding.fragmentSurveyReportLlThumbScan?.visibility = View.GONE
                binding.fragmentSurveyReportLlThumbPhoto?.visibility = View.VISIBLE
                photo_benf = ""
                binding.fragmentSurveyReportImgThumbPhoto!!.setImageDrawable(
                    mContext!!.resources.getDrawable(
                        R.mipmap.photo_img
                    )
                )
            }
        }

        // The folder name carries the current milliseconds, so each initializeUI call gets a fresh
        // capture prefix; see the dir field for how files are named from it.
        dir =
            getCacheDirectory(mContext).toString() + "/" + "Camera_" + System.currentTimeMillis()
        val folder = File(dir)
        folder.mkdirs()
    }

    override fun onClick(v: View) {

        // Photo and signature views first store their slot code under ACU.SURVEY_IMG and only then
        // start the picker or dialog, because setImage reads that code when the image comes back.
        // Codes: 1 to 3 photos 1 to 3, 4 the officer sign, 5 the beneficiary sign or thumb photo,
        // 6 photo 4 drawn on the pad, 7 and 8 photos 5 and 6.
        when (v.id) {
            R.id.fragment_survey_report_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                requireFragmentManager().popBackStack()
            }

            // Panel IDs are added one per scan; each request-105 result adds a chip only when it
            // passes the checks in onActivityResult.
            R.id.textViewPanelId -> {
                startActivityForResult(
                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                    105
                )
                Utils.hideKeyboard(mContext!!)
            }

            R.id.fragment_survey_report_iv_photo1 -> {
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
                callImagePicker()
                Utils.hideKeyboard(requireActivity())
            }

            R.id.fragment_survey_report_iv_photo2 -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "2")
                callImagePicker()
            }

            // Opens ViewPDFFragment with the ACU.VENDOR_ICE_CERT URL, added on top of
            // R.id.drawer_layout and kept on the back stack; the cast needs the host activity to
            // be MainDashboard.
            R.id.fragment_survey_report_txt_iec_cert -> {
                val bundle = Bundle()
                val fragment = ViewPDFFragment()
                bundle.putString(
                    "url",
                    ACU.MySP.getSPString(mContext, ACU.VENDOR_ICE_CERT, "")
                )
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
                showSignatureDialog()
            }

            R.id.fragment_survey_report_iv_benf_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
                showSignatureDialog()
            }

            // The thumb photo shares code "5" with the beneficiary signature, so both fill
            // photo_benf; setImage picks the image view by which thumb layout is visible.
            R.id.fragment_survey_report_img_thumb_photo -> {
                LTU.LE(TAG, "thumbscan")
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
                callImagePicker()
                Utils.hideKeyboard(requireActivity())
            }

            // Photo 4 is drawn on the signature pad, not taken with the camera; code "6" makes
            // setImage store it in photo_4.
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
                    "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16') and site_id=?",
                    site_id
                )
                // Any saved survey for this site in one of the listed upload states blocks a
                // second submission. States '1' and '6' are not in the list, so records in those
                // states do not block it. With no saved record, or for a new site, which has no
                // site id yet, the form goes on to validation.
                if (site_id != "" && submitted_surveydata.size > 0) {
                    LTU.TIS(
                        mContext,
                        TAG,
                        resources.getString(R.string.error_msg_not_already)
                    )
                    return
                } else {

                    // The text checks run first and && stops at the first failure, so the user
                    // sees one message per tap.
                    if (validateTextInputs() && validateInputs()) {

                        // Each form value becomes a string entry, and spinner choices go in as
                        // selectedItem.toString(). Several entries join a number field and a unit
                        // spinner with no separator, so text "12" with selection "U" becomes
                        // "12U".
                        val jsonObject = JSONObject()
                        // With the default flag "0" this entry holds "0__0__".
                        jsonObject.put("updated_site_lat_long_flag", updated_location_flag + "__0__")
                        jsonObject.put(
                            "controller_id",
                            binding.autoMultiFieldControllerId?.text.toString() + ""
                        )
                        // This copy is the raw field text, so the value sent and marked in
                        // controller_ids is exactly what the field shows.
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

                        // Name and mobile share one entry separated by a single space, so "N" and
                        // "M" give "N M".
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
                        // panel_no is the chip count, which setChipsetGroup and chip removal keep
                        // in step with the list.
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
                            "water_level",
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

                        // pv_pan_ser_no and panel_id carry the same comma-joined list, so
                        // ["P1","P2","P3","P4","P5"] becomes "P1,P2,P3,P4,P5".
                        jsonObject.put(
                            "pv_pan_ser_no",
                            "" + TextUtils.join(",", arrayPanelStrListChipset)
                        )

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

                        LTU.LE("JSONObject: ", jsonObject.toString())

                        try {
                            // A fresh row on each submit: isUpload "0" marks it as not uploaded,
                            // isMaintenance is "N", and the defects remark and action taken are
                            // empty whatever the form shows.
                            submittedSurveyData = SubmittedSurveyData()
                            submittedSurveyData.schemeId = scheme_id
                            submittedSurveyData.siteId = site_id
                            submittedSurveyData.benfVendorId = benfVendorId
                            submittedSurveyData.districtId = dist_id
                            submittedSurveyData.surveyData = jsonObject.toString()
                            submittedSurveyData.officerName = binding.fragmentSurveyReportEdtOfficerName.text.toString()
                            submittedSurveyData.officerSign = photo_officer
                            submittedSurveyData.benefName = binding.fragmentSurveyReportEdtBenfName.text.toString()
                            submittedSurveyData.benefSign = photo_benf
                            // Coordinates are joined with a comma and no space, so "18.5" and
                            // "73.8" give "18.5,73.8".
                            submittedSurveyData.siteLatLong = "$currLat,$currLong"
                            submittedSurveyData.siteAddress = "" + curr_address
                            submittedSurveyData.photo1Landmark = binding.fragmentSurveyReportEdtPhoto1.text.toString()
                            submittedSurveyData.photo2Landmark = binding.fragmentSurveyReportEdtPhoto2.text.toString()
                            submittedSurveyData.photo3Landmark = binding.fragmentSurveyReportEdtPhoto3.text.toString()
                            // Survey time is taken at submit from DTU.getCurrentDateTimeStamp with
                            // the DTU.YMD_HMS pattern.
                            submittedSurveyData.surveyTime = "" + DTU.getCurrentDateTimeStamp(DTU.YMD_HMS)
                            submittedSurveyData.photo1 = photo_1
                            submittedSurveyData.photo2 = photo_2
                            submittedSurveyData.photo3 = photo_3
                            submittedSurveyData.photo4 = photo_4
                            submittedSurveyData.photo5 = photo_5
                            submittedSurveyData.photo6 = photo_6
                            submittedSurveyData.isUpload = "0"
                            submittedSurveyData.defeatsRemark = ""
                            submittedSurveyData.actionTaken = ""
                            submittedSurveyData.isMaintenance = "N"


                            if (NetworkStatus.checkNetworkStatus((mContext)!!)) {
                                // Only the first unloading row of this site is looked at.
                                // checkNULL turns a null isUpload into "0.0", which is not "1", so
                                // a row with a missing flag also keeps the survey local.
                                val listControllerId = SugarRecord.findWithQuery(
                                    SubmittedUnloadingData::class.java,
                                    "SELECT * FROM submitted_unloading_data where site_id=?",
                                    site_id
                                )
                                // Save locally while the unloading data of this site is not yet uploaded
                                if (listControllerId.size > 0 && "1" != checkNULL(listControllerId[0].isUpload)) {
                                    // The controller, the pump and each panel are marked
                                    // isused='1' with this site ID before the row is saved. Each
                                    // update has its own try, so one failing statement stops
                                    // neither the others nor the save.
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

                                    // Saved with isUpload "0". Because '0' is among the blocking
                                    // states of the duplicate check, a later submit for the same
                                    // existing site is refused.
                                    submittedSurveyData.save()
                                    // This statement has no WHERE clause, so label_value is
                                    // cleared in every scheme_params row.
                                    SugarRecord.findWithQuery(
                                        SchemeParams::class.java,
                                        "update scheme_params set label_value=''"
                                    )
                                    try {
                                        // A new site gets a new SiteDatum with an empty siteId and
                                        // the beneficiary name, address and aadharNo from MySP. An
                                        // existing site gets benfStatus "1" on the first matching
                                        // site_info row; with no row, the [0] access throws, the
                                        // catch prints it and the dialog still appears.
                                        if (user_type == "new") {
                                            val siteDatum = SiteDatum()
                                            siteDatum.siteId = ""
                                            siteDatum.benfName = (
                                                ACU.MySP.getSPString(context, ACU.BENF_NAME, "")
                                            )
                                            siteDatum.address = (
                                                ACU.MySP.getSPString(
                                                    context,
                                                    ACU.BENF_ADDRESS,
                                                    ""
                                                )
                                            )
                                            siteDatum.aadharNo = (
                                                ACU.MySP.getSPString(context, ACU.BENF_ADHAR, "")
                                            )
                                            siteDatum.benfStatus = "1"

                                            siteDatum.save()
                                        } else {
                                            var updatelist = SugarRecord.findWithQuery(
                                                SiteDatum::class.java,
                                                "SELECT * FROM site_info where site_id=$site_id and scheme_id=$scheme_id"
                                            )
                                            updatelist.get(0).benfStatus = "1"
                                            updatelist.get(0).save()
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The dialog cannot be cancelled. OK sends message 0 to
                                    // SurveyListFragment.handlerRefresh and pops this fragment, so
                                    // that list's handler must already be set.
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
                                    // The row is not saved on this path. Only onSubmitWorkSuccess
                                    // saves it, with isUpload "1", and marks the IDs; after
                                    // onSubmitWorkError nothing is stored and no ID is marked.
                                    mISubmitWorkPresenter!!.submitWork(
                                        submittedSurveyData.schemeId,
                                        submittedSurveyData.siteId,
                                        submittedSurveyData.benfVendorId,
                                        submittedSurveyData.districtId,
                                        submittedSurveyData.surveyData,
                                        submittedSurveyData.officerSign,
                                        submittedSurveyData.officerName,
                                        submittedSurveyData.benefSign,
                                        submittedSurveyData.benefName,
                                        submittedSurveyData.siteLatLong,
                                        submittedSurveyData.siteAddress,
                                        submittedSurveyData.photo1,
                                        submittedSurveyData.photo2,
                                        submittedSurveyData.photo3,
                                        submittedSurveyData.photo4,
                                        submittedSurveyData.photo5,
                                        submittedSurveyData.photo6,
                                        submittedSurveyData.photo1Landmark,
                                        submittedSurveyData.photo2Landmark,
                                        submittedSurveyData.photo3Landmark,
                                        submittedSurveyData.surveyTime,
                                        submittedSurveyData.isMaintenance,
                                        submittedSurveyData.defeatsRemark,
                                        submittedSurveyData.actionTaken
                                    )
                                }
                            } else {
                                // Offline path: the same steps as the pending-unloading branch
                                // above. The IDs are marked, the row is saved with isUpload "0",
                                // the scheme_params labels are cleared, the site is updated or
                                // inserted, and the success dialog appears.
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


                                submittedSurveyData.save()
                                SugarRecord.findWithQuery(
                                    SchemeParams::class.java,
                                    "update scheme_params set label_value=''"
                                )
                                try {
                                    if (user_type == "new") {
                                        val siteDatum = SiteDatum()
                                        siteDatum.siteId = ""
                                        siteDatum.benfName = (
                                            ACU.MySP.getSPString(context, ACU.BENF_NAME, "")
                                        )
                                        siteDatum.address = (
                                            ACU.MySP.getSPString(context, ACU.BENF_ADDRESS, "")
                                        )
                                        siteDatum.aadharNo = (
                                            ACU.MySP.getSPString(context, ACU.BENF_ADHAR, "")
                                        )
                                        siteDatum.benfStatus = "1"

                                        siteDatum.save()
                                    } else {
                                        var updatelist = SugarRecord.findWithQuery(
                                            SiteDatum::class.java,
                                            "SELECT * FROM site_info where site_id=$site_id and scheme_id=$scheme_id"
                                        )
                                        updatelist.get(0).benfStatus = "1"
                                        updatelist.get(0).save()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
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
                            // An exception while building or saving the record ends up here; it is
                            // printed and the screen stays as it is.
                            e.printStackTrace()
                        }


                    }
                }
            }

            else -> {}
        }
    }


    // Checks location, photos and officer details; in maintenance mode also the
    // beneficiary details, defects remark and action taken.
    private fun validateInputs(): Boolean {
        val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake)
        // The location check needs a non-empty currLat and a joined text at least three characters
        // long; currLat "1" with currLong "" gives "1,", of length two, and fails.
        val latLong = currLat + "," + currLong
        if (currLat == "" || latLong.trim().length < 3) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.location_error)
            )
            return false
        }

        // Photos 1 to 3 are required, while photos 4 to 6 may stay "". A failing text field is
        // shaken with R.anim.shake and its hint turns the error colour.
        if (photo_1 == "" || photo_2 == "" || photo_3 == ""){
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_upload_photos_error)
            )
            return false
        }

        else if ( VU.isEmpty(binding.fragmentSurveyReportEdtOfficerName)) {
            LTU.TIS(
                mContext, TAG,
                resources.getString(
                    R.string.str_err_msg_empty_officer_name
                )
            )
            binding.fragmentSurveyReportEdtOfficerName.startAnimation(
                animation
            )
            binding.fragmentSurveyReportEdtOfficerName.setHintTextColor(
                resources.getColor(
                    R.color.error_color
                )
            )
            return false
        }

        else if (photo_officer=="") {
            LTU.TIS(
                mContext, TAG,
                resources.getString(
                    R.string.msg_officer_sign_mandatory
                )
            )
            return false
        }

        // The beneficiary checks apply only when the stored ACU.IS_MAINTAINANCE value is exactly
        // "Y"; otherwise the method returns true after the officer signature check.
        if (ACU.MySP.getSPString(context, ACU.IS_MAINTAINANCE, "") == "Y") {

            if ( VU.isEmpty(binding.fragmentSurveyReportEdtBenfName)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_benf_name
                    )
                )
                binding.fragmentSurveyReportEdtBenfName.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtBenfName.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            else if (photo_benf=="") {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.msg_benf_sign_mandatory
                    )
                )
                return false
            }

            else if (VU.isEmpty(binding.fragmentSurveyReportEdtDefeatsRemark)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_defeatc_remark
                    )
                )
                binding.fragmentSurveyReportEdtDefeatsRemark.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtDefeatsRemark.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            else if (VU.isEmpty(binding.fragmentSurveyReportEdtActionTaken)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_action_taken
                    )
                )
                binding.fragmentSurveyReportEdtActionTaken.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtActionTaken.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }
        }

        return true
    }

    /**
     * Checks run in a fixed order and return at the first failure: clock guard, controller, IMEI,
     * technician name and mobile, panel count, pump, motor serial, motor maker and controller
     * vendor.
     */
    private fun validateTextInputs(): Boolean {

        // When DTU.isDateOrTimezoneChanged returns true, nothing else is checked.
        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_date_time_changed))
            return false
        }

        // validate control id
        if ("" == binding.autoMultiFieldControllerId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_controller_id))
            return false
        }

        // validate valid control id
        if (SugarRecord.findWithQuery(
                ControllerIDDatum::class.java,
                "select * from controller_ids  where  isused='1' and controllerid=?",
                binding.autoMultiFieldControllerId.text.toString()
            )
                .size >= 1
        ) {

            // Reached when the controller ID already has a controller_ids row with isused='1'.
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_controller_id))
            return false
        }

        // validate  control id
        if (SugarRecord.findWithQuery(
                ControllerIDDatum::class.java,
                "select * from controller_ids  where  isused='0' and controllerid=?",
                binding.autoMultiFieldControllerId.text.toString()
            )
                .size == 0
        ) {

            // An ID absent from controller_ids passes the used check above and fails here, as does
            // an ID present only as used.
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
            return false
        }


        // validate imei no
        if ("" == binding.autoMultiFielImeiNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_enter_imei_number))
            binding.autoMultiFielImeiNumber.requestFocus()
            return false
        }

        // validate person name
        if ("" == binding.editTextTechnicalPersonMaintainSystemNameOfPerson.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_person_name))
            binding.editTextTechnicalPersonMaintainSystemNameOfPerson.requestFocus()
            return false
        }


        // validate person no
        if ("" == binding.editTextTechnicalPersonMaintainSystemMobileNoOfPerson.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_person_number))
            binding.editTextTechnicalPersonMaintainSystemMobileNoOfPerson.requestFocus()
            return false
        }

        // validate panel count
        if (noOfPanels <= 0) {

            // Zero panels stop here; one to four panels pass this check and stop at the next one
            // with the minimum-five message, so 3 chips fail there.
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_select_panel_id))

            return false
        }

        // validate panel count
        if (noOfPanels < 5) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_select_panel_minimum_five))

            return false
        }

        // validate pump id
        if ("" == binding.autoMultiFieldPumpId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))

            return false
        }

        // validate valid pump id
        if (SugarRecord.findWithQuery(
                PumpIdDatum::class.java,
                "select * from pump_ids  where  isused='1' and pumpid=?",
                binding.autoMultiFieldPumpId.text.toString()
            )
                .size >= 1
        ) {

            // Pump IDs get the same two lookups as the controller, against pump_ids: no used row,
            // then at least one unused row.
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_pump_id))

            return false
        }

        // validate  pump id
        if (SugarRecord.findWithQuery(
                PumpIdDatum::class.java,
                "select * from pump_ids  where  isused='0' and pumpid=?",
                binding.autoMultiFieldPumpId.text.toString()
            )
                .size == 0
        ) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
            return false
        }


        // validate pump id
        if ("" == binding.autoMultiFieldPumpId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            binding.autoMultiFieldPumpId.requestFocus()
            return false
        }


        // validate pump id
        if ("" == pumpId.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            binding.autoMultiFieldPumpId.requestFocus()
            return false
        }

        // validate pump id
        if ((binding.autoMultiFieldPumpId.text.toString() != pumpId)) {

            // The field must equal the value kept from the last accepted scan; if a scan accepted
            // "AB-12" and the field now reads "AB-13", this check fails.
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            binding.autoMultiFieldPumpId.requestFocus()
            return false
        }


        // validate motor serial number
        if ("" == binding.editTextMotorSerialNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_motor_serial_number))
            binding.editTextMotorSerialNumber.requestFocus()
            return false
        }

        // validate imei no
        if ("" == binding.autoMultiFielImeiNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_invalid_imei_no))
            binding.autoMultiFielImeiNumber.requestFocus()
            return false
        }

        // validate motor manufacture name
        if ("" == binding.editTextMotorManufactureName.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_motor_manufacture_name))
            binding.editTextMotorManufactureName.requestFocus()
            return false
        }
        // validate controller vendor name
        if ("" == binding.editTextControllerVendorName.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_controller_vendor_name))
            binding.editTextControllerVendorName.requestFocus()
            return false
        }


        return true
    }

    private fun callImagePicker() {


        // The clock guard and the location check run before any file is created, so a refused call
        // leaves count unchanged.
        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_date_time_changed))
        } else {

            if (currLat == "" || "$currLat,$currLong".trim().length < 3) {

                Utils.showToast(mContext!!, resources.getString(R.string.location_error))
                return
            }

            val permissionCameraCheck =
                ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA)

            // -1 is PackageManager.PERMISSION_DENIED; the permission is not requested here.
            if (permissionCameraCheck == -1) {

                Utils.showToast(mContext!!, "Please check Camera permission")
            } else {
                // count goes up before the name is built, so with count 0 the first file is dir +
                // "1.jpg".
                count++
                try {

                    val file = File(dir + count + ".jpg")
                    try {
                        file.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The authority must match a FileProvider declared for this app. If it does
                    // not, getUriForFile throws, the outer catch prints it and no camera opens.
                    outputFileUri = FileProvider.getUriForFile(
                        Objects.requireNonNull(mContext!!),
                        "com.eltevel.kusum_siteengineer.provider", file
                    )

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    // The camera writes the full picture into the file; the result returns with
                    // TAKE_PHOTO_CODE and goes on to cropping.
                    startActivityForResult(intent, TAKE_PHOTO_CODE)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } // ---->  end of else in which enter that has camera permission
        }

    }  // ---> end of call Image picker

    /**
     * method to call select image dialog
     * @param context Context
     */
    fun selectImage(context: Context) {
        // Take Photo uses request 0, whose result branch crops the returned thumbnail; Choose from
        // Gallery uses request 1, which onActivityResult has no branch for.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")


        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your profile picture")

        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(
                    takePicture,
                    0
                )//zero can be replaced with any action code
            } else if (options[item] == "Choose from Gallery") {
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(
                    pickPhoto,
                    1
                )//one can be replaced with any action code
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()

    }

    //region onActivityResult
    // Handles the results returned to the fragment from other activities: captured or cropped photos,
    // scanned codes, and the resulting updates to the form fields and chipset list.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:$requestCode,$resultCode")
        try {
            // The crop result is the last step for camera photos. The cropped file is decoded,
            // scaled, stamped, written under the Images directory as photo_<millis>.jpeg and
            // passed to setImage, which stores its path in the slot named by ACU.SURVEY_IMG.
            if (requestCode === CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)

                if (resultCode === Activity.RESULT_OK) {
                    var myBitmap = BitmapFactory.decodeFile(result.uri.path)

                    if (myBitmap != null) {
                        // Scaling ignores the aspect ratio, so a 1600x900 crop is stretched to
                        // 1200x1200. A file that cannot be decoded leaves myBitmap null.
                        myBitmap = Bitmap.createScaledBitmap(myBitmap, 1200, 1200, false)
                    }


                    // The stamp pattern is day-month-year, with dots between hour, minute and
                    // second.
                    val currentDate = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")

                    var strLatitude = "0.0000"
                    var strLongitude = "0.0000"
                    try {
                        strLatitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        strLongitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    } catch (e: Exception) {
                        strLatitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        strLongitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    }


                    // If either value parses to zero or less, both switch to ACU.CURR_LAT and
                    // ACU.CURR_LONG; a stored "0.0000" gives 0.0 and triggers it, and so does
                    // "null", which checkNULL turns into "0.0". Text that is not a number throws,
                    // is printed, and the IMAGE values stay.
                    try {
                        val lat: Double = checkNULL(strLatitude)!!.toDouble()
                        if (lat <= 0.0 || checkNULL(strLongitude)!!.toDouble() <= 0.0) {
                            try {
                                strLatitude = ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                strLongitude = ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            } catch (e: Exception) {
                                strLatitude = ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                strLongitude = ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    // The stamp ends with the app versionCode in brackets, so version 42 gives
                    // "<date> (42)".
                    val pInfo = context!!.packageManager
                        .getPackageInfo(context!!.packageName, 0)
                    val versionCode = pInfo.versionCode

                    var mybmp: Bitmap? = null
                    try {
                        // If myBitmap is null, the !! throws and mybmp stays null. The compress
                        // call below then throws inside its own catch, so an empty file is still
                        // created and setImage still records its path.
                        mybmp = Utils.addTextOnBitmap(strLatitude, strLongitude, currentDate + " (" + versionCode + ')', myBitmap!!)
                        LTU.LE(TAG, ":@:callback::")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    croppedFilePath = getCacheDirectory(context).toString() + "/photo_" + System.currentTimeMillis() + ".jpeg"
                    val createfile = File(croppedFilePath)
                    try {
                        val out = FileOutputStream(createfile)
                        try {
                            mybmp!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        LTU.LE("croppedFilePath@", croppedFilePath!!)
                        ACU.MySP.setSPString(context, ACU.CROP_IMAGE_PATH, croppedFilePath)


                        out.flush()
                        out.close()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    Log.d("croppedFilePath@@@", croppedFilePath!!)


                    setImage(createfile, null)
                } else {
                    // The error is read, but nothing is shown or stored.
                    if (resultCode === CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.error
                    }
                }
            } else if (requestCode === REQUEST_IMAGE_CAPTURE) {

                // This branch gets only the small thumbnail in the "data" extra. It is written as
                // dir + count + ".JPEG" and count is raised afterwards, so count 2 writes
                // "...2.JPEG" and leaves count at 3; the file then goes to the crop activity.
                if (resultCode === RESULT_OK && data != null) {
                    @SuppressLint("SdCardPath") var extras = data!!.extras
                    val imageBitmap = extras!!["data"] as Bitmap

                    val file = File(dir!! + count++ + ".JPEG")

                    val uriForFile = FileProvider.getUriForFile(
                        Objects.requireNonNull(mContext!!),
                        "com.eltevel.kusum_siteengineer.provider",
                        file
                    )

                    try {
                        var bos: OutputStream? = mContext!!.contentResolver.openOutputStream(
                            uriForFile!!
                        )
                        try {
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        bos!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    startActivityForResult(
                        CropImage.activity(uriForFile).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }

            } else if (requestCode === 0) {
                // Request 0 comes from selectImage: the thumbnail is inserted into MediaStore by
                // getImageUri, kept in uriProfile and cropped.
                if (resultCode === RESULT_OK) {
                    val photo = data!!.extras!!["data"] as Bitmap?
                    val imageUri = getImageUri(mContext!!, photo!!)!!
                    uriProfile = imageUri
                    startActivityForResult(
                        CropImage.activity(imageUri).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }
            } else if (requestCode === TAKE_PHOTO_CODE) {
                if (resultCode === RESULT_OK) {
                    // When the camera returns no preview bitmap, the crop source is outputFileUri,
                    // so that field must already hold the capture target. If it is null, the crop
                    // activity receives no source.
                    if (data?.extras?.get("data") != null) {
                        // When the camera also returns a thumbnail, the crop source is that
                        // thumbnail inserted into MediaStore, not the full picture at
                        // outputFileUri.
                        val photo = data.extras!!["data"] as Bitmap?
                        val imageUri = getImageUri(mContext!!, photo!!)!!


                        val cropImageOptions = CropImageOptions()
                        cropImageOptions.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        cropImageOptions.activityTitle = "Crop Activity"
                        cropImageOptions.guidelines

                        // CustomCropImageActivity gets the source and the options inside a bundle
                        // under "CROP_IMAGE_EXTRA_BUNDLE". Its result returns with
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled by the first branch
                        // above.
                        val takePictureIntent = Intent(activity!!, CustomCropImageActivity::class.java)
                        val takePictureBundle = Bundle()
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_SOURCE",
                            imageUri
                        )
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_OPTIONS",
                            cropImageOptions
                        )
                        takePictureIntent.putExtra(
                            "CROP_IMAGE_EXTRA_BUNDLE",
                            takePictureBundle
                        )
                        startActivityForResult(takePictureIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                    } else {

                        val cropImageOptions = CropImageOptions()

                        cropImageOptions.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        cropImageOptions.activityTitle = "Crop Activity"

                        val takePictureIntent = Intent(activity!!, CustomCropImageActivity::class.java)
                        val takePictureBundle = Bundle()
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_SOURCE",
                            outputFileUri
                        )
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_OPTIONS",
                            cropImageOptions
                        )
                        takePictureIntent.putExtra(
                            "CROP_IMAGE_EXTRA_BUNDLE",
                            takePictureBundle
                        )
                        startActivityForResult(takePictureIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                    }
                }
            } else if (requestCode == 233) {
                // Request 233 carries a list under "SELECTED_PHOTOS", and only its last path is
                // tested, by substring, for an image extension. ["a.pdf","b.png"] gives "b.png",
                // which is cropped with request 4; a last path with none of the extensions makes
                // the whole list replace arrPhotoPaths.
                if (resultCode === RESULT_OK) {
                    var strSavedPath = ""

                    val size: Int =
                        data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!.size
                    for (i in 0 until size) {
                        strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")?.get(i)
                                .toString()
                    }
                    LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                    LTU.LE(TAG, "@strSavedPath:$strSavedPath")

                    if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(
                            ".jpeg"
                        ) && !strSavedPath.contains(".JPG") && !strSavedPath.contains(
                            ".JPEG"
                        )
                    ) {
                        LTU.LE(TAG, "@strSavedPath:else")

                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                    } else {
                        LTU.LE(TAG, "@strSavedPath:in")

                        val intent = Intent(mContext, ImageCropActivity::class.java)
                        intent.setData(Uri.fromFile(File(strSavedPath)))
                        startActivityForResult(intent, 4)
                    }
                } else if (resultCode === RESULT_CANCELED) {
                    LTU.LE(TAG, "cancel cature")
                }
            } else if (requestCode === 4) {
                // resultCode is not checked here, so the last path under ACU.CROP_IMAGE_PATH is
                // appended even when the crop is cancelled; an empty stored path adds nothing.
                croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
                if (croppedFilePath != "") arrPhotoPaths.add(croppedFilePath!!)
                Log.d("croppedFilePath@@@", croppedFilePath!!)
            }
            //SCAN CONTROLLER CODE
            else if (requestCode == 103) {
                // A controller scan goes through four gates: non-empty, letters, digits and
                // hyphens only, not already used, and present as unused. Each rejection except the
                // empty case clears the field and reopens the scanner with 103.
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    controllerId = ""
                    val strScanResponse = extras?.getString("status")
                    // A missing "status" extra makes the !! throw, and the outer catch ends the
                    // method.
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_controller_id))
                        return
                    } else {
                        if (!isValidPanel(strScanResponse)) {
                            binding.autoMultiFieldControllerId.setText("")
                            Utils.showToast(mContext!!, getString(R.string.scan_valid_controller))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 103
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            binding.autoMultiFieldControllerId.setText(strScanResponse)

                            val controllerIDDatumList =
                                SugarRecord.findWithQuery(
                                    ControllerIDDatum::class.java,
                                    "select * from controller_ids  where  isused='1' and controllerid=?",
                                    strScanResponse
                                )

                            if (controllerIDDatumList.size >= 1) {
                                LTU.TIS(
                                    mContext,
                                    TAG,
                                    resources.getString(R.string.str_err_msg_valid_controller_id)
                                )
                                binding.autoMultiFieldControllerId.setText("")
                                startActivityForResult(
                                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                    103
                                )
                                Utils.hideKeyboard(mContext!!)
                                return
                            } else {
                                val controllerIDDatumList =
                                    SugarRecord.findWithQuery(
                                        ControllerIDDatum::class.java,
                                        "select * from controller_ids  where  isused='0' and controllerid=?",
                                        strScanResponse
                                    )

                                if (controllerIDDatumList.size == 0) {
                                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                                    binding.autoMultiFieldControllerId.setText("")
                                    startActivityForResult(
                                        Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                        103
                                    )
                                    Utils.hideKeyboard(mContext!!)
                                    return
                                }
                            }

                        }
                    }
                    // isValidPanel allows no spaces or commas, so for an accepted scan this
                    // cleanup leaves the value unchanged; "CTRL-01" stays "CTRL-01".
                    controllerId =
                        (strScanResponse.toString() + "").replace(" ", "").replace(",", "")
                }
            }

            //SCAN PUMP CODE
            else if (requestCode == 102) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    // An empty pump scan shows a message but falls through, leaving pumpId as "".
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_pump_id))
                    } else {
                        if (!isValidPanel(strScanResponse)) {
                            binding.autoMultiFieldPumpId.setText("")
                            Utils.showToast(mContext!!, getString(R.string.scan_valid_pump))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 102
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            binding.autoMultiFieldPumpId.setText(strScanResponse)

                            val pumpIdDatumList =
                                SugarRecord.findWithQuery(
                                    PumpIdDatum::class.java,
                                    "select * from pump_ids  where  isused='1' and pumpid=?",
                                    strScanResponse
                                )

                            if (pumpIdDatumList.size >= 1) {
                                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_pump_id))
                                binding.autoMultiFieldPumpId.setText("")
                                startActivityForResult(
                                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                    102
                                )
                                Utils.hideKeyboard(mContext!!)
                                return
                            } else {
                                val pumpIdDatumList =
                                    SugarRecord.findWithQuery(
                                        PumpIdDatum::class.java,
                                        "select * from pump_ids  where  isused='0' and pumpid=?",
                                        strScanResponse
                                    )

                                if (pumpIdDatumList.size == 0) {
                                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                                    binding.autoMultiFieldPumpId.setText("")
                                    startActivityForResult(
                                        Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                        102
                                    )
                                    Utils.hideKeyboard(mContext!!)
                                    return
                                }
                            }

                        }
                    }
                    pumpId = (strScanResponse.toString() + "").replace(" ", "").replace(",", "")
                }
            } //SCAN IMEI Number
            else if (requestCode == 104) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    // The whole scan must be digits: "123456" is taken, while "12A4" clears the
                    // field and reopens the scanner. No length is checked.
                    val regexStr = "\\d+"
                    if (strScanResponse!!.matches(regexStr.toRegex())) {
                        binding.autoMultiFielImeiNumber.setText(strScanResponse)

                    } else {
                        binding.autoMultiFielImeiNumber.setText("")
                        Utils.showToast(mContext!!, getString(R.string.scan_valid_imei))
                        startActivityForResult(
                            Intent(
                                mContext!!,
                                ZxingBarcodeScannerActivity::class.java
                            ), 104
                        )
                        Utils.hideKeyboard(mContext!!)
                    }
                }
            }
            // SCAN PANEL ID
            else if (requestCode == 105) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    // A panel scan is refused when it is empty, when it holds characters other
                    // than letters, digits and hyphens, or when it is already a chip; the last two
                    // cases reopen the scanner.
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_panel_id))
                    } else if (!isValidPanel(strScanResponse.toString())) {
                        Utils.showToast(mContext!!, getString(R.string.scan_valid_panel))
                        startActivityForResult(
                            Intent(
                                mContext!!,
                                ZxingBarcodeScannerActivity::class.java
                            ), 105
                        )
                        Utils.hideKeyboard(mContext!!)
                    } else {

                        if (arrayPanelStrListChipset!!.contains(strScanResponse)) {
                            Utils.showToast(mContext!!, getString(R.string.scan_panel_exist))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            // The scanned ID must exist in panel_ids and have a row with
                            // isused='0'. An ID present only as used gives
                            // scan_panel_allready_used, and an unknown ID gives str_err_msg_id.
                            // Scanning only adds a chip; panel_ids is marked used when the survey
                            // is saved or accepted.
                            arrayPanelDatumChipset = SugarRecord.findWithQuery(
                                PannelDatum::class.java,
                                "SELECT * FROM panel_ids where panelid=?",
                                strScanResponse
                            )

                            if (arrayPanelDatumChipset!!.size > 0) {
                                val arrayPanelIDSFiltered: MutableList<PannelDatum> = emptyList<PannelDatum>().toMutableList()
                                val arrayTemp = SugarRecord.findWithQuery(
                                    PannelDatum::class.java,
                                    "SELECT * FROM panel_ids where panelid=? and isused='0'",
                                    strScanResponse
                                )
                                if (arrayTemp.size > 0) {
                                    if (arrayPanelStrListChipset!!.contains((strScanResponse))) {
                                        Utils.showToast(
                                            mContext!!,
                                            getString(R.string.scan_panel_allready_used)
                                        )
                                    } else {
                                        arrayPanelStrListChipset!!.add(strScanResponse.toString())
                                        setChipsetGroup()
                                    }
                                } else {
                                    Utils.showToast(mContext!!, getString(R.string.scan_panel_allready_used))
                                }
                            } else {
                                Utils.showToast(mContext!!, getString(R.string.str_err_msg_id))

                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Each exception in this method, including a null data intent hitting !!, is printed
            // here and that result is dropped.
            e.printStackTrace()

        }


    }

    override fun onDetach() {
        super.onDetach()
        LTU.LE(TAG, "onclicke:" + "onDetach")

    }

    /**
     * Rebuilds every chip from arrayPanelStrListChipset and recounts noOfPanels, so it has to be
     * called after each addition to the list.
     */
    fun setChipsetGroup() {
        try {
            binding.chipGroup.removeAllViews()
            noOfPanels = 0
            if (arrayPanelStrListChipset.size > 0) {
                // With three IDs, i_last is 2 and the loop makes three chips.
                val i_last = (arrayPanelStrListChipset?.size ?: 0) - 1
                for (i in 0..i_last) {
                    noOfPanels++
                    val chip = Chip(mContext!!)
                    chip.text = arrayPanelStrListChipset[i].toString()
                    chip.isCloseIconEnabled = true
                    chip.setChipIconTintResource(R.color.colorAccent)
                    chip.isClickable = true
                    chip.isCheckable = false
                    binding.chipGroup.addView(chip)
                    // Closing a chip finds its index by text, sets that panel_ids row back to
                    // isused='0' and siteid='0', then removes the entry, the chip view and one
                    // from noOfPanels. The search runs up to the list size inclusive; that last
                    // index throws inside the try and is printed, and is reached only when no
                    // earlier entry matches.
                    chip.setOnCloseIconClickListener {
                        val i_last_temp = (arrayPanelStrListChipset?.size ?: 0)
                        var i_temp = 0
                        for (index in 0..i_last_temp) {
                            try {
                                if (chip.text == arrayPanelStrListChipset[index].toString()) {
                                    i_temp = index
                                    break
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val curr_chip = chip.text.toString()
                        // Update Panel for same panel to remove
                        SugarRecord.findWithQuery<PannelDatum>(
                            PannelDatum::class.java,
                            "update panel_ids set isused='0' , siteid='0' where panelid=?",
                            curr_chip
                        )
                        arrayPanelStrListChipset.removeAt(i_temp)
                        binding.chipGroup.removeView(chip)
                        noOfPanels--
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Save and Clear start disabled and are enabled by onSigned, so an untouched pad cannot be
     * saved. Save writes the pad bitmap through saveFile, which ends in setImage with the
     * ACU.SURVEY_IMG code the click handler set.
     */
    private fun showSignatureDialog() {
        val dialog =
            BottomSheetDialog(mContext!!)
        val dialogBinding = DialogSignatureBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialogBinding.dialogSignatureBtnSave.isEnabled = false
        dialogBinding.dialogSignatureBtnClear.isEnabled = false
        dialogBinding.dialogSignatureBtnSave.setOnClickListener { view: View? ->
                val bitmap =
                    dialogBinding.dialogSignatureSignaturePad.signatureBitmap
                saveFile(bitmap)
                dialog.dismiss()
        }
        dialogBinding.dialogSignatureBtnClear.setOnClickListener {
            dialogBinding.dialogSignatureSignaturePad.clear()
        }

        dialogBinding.dialogSignatureSignaturePad.setOnSignedListener(object :
            SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onSigned() {
                //eventually enable the buttons
                dialogBinding.dialogSignatureBtnSave.isEnabled = true
                dialogBinding.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                //disable the buttons when the pad is cleared
                dialogBinding.dialogSignatureBtnSave.isEnabled = false
                dialogBinding.dialogSignatureBtnClear.isEnabled = false
            }
        })
        dialog.show()
    }

    private fun saveFile(signatureBitmap: Bitmap) {
        SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(Date())
        // Signatures go under the Images directory as sign_<millis>.JPEG at quality 40, and the
        // path is also stored as ACU.CROP_IMAGE_PATH.
        croppedFilePath =
            getCacheDirectory(mContext!!).toString() + "/sign_" + System.currentTimeMillis() + ".JPEG"
        val file = File(croppedFilePath!!)
        try {
            val fos = FileOutputStream(file)
            try {
                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LTU.LE("croppedFilePath@", croppedFilePath!!)
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, croppedFilePath)
            fos.flush()
            fos.close()
            LTU.LE(TAG, ":@:finish::")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The in-memory signature is passed as a fallback, used by setImage when the written file
        // cannot be decoded.
        setImage(file, signatureBitmap)
    }

    /**
     * True when any character is outside ASCII letters and digits: "AB-1" is true because of the
     * hyphen, and "AB1" is false.
     */
    fun hasSpecialCharacters(input: String): Boolean {
        val specialCharRegex = "[^a-zA-Z0-9]".toRegex()
        return input.contains(specialCharRegex)
    }

    /**
     * Whole-string match of one or more ASCII letters, digits or hyphens: "PNL-001" passes, while
     * "PNL 001" and "" fail. The controller, pump and panel scans use it.
     */
    fun isValidPanel(input: String): Boolean {
        val myRegex = "^[a-zA-Z0-9-]+\$".toRegex()
        return input.matches(myRegex)
    }


    /**
     * Returns "0.0" for null or any casing of "null"; otherwise it returns the text with leading
     * and trailing characters up to space trimmed, so " 18.5 " becomes "18.5". Callers use it for
     * coordinates, the unloading isUpload flag and the server message.
     */
    fun checkNULL(txt_num: String?): String {
        var txt_num = txt_num
        var lat = "0.0"
        try {
            if (txt_num == null || txt_num.equals("null", ignoreCase = true)) return lat else {
                txt_num = txt_num.trim { it <= ' ' }
                lat = txt_num
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lat
    }

    /**
     * The bitmap is inserted into the shared MediaStore images with the title "Title", and the
     * returned content URI string is parsed; each call adds a new gallery entry.
     */
    fun getImageUri(context: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * The decoded file wins over the passed bitmap, which is used only when decoding returns null.
     * The path is recorded whichever bitmap is shown.
     */
    private fun setImage(filePath: File, pathBitmap: Bitmap?) {
        var pb = pathBitmap
        val profilePicBitmap = BitmapFactory.decodeFile(filePath.toString())
        if (profilePicBitmap != null) {
            pb = profilePicBitmap
        }

        LTU.LE(TAG, "profilePicBitmap" + pb)
        profilePicPath = filePath.toString()
        LTU.LE(TAG, "profilePicPath" + profilePicPath)


        // Any code other than "0" to "8", including "" when nothing was stored, leaves every slot
        // unchanged, although profilePicPath still changes.
        when (ACU.MySP.getSPString(mContext, ACU.SURVEY_IMG, "")) {
            "0" -> {
                photo_0 = profilePicPath
                LTU.LE("surveyReport", "updateRecS:" + photo_0)

                // The "0" slot writes the path into label_value of the param_datum row for
                // param_id and scheme_id, reads the row back for logging and refreshes the
                // adapter.
                SugarRecord.findWithQuery<ParamDatum>(
                    ParamDatum::class.java,
                    "update param_datum set label_value=? where param_id=? and scheme_id=?",
                    photo_0, param_id, scheme_id
                )

                val arrayList_0 = SugarRecord.findWithQuery<SchemeParams>(
                    SchemeParams::class.java,
                    "select * from param_datum where param_id=? and scheme_id=?",
                    param_id, scheme_id
                )
                LTU.LE("surveyReport", "updateRecS:" + arrayList_0.size)
                LTU.LE("surveyReport", "updateRecS:" + arrayList_0[0].labelValue)

                surveyReportTitleAdapter!!.notifyDataSetChanged()
            }
            "1" -> {
                photo_1 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto1)
                binding.fragmentSurveyReportEdtPhoto1?.requestFocus()
            }
            "2" -> {
                photo_2 = profilePicPath
                Utils.loadImage(
                    mContext, pb,
                    binding.fragmentSurveyReportIvPhoto2
                )
                binding.fragmentSurveyReportEdtPhoto2?.requestFocus()
            }
            "3" -> {
                photo_3 = profilePicPath
                Utils.loadImage(
                    mContext,
                    pb,
                    binding.fragmentSurveyReportIvPhoto3
                )
                binding.fragmentSurveyReportEdtPhoto3?.requestFocus()
            }
            "4" -> {
                photo_officer = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvOfficerSign)
                binding.fragmentSurveyReportEdtOfficerName?.requestFocus()
            }
            "5" -> {
                photo_benf = profilePicPath
                // The beneficiary image goes to the thumb photo view when that layout is visible,
                // otherwise to the signature view; photo_benf gets the path either way.
                if (binding.fragmentSurveyReportLlThumbPhoto.getVisibility() == View.VISIBLE) {
                    Utils.loadImage(
                        mContext,
                        pb,
                        binding.fragmentSurveyReportImgThumbPhoto
                    )
                } else {
                    Utils.loadImage(
                        mContext,
                        pb,
                        binding.fragmentSurveyReportIvBenfSign
                    )
                }
                binding.fragmentSurveyReportEdtBenfName?.requestFocus()
            }
            "6" -> {
                photo_4 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto4)
            }
            "7" -> {
                photo_5 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto5)
            }
            "8" -> {
                photo_6 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto6)
            }

        }
    }

    /**
     * Starts from a fixed default text and replaces it only when the network check passes and
     * Geocoder returns an address; the result is each address line of the first match, followed by
     * a newline. An empty result list throws at [0], the exception is printed and the default is
     * returned.
     */
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = "Maharashtra, India"
        if(NetworkStatus.checkNetworkStatus(mContext!!)) {
            val geocoder = Geocoder(mContext!!, Locale.getDefault())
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
        }
        return strAdd
    }

    fun GetHandler() {
        // Handler() with no looper binds to the thread that runs GetHandler, which is the main
        // thread when it is called from onCreateView.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")

                when (msg.what) {
                    0 ->{
                    try {
                        is_tahasil_selected = true
                        binding.fragmentSurveyReportTxtAllocated.setText(ACU.MySP.getSPString(mContext, ACU.TARGET_WORK, "0"))
                        binding.fragmentSurveyReportTxtCompleted.setText(ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0"))
                        // Pending is target minus completed, so ACU.TARGET_WORK "20" and
                        // ACU.COMPLETED_WORK "7" give "13". A non-numeric value throws, leaving
                        // the first two texts set and pending unchanged.
                        binding.fragmentSurveyReportTxtPending.setText((ACU.MySP.getSPString(mContext, ACU.TARGET_WORK, "0").toInt() - ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0").toInt()).toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    }
                }
            }
        }
    }

    /**
     * Context.getDir("Images", MODE_PRIVATE) returns the app-private "app_Images" folder and
     * creates it when absent; the File copy has the same path. Every photo and signature in this
     * class is written there or under dir.
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val directory = ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE)
        val  appCacheDir = File(directory.toString())
        LTU.LE("DirectoryImagePath==",  ""+directory.toString() + "===appCacheDir=" + appCacheDir.toString())
        return appCacheDir
    }


    /**
     * Both accepted outcomes run the ID marking on this callback's thread, then post the progress
     * stop, record save, list refresh and pop to the UI thread.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success")) {
                // Mark the used controller, pump and panels as assigned to this site
                try {
                    SugarRecord.findWithQuery(
                        ControllerIDDatum::class.java,
                        "update controller_ids set isused='1',siteid=? where controllerid=?",
                        site_id, controllerId
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    SugarRecord.findWithQuery(
                        PumpIdDatum::class.java,
                        "update pump_ids set isused='1',siteid=? where pumpid=?",
                        site_id, pumpId
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    if (arrayPanelStrListChipset!!.size > 0) {
                        for (i in 0 until arrayPanelStrListChipset?.size!!) {
                            SugarRecord.findWithQuery(
                                PannelDatum::class.java,
                                "update panel_ids set isused='1' , siteid=? where panelid=?",
                                site_id, arrayPanelStrListChipset!!.get(
                                    i
                                )
                            )


                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // This branch follows user_type: a new site inserts a SiteDatum, and an existing
                // one sets benfStatus "1" on its site_info row.
                if (user_type.equals("new")) {
                    val new_site_data = SiteDatum()
                    new_site_data.siteId = ""
                    new_site_data.benfName = (
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_NAME,
                            ""
                        )
                    )
                    new_site_data.address = (
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_ADDRESS,
                            ""
                        )
                    )
                    new_site_data.aadharNo = (
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_ADHAR,
                            ""
                        )
                    )
                    new_site_data.benfStatus = "1"
                    new_site_data.save()
                } else {
                    val listOfSiteInfo =
                        SugarRecord.findWithQuery(
                            SiteDatum::class.java,
                            "SELECT * FROM site_info where site_id=? and scheme_id=?",
                            site_id, scheme_id
                        )!!
                    listOfSiteInfo[0].benfStatus = "1"
                    listOfSiteInfo[0].save()
                }

                requireActivity().runOnUiThread(Runnable {
                    Utils.stopProgress(mContext!!)

                    // On the online path the row is saved here for the first time, already with
                    // isUpload "1", so it does not match the blocking states of the duplicate
                    // check.
                    submittedSurveyData.isUpload = "1"
                    submittedSurveyData.save()
                    SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                    requireFragmentManager().popBackStack()
                })

            } else if (mSubmitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary") ||
                mSubmitWorkModel.result!!.status!!.contains("already")) {
                // Reached when the status equals that exact text or contains lowercase "already";
                // a capitalised "Already" matches only through the equality.
                try {
                    SugarRecord.findWithQuery(
                        ControllerIDDatum::class.java,
                        "update controller_ids set isused='1',siteid=? where controllerid=?",
                        site_id, controllerId
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    SugarRecord.findWithQuery(
                        PumpIdDatum::class.java,
                        "update pump_ids set isused='1',siteid=? where pumpid=?",
                        site_id, pumpId
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    if (arrayPanelStrListChipset!!.size > 0) {
                        for (i in 0 until arrayPanelStrListChipset?.size!!) {
                            SugarRecord.findWithQuery(
                                PannelDatum::class.java,
                                "update panel_ids set isused='1' , siteid=? where panelid=?",
                                site_id, arrayPanelStrListChipset!!.get(i)
                            )


                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Sets benfStatus "1" on the first site_info row for this site and scheme; unlike
                // the success branch, it inserts no SiteDatum for a new site.
                val listOfSiteInfo =
                    SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where site_id=? and scheme_id=?",
                        site_id, scheme_id
                    )!!
                listOfSiteInfo[0].benfStatus = "1"
                listOfSiteInfo[0].save()

                requireActivity().runOnUiThread(Runnable {
                    Utils.stopProgress(mContext!!)

                    submittedSurveyData.isUpload = "1"
                    submittedSurveyData.save()
                    SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                    requireFragmentManager().popBackStack()
                })
            } else {
                // Any other status: show the server message to the user
                CoroutineScope(Dispatchers.Main).launch {
                    // Any other status shows the server message in the card dialog on the main
                    // thread; checkNULL turns a null msg into "0.0".
                    Utils.stopProgress(mContext!!)
                    val msg = checkNULL(mSubmitWorkModel.result!!.msg)
                    showCardViewDialog(mContext!!, msg!!)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a non-cancellable dialog from dialog_error_materials with mContext; OK repeats the
     * message through LTU.TOAST_L and then closes the dialog.
     */
    fun showCardViewDialog(context: Context, message: String) {
        val view = LayoutInflater.from(mContext!!).inflate(R.layout.dialog_error_materials, null)
        val messageTextView = view.findViewById<TextView>(R.id.messageTextView)
        val btnOk = view.findViewById<Button>(R.id.btnOk)

        messageTextView.text = message

        val dialog = AlertDialog.Builder(mContext!!)
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.show()

        btnOk.setOnClickListener {
            LTU.TOAST_L(mContext!!, message)
            dialog.dismiss()
        }
    }



    /**
     * The view interface also reports scheme lists, grievances, unloading and village lists; this
     * screen submits only work, so those callbacks do nothing here.
     */
    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
    }


    /**
     * On a failed submit, the server message is shown and progress is stopped on the UI thread. No
     * row is saved and no ID is marked, so the same form can be submitted again.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
         try {
             requireActivity().runOnUiThread(Runnable {

                 Utils.showToast(mContext!!, "" + mErrorModel.result!!.msg)
                 Utils.stopProgress(mContext!!)


             })
         } catch (e: java.lang.Exception) {
             e.printStackTrace()
         }


    }

    override fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel) {
    }

    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {
    }

    /**
     * Reads the MediaStore DATA column from the first row of the query, and cursor.use closes the
     * cursor on return. The suppressed lint covers getColumnIndex, which returns -1 when the
     * column is absent.
     */
    @SuppressLint("Range")
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor: Cursor = mContext!!.contentResolver!!.query(uri!!, null, null, null, null)!!
        cursor.use {
            cursor.moveToFirst()
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            return cursor.getString(idx)
        }
    }

    override fun onSubmitUnloadSuccess(
        pid: Int,
        mSubmitUnloadModel: SubmitUnloadModel
    ) {
    }

    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {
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

    override fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel) {

    }

    override fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel) {
    }



}
