/*
 * Collects the resolution of one grievance. It shows the beneficiary details passed in arguments
 * and takes a status, a description, two names and two drawn signatures. These are saved as a
 * SubmittedGrievanceData row marked isUpload "0" together with the current coordinates. Confirming
 * the success dialog marks the grievance row resolved, schedules a repeating upload broadcast and,
 * when a network is present, sends the newest pending row through ResolveGrievancePresenterImpl,
 * whose callbacks mark the row uploaded and pop the fragment. Location runs alongside:
 * onCreateView starts a fused-location request and a GoogleApiClient, onConnected leads to
 * checkPermissions and getMyLocation, and fixes are written through ACU.MySP under ACU.CURR_LAT
 * and ACU.CURR_LONG, which is where the saved row reads them. The value under ACU.SURVEY_IMG is
 * shared by onClick and setImage to tell which signature a saved image belongs to, and upload_id
 * ties an upload to its result callback.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.ShowGrievanceAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import com.eltevel.kusum_siteengineer.databinding.FragmentResolveGrievanceBinding
import com.eltevel.kusum_siteengineer.interfaces.resolve_grievance.IResolveGrievanceView
import com.eltevel.kusum_siteengineer.interfaces.resolve_grievance.ResolveGrievancePresenterImpl
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU
import com.eltevel.kusum_siteengineer.view.service.UploadAlarmReceiver
import com.orm.SugarRecord

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as the click listener for the back arrow, the submit button and both signature images. It
 * also receives the presenter's submit results through IResolveGrievanceView and the
 * GoogleApiClient connection events.
 */
class ResolveGrievanceFragment : Fragment(), View.OnClickListener, IResolveGrievanceView,
    LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    internal var TAG = "ResolveGrievanceFragment"

    /**
     * Assigned in onCreateView before initializeUI runs; every view access in this class goes
     * through it, so it must not be touched before onCreateView.
     */
    lateinit var binding: FragmentResolveGrievanceBinding
    /**
     * Stays null until initializeUI copies the fragment's context into it; setStatus and
     * showSignatureDialog dereference it with !!, so they depend on that call having run first.
     */
    internal var mContext: Context? = null
    var nview: View? = null

    /**
     * Created in initializeUI with this fragment as its view; uploadDataToserver skips the submit
     * call while it is null.
     */
    private var mIResolveGrievancePresenter: ResolveGrievancePresenterImpl?=null
    private var mShowGrievanceAdapter:ShowGrievanceAdapter?=null
    /**
     * Backs the status spinner; validateInputs treats position 0 as no status chosen.
     */
    private var adapter: ArrayAdapter<CharSequence>? = null
    private var mList: ArrayList<Datum> = ArrayList()

    /**
     * Request codes given to the hosting activity's startActivityForResult by openCamera and
     * pickImagefromGallary.
     */
    private val IMAGE_CAPTURE_CODE = 101
    private val IMAGE_PICK_CODE = 102

    var bitmap: Bitmap? = null
    private var myBitmap: Bitmap? = null
    /**
     * Path of the last signature JPEG written by saveFile, of the form <Images dir>/sign_<current
     * millis>.JPEG.
     */
    private var croppedFilePath: String? = null

    /**
     * Holds the MediaStore Uri that openCamera creates for the camera app to write its picture
     * into.
     */
    var imag_uri: Uri? = null

    var mContent: LinearLayout? = null

    var mClear: Button? = null
    var mGetSign: Button? = null
    var mCancel: Button? = null
    var file: File? = null
    var dialog: Dialog? = null
    var btn_get_sign: Button? = null

    /**
     * Set by setImage to the newest signature path before that path is copied into photo_officer
     * or photo_benf.
     */
    var profilePicPath: String? = ""


    /**
     * photo_officer and photo_benf start as "", and validateInputs treats "" as a missing
     * signature; setImage fills them, and the submit code copies them into seSignature and
     * benfSignature.
     */
    private var photo_path: String = ""
    private var photo_officer: String? = ""
    private var photo_benf: String? = ""

    var DIRECTORY = Environment.getExternalStorageDirectory().path + "/DigitSign/"

    /**
     * Timestamp taken once when the fragment object is constructed, in the pattern
     * yyyyMMdd_HHmmss, so StoredPath is the DIRECTORY path followed by that stamp and ".jpeg".
     */
    var pic_name: String? =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    var StoredPath =
        DIRECTORY + pic_name + ".jpeg"

    /**
     * Start as "0.0000" and are refreshed from the stored coordinates after each fix; the
     * submitted siteLatLong reads the stored values directly, not these fields.
     */
    var lat = "0.0000"
    var lng = "0.0000"

    var mGoogleApiClient: GoogleApiClient? = null

    private var mLocationRequest: LocationRequest? = null

    private var mylocation: Location? = null

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null

    /**
     * Filled from arguments in onCreate; a missing key yields "0", and with no arguments bundle at
     * all every field stays "".
     */
    private var scheme_id: String = ""
    private var benf_id: String = ""
    private var grievance_id: String = ""
    private var benf_name: String = ""
    private var se_name: String = ""
    private var benf_mobile: String = ""
    private var benf_village: String = ""
    private var benf_taluka: String = ""
    private var benf_dist: String = ""

    private var isFirstTime:Boolean=false

    companion object {
        val REQUEST_PERMISSIONS_REQUEST_CODE = 36

        /**
         * Creates the fragment without arguments, so onCreate leaves all the beneficiary and
         * grievance fields as "".
         */
        fun newInstance() = ResolveGrievanceFragment()
    }

    /**
     * Releases the auto-managed client, disconnects it and stops fused updates. The try block
     * swallows the exception when the client or activity is null or no updates were registered.
     */
    override fun onStop() {
        super.onStop()
        try{
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        }catch (e:Exception){

        }

    }

    /**
     * Releases and disconnects the client but leaves fused updates registered; those are removed
     * by onStop or by the callback after its first result.
     */
    override fun onPause() {
        super.onPause()
        try{
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()

        }catch (e:Exception){

        }

    }

    override fun onResume() {
        super.onResume()
        // The client that onPause released is built again once the permission is granted, so a
        // denied request is not asked again on every return.
        if (mGoogleApiClient != null && !mGoogleApiClient!!.isConnected && !mGoogleApiClient!!.isConnecting &&
            ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // On the first resume the client built in onCreateView is already connecting, so no
            // rebuild happens; the rebuild occurs only after onPause has disconnected it.
            buildGoogleApiClient()
        }
    }

    /**
     * Reads the nine string arguments; getString with a default returns "0" for a key that is
     * absent, and any exception is printed rather than thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (arguments != null) {
                scheme_id = arguments!!.getString("scheme_id", "0")
                benf_id = arguments!!.getString("benf_id", "0")
                grievance_id = arguments!!.getString("grievance_id", "0")
                benf_name = arguments!!.getString("benf_name", "0")
                se_name = arguments!!.getString("se_name", "0")
                benf_mobile = arguments!!.getString("benf_mobile", "0")
                benf_village = arguments!!.getString("benf_village", "0")
                benf_taluka = arguments!!.getString("benf_taluka", "0")
                benf_dist = arguments!!.getString("benf_dist", "0")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * The order matters: initializeUI needs binding, and createLocationRequest dereferences
     * mFusedLocationClient and mLocationCallback, which initializeUI creates, so swapping these
     * calls would throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResolveGrievanceBinding.inflate(inflater,container,false)
        initializeUI()
        createLocationRequest()
        buildGoogleApiClient()
        return binding.root
    }

    private fun initializeUI(){
        mContext = context
        mIResolveGrievancePresenter= ResolveGrievancePresenterImpl(this)
        binding.fragmentResolveGrievanceImgToolbarBack?.setOnClickListener(this)
        binding.fragmentResolveGrievanceBtnPostGrievance?.setOnClickListener(this)
        binding.fragmentResolveGrievanceIvBenfSign.setOnClickListener(this)
        binding.fragmentResolveGrievanceIvOfficerSign.setOnClickListener(this)
        // Must come after mContext is set on the line above, because setStatus passes it with !!.
        setStatus()

        binding.fragmentResolveGrievanceTxtBenefitiary.setText(benf_name)
        binding.fragmentResolveGrievanceTxtPhNumbr.setText(benf_mobile)
        binding.fragmentResolveGrievanceTxtAddress.setText(benf_village)
        // Taluka and district are shown with the tel and dist string resources as prefixes, while
        // village goes into the address view as is.
        binding.fragmentResolveGrievanceTxtTal.setText(getString(R.string.tel)+benf_taluka)
        binding.fragmentResolveGrievanceDist.setText(getString(R.string.dist)+benf_dist)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // Handles fused-location results: stores the last location's latitude and longitude,
        // refreshes lat and lng from the stored values, then unregisters itself, so each
        // createLocationRequest call yields at most one stored fix.
        mLocationCallback= object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                try{

                    LTU.LE(TAG,"MyLocation location:callback")
                    var CurLat = locationResult.getLastLocation().getLatitude()
                    var CurLong = locationResult.getLastLocation().getLongitude()
                    LTU.LE(TAG,"Location:$CurLat,$CurLong")

                    ACU.MySP.setSPString(mContext, ACU.CURR_LAT, "" + CurLat)
                    ACU.MySP.setSPString(mContext, ACU.CURR_LONG, "" + CurLong)

                    lat = ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                    lng = ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")

                    try {
                        // mylocation can still be null here, because this callback never assigns
                        // it; in that case !! throws and the empty catch just skips the log line.
                        LTU.LE(TAG, "getMyLocation isConnected" + mylocation!!.latitude + "," + mylocation!!.longitude)
                    } catch (e: Exception) {

                    }
                    mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

        }

    }

    private  fun setStatus(){
        // Fills the spinner from R.array.grievance_status, using the platform's simple spinner
        // layouts for the closed and dropdown views.
        adapter = ArrayAdapter.createFromResource(mContext!!,R.array.grievance_status,android.R.layout.simple_spinner_item)
        adapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.fragmentResolveGrievanceSpStatus.adapter = adapter
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.fragment_resolve_grievance_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                this.activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_resolve_grievance_iv_officer_sign ->{
                Utils.hideKeyboard(requireActivity())
                // Stores "0" under ACU.SURVEY_IMG before opening the pad; setImage reads it later
                // to put the saved image on the officer signature. The beneficiary branch below
                // stores "1".
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "0")
                showSignatureDialog()
            }
            R.id.fragment_resolve_grievance_iv_benf_sign -> {
                Utils.hideKeyboard(requireActivity())
                ACU.MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
                showSignatureDialog()
            }
            R.id.fragment_resolve_grievance_btn_post_grievance ->{
                // Nothing is saved unless every check in validateInputs passes; the row is built
                // only from the screen state at this moment.
                if(validateInputs()){
                    try{

                        var submitGrievanceData= SubmittedGrievanceData()
                        submitGrievanceData.schemeId = scheme_id
                        submitGrievanceData.grievanceId =  grievance_id
                        submitGrievanceData.resolveDescription = binding.fragmentResolveGrievanceEdtDescription.text.toString()
                        submitGrievanceData.benfId =  benf_id
                        submitGrievanceData.benfName =  benf_name
                        submitGrievanceData.benfSignature =  photo_benf
                        submitGrievanceData.seSignature =photo_officer
                        // The status column is always written as "Y"; the spinner only has to be
                        // away from position 0 to pass validation.
                        submitGrievanceData.resolveStatus = "Y"

                        // Joins the two stored coordinates with a comma, so with no fix yet the
                        // value is "0.0000,0.0000", and after a fix of 12.5 and 77.25 it is
                        // "12.5,77.25".
                        submitGrievanceData.siteLatLong = (ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                                        + "," + ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000"))
                        // "0" marks the row as pending; uploadDataToserver selects rows with
                        // is_upload='0', and onSubmitGrievanceSuccess changes the value to "1".
                        submitGrievanceData.isUpload = "0"
                        // The row is persisted before the dialog appears, so it already exists
                        // when the OK handler schedules the upload.
                        submitGrievanceData.save()
                        var dialog= AlertDialog.Builder(mContext)
                        dialog.setTitle(resources.getString(R.string.str_success))
                        dialog.setMessage(resources.getString(R.string.msg_grievance_submitted_success))
                        // Not cancelable, so OK is the only way to dismiss it, and that button
                        // runs both the grievance update and scheduleAlarm.
                        dialog.setCancelable(false)
                        dialog.setPositiveButton(
                            resources.getString(R.string.btn_ok)
                        ) { dialog, which ->

                            try {
                                // Passes an UPDATE through findWithQuery with scheme_id and
                                // grievance_id bound to the two placeholders; the returned list is
                                // ignored.
                                SugarRecord.findWithQuery(Datum::class.java,
                                    "update grievance set is_resolved='Y' where scheme_id=? and gid=?",
                                    scheme_id, grievance_id)
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }

                            // Kept in its own try block so that a failure of the grievance update
                            // above still lets the alarm and the upload go ahead.
                            try{
                                scheduleAlarm()
                            } catch(e:Exception){
                                e.printStackTrace();
                            }
                        }
                        dialog.show()

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    private fun scheduleAlarm() {
        Log.e(
            "TAG",
            "UploadIntentService::"+"schedule alarm"
        )
        val alarmIntent =
            Intent(activity, UploadAlarmReceiver::class.java)
        // The intent target and request code 12345 are the same on every call, so the
        // PendingIntent matches the one scheduled earlier and the cancel below removes it.
        val pendingIntent = PendingIntent.getBroadcast(
            mContext,
            12345,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The first trigger time is now, and the alarm is cancelled before it is set again, so
        // repeated submits keep one repeating RTC_WAKEUP alarm rather than stacking alarms. The
        // interval is 30 × 60 × 1000 = 1,800,000 ms, which fits in an Int before the conversion to
        // Long.
        val currentTimeMillis = System.currentTimeMillis()
        // Repeat every 30 minutes
        val frequency = (30 * 60 * 1000).toLong()

        (activity!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .cancel(pendingIntent)
        (activity!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                currentTimeMillis, frequency, pendingIntent)

        Log.e(
            "TAG",
            "UploadIntentService::"+"schedule alarm end"
        )

        // The network check uses AppController.instance with !!, so that instance must exist by
        // the time this runs.
        if (NetworkStatus.checkNetworkStatus(AppController.instance!!)) {
            uploadDataToserver()
        } else {
            // When offline, the row stays pending with isUpload "0". Message 0 goes to
            // GrievanceFragment.handlerRefresh, this fragment is popped, and stopProgress is
            // called even though this path never called showProgress.
            GrievanceFragment.handlerRefresh.sendEmptyMessage(0)
            fragmentManager!!.popBackStack()
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Loads all pending rows newest first and submits only the first one, the row with the highest
     * id. For example, with pending ids 4 and 7 only 7 is sent and upload_id becomes 7. An empty
     * list sends nothing and leaves the fragment open. Each field is passed with !!, so a null
     * column throws, and the exception is caught and printed.
     */
    private fun uploadDataToserver() {
        try {
            workGrievanceData = SugarRecord.findWithQuery(
                SubmittedGrievanceData::class.java,
                "SELECT * FROM submitted_grievance_data where is_upload='0' order by id desc"
            )

            LTU.LE("MainDashboard", "@@size::" + workGrievanceData!!.size)
            if (workGrievanceData!!.size > 0) {
                Utils.showProgress(mContext)
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).grievanceId
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).resolveDescription
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).benfName
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).benfSignature
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).siteLatLong
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).seSignature
                )
                LTU.LE(
                    "MainDashboard",
                    "@@uploading::" + workGrievanceData!!.get(0).benfId
                )
                // Records which row is in flight; onSubmitGrievanceSuccess reloads the row by this
                // id to mark it uploaded.
                upload_id = workGrievanceData!!.get(0).id
                if (mIResolveGrievancePresenter != null) {
                    mIResolveGrievancePresenter!!.submitGrievance(
                        workGrievanceData!!.get(0).grievanceId!!,
                        workGrievanceData!!.get(0).resolveDescription!!,
                        workGrievanceData!!.get(0).benfName!!,
                        workGrievanceData!!.get(0).benfSignature!!,
                        workGrievanceData!!.get(0).seSignature!!,
                        workGrievanceData!!.get(0).siteLatLong!!,
                        workGrievanceData!!.get(0).benfId!!,
                        workGrievanceData!!.get(0).schemeId!!
                    )
                }
                LTU.LE("MainDashboard", "@@uploading__::" + workGrievanceData!!.get(0).id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by uploadDataToserver and onSubmitGrievanceSuccess, which both replace
     * workGrievanceData with their own query results.
     */
    private var upload_id: Long? = null
    private var workGrievanceData: List<SubmittedGrievanceData>? = null

    /**
     * The checks run in a fixed order: status, description, officer name, officer signature,
     * beneficiary name, beneficiary signature. The first failure shows its message through LTU.TIS
     * and returns false, so a filled description with an empty officer name reports only the
     * officer name. Empty text fields also shake and get the error hint color, while the signature
     * checks only show a message.
     */
    private fun validateInputs(): Boolean {
        var shakeError = AnimationUtils.loadAnimation(mContext, R.anim.shake)

        if (binding.fragmentResolveGrievanceSpStatus.selectedItemPosition == 0) {
            LTU.TIS(
                mContext, TAG,
                resources.getString(R.string.str_err_msg_select_resolve_status)
            );
            return false;
        } else if (VU.isEmpty(binding.fragmentResolveGrievanceEdtDescription)) {

            LTU.TIS(
                mContext, TAG,
                resources.getString(R.string.str_err_msg_empty_description)
            );
            binding.fragmentResolveGrievanceEdtDescription.startAnimation(shakeError);
            binding.fragmentResolveGrievanceEdtDescription.setHintTextColor(resources.getColor(R.color.error_color))
            return false
        } else if (VU.isEmpty(binding.fragmentResolveGrievanceEdtOfficerName)) {
            LTU.TIS(
                mContext, TAG,
                resources.getString(R.string.str_err_msg_empty_officer_name)
            );
            binding.fragmentResolveGrievanceEdtOfficerName.startAnimation(shakeError);
            binding.fragmentResolveGrievanceEdtOfficerName.setHintTextColor(resources.getColor(R.color.error_color))
            return false
        }else if(photo_officer.equals("",ignoreCase = false)){

            LTU.TIS(mContext, TAG, resources.getString(R.string.msg_officer_sign_mandatory));
            return false
        }else if (VU.isEmpty(binding.fragmentResolveGrievanceEdtBenfName)) {
            LTU.TIS(
                mContext, TAG,
                resources.getString(R.string.str_err_msg_empty_benf_name)
            );
            binding.fragmentResolveGrievanceEdtBenfName.startAnimation(shakeError);
            binding.fragmentResolveGrievanceEdtBenfName.setHintTextColor(resources.getColor(R.color.error_color))
            return false
        }  else if(photo_benf.equals("",ignoreCase = false)){
            LTU.TIS(
                mContext, TAG,
                resources.getString(R.string.msg_benf_sign_mandatory)
            )
            return false
        }
        return true
    }

    /**
     * Opens a cancelable bottom sheet with a SignaturePad. Save and Clear stay disabled until
     * onSigned fires and are disabled again by onClear. The pad's clear() call from the Clear
     * button triggers onClear, so both buttons switch off together.
     */
    private fun showSignatureDialog() {
        val dialogBinding= DialogSignatureBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)

        // Disable save and clear button initially
        dialogBinding.dialogSignatureBtnSave.isEnabled = false
        dialogBinding.dialogSignatureBtnClear.isEnabled = false

        // Handle save button click
        dialogBinding.dialogSignatureBtnSave.setOnClickListener {

            // Save can only be pressed after onSigned, so the pad holds a drawing here; saveFile
            // writes it and then routes it to the right image view.
            val signatureBitmap = dialogBinding.dialogSignatureSignaturePad.signatureBitmap
            saveFile(signatureBitmap!!)
            dialog.dismiss()
        }
        dialogBinding.dialogSignatureBtnClear.setOnClickListener{
            dialogBinding.dialogSignatureSignaturePad.clear()
        }

        dialogBinding.dialogSignatureSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {

            }

            override fun onSigned() {
                dialogBinding.dialogSignatureBtnSave.isEnabled = true
                dialogBinding.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                dialogBinding.dialogSignatureBtnSave.isEnabled = false
                dialogBinding.dialogSignatureBtnClear.isEnabled = false
            }
        })

        dialog.show()
    }

    /**
     * Writes the bitmap as a JPEG at quality 40 to a sign_<current millis>.JPEG file in the
     * private Images directory and stores that path under ACU.CROP_IMAGE_PATH. It then hands the
     * path to setImage.
     */
    private fun saveFile(signatureBitmap: Bitmap?) {
        val sdf= SimpleDateFormat("dd-MM-yyyy-hh-mm-ss")
        val currentDate:String= sdf.format(Date())
        croppedFilePath = getCacheDirectory(mContext).toString() + "/" + "sign_" + System.currentTimeMillis() + ".JPEG"
        var croppedFile = File(croppedFilePath)

        try {
            val fos = FileOutputStream(croppedFile)

            try {
                signatureBitmap!!.compress(
                    Bitmap.CompressFormat.JPEG, 40,
                    fos
                ) // 100-best quality

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            LTU.LE("croppedFilePath@", croppedFilePath!!)
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, croppedFilePath)

            fos.flush()
            fos.close()
            LTU.LE(TAG, ":@:" + "finish" + ":")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Runs even when writing the file threw, because that exception is caught above, so the
        // path is still recorded.
        setImage(croppedFilePath!!)

    }

    /**
     * getDir creates the app-private "Images" directory if needed and returns it; the File built
     * from its path names the same directory.
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val cw =
            ContextWrapper(applicationContext)
        val directory: File = cw.getDir("Images", Context.MODE_PRIVATE)
        val appCacheDir: File = File(directory.toString())
        LTU.LE(
            "DirectoryImagePath==",
            directory.toString() + "===appCacheDir=" + appCacheDir.toString()
        )
        return appCacheDir
    }

    /**
     * Decodes the file, keeps its path, and uses the value stored under ACU.SURVEY_IMG to choose
     * the target. "0" fills photo_officer and the officer image view, "1" fills photo_benf and the
     * beneficiary image view, and any other value, including the "" default, updates neither.
     * BitmapFactory.decodeFile returns null for an unreadable file.
     */
    private fun setImage(path: String) {
        val profilePicBitmap = BitmapFactory.decodeFile(path)
        LTU.LE(TAG, "profilePicBitmap" + profilePicBitmap)
        profilePicPath = path
        LTU.LE(TAG, "profilePicPath" + profilePicPath)

        val surveyImg = ACU.MySP.getSPString(mContext, ACU.SURVEY_IMG, "")
        when(surveyImg){
            "0" -> {
                photo_officer =profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentResolveGrievanceIvOfficerSign)
                // Moves focus to the name field that belongs to the signature just captured.
                binding.fragmentResolveGrievanceEdtOfficerName?.requestFocus()
            }
            "1"->{
                photo_benf =profilePicPath
                Utils.loadImage(mContext, profilePicBitmap, binding.fragmentResolveGrievanceIvBenfSign)
                binding.fragmentResolveGrievanceEdtBenfName?.requestFocus()
            }
        }

    }
    /**
     * Offers camera, gallery or cancel and picks the branch by comparing the clicked item's text
     * with the same string resources that built the list.
     */
    fun selectImage(context: Context?) {
        val options = arrayOf<CharSequence>(
            resources.getString(R.string.str_take_photo),
            resources.getString(R.string.str_choose_gallary),
            resources.getString(R.string.str_cancel)
        )

        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(resources.getString(R.string.str_your_profile))

        builder.setItems(options) { dialog, item ->

            if (options[item] == resources.getString(R.string.str_take_photo)) {

                openCamera()
            } else if (options[item] == resources.getString(R.string.str_choose_gallary)) {
                pickImagefromGallary()
            } else if (options[item] == resources.getString(R.string.str_cancel)) {
                dialog.dismiss()
            }
        }

        val alert = builder.create()

        alert.show()
    }

    /**
     * Inserts an empty MediaStore image entry first so the camera writes its full picture to that
     * Uri; the request goes out through the hosting activity with IMAGE_CAPTURE_CODE.
     */
    fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imag_uri = mContext?.getContentResolver()
            ?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val cInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cInt.putExtra(MediaStore.EXTRA_OUTPUT, imag_uri)
        activity?.startActivityForResult(cInt, IMAGE_CAPTURE_CODE)

    }

    fun pickImagefromGallary() {
        val pickPhoto =Intent(
            Intent.ACTION_PICK)
        pickPhoto.setType("image/*")
        activity?.startActivityForResult(pickPhoto, IMAGE_PICK_CODE)
    }

    /**
     * Builds a client auto-managed by the activity under clientId 2, adds the location API and
     * this fragment's callbacks, and connects it. A successful connection reaches onConnected and
     * then checkPermissions. Errors while building or connecting are caught and logged.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        LTU.LE(TAG, "onclicke:create view before buildGoogleApiClient")
        LTU.LE(TAG, "buildGoogleApiClient")

        try {
            mGoogleApiClient = GoogleApiClient.Builder(mContext!!)
                .enableAutoManage(activity!!, 2 /* clientId */, this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
            try {
                mGoogleApiClient!!.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LTU.LE(TAG, "__Location error buildAPI" + e.toString())
        }
        LTU.LE(TAG, "onclicke:create view after buildGoogleApiClient")
    }

    /**
     * Each connection, including a reconnect after onResume, starts the chain of permission check,
     * location settings check and last-location read.
     */
    override fun onConnected(bundle: Bundle?) {
        LTU.LE(TAG, "onConnected")
        checkPermissions()
    }

    override fun onConnectionSuspended(i: Int) {
        LTU.LE(TAG, "onConnectionSuspended")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        LTU.LE(TAG, "onConnectionFailed")
    }

    /**
     * Without fine location permission it asks the activity for that permission using
     * REQUEST_ID_MULTIPLE_PERMISSIONS and reads no location. Once the permission is granted,
     * onResume rebuilds the client, and the next onConnected comes back here and reaches
     * getMyLocation.
     */
    private fun checkPermissions() {
        LTU.LE(TAG, "checkPermissions")
        try {
            val permissionLocation =
                ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            val listPermissionsNeeded = ArrayList<String>()
            if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(
                        activity!!,
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_ID_MULTIPLE_PERMISSIONS
                    )
                }
            } else {
                LTU.LE(TAG, "getMyLocation")

                getMyLocation()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stores a platform location update in the same way as the fused callback; an exception in the
     * storing block returns early and skips the log below.
     */
    override fun onLocationChanged(location: Location) {
        try {
            LTU.LE(TAG, "Location:" + "onlocationchanged")

            mylocation = location;
            if(location==null) {
                return;
            }

            var latitude = mylocation!!.latitude
            var longitude = mylocation!!.longitude
            LTU.LE(TAG, "Location:$latitude,$longitude")

            ACU.MySP.setSPString(mContext, ACU.CURR_LAT, "" + latitude)
            ACU.MySP.setSPString(mContext, ACU.CURR_LONG, "" + longitude)

            lat = ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
            lng = ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            LTU.LE(TAG, "getMyLocation isConnected" + mylocation!!.latitude + "," + mylocation!!.longitude)
        } catch (e: Exception) {

        }

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        TODO("not implemented")
    }

    override fun onProviderEnabled(provider: String) {
        TODO("not implemented")
    }

    override fun onProviderDisabled(provider: String) {
        TODO("not implemented")
    }

    /**
     * Requires a connected client. If the client is not connected, it calls connect() and returns,
     * and onConnected later re-enters through checkPermissions. If connected with permission, it
     * checks high-accuracy location settings asynchronously and acts on the result code.
     */
    private fun getMyLocation() {
        LTU.LE(TAG, "getMyLocation in")
        if (null != mGoogleApiClient) {
            if (mGoogleApiClient!!.isConnected) {
                LTU.LE(TAG, "getMyLocation isConnected")
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    // This first read is replaced in the SUCCESS branch below, which reads the
                    // last location again and is the only branch here that stores it.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)


                    val mLocationRequestHighAccuracy = LocationRequest()
                    mLocationRequestHighAccuracy.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    val settingsRequest = LocationSettingsRequest.Builder()
                        .addLocationRequest(mLocationRequestHighAccuracy)
                    settingsRequest.setAlwaysShow(true)
                    LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        settingsRequest.build()
                    )
                        .setResultCallback(object : ResultCallback<LocationSettingsResult> {
                            override fun onResult(locationSettingsResult: LocationSettingsResult) {
                                val status = locationSettingsResult.status
                                when (status.statusCode) {
                                    LocationSettingsStatusCodes.SUCCESS -> {
                                        try {
                                            if (ContextCompat.checkSelfPermission(
                                                    activity!!,
                                                    android.Manifest.permission.ACCESS_FINE_LOCATION
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {

                                                mylocation = LocationServices.FusedLocationApi
                                                    .getLastLocation(mGoogleApiClient)
                                                // With no cached fix, fused updates are started
                                                // instead, and the location callback later writes
                                                // the coordinates.
                                                if (mylocation == null) {
                                                    createLocationRequest()
                                                    LTU.LE(TAG, "getMyLocation location::null")
                                                    return
                                                }

                                                ACU.MySP.setSPString(
                                                    mContext,
                                                    ACU.CURR_LAT,
                                                    "" + mylocation!!.latitude
                                                )
                                                ACU.MySP.setSPString(
                                                    mContext,
                                                    ACU.CURR_LONG,
                                                    "" + mylocation!!.longitude
                                                )

                                                lat = ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                                                lng = ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")

                                            } else {
                                                return
                                            }

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            return
                                        }

                                        try {
                                            LTU.LE(TAG, "getMyLocation isConnected" + mylocation!!.latitude + "," + mylocation!!.longitude)
                                        } catch (e: Exception) {

                                        }
                                    }

                                    // Asks the user to enable location through the activity under
                                    // REQUEST_CHECK_SETTINGS_GPS; a SendIntentException is ignored
                                    // and nothing else is retried.
                                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                        // Ask to turn on GPS automatically
                                        status.startResolutionForResult(
                                            activity!!,
                                            REQUEST_CHECK_SETTINGS_GPS
                                        )
                                    } catch (e: IntentSender.SendIntentException) {

                                    }

                                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                    }
                                }
                            }
                        })

                }
            } else {
                mGoogleApiClient!!.connect()
            }

        }
    }

    /**
     * REQUEST_CHECK_SETTINGS_GPS goes to the settings resolution and
     * REQUEST_ID_MULTIPLE_PERMISSIONS to the permission request.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 0x1
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2

    /**
     * Written only inside gpsReceiver, where it flips to true and is never reset, so only the
     * first providers-changed broadcast calls getMyLocation.
     */
    private var locationChanged: Boolean? = false

    // Fetches the location once after the location providers change
    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LTU.LE(TAG, "location gps change")
            // Compares the action with the literal platform providers-changed action string;
            // action is dereferenced with !!.
            if (intent.action!!.equals("android.location.PROVIDERS_CHANGED")) {
                LTU.LE(TAG, "location gps change success")
                if (!locationChanged!!) {
                    locationChanged = true
                    getMyLocation()
                }
            }
        }
    }

    /**
     * Removes any earlier registration of the same callback before registering again, so the
     * callback is never registered twice. It then asks for high-accuracy updates every 10,000 ms
     * with a 5,000 ms floor. It returns without registering when neither fine nor coarse location
     * is granted, and delivers callbacks on the calling thread's Looper.
     */
    protected fun createLocationRequest() {
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)

        mLocationRequest = LocationRequest()
        mLocationRequest!!.setInterval(10000)
        mLocationRequest!!.setFastestInterval(5000)
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback, Looper.myLooper()
        )
    }



    /**
     * Marks the row upload_id as uploaded when the status is "success", equals the long
     * already-uploaded message, or contains lowercase "already". For example, "Data already
     * exists" is marked uploaded, while "Already uploaded" stays "0" because contains is
     * case-sensitive. Any other status leaves the row pending.
     */
    override fun onSubmitGrievanceSuccess(
        pid: Int,
        mSubmitGrievanceModel: SubmitGrievanceModel
    ) {
        try {
            if (mSubmitGrievanceModel.result!!.status.equals("success")) {

                var sid = upload_id.toString()
                // The id is inserted into the SQL text, so upload_id 7 gives "SELECT * FROM
                // submitted_grievance_data where id=7".
                var td = "SELECT * FROM submitted_grievance_data where id=$sid"
                workGrievanceData = SugarRecord.findWithQuery(
                    SubmittedGrievanceData::class.java,
                    td
                )
                // Indexing [0] expects the row to still exist; an empty result throws and the
                // catch skips the closing steps below.
                workGrievanceData!![0].isUpload="1"
                LTU.LE(
                    "MainDashboard",
                    "@@updated::" + workGrievanceData!![0].save()
                )

            }else if(mSubmitGrievanceModel.result!!.status.equals("Already data has been uploaded for this beneficiary")
                ||mSubmitGrievanceModel.result!!.status!!.contains("already")) {
                var sid = upload_id.toString()
                var td = "SELECT * FROM submitted_grievance_data where id=$sid"
                workGrievanceData = SugarRecord.findWithQuery(
                    SubmittedGrievanceData::class.java,
                    td
                )
                workGrievanceData!![0].isUpload="1"
                LTU.LE(
                    "MainDashboard",
                    "@@updated::" + workGrievanceData!![0].save()
                )
            }
            // Runs for every status that reaches here, so the fragment closes whether or not the
            // row was marked; a null result throws at the first !! and the fragment stays open.
            Utils.stopProgress(mContext)
            GrievanceFragment.handlerRefresh.sendEmptyMessage(0)
            fragmentManager!!.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The row keeps isUpload "0"; the progress is stopped, message 0 goes to
     * GrievanceFragment.handlerRefresh and this fragment is popped.
     */
    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
        GrievanceFragment.handlerRefresh.sendEmptyMessage(0)
        fragmentManager!!.popBackStack()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
