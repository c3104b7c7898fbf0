/*
 * Runs an upload chain that handles one stored record per step. uploadDataToserver takes the first
 * pending unloading row, or the first pending survey row once no unloading row is pending, and
 * stores its id in upload_id. It then either submits that row through the presenter or opens a
 * dialog for the first photo or signature the row lacks. The presenter callbacks re-read the row
 * by upload_id and rewrite its is_upload code; on success they call uploadDataToserver again, and
 * problem statuses end the chain with a list refresh or a correction dialog. Correction dialogs
 * edit the row's JSON survey data, mark scanned ids as used in the local id tables, reset the row
 * to "0" and restart the chain, with scanner, camera, gallery and crop results arriving through
 * onActivityResult. workData and workDataUnload are shared by the list, the chain and the dialogs,
 * and each list refresh replaces them.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyTitleListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyControllerBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyImeiBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyPanelBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyPumpBinding
import com.eltevel.kusum_siteengineer.databinding.DialogFilterBinding
import com.eltevel.kusum_siteengineer.databinding.DialogUploadPicBinding
import com.eltevel.kusum_siteengineer.databinding.DialogUploadSignatureBinding
import com.eltevel.kusum_siteengineer.databinding.FragmentUploadDataListBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListPresenter
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orm.SugarRecord
import droidninja.filepicker.FilePickerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.text.Regex
import org.json.JSONObject

/**
 * Screen listing submitted work and unloading entries; it is the view for the submit-work
 * presenter and receives row clicks from the three list adapters.
 *
 * Lists locally stored survey and unloading records by upload state and starts their upload to the
 * server.
 *
 * Sends stored survey records to the server and updates each one's upload code and error text from
 * the server's reply.
 *
 * Uploads saved unloading and survey records to the server one at a time. It prompts for any
 * missing photo or signature before each submit.
 *
 * The fragment handles clicks from the survey, work and unload list adapters. It also opens
 * bottom-sheet dialogs for fixing a missing photo, controller id or pump id on a stored record.
 */
class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView, BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener,CompletedUnloadListAdapter.IOnClickListener {

    /**
     * View binding of the fragment layout, assigned in onCreateView; every list refresh and every
     * posted callback reads it, so setSurveyListAdapter can only run after onCreateView has
     * inflated it.
     */
    lateinit var binding: FragmentUploadDataListBinding
    /**
     * Label of the panel row tapped last in the panel dialog; an accepted request-105 scan writes
     * the new panel id into it and turns it green.
     */
    lateinit var textViewClickedPannelId: TextView
    /**
     * Binding of the controller-id sheet opened last; the request-103 scan result writes into its
     * id field.
     */
    lateinit var viewControllerDialog: DialogEmptyControllerBinding
    /**
     * Binding of the pump-id sheet opened last; request-102 scan results write into its id field
     * and read from it for validation.
     */
    lateinit var viewPumpDialog: DialogEmptyPumpBinding
    /**
     * Binding of the IMEI sheet opened last; request-104 scan results write into its number field.
     */
    lateinit var viewImeiDialog: DialogEmptyImeiBinding
    /**
     * Incremented before each camera capture and appended to dir, so each capture gets its own
     * file name; for example, count 3 gives dir + "3.jpg".
     */
    var count: Int=0
    /**
     * Index in strArrayPannel of the panel row being rescanned; an accepted request-105 result
     * replaces the element at this index.
     */
    var positionArrayPanel: Int = 0
    /**
     * Panel ids split on commas from the record's panel_id value. The panel dialog edits this
     * array in place, and its Save joins the array back with commas.
     */
    lateinit var strArrayPannel: Array<String>
    /**
     * FileProvider uri passed to the camera as EXTRA_OUTPUT; the TAKE_PHOTO_CODE result crops from
     * it when no thumbnail comes back.
     */
    var outputFileUri: Uri? = null
    var siteInfoData: List<SiteDatum>? = null
    /**
     * Crop source uri for gallery picks and for thumbnails inserted through getImageUri.
     */
    private var uriProfile: Uri? = null
    /**
     * Path of the latest cropped image or saved signature. The photo and signature dialogs reset
     * it to an empty string, and the photo Save accepts only a non-empty value set afterwards by
     * request 4.
     */
    private var croppedFilePath: String? = null
    private var flagPhoto: Int? = null
    /**
     * Preview that request 4 fills with the cropped image; it is assigned when the photo area of
     * the upload dialog is tapped.
     */
    private var imageView: ImageView? = null
    /**
     * Spinner contents of the filter sheet. Each list begins with a placeholder whose id is "0",
     * so spinner position i maps directly to element i.
     */
    private var arrDistrict: MutableList<District>? = null
    private var arrTaluka: MutableList<Taluka>? = null
    private var arrVillage: MutableList<Village>? = null
    /**
     * "0" matches the placeholder ids, so an untouched selection reads the same as choosing the
     * "--Select--" entry. These values are passed as arguments when a new survey is opened.
     */
    private var district_id: String? = "0"
    private var taluka_id: String? = "0"
    private var village_id: String? = "0"
    /**
     * Camera file prefix built in initializeUI as the Images directory plus "/Camera_<millis>".
     * That path is also created as a folder, but photo files are named prefix + count + ".jpg" and
     * so sit beside it in Images.
     */
    var dir: String = ""
    /**
     * Log tag of this instance; inside the class it shadows the companion's TAG, so the logging
     * calls here use "SurveyListFragment".
     */
    internal var TAG = "SurveyListFragment"
    /**
     * Adapter of the survey RecyclerView; each refresh creates a new one around the freshly
     * queried workData.
     */
    private var mBenfSurveyListAdapter: CompletedWorkListAdapter? = null
    /**
     * Adapter of the unloading RecyclerView; each refresh rebuilds it from workDataUnload.
     */
    private var mUnloadBenfSurveyListAdapter: CompletedUnloadListAdapter? = null
    private var mBenfSurveyTitleListAdapter: BenfSurveyTitleListAdapter? = null
    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    /**
     * Survey rows the screen currently holds. setSurveyListAdapter, uploadDataToserver and the
     * submit callbacks each reassign it, and the dialogs index into whichever list it holds when
     * they run.
     */
    private var workData: MutableList<SubmittedSurveyData>? = ArrayList()
    /**
     * Unloading rows the screen currently holds; it is reassigned in the same places as workData,
     * and the unloading dialogs index into it by position.
     */
    private var workDataUnload: MutableList<SubmittedUnloadingData>? = null
    private var notiList: List<Datum>? = null
    /**
     * Row id of the record currently being submitted; every status branch that updates a record
     * queries by it.
     * Id of the local unloading row that every lookup in the server callback updates.
     */
    private var upload_id: Long? = null

    internal var mContext: Context? = null
    /**
     * Filled from the fragment arguments in onCreate and forwarded as "scheme_id" whenever a new
     * survey is opened.
     */
    private var scheme_id: String? = ""
    private var scheme_name: String? = ""
    private var scheme_type: String? = ""
    /**
     * Site id of the survey row last picked by uploadDataToserver.
     */
    private var siteId: String? = null
    private var mList: ArrayList<String> = ArrayList()
    /**
     * Paths already picked or cropped. The file picker receives them as its current selection, and
     * the photo dialog clears them each time it opens.
     */
    private val arrPhotoPaths = java.util.ArrayList<String>()
    /**
     * Request code of the camera capture started in selectImage; onActivityResult compares against
     * this field rather than a literal.
     */
    var TAKE_PHOTO_CODE = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the three fields keep their initial empty strings. With arguments but
        // no "scheme_id" key, scheme_id becomes "0". Any exception is only printed.
        try {
            // Get back arguments
            arguments?.let {
                scheme_id = it.getString("scheme_id", "0")
                scheme_name = it.getString("scheme_name", "")
                scheme_type = it.getString("scheme_type", "")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds a handler shared by all instances. Each onCreateView replaces it, so messages reach
     * the view created last.
     */
    companion object {
        const val TAG = "MainDashboard"

        @JvmStatic
        fun newInstance(): UploadDataFragment {
            return UploadDataFragment()
        }

        /**
         * Set by GetHandler; sending what=0 reloads the list with the text currently in the search
         * box.
         */
        lateinit var handlerRefresh: Handler

    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation must come first, because initializeUI and its first setSurveyListAdapter call
        // read binding.
        binding = FragmentUploadDataListBinding.inflate(inflater, container, false)

        initializeUI()
        // The handler is created on the thread running onCreateView, so handleMessage later runs
        // there too.
        GetHandler()


        return binding.root
    }



    /**
     * Wires the toolbar, search and tab controls to the list. It loads the first list with an
     * empty keyword and prepares the camera file prefix; mContext is set here and used by most
     * later calls.
     */
    private fun initializeUI() {

        mContext = context




        // The presenter reports back through the ISubmitWorkView callbacks below, each bound to
        // this fragment instance.
        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this)

        binding.fragmentSurveyListImgToolbarBack?.setOnClickListener(this)
        binding.fragmentSurveyListImgToolbarFilter?.setOnClickListener(this)
        binding.fragmentSurveyListTxtNewBenfSurvey?.setOnClickListener(this)
        binding.fragmentSurveyListEdtSearch?.setOnClickListener(this)

        binding.listItemBenfSurveyListBtnSurvey?.setOnClickListener(this)

        // Only the keyboard's search action runs a query. Other actions return false, so the IME
        // handles them in its usual way.
        binding.fragmentSurveyListEdtSearch?.setOnEditorActionListener  { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setSurveyListAdapter(binding.fragmentSurveyListEdtSearch?.text.toString())
                binding.fragmentSurveyListEdtSearch?.clearFocus()
                // Clearing focus and hiding the keyboard leaves the result list fully visible
                // after a search.
                val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.fragmentSurveyListEdtSearch?.windowToken, 0)
                 // consume.
                return@setOnEditorActionListener true
            }
            false
        }

        // Initial load with no keyword. The LIKE pattern becomes "%%", which matches every
        // non-null benef_name.
        setSurveyListAdapter("")



        // Switching between the pending and uploaded tabs reloads both lists with an empty
        // keyword, whatever text the search box holds.
        binding.fragmentSurveyListRgWork?.setOnCheckedChangeListener { group, checkedId ->
            setSurveyListAdapter("")

        }

        // dir is a file-name prefix as well as a folder: selectImage appends count and ".jpg" to
        // it.
        dir = getCacheDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis()
        File(dir).mkdirs()

    }


    /**
     * Reloads both record tables for the checked tab and rebuilds both adapters. On the pending
     * tab, unloading rows in states 0, 2 to 5 and 7 to 16 are listed, and survey rows in 0, 4, 5
     * and 7 to 16. The uploaded tab lists state 1, and deleted rows (6) appear in neither tab. For
     * example, keyword "ram" binds "%ram%" and matches names containing ram.
     */
    private fun setSurveyListAdapter(search_keyword: String) {

        // The pending tab lists records not yet uploaded, the other tab the uploaded ones
        if (binding.fragmentSurveyListRbPending?.isChecked!!) {
            workDataUnload = SugarRecord.findWithQuery(
                SubmittedUnloadingData::class.java,
                "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16') and benef_name like ?",
                "%" + search_keyword + "%"
            )
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload in('0','4','5','7','8','9','10','11','12','13','14','15','16') and benef_name like ?",
                "%" + search_keyword + "%"
            )
            binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
        }
        else {
            workDataUnload = SugarRecord.findWithQuery(
                SubmittedUnloadingData::class.java,
                "SELECT * FROM submitted_unloading_data where is_upload='1' and benef_name like ?",
                "%" + search_keyword + "%"
            )
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='1' and benef_name like ?",
                "%" + search_keyword + "%"
            )
            binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE

        }
        LTU.LE(TAG,"scheme_info:"+workData!!.size)
        // Both adapters are rebuilt in either branch; the branches differ only in the status text
        // and the upload button.
        if (workData!!.size > 0||workDataUnload!!.size > 0) {
            mBenfSurveyListAdapter = CompletedWorkListAdapter(this, workData!! as MutableList<SubmittedSurveyData>)
            binding.fragmentSurveyListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentSurveyListRv?.setAdapter(mBenfSurveyListAdapter)
            // In this branch the status text acts as a record counter rather than an empty-state
            // message.
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mBenfSurveyListAdapter!!.notifyDataSetChanged()

            mUnloadBenfSurveyListAdapter = CompletedUnloadListAdapter(this, workDataUnload!! as MutableList<SubmittedUnloadingData>)
            binding.fragmentUnloadListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentUnloadListRv?.setAdapter(mUnloadBenfSurveyListAdapter)
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mUnloadBenfSurveyListAdapter!!.notifyDataSetChanged()
            if (binding.fragmentSurveyListRbPending?.isChecked!!)
            {
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
                // Example: 2 survey rows and 1 unloading row show "3 " followed by the
                // str_record_found text, and the button reads "(3) " plus
                // str_upload_data_to_server.
                binding.fragmentSurveyListTxtNoData?.text=(workData!!.size+workDataUnload!!.size).toString()+" "+resources.getString(R.string.str_record_found)
                binding.listItemBenfSurveyListBtnSurvey?.text =
                    "("+(workData!!.size+workDataUnload!!.size)+") "+resources.getString(R.string.str_upload_data_to_server)
            }
            else
            {
                // The uploaded tab uses a fixed English label here instead of the string resource.
                binding.fragmentSurveyListTxtNoData?.text=(workData!!.size+workDataUnload!!.size).toString()+" Records found"
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE
            }
        }
        else
        {
            // Both lists are empty here, yet the adapters are still replaced so that the
            // RecyclerViews stop showing the rows of the previous query.
            mBenfSurveyListAdapter = CompletedWorkListAdapter(this, workData as MutableList<SubmittedSurveyData>)
            binding.fragmentSurveyListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentSurveyListRv?.setAdapter(mBenfSurveyListAdapter)
            mBenfSurveyListAdapter!!.notifyDataSetChanged()

            mUnloadBenfSurveyListAdapter = CompletedUnloadListAdapter(this, workDataUnload!! as MutableList<SubmittedUnloadingData>)
            binding.fragmentUnloadListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentUnloadListRv?.setAdapter(mUnloadBenfSurveyListAdapter)
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mUnloadBenfSurveyListAdapter!!.notifyDataSetChanged()
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            if (binding.fragmentSurveyListRbPending?.isChecked!!)
            {
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
                // The upload button stays visible with "(0) " in its label. Pressing it runs
                // uploadDataToserver, which finds no pending row and only stops the progress and
                // reloads.
                binding.fragmentSurveyListTxtNoData?.text="No pending work to upload."
                binding.listItemBenfSurveyListBtnSurvey?.text =
                    "("+(workData!!.size+workDataUnload!!.size)+") "+resources.getString(R.string.str_upload_data_to_server)
            }
            else
            {
                binding.fragmentSurveyListTxtNoData?.text="Completed work not found."
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE
            }
        }


    }
    /**
     * Dispatches clicks by view id for back, filter, upload and new survey; any other id does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_survey_list_img_toolbar_back ->{
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_survey_list_img_toolbar_filter -> {
                showBottomSheetDialog(0)
            }
            R.id.list_item_benf_survey_list_btn_survey ->{
                // The progress shown here is stopped later: by uploadDataToserver when nothing is
                // pending, by a dialog that waits for input, or by a submit callback.
                Utils.showProgress(mContext)
                uploadDataToserver()
            }
            R.id.fragment_survey_list_txt_new_benf_survey ->{
                // Opens SurveyReportUpdatedFragment with the scheme, the district_id chosen in the
                // filter sheet ("0" if none), user type "new", and the values read through
                // ACU.MySP under CURR_LAT and CURR_LONG.
                val bundle = Bundle()
                val fragment: Fragment =
                    SurveyReportUpdatedFragment()
                bundle.putString("scheme_id", scheme_id)
                bundle.putString("dist_id", district_id)
                bundle.putString("user_type", "new")
                bundle.putString("current_lat", ACU.MySP.getSPString(mContext, ACU.CURR_LAT, ""))
                bundle.putString("current_long", ACU.MySP.getSPString(mContext, ACU.CURR_LONG, ""))
                // The transaction casts the host context to MainDashboard. add keeps this fragment
                // underneath, and addToBackStack lets Back return to it.
                fragment.setArguments(bundle)

                (context as MainDashboard).supportFragmentManager
                    .beginTransaction().add(R.id.drawer_layout, fragment).addToBackStack(null)
                    .commit()
            }



        }
    }

    /**
     * Builds the district, taluka and village cascade in a bottom sheet. type 0 is the list
     * filter, and any other value turns the sheet into a village picker that opens a new survey.
     * Each level reloads the next from the local tables, so picking a district fills the taluka
     * spinner, whose first selection in turn fills the village spinner.
     */
    private fun showBottomSheetDialog(type: Int) {
        val bottomSheetDialogBinding: DialogFilterBinding = DialogFilterBinding.inflate(
            getLayoutInflater()
        )
        val dialog: BottomSheetDialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(bottomSheetDialogBinding.getRoot())
        dialog.setCancelable(true)
        if (type == 0) {
            bottomSheetDialogBinding.dialogFilterTxtTitle.setText(getResources().getString(R.string.title_filter))
            bottomSheetDialogBinding.dialogFilterBtnApply.setText(getResources().getString(R.string.btn_apply))
        } else {
            bottomSheetDialogBinding.dialogFilterTxtTitle.setText(
                getResources().getString(
                    R.string.title_select_village
                )
            )
            bottomSheetDialogBinding.dialogFilterBtnApply.setText(
                getResources().getString(
                    R.string.btn_start_survey
                )
            )
        }

        // Spinner index to preselect; it stays 0, the placeholder, when no stored district
        // matches.
        var selectDistName: Int = 0
        val arrListDistrict: List<District>? =
            SugarRecord.findWithQuery(District::class.java, "SELECT * FROM district ")
        arrDistrict = ArrayList<District>()
        // Placeholder with id "0". Selecting it stores "0" in district_id and looks up talukas of
        // district "0".
        val districtDefaultObj: District = District()
        districtDefaultObj.setDistrictId("0")
        districtDefaultObj.setDistrictName("--Select District--")
        arrDistrict!!.add(districtDefaultObj)
        if (arrListDistrict!!.size > 0) {
            for (i in arrListDistrict.indices) {
                arrDistrict!!.add(arrListDistrict.get(i))
                // Preselect the district stored in preferences (index shifted by the default entry)
                if (ACU.MySP.getSPString(mContext, ACU.DIST_ID, "")
                        .equals(arrListDistrict.get(i).getDistrictId())
                ) {
                    // Example: districts with ids 3 and 7 and a stored id of 7 give i = 1 and a
                    // selection of 2.
                    selectDistName = i + 1
                }
            }
        }
        val distAdapter: ArrayAdapter<District?> = ArrayAdapter<District?>(
            mContext!!,
            android.R.layout.simple_spinner_dropdown_item, arrDistrict!!
        )
        distAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bottomSheetDialogBinding.dialogFilterSpinnerSelectDistrict.setAdapter(distAdapter)
        // setSelection runs before the listener is attached. The spinner still reports its
        // selection to the listener once it is laid out, and that report triggers the first taluka
        // load.
        bottomSheetDialogBinding.dialogFilterSpinnerSelectDistrict.setSelection(selectDistName)
        bottomSheetDialogBinding.dialogFilterSpinnerSelectDistrict.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view1: View?,
                position: Int,
                id: Long
            ) {
                try {
                    // The chosen id is kept in the field, where the toolbar's new-survey click
                    // reads it as "dist_id".
                    district_id = arrDistrict!!.get(position).getDistrictId()

                    // Talukas of the chosen district, bound as a query argument. Setting a new
                    // taluka adapter resets that spinner, whose listener then refills the
                    // villages.
                    val arrListTaluka: List<Taluka>? = SugarRecord.findWithQuery(
                        Taluka::class.java,
                        "SELECT * FROM taluka where district_id=?",
                        district_id.toString()
                    )
                    arrTaluka = ArrayList<Taluka>()
                    val talukaDefaultObj: Taluka = Taluka()
                    talukaDefaultObj.setTalukaId("0")
                    talukaDefaultObj.setTalukaName("--Select Taluka--")
                    arrTaluka!!.add(talukaDefaultObj)
                    if (arrListTaluka!!.size > 0) {
                        for (i in arrListTaluka.indices) {
                            arrTaluka!!.add(arrListTaluka.get(i))
                        }
                    }
                    val talukaAdapter: ArrayAdapter<Taluka?> = ArrayAdapter<Taluka?>(
                        mContext!!,
                        android.R.layout.simple_spinner_dropdown_item, arrTaluka!!
                    )
                    talukaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    bottomSheetDialogBinding.dialogFilterSpinnerSelectTahsil.setAdapter(
                        talukaAdapter
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        bottomSheetDialogBinding.dialogFilterSpinnerSelectTahsil.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view2: View?,
                position: Int,
                id: Long
            ) {
                try {
                    // taluka_id and the local talukaId hold the same value; the local copy feeds
                    // the village query.
                    taluka_id = arrTaluka!!.get(position).getTalukaId()

                    val talukaId: String? = arrTaluka!!.get(position).getTalukaId()
                    val arrListVillage: List<Village>? = SugarRecord.findWithQuery(
                        Village::class.java,
                        "SELECT * FROM village where taluka_id=?",
                        talukaId.toString()
                    )
                    // The village list is rebuilt on each taluka change with its own "0"
                    // placeholder, so a stale village from another taluka cannot stay selected.
                    arrVillage = ArrayList<Village>()
                    val villageDefaultObj: Village = Village()
                    villageDefaultObj.setVillageId("0")
                    villageDefaultObj.setVillageName("--Select Village--")
                    arrVillage!!.add(villageDefaultObj)
                    if (arrListVillage!!.size > 0) {
                        for (i in arrListVillage.indices) {
                            arrVillage!!.add(arrListVillage.get(i))
                        }
                    }
                    val villageAdapter: ArrayAdapter<Village?> = ArrayAdapter<Village?>(
                        mContext!!,
                        android.R.layout.simple_spinner_dropdown_item, arrVillage!!
                    )
                    villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    bottomSheetDialogBinding.dialogFilterSpinnerSelectVillage.setAdapter(
                        villageAdapter
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        bottomSheetDialogBinding.dialogFilterSpinnerSelectVillage.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the id is recorded; changing the village reloads nothing.
                    village_id = arrVillage!!.get(position).getVillageId()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        bottomSheetDialogBinding.dialogFilterBtnApply.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Filter mode only reloads by search text. The district, taluka and village ids
                // stay in their fields; only district_id is read later, by the new-survey click.
                if (type == 0) {
                    LTU.TOAST_L(mContext, "Apply success.")
                    setSurveyListAdapter(
                        binding.fragmentSurveyListEdtSearch?.text.toString()
                    )
                } else {
                    // Picker mode opens a new survey unless village_id is an empty string. Unlike
                    // the toolbar action, it passes no "dist_id".
                    if (village_id.equals("")) {
                        LTU.TOAST_L(
                            mContext,
                            getResources().getString(R.string.msg_select_village)
                        )
                    } else {
                        val mArguments: Bundle = Bundle()
                        val surveyReportFragment: Fragment =
                            SurveyReportUpdatedFragment()
                        mArguments.putString("scheme_id", scheme_id)
                        mArguments.putString("user_type", "new")
                        mArguments.putString("current_lat", ACU.MySP.getSPString(mContext, ACU.CURR_LAT, ""))
                        mArguments.putString("current_long", ACU.MySP.getSPString(mContext, ACU.CURR_LONG, ""))
                        surveyReportFragment.arguments = mArguments

                        (context as MainDashboard).supportFragmentManager.beginTransaction()
                            .add(
                                R.id.drawer_layout, surveyReportFragment
                            ).addToBackStack(null).commit()
                    }
                }
                // Runs after either branch, so the sheet closes even when only the village prompt
                // was shown.
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Creates the shared refresh handler. Message 0 reloads the list with the typed search text;
     * other what values are ignored, and exceptions from the reload are only printed.
     */
    fun GetHandler() {
        // The no-argument Handler constructor binds to the calling thread's looper, which is the
        // one running onCreateView.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    0 -> {
                        try {
                            setSurveyListAdapter(
                                binding.fragmentSurveyListEdtSearch?.text.toString()
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the server reply to a survey upload by testing result.status in a fixed order. A
     * status containing "already" therefore counts as uploaded even if it also names a problem.
     * Codes written: 1 for uploaded, 8 for an empty controller and 5 for a taken one, 10 for IMEI,
     * 12 for an empty pump and 4 for a taken one, 14 or 16 for panels. Only success and "already"
     * continue the chain.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success")) {
                // The submitted row is re-read by upload_id, so the update reaches that row even
                // if workData was replaced meanwhile; an empty result throws at [0] and ends in
                // the catch below.
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id
                )
                workData!![0].isUpload = "1"
                workData!![0].save()
                LTU.LE("MainDashboard", "@@updated::" + workData!![0].save())
                // The chain continues through the callback. This row is now "1" and left out of
                // the upload query, so the next call picks the following pending row.
                uploadDataToserver()
            }else{
                // The exact match covers the capitalised message. contains("already") is
                // case-sensitive and catches lower-case variants such as "data already exists".
                if ((mSubmitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary")) || mSubmitWorkModel.result!!.status!!.contains("already")){
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + upload_id
                    )
                    workData!![0].isUpload = "1"
                    workData!![0].save()
                    LTU.LE("MainDashboard", "@@updated::" + workData!![0].save())
                    uploadDataToserver()
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_1_problem")){
                    // The photo branches keep workData as uploadDataToserver left it, with the
                    // submitted row at index 0, which is the position the dialog receives.
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_one_not)
                        )
                        // siteLatLong is split on its comma; "21.14,79.08" stores "21.14" under
                        // IMAGE_LAT and "79.08" under IMAGE_LONG. A value without a comma makes
                        // [1] throw.
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 1, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_2_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_two_not)
                        )
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 2, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_3_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_three_not)
                        )
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 3, 0 )
                    }
                }else if(mSubmitWorkModel.result!!.status!!.contains("officer_sign_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_officer_sign_not)
                        )
                        // Surveys only ever ask for the officer signature here; flag 5 makes
                        // saveFile write officerSign.
                        showSignatureDialog(mContext!!, false, 5, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("controller_problem")){
                    var errorText = ""
                    // The message selects the variant. Any text containing "empty", in any case
                    // (for example "Controller ID Empty"), asks for a new id; any other text is
                    // stored as the row's error.
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        // Code 8 keeps the row pending with its error cleared; the dialog's Save
                        // later resets it to 0 and restarts the chain.
                        workData!![0].isUpload = "8"
                        workData!![0].isError = ""
                        workData!![0].save()
                        errorText = "Controller Id is Empty"
                        activity!!.runOnUiThread {
                            // The dialog first calls setSurveyListAdapter, which replaces workData
                            // with the full pending list. Position 0 then refers to the first row
                            // of that list.
                            showEmptyControllerIdDialog(
                                mContext!!,
                                false,
                                0,
                                errorText
                            )
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        // Code 5 is in both the pending list and the survey upload query. The
                        // server's message, or a default text if it is blank, is kept as the row's
                        // error, and the chain stops with a refresh.
                        workData!![0].isUpload = "5"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            errorText = "" + mSubmitWorkModel.result!!.msg!!
                        else
                            errorText = "Controller Id is already Used"
                        workData!![0].isError = "" + errorText
                        workData!![0].save()
                        // binding.root.post runs the loader, progress and list updates on the main
                        // thread, whatever thread delivered this callback.
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }

                }else if (mSubmitWorkModel.result!!.status!!.contains("imei_problem")){
                    // Both IMEI variants write 10. Only the "empty" one opens the IMEI dialog; the
                    // other records the server's message, or a default text if it is blank.
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        workData!![0].isUpload = "10"
                        workData!![0].isError = ""
                        workData!![0].save()
                        activity!!.runOnUiThread {
                            showEmptyIMEIDialog(
                                mContext!!, false, 0, "IMEI No is Empty"
                            )
                        }
                    }else {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].isUpload = "10"
                        var controllerID = "IMEI No is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].isError = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("pump_problem")){
                    var errorText = ""
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        // Code 12 with the pump dialog open; its Save writes pump_id, resets the
                        // row to 0 and resumes the chain.
                        workData!![0].isUpload = "12"
                        workData!![0].save()
                        errorText = "Pump ID is Empty"
                        activity!!.runOnUiThread {
                            showEmptyPumpIdDialog(
                                mContext, false, 0, errorText
                            )
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        // Code 4 records the conflict and stops the chain; a blank message falls
                        // back to "Pump Id is already Used".
                        workData!![0].isUpload = "4"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            errorText = "" + mSubmitWorkModel.result!!.msg!!
                        else
                            errorText = "Pump Id is already Used"
                        workData!![0].isError = "" + errorText
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }

                }else if (mSubmitWorkModel.result!!.status!!.contains("panel_problem")){
                    // Neither panel variant opens a dialog from this callback; both record the
                    // message and refresh. The "empty" variant writes 14 and the other writes 16,
                    // and a non-empty message replaces the default text.
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase(Locale.getDefault()).contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].isUpload = "14"
                        workData!![0].save()
                        var controllerID = "Panel Ids is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].isError = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].isUpload = "16"
                        var controllerID = "Panel Ids is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].isError = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }
                }else{
                    // Any other status leaves the row as it was and ends the chain with a refresh.
                    binding.root.post {
                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("")
                    }
                }
            }


        } catch (e: Exception) {
            // Exceptions from the lookups and !! checks end here. Only the progress is stopped;
            // the loader and the list are left as they were.
            e.printStackTrace()
            Utils.stopProgress(mContext)
        }

    }

    /**
     * Error reply for a survey upload: shows result.msg, stops the progress, hides the loader and
     * reloads the list. The row's code is not touched, so the row stays pending.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        try {

            activity!!.runOnUiThread {
                Utils.showToast(
                    mContext!!,
                    "" + mErrorModel.result!!.msg
                )

                Utils.stopProgress(mContext!!)
                binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                setSurveyListAdapter(
                    ""
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Handles the server's answer to an unloading upload: stores the resulting upload state and
    // error on the local unloading record, or opens the dialog for the missing photo, signature or IMEI.
    override fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel) {
        try {
            // Unloading codes mirror the survey ones with their own numbers: 1 for uploaded, 7 for
            // an empty controller and 3 for a taken one, 9 for IMEI, 11 for an empty pump and 2
            // for a taken one, 13 or 15 for panels.
            if (mSubmitUnloadModel.result!!.status == "success") {

                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )

                LTU.LE(TAG, "@@updated::" + workDataUnload!!.size);
                workDataUnload!![0].isUpload = "1"
                workDataUnload!![0].save();

                // The row is now "1" and dropped from the unloading upload query, so this call
                // moves on to the next unloading row, or to the surveys when none is left.
                uploadDataToserver()


            } else if (mSubmitUnloadModel.result!!.status == "Already data has been uploaded for this beneficiary"
                || mSubmitUnloadModel.result!!.status!!.contains("already")) {
                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )

                workDataUnload!![0].isUpload = "1"
                workDataUnload!![0].save();
                uploadDataToserver()

            } else if (mSubmitUnloadModel.result!!.status!!.contains("photo_1_problem")) {
                // For unloading rows only photos 1 and 2 are requested. workDataUnload still holds
                // the upload query result, with the submitted row first.
                activity!!.runOnUiThread {
                    LTU.TOAST_L(mContext, resources.getString(R.string.msg_photo_one_not))
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LAT,
                        "" + workDataUnload!!.get(0).siteLatLong!!.split(",")[0]
                    )
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LONG,
                        "" + workDataUnload!!.get(0).siteLatLong!!.split(",")[1]
                    )
                    showUploadPicDialog(mContext!!, true, 1, 0);
                }


            } else if (mSubmitUnloadModel.result!!.status!!.contains("photo_2_problem")) {
                activity!!.runOnUiThread {
                    LTU.TOAST_L(mContext, resources.getString(R.string.msg_photo_two_not))
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LAT,
                        "" + workDataUnload!!.get(0).siteLatLong!!.split(",")[0]
                    )
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LONG,
                        "" + workDataUnload!!.get(0).siteLatLong!!.split(",")[1]
                    )
                    showUploadPicDialog(mContext!!, true, 2, 0);
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("officer_sign_problem")) {
                activity!!.runOnUiThread {
                    LTU.TOAST_L(
                        mContext,
                        resources.getString(R.string.msg_officer_sign_not)
                    )
                    showSignatureDialog(mContext!!, true, 5, 0);
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("controller_problem")) {
                var ref = ""

                // As for surveys, a message containing "empty" in any case opens the controller
                // dialog; any other message is stored as the error.
                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].isUpload = "7"
                    workDataUnload!![0].save();
                    ref = "Controller Id is Empty"
                    // showEmptyControllerIdDialog reloads workDataUnload with the pending list
                    // before it reads position 0.
                    activity!!.runOnUiThread {
                        showEmptyControllerIdDialog(
                            mContext!!,
                            true,
                            0,
                            ref
                        );
                    }
                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    // Code 3 is in the unloading upload query, so the next upload run submits this
                    // row again unless its data changes.
                    workDataUnload!![0].isUpload = "3"

                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    else
                        ref = "Controller Id is already Used"
                    workDataUnload!![0].isError = "" + ref
                    workDataUnload!![0].save();

                    binding.root.post {
                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("");
                    }
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("imei_problem")) {
                // This branch ignores msg. It always writes 9 and opens the IMEI dialog with the
                // fixed text "IMEI No is Empty".
                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )
                workDataUnload!![0].isUpload = "9";
                workDataUnload!![0].save();

                activity!!.runOnUiThread {
                    showEmptyIMEIDialog(mContext!!, true, 0, "IMEI No is Empty")
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("pump_problem")) {
                var ref = ""

                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].isUpload = "11";
                    workDataUnload!![0].save();
                    ref = "Pump Id is Empty"
                    activity!!.runOnUiThread {
                        showEmptyPumpIdDialog(
                            mContext!!,
                            true,
                            0,
                            ref
                        );
                    }
                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    // Code 2 is also in the unloading upload query; the row keeps the server's
                    // message, or the default text, as its error.
                    workDataUnload!![0].isUpload = "2"

                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    else
                        ref = "Pump Id is already Used"
                    workDataUnload!![0].isError = "" + ref
                    workDataUnload!![0].save();

                    binding.root.post {
                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("");
                    }
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("panel_problem")) {
                var ref = ""

                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].isUpload = "13";
                    workDataUnload!![0].save();
                    // The default text is replaced whenever the server sent a message. Both panel
                    // variants save the error and stop the chain without opening a dialog.
                    ref = "Panel Ids are already Used"
                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    workDataUnload!![0].isError = "" + ref
                    workDataUnload!![0].save();

                    binding.root.post {

                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)

                        setSurveyListAdapter("");
                    }

                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )

                    workDataUnload!![0].isUpload = "15";
                    ref = "Panel Ids are already Used"
                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    workDataUnload!![0].isError = "" + ref
                    workDataUnload!![0].save();

                    binding.root.post {
                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("");
                    }
                }


            } else {
                binding.root.post {
                    binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                    Utils.stopProgress(mContext)
                    setSurveyListAdapter("");
                }
            }
        }catch (e:Exception){
            // Every failure here, including a missing row or a malformed lat/long, is printed and
            // only the progress is stopped.
            e.printStackTrace()
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Error reply for an unloading upload. Unlike the survey version, it neither hides the loader
     * nor reloads the list.
     */
    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {
        try {
            activity!!.runOnUiThread {
                Utils.showToast(mContext!!, "" + mErrorModel.result!!.msg)
                Utils.stopProgress(mContext!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Advances the upload chain by one record. Unloading rows come first, and survey rows only
     * when no unloading row is in an upload state. The first query result is the chosen row; if a
     * required photo or signature is empty, the matching dialog opens and the chain halts.
     * Otherwise the presenter submits the row, and its callbacks decide whether to call this
     * again.
     */
    private fun uploadDataToserver() {
        try {
            // The unloading states picked for upload match the pending tab: 0, 2 to 5 and 7 to 16.
            workDataUnload =
                SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where IS_UPLOAD in ('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )
            LTU.LE("MainDashboard", "@@size::" + workData!!.size)

            if (workDataUnload!!.size > 0) {

                LTU.LE("MainDashboard", "@@uploading::" + workDataUnload!![0].id)
                // upload_id ties the coming callback to this row; every callback branch re-reads
                // the row by this id.
                upload_id = workDataUnload!![0].id

                // Checks run in a fixed order: photo1, photo2, officer signature, beneficiary
                // signature. Only the first empty item is requested on each pass.
                if (workDataUnload!![0].photo1.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LAT, "" + workDataUnload!![0].siteLatLong!!.split(",")[0]
                        )
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LONG, "" + workDataUnload!![0].siteLatLong!!.split(",")[1]
                        )
                        showUploadPicDialog(mContext!!, true, 1, 0)
                    }

                } else if (workDataUnload!![0].photo2.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LAT, "" + workDataUnload!![0].siteLatLong!!.split(",")[0]
                        )
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LONG, "" + workDataUnload!![0].siteLatLong!!.split(",")[1]
                        )
                        showUploadPicDialog(mContext!!, true, 2, 0)
                    }

                } else if (workDataUnload!![0].officerSign.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        showSignatureDialog(mContext!!, true, 5, 0)
                    }

                } else if (workDataUnload!![0].benefSign.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        showSignatureDialog(mContext!!, true, 4, 0)
                    }

                } else {
                    // UPLOAD_ERROR_MESSAGE is cleared before each submit and set to "1" by the
                    // photo and signature dialogs. Each change is followed by message 5 to
                    // MainDashboard.handlerRefresh.
                    ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE,"")
                    MainDashboard.handlerRefresh.sendEmptyMessage(5)

                    // Photos 3 to 6 and the landmark fields are sent as stored, empty or not. Only
                    // photos 1 and 2 and both signatures are checked before submitting.
                    mISubmitWorkPresenter!!.submitUnload(
                        workDataUnload!![0].schemeId,
                        workDataUnload!![0].siteId,
                        workDataUnload!![0].districtId,
                        workDataUnload!![0].surveyData,
                        workDataUnload!![0].officerSign,
                        workDataUnload!![0].officerName,
                        workDataUnload!![0].benefSign,
                        workDataUnload!![0].benefName,
                        workDataUnload!![0].siteLatLong,
                        workDataUnload!![0].siteAddress,
                        workDataUnload!![0].photo1,
                        workDataUnload!![0].photo2,
                        workDataUnload!![0].photo3,
                        workDataUnload!![0].photo4,
                        workDataUnload!![0].photo5,
                        workDataUnload!![0].photo6,
                        workDataUnload!![0].photo1Landmark,
                        workDataUnload!![0].photo2Landmark,
                        workDataUnload!![0].photo3Landmark,
                        workDataUnload!![0].surveyTime
                    )
                    LTU.LE("MainDashboard", "@@uploading__::" + workDataUnload!![0].id)
                }
            } else {
                if (workData != null) {
                    workData!!.clear()
                }
                // Survey states picked for upload: 0, 3, 5 and 7 to 16.
                workData =
                    SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where IS_UPLOAD in ('0','3','5','7','8','9','10','11','12','13','14','15','16')"
                    )
                LTU.LE("MainDashboard", "@@size::" + workData!!.size)

                if (workData!!.size > 0) {


                    LTU.LE("MainDashboard", "@@uploading::" + workData!![0].id)
                    upload_id = workData!![0].id
                    // siteId is taken from the same row, so it matches upload_id for the coming
                    // callback.
                    siteId = workData!![0].siteId

                    // Survey rows must have photos 1 to 3 and the officer signature; the
                    // beneficiary signature is not checked for them.
                    if (workData!![0].photo1.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 1, 0)
                        }

                    } else if (workData!![0].photo2.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 2, 0)
                        }

                    } else if (workData!![0].photo3.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 3, 0)
                        }

                    } else if (workData!![0].officerSign.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            showSignatureDialog(mContext!!, false, 5, 0)
                        }

                    } else {
                        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE,"")
                        MainDashboard.handlerRefresh.sendEmptyMessage(5)

                        // The survey submit sends everything the unloading submit sends, plus
                        // benfVendorId, isMaintenance, defeatsRemark and actionTaken.
                        mISubmitWorkPresenter!!.submitWork(
                            workData!![0].schemeId,
                            workData!![0].siteId,
                            workData!![0].benfVendorId,
                            workData!![0].districtId,
                            workData!![0].surveyData,
                            workData!![0].officerSign,
                            workData!![0].officerName,
                            workData!![0].benefSign,
                            workData!![0].benefName,
                            workData!![0].siteLatLong,
                            workData!![0].siteAddress,
                            workData!![0].photo1,
                            workData!![0].photo2,
                            workData!![0].photo3,
                            workData!![0].photo4,
                            workData!![0].photo5,
                            workData!![0].photo6,
                            workData!![0].photo1Landmark,
                            workData!![0].photo2Landmark,
                            workData!![0].photo3Landmark,
                            workData!![0].surveyTime,
                            workData!![0].isMaintenance,
                            workData!![0].defeatsRemark,
                            workData!![0].actionTaken
                        )
                        LTU.LE("MainDashboard", "@@uploading__::" + workData!![0].id)
                    }

                }else{
                    // Nothing is left to upload, so the chain ends here: the loader is hidden, the
                    // progress stopped and the list reloaded on the main thread.
                    this@UploadDataFragment.binding.root.post {
                        this@UploadDataFragment.binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /*
	 * Dialogue boxes i.e. @dialogUploadPic
	 */
    private fun showUploadPicDialog(mContext: Context?, isUnload: Boolean, flagPhoto: Int, position: Int) {
        // Asks for one photo of the row at position; flagPhoto 1 to 3 names the field. Saving
        // stores the cropped path on that row only and does not restart the chain, so the upload
        // button has to be pressed again to continue.
        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE, "1")
        MainDashboard.handlerRefresh.sendEmptyMessage(5)
        // With the path reset, Save refuses until a new crop result arrives through
        // onActivityResult request 4.
        croppedFilePath = ""
        arrPhotoPaths.clear()
        // The progress stops because the chain now waits for the user.
        Utils.stopProgress(mContext!!)
        val binding = DialogUploadPicBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(binding.getRoot())
        bottomSheetDialog.setCancelable(true)

        if (isUnload) {
            binding.dialogTitle.setText("" + workDataUnload!![position].benefName)
            binding.dialogPhoto.setText("Photo " + flagPhoto + " is missing")
        } else {
            binding.dialogTitle.setText("" + workData!![position].benefName)
            binding.dialogPhoto.setText("Photo " + flagPhoto + " is missing")
        }

        // Tapping the preview makes it the target for the cropped image and opens the picker or
        // the chooser.
        binding.fragmentPhoto.setOnClickListener {
            imageView = binding.fragmentPhoto
            callImagePicker()
        }

        binding.dialogPhotoBtnSave.setOnClickListener {
            if (croppedFilePath != null && !croppedFilePath!!.isEmpty()) {
                if (isUnload) {
                    // For unloading rows only flags 1 and 2 write a field; any other flag just
                    // closes the sheet.
                    when (flagPhoto) {
                        1 -> {
                            workDataUnload!![position].photo1 = croppedFilePath
                            workDataUnload!![position].save()
                        }
                        2 -> {
                            workDataUnload!![position].photo2 = croppedFilePath
                            workDataUnload!![position].save()
                        }
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    when (flagPhoto) {
                        1 -> {
                            workData!![position].photo1 = croppedFilePath
                            workData!![position].save()
                        }
                        2 -> {
                            workData!![position].photo2 = croppedFilePath
                            workData!![position].save()
                        }
                        3 -> {
                            workData!![position].photo3 = croppedFilePath
                            workData!![position].save()
                        }
                    }
                    bottomSheetDialog.dismiss()
                }
            } else {
                activity!!.runOnUiThread { Utils.showToast(mContext, "Please Take Photo") }
            }
        }
        bottomSheetDialog.show()
    }

    /****************************************************************************************
	 * Method for showing empty ControllerId dialog box
	 *****************************************************************************************/
    private fun showEmptyControllerIdDialog(
        mContext: Context?,
        isUnload: Boolean,
        position: Int,
        errorText: String?
    ) {
        // Refreshes the list first, which replaces workData and workDataUnload with the pending
        // lists, then asks for a controller id for the row at position. The sheet is not
        // cancelable, so it closes only through Cancel or a successful Save.
        setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)

        viewControllerDialog = DialogEmptyControllerBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(viewControllerDialog.getRoot())
        bottomSheetDialog.setCancelable(false)

        if (isUnload) {
            viewControllerDialog.dialogTitleController.setText("" + workDataUnload!![position].benefName)
            viewControllerDialog.dialogErrorController.setText("" + errorText)
        } else {
            viewControllerDialog.dialogTitleController.setText("" + workData!![position].benefName)
            viewControllerDialog.dialogErrorController.setText("" + errorText)
        }

        // The id is entered by scanning. A tap clears the field and opens the scanner as request
        // 103, whose result onActivityResult checks and writes back here.
        viewControllerDialog.dialogAutoMultiFieldControllerId.setOnClickListener {
            viewControllerDialog.dialogAutoMultiFieldControllerId.setText("")
            val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)
            startActivityForResult(intent, 103)
            Utils.hideKeyboard(mContext)
        }

        viewControllerDialog.dialogBtnCancelController.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        viewControllerDialog.dialogBtnSaveController.setOnClickListener {
            // Save rule: the id must exist in controller_ids and must not be marked isused='1'.
            // Otherwise a toast explains why and the sheet stays open.
            if (viewControllerDialog.dialogAutoMultiFieldControllerId.getText().length > 0) {
                if (SugarRecord.findWithQuery(
                        ControllerIDDatum::class.java,
                        "select * from controller_ids where controllerid=?",
                        viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                    ).size > 0
                ) {
                    if (SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            "select * from controller_ids where isused='1' and controllerid=?",
                            viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                        ).size == 0
                    ) {
                        if (isUnload) {
                            val obj = JSONObject("" + workDataUnload!![position].surveyData)
                            val siteId = workDataUnload!![position].siteId
                            // This update runs through findWithQuery, and its result list is
                            // ignored. It marks the id used and links it to the row's site before
                            // the JSON changes.
                            SugarRecord.findWithQuery(
                                ControllerIDDatum::class.java,
                                "update controller_ids set isused='1',siteid=? where controllerid=?",
                                "" + siteId,
                                viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                            )
                            // Example: surveyData {"controller_id":""} becomes
                            // {"controller_id":"C-1002"}, since put replaces an existing key.
                            // Survey data that is not valid JSON already throws in the JSONObject
                            // constructor above.
                            obj.put("controller_id", "" + viewControllerDialog.dialogAutoMultiFieldControllerId.getText())
                            workDataUnload!![position].surveyData = obj.toString()
                            // State 0 is selected by both upload queries, so the
                            // uploadDataToserver call that follows can submit the corrected row.
                            workDataUnload!![position].isUpload = "0"
                            workDataUnload!![position].save()
                            uploadDataToserver()
                            bottomSheetDialog.dismiss()
                        } else {
                            val obj = JSONObject("" + workData!![position].surveyData)
                            val siteId = workData!![position].siteId
                            SugarRecord.findWithQuery(
                                ControllerIDDatum::class.java,
                                "update controller_ids set isused='1',siteid=? where controllerid=?",
                                "" + siteId,
                                viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                            )
                            obj.put("controller_id", "" + viewControllerDialog.dialogAutoMultiFieldControllerId.getText())
                            workData!![position].surveyData = obj.toString()
                            workData!![position].isUpload = "0"
                            workData!![position].save()
                            uploadDataToserver()
                            bottomSheetDialog.dismiss()
                        }
                    } else {
                        activity!!.runOnUiThread {
                            Utils.showToast(
                                mContext,
                                "Controller Id is already used."
                            )
                        }
                    }
                } else {
                    activity!!.runOnUiThread {
                        Utils.showToast(
                            mContext,
                            "Controller Id not found."
                        )
                    }
                }
            } else {
                activity!!.runOnUiThread {
                    Utils.showToast(
                        mContext,
                        "Please Enter Controller Id"
                    )
                }
            }
        }
        bottomSheetDialog.show()
    }

    /****************************************************************************************
	 * Method for showing empty pumpId dialog box
	 *****************************************************************************************/
    private fun showEmptyPumpIdDialog(mContext: Context?, isUnload: Boolean, position: Int, errorText: String?) {
        // Same flow as the controller dialog, but for a pump id. The scanner opens only when the
        // camera permission is granted, and Save is handled by showEmptyPumpIdDialogClick.
        setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)

        viewPumpDialog = DialogEmptyPumpBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(viewPumpDialog.getRoot())
        bottomSheetDialog.setCancelable(false)

        if (isUnload) {
            viewPumpDialog.dialogTitlePump.setText("" + workDataUnload!![position].benefName)
            viewPumpDialog.dialogErrorPump.setText("" + errorText)
        } else {
            viewPumpDialog.dialogTitlePump.setText("" + workData!![position].benefName)
            viewPumpDialog.dialogErrorPump.setText("" + errorText)
        }

        viewPumpDialog.dialogAutoMultiFieldPumpId.setOnClickListener {
            // With the camera permission denied, only a toast is shown and the scanner does not
            // start.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                val perm = resources.getString(R.string.str_camera_permiss)
                Utils.showToast(mContext, perm)
            } else {
                viewPumpDialog.dialogAutoMultiFieldPumpId.setText("")
                val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext)
            }
        }

        viewPumpDialog.dialogBtnCancelPump.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        viewPumpDialog.dialogBtnSavePump.setOnClickListener {
            // Saving is handed to showEmptyPumpIdDialogClick, together with the dialog so it
            // can dismiss it and the clicked view.
            showEmptyPumpIdDialogClick(
                this@UploadDataFragment,
                isUnload,
                position,
                bottomSheetDialog,
                mContext,
                it
            )
        }

        bottomSheetDialog.show()
    }

    /**
     * Checks the typed or scanned pump id against pump_ids: it must exist and must not be marked
     * isused='1'. On success it marks the id used for the row's site, writes pump_id into the
     * survey JSON, resets the row to 0, restarts the chain and closes the sheet; on failure a
     * toast explains why.
     */
    private fun showEmptyPumpIdDialogClick(
        fragment: UploadDataFragment,
        isUnload: Boolean,
        position: Int,
        dialog: BottomSheetDialog,
        context: Context,
        it: View?
    ) {
        if (viewPumpDialog.dialogAutoMultiFieldPumpId.text.isNotEmpty()) {
            // The text is bound as a query argument, so its characters are matched literally.
            if ((SugarRecord.findWithQuery(PumpIdDatum::class.java, "select * from pump_ids where pumpid=?", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}").size) > 0) {
                if ((SugarRecord.findWithQuery(
                        PumpIdDatum::class.java,
                        "select * from pump_ids where isused='1' and pumpid=?",
                        "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                    ).size) == 0
                ) {
                    if (isUnload) {
                        // Example: {"pump_id":"","controller_id":"C1"} becomes
                        // {"pump_id":"PMP-42","controller_id":"C1"}; other keys are kept.
                        val jObject = JSONObject("""${workDataUnload!![position].surveyData}""")
                        val pid = workDataUnload!![position].siteId
                        SugarRecord.findWithQuery(
                            PumpIdDatum::class.java,
                            "update pump_ids set isused='1',siteid=? where pumpid=?",
                            "$pid",
                            "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                        )
                        jObject.put("pump_id", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}")
                        workDataUnload!![position].surveyData = jObject.toString()
                        workDataUnload!![position].isUpload = "0"
                        workDataUnload!![position].save()
                        uploadDataToserver()
                        dialog.dismiss()
                    } else {
                        val jObject = JSONObject("""${workData!![position].surveyData}""")
                        val pid = workData!![position].siteId
                        SugarRecord.findWithQuery(
                            PumpIdDatum::class.java,
                            "update pump_ids set isused='1',siteid=? where pumpid=?",
                            "$pid",
                            "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                        )
                        jObject.put("pump_id", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}")
                        workData!![position].surveyData = jObject.toString()
                        workData!![position].isUpload = "0"
                        workData!![position].save()
                        uploadDataToserver()
                        dialog.dismiss()
                    }
                } else {
                    activity!!.runOnUiThread(Runnable {
                        Utils.showToast(context, "Pump Id is already used.")
                    })
                }
            } else {
                activity!!.runOnUiThread(Runnable {
                    Utils.showToast(context, "Pump Id not found.")
                })
            }
        } else {
            activity!!.runOnUiThread(Runnable {
                Utils.showToast(context, "Please Enter Pump Id")
            })
        }
    }

    /**
     * Asks for an IMEI number for the row at position after refreshing the list. No local table is
     * consulted: any non-empty text is written to imei_no in the survey JSON, the row is reset to
     * 0 and the chain restarts. Scans return as request 104, which accepts digits only.
     */
    private fun showEmptyIMEIDialog(
        mContext: Context?,
        isUnload: Boolean,
        position: Int,
        error: String
    ) {
        this.setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)
        viewImeiDialog = DialogEmptyImeiBinding.inflate(layoutInflater)
        val emptyIMEIDialog = BottomSheetDialog(mContext)
        emptyIMEIDialog.setContentView(viewImeiDialog.root)
        emptyIMEIDialog.setCancelable(false)

        if (isUnload) {
            viewImeiDialog.dialogTitleIMEI.text = "" + workDataUnload!![position].benefName
            viewImeiDialog.dialogErrorIMEI.text = "" + error

        } else {
            viewImeiDialog.dialogTitleIMEI.text = "" + workData!![position].benefName
            viewImeiDialog.dialogErrorIMEI.text = "" + error
        }
        viewImeiDialog.dialogAutoMultiFieldIMEINo.setOnClickListener {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext, "${resources.getString(R.string.str_camera_permiss)}")
                // With the permission denied, the listener returns and leaves the field untouched.
                return@setOnClickListener
            }
            viewImeiDialog.dialogAutoMultiFieldIMEINo.setText("")
            val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)

            startActivityForResult(intent, 104)
            Utils.hideKeyboard(mContext)
        }
        viewImeiDialog.dialogBtnCancelIMEI.setOnClickListener {
            emptyIMEIDialog.dismiss()
        }
        viewImeiDialog.dialogBtnSaveIMEI.setOnClickListener {
            if (viewImeiDialog.dialogAutoMultiFieldIMEINo.text.isNotEmpty()) {
                if (isUnload) {
                    val jObject = JSONObject("""${workDataUnload!![position].surveyData}""")
                    jObject.put("imei_no", "${viewImeiDialog.dialogAutoMultiFieldIMEINo.text}")
                    workDataUnload!![position].surveyData = jObject.toString()
                    workDataUnload!![position].isUpload = "0"
                    workDataUnload!![position].save()
                    uploadDataToserver()
                    emptyIMEIDialog.dismiss()
                } else {
                    val jObject = JSONObject("""${workData!![position].surveyData}""")
                    jObject.put("imei_no", "${viewImeiDialog.dialogAutoMultiFieldIMEINo.text}")
                    workData!![position].surveyData = jObject.toString()
                    workData!![position].isUpload = "0"
                    workData!![position].save()
                    uploadDataToserver()
                    emptyIMEIDialog.dismiss()
                }

            } else {
                activity!!.runOnUiThread { Utils.showToast(mContext, "Please Enter IMEI No") }

            }
        }
        emptyIMEIDialog.show()
    }

    /**
     * From Android 12 (API 31) on, the app's own chooser is used. Older versions open the file
     * picker with camera support, one item at most and arrPhotoPaths preselected, and
     * onActivityResult handles request 233 with the SELECTED_PHOTOS list.
     */
    private fun callImagePicker() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            selectImage(mContext)
        } else {
            try {
                FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(arrPhotoPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableVideoPicker(false)
                    .enableCameraSupport(true)
                    .showGifs(false)
                    .showFolderView(true)
                    .enableImagePicker(true)
                    .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .pickPhoto(this)
            } catch (e: Exception) {
                e.printStackTrace()
                LTU.TOAST_L(mContext, "couldn't open your camera")
            }
        }
    }

    /**
     * Offers camera, gallery or cancel. The camera writes to a new file exposed through the
     * FileProvider authority and returns under TAKE_PHOTO_CODE. The gallery uses ACTION_PICK on
     * external images and returns under request 1. Both results then go to ImageCropActivity under
     * request 4.
     */
    fun selectImage(context: Context?) {
        val options =
            arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your profile picture")
        builder.setItems(
            options
        ) { dialog, item ->
            if (options[item] == "Take Photo") {
                if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    Utils.showToast(
                        mContext!!,
                        "${resources.getString(R.string.str_camera_permiss)}"
                    )
                    dialog.dismiss()
                }
                // Example: with dir ending in Camera_<millis> and count becoming 2, the file is
                // Camera_<millis>2.jpg in the Images directory.
                count++
                val file: File
                try {
                    file = File(dir + count + ".jpg")
                    try {
                        file.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The camera app writes through a content uri, so the file is exposed via the
                    // provider; requireNonNull throws if mContext is null.
                    outputFileUri = Objects.requireNonNull<Context>(mContext).let {
                        FileProvider.getUriForFile(
                            it,
                            "com.eltevel.kusum_siteengineer.provider",
                            file
                        )
                    }

                    val intent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    startActivityForResult(intent, TAKE_PHOTO_CODE)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (options[item] == "Choose from Gallery") {
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(pickPhoto, 1)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Asks for one signature of the row at position: flagPhoto 4 is the beneficiary's and 5 the
     * officer's. Save and Clear start disabled until the pad reports a stroke. Saving writes a
     * JPEG and stores its path but does not restart the chain.
     */
    private fun showSignatureDialog(
        mContext: Context?,
        isUnload: Boolean,
        flagPhoto: Int,
        position: Int
    ) {
        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE, "1")
        MainDashboard.handlerRefresh.sendEmptyMessage(5)
        croppedFilePath = ""
        Utils.stopProgress(mContext!!)
        val viewDialogSignature: DialogUploadSignatureBinding =
            DialogUploadSignatureBinding.inflate(layoutInflater)
        val dialogSignature = BottomSheetDialog(mContext)
        dialogSignature.setContentView(viewDialogSignature.root)
        dialogSignature.setCancelable(true)
        viewDialogSignature.dialogSignatureBtnSave.isEnabled = false
        viewDialogSignature.dialogSignatureBtnClear.isEnabled = false

        if (isUnload) {
            viewDialogSignature.dialogTitle.text = "" + workDataUnload!![position].benefName
            if (flagPhoto == 4) {
                viewDialogSignature.dialogSignature.text = "Benf Sign is Not Available"
            } else {
                viewDialogSignature.dialogSignature.text = "Officer Sign is Not Available"
            }
        } else {
            // Survey rows are always labelled as lacking the officer signature, whatever the flag.
            viewDialogSignature.dialogTitle.text = "" + workData!![position].benefName
            viewDialogSignature.dialogSignature.text = "Officer Sign is Not Available"
        }
        viewDialogSignature.dialogSignatureBtnSave.setOnClickListener {
            this.onSignatureSave(
                viewDialogSignature,
                this,
                mContext,
                isUnload,
                flagPhoto,
                position,
                dialogSignature,
                it
            )
        }
        viewDialogSignature.dialogSignatureBtnClear.setOnClickListener {
            viewDialogSignature.dialogSignatureSignaturePad.clear()
        }

        // Save and clear are only usable once something has been drawn on the pad
        viewDialogSignature.dialogSignatureSignaturePad.setOnSignedListener(object :
            SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }

            override fun onSigned() {
                viewDialogSignature.dialogSignatureBtnSave.isEnabled = true
                viewDialogSignature.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                viewDialogSignature.dialogSignatureBtnSave.isEnabled = false
                viewDialogSignature.dialogSignatureBtnClear.isEnabled = false
            }
        })

        dialogSignature.show()

    }

    // Saves the drawn signature, or asks the user to sign when the pad is empty
    private fun onSignatureSave(
        bindingDialog: DialogUploadSignatureBinding, activity: UploadDataFragment, mContext: Context?, isUnLoad : Boolean, flagPhoto: Int, position: Int, bottomSheetDialog: BottomSheetDialog, view: View?
    ) {
        val imgSignBitmap = bindingDialog.dialogSignatureSignaturePad.signatureBitmap
        if (imgSignBitmap == null) {
            activity.activity!!.runOnUiThread {
                Utils.showToast(
                    mContext,
                    "Please Take Signature"
                )
            }
        }
        else{
            // saveFile is called on the fragment passed in as activity, which the Save listener
            // sets to this same fragment.
            activity.saveFile(mContext, imgSignBitmap, isUnLoad, flagPhoto, position)
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 40 to Images/sign_<millis>.JPEG and records that path.
     * Flag 4 sets benefSign on unloading rows and flag 5 sets officerSign on either kind; other
     * combinations only write the file. The row is saved before the stream is flushed and closed.
     */
    private fun saveFile(mContext: Context?, imgSignBitmap: Bitmap?, isUnLoad: Boolean, flagPhoto: Int, position: Int) {
        croppedFilePath = ""
        val sdf = SimpleDateFormat("dd-MM-yyyy-hh-mm-ss")
        val currentDate = sdf.format(Date())
        croppedFilePath = getCacheDirectory(mContext).toString() + "/sign_" + "" + System.currentTimeMillis() + ".JPEG"

        val mFileTemp = File(croppedFilePath)

        try {
            val out = FileOutputStream(mFileTemp)
            try {
                imgSignBitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, out)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LTU.LE("croppedFilePath@", croppedFilePath!!)
            if(isUnLoad){
                if(flagPhoto == 4){
                    workDataUnload!![position].benefSign = croppedFilePath
                    workDataUnload!![position].save()
                }
                else if ( flagPhoto == 5 ){
                    workDataUnload!![position].officerSign = croppedFilePath
                    workDataUnload!![position].save()
                }
            }
            else{
                if ( flagPhoto == 5 ){
                    workData!![position].officerSign = croppedFilePath
                    workData!![position].save()
                }
            }
            out.flush()
            out.close()

            LTU.LE(TAG, ":@:finish::")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheDirectory(applicationContext: Context?): File {
        val cw = ContextWrapper(applicationContext)
        val appCacheDir = cw.getDir("Images", Context.MODE_PRIVATE)
        val appCacheDirPath = File("" + appCacheDir)

        LTU.LE("DirectoryImagePath==", "$appCacheDir===appCacheDir=$appCacheDirPath")

        return appCacheDirPath
    }

    /**
     * Shows the record's panel ids one per row and lets the user rescan those named in
     * pannelErrorIds. Each rescan replaces an entry of strArrayPannel through request 105. Save
     * writes the joined list back as panel_id in both the record and site_info, marks every listed
     * panel used for the site, resets the row to 0 and restarts the chain.
     */
    @SuppressLint("SetTextI18n")
    private fun showEmptyPannelNoDialog(mContext: Context?, isUnLoad: Boolean, position: Int, pannelErrorIds: String) {
        setSurveyListAdapter("")
        var surveyData1  = ""

        Utils.stopProgress(mContext!!)

        val binding = DialogEmptyPanelBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCancelable(false)

        try {
            if(isUnLoad) {
                binding.dialogTitlePump.setText("" + workDataUnload!![position].benefName)
                binding.dialogErrorPump.setText("" + pannelErrorIds)

                // If this fails, surveyData1 stays empty; the JSON parse below then fails into its
                // catch and no panel rows are added.
                surveyData1 = workDataUnload!![position].surveyData!!
            }
            else{
                binding.dialogTitlePump.setText("" + workData!![position].benefName)
                binding.dialogErrorPump.setText("" + pannelErrorIds)

                surveyData1 = workData!![position].surveyData!!
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }

        try {
            val jsonObjectJunction = JSONObject(surveyData1)

            try {
                val pannelIdsNew = "" + jsonObjectJunction.get("panel_id")
                // Example: "P1,P2," splits into P1, P2 and an empty string. The empty entry gets
                // no row but stays in the array.
                strArrayPannel = pannelIdsNew.split(",".toRegex()).toTypedArray()
                val countPannel = strArrayPannel!!.size

                // Panels named in the error text are shown red and can be rescanned
                for (posAddPannel in 0 until countPannel) {
                    if (strArrayPannel!![posAddPannel].isNotEmpty()) {
                        try {
                            // The label drops ; , . and ' and is trimmed, while the comparison
                            // below uses the raw entry.
                            val nameSt = "" + strArrayPannel!![posAddPannel].replace(";", "").replace(
                                ",",
                                ""
                            ).replace(".", "").replace("'", "")

                            val view = LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_content_panel, null)

                            val textViewPanelNo =
                                view.findViewById<View>(R.id.dialogAutoMultiFieldpanelId) as TextView
                            val imageViewScan = view.findViewById<ImageView>(R.id.imageViewScan)
                            val tipPanel = view.findViewById<TextView>(R.id.tipPanel)

                            textViewPanelNo.text=nameSt.trim()
                            binding.linearLayoutPannelAdd.addView(view)

                            // contains is a substring test, so error text "P12" also marks a panel
                            // "P1" for rescanning.
                            if (pannelErrorIds.contains(strArrayPannel!![posAddPannel]) ) {
                                textViewPanelNo.setTextColor(resources.getColor(R.color.colorGraphRed))
                                imageViewScan.visibility = View.VISIBLE
                                tipPanel.visibility = View.VISIBLE

                                textViewPanelNo.setOnClickListener{
                                    // Both the label and the scan icon record which entry and
                                    // which label the next request-105 result updates.
                                    positionArrayPanel = posAddPannel
                                    textViewClickedPannelId = textViewPanelNo
                                    startActivityForResult(Intent(mContext, ZxingBarcodeScannerActivity::class.java), 105)
                                    Utils.hideKeyboard(mContext)
                                }

                                imageViewScan.setOnClickListener{
                                    positionArrayPanel = posAddPannel
                                    textViewClickedPannelId = textViewPanelNo
                                    startActivityForResult(Intent(mContext, ZxingBarcodeScannerActivity::class.java), 105)
                                    Utils.hideKeyboard(mContext)
                                }
                            }
                            else{
                                textViewPanelNo.setTextColor(resources.getColor(R.color.colorGreen))
                                imageViewScan.visibility = View.GONE
                                tipPanel.visibility = View.GONE

                                textViewPanelNo.setOnClickListener(null)
                                imageViewScan.setOnClickListener(null)
                            }
                        }
                        catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e : Exception){
                e.printStackTrace()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        binding.dialogBtnCancelPump.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        binding.dialogBtnSavePump.setOnClickListener {
            if(isUnLoad) {
                val aa = workDataUnload!![position].surveyData
                val jsonObject = JSONObject("" + aa)
                // TextUtils.join restores the comma form; for example, ["P1","P9",""] becomes
                // "P1,P9,".
                jsonObject.put("panel_id", "" + TextUtils.join(",", strArrayPannel!!))

                val jsonObjectString = jsonObject.toString()
                val siteID = workDataUnload!![position].siteId
                // The new survey JSON is also written to site_info for the record's site, through
                // an update issued via findWithQuery.
                SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "update site_info set SURVEY_DATA=? where site_id=?",
                    jsonObjectString, siteID.toString()
                )
                var countPannelA = strArrayPannel!!.size
                // Every non-empty panel, changed or not, is marked used and linked to the site.
                for (posAddPannelA in 0 until countPannelA) {
                    if (strArrayPannel!![posAddPannelA].isNotEmpty()) {
                        val pannelId = strArrayPannel!![posAddPannelA]
                        val siteIdA = workDataUnload!![position].siteId
                        SugarRecord.findWithQuery(
                            PannelDatum::class.java,
                            "update panel_ids set isused='1',siteid=? where panelid=?",
                            siteIdA.toString(), pannelId
                        )
                    }
                }
                Log.e("JSONPUTPANELL==", "" + jsonObject)
                workDataUnload!![position].surveyData = jsonObject.toString()
                workDataUnload!![position].isUpload = "0"
                workDataUnload!![position].save()
                uploadDataToserver()
                bottomSheetDialog.dismiss()
            }
            else{
                val aa = workData!![position].surveyData
                val jsonObject = JSONObject("" + aa)
                jsonObject.put("panel_id", "" + TextUtils.join(",", strArrayPannel!!))

                val jsonObjectString = jsonObject.toString()
                val siteID = workData!![position].siteId
                SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "update site_info set SURVEY_DATA=? where site_id=?",
                    jsonObjectString, siteID.toString()
                )
                var countPannelA = strArrayPannel!!.size
                for (posAddPannelA in 0 until countPannelA) {
                    if (strArrayPannel!![posAddPannelA].isNotEmpty()) {
                        val pannelId = strArrayPannel!![posAddPannelA]
                        val siteIdA = workData!![position].siteId
                        SugarRecord.findWithQuery(
                            PannelDatum::class.java,
                            "update panel_ids set isused='1',siteid=? where panelid=?",
                            siteIdA.toString(), pannelId
                        )
                    }
                }
                Log.e("JSONPUTPANELL==", "" + jsonObject)
                workData!![position].surveyData = jsonObject.toString()
                workData!![position].isUpload = "0"
                workData!![position].save()
                uploadDataToserver()
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.show()
    }

    // Activity-result handling for the upload screen: routes camera, gallery, crop and
    // barcode-scan results and validates the scanned IDs.
    fun hasSpecialCharacters(input: String): Boolean {
        // True when any character falls outside A–Z, a–z and 0–9; for example, "AB-12" is true
        // because of the hyphen, while "AB12" is false.
        val pattern = Regex("[^a-zA-Z0-9]")
        return pattern.containsMatchIn(input)
    }

    /**
     * Routes results by request code: 233 file picker, 0 camera thumbnail, TAKE_PHOTO_CODE camera
     * file, 1 gallery, 4 crop, 102 pump scan, 103 controller scan, 104 IMEI scan, 105 panel scan.
     * Image results from 233, 0, TAKE_PHOTO_CODE and 1 are all sent to ImageCropActivity as
     * request 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "onactivty:" + requestCode + "," + resultCode)
        if (requestCode == 233) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The loop leaves only the last path of the list in strSavedPath.
                    val sarrPhotoPaths = data!!.getStringArrayListExtra("SELECTED_PHOTOS")
                    val len = sarrPhotoPaths!!.size
                    var strSavedPath = ""
                    for (i in 0 until len) {
                        val paths = data.getStringArrayListExtra("SELECTED_PHOTOS")
                        Log.e("paths", paths!![i])
                        strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")!![i].toString()
                    }
                    LTU.LE(TAG, "sarrPhotoPaths: " + arrPhotoPaths)
                    LTU.LE(TAG, "@strSavedPath:" + strSavedPath)
                    // The extension test matches substrings, so "img.jpg" and "IMG.JPEG" go on to
                    // cropping. A path such as "pic.webp" is only stored in arrPhotoPaths, and no
                    // crop starts.
                    if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(
                            ".jpeg"
                        )
                        && !strSavedPath.contains(".JPG") && !strSavedPath.contains(".JPEG")
                    ) {
                        LTU.LE(TAG, "@strSavedPath:else")
                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(
                            data.getStringArrayListExtra(
                                "SELECTED_PHOTOS"
                            )!!
                        )
                    } else {
                        LTU.LE(TAG, "@strSavedPath:in")
                        val intent = Intent(mContext, ImageCropActivity::class.java)
                        intent.data = Uri.fromFile(File(strSavedPath))
                        startActivityForResult(intent, 4)
                    }
                }

                Activity.RESULT_CANCELED -> {
                    LTU.LE(TAG, "cancel cature")
                }

                else -> {}
            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // Request 0 expects a thumbnail Bitmap under the "data" extra; getImageUri inserts
                // it into the image store to get a uri for cropping.
                val photo = data!!.extras!!["data"] as Bitmap?
                uriProfile = getImageUri(mContext!!, photo!!)
                val intent1 = Intent(mContext, ImageCropActivity::class.java)
                intent1.data = uriProfile
                startActivityForResult(intent1, 4)
            }
        }
        else if (requestCode == TAKE_PHOTO_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With no preview bitmap in the result, the photo is read from outputFileUri, the
                // file the camera was asked to write to.
                if (data?.extras?.get("data") != null) {
                    val photo = data.extras!!["data"] as Bitmap?
                    val uri = getImageUri(mContext!!, photo!!)!!
                    val intent = Intent(mContext, ImageCropActivity::class.java)
                    intent.data = uri
                    startActivityForResult(intent, 4)
                } else {
                    val intent = Intent(mContext, ImageCropActivity::class.java)
                    intent.data = outputFileUri
                    startActivityForResult(intent, 4)
                 }
            }
        }
        else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A cancelled pick comes back without a result and changes nothing.
            uriProfile = data!!.data
            val intent = Intent(mContext, ImageCropActivity::class.java)
            intent.data = uriProfile
            startActivityForResult(intent, 4)
        } else if (requestCode == 4) {
            // The crop result is read from the value stored under ACU.CROP_IMAGE_PATH, not from
            // data, and resultCode is not checked. An empty value leaves arrPhotoPaths unchanged.
            croppedFilePath = ACU.MySP.getSPString(
                mContext!!, ACU.CROP_IMAGE_PATH,
                ""
            )
            if (croppedFilePath != "") {
                arrPhotoPaths.add(croppedFilePath!!)
            }
            Log.d("croppedFilePath@@@", "$croppedFilePath")
            // BitmapFactory.decodeFile returns null when the path cannot be decoded.
            val myBitmap = BitmapFactory.decodeFile(croppedFilePath)
            Utils.loadImage(mContext!!, myBitmap, imageView)
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                // The scanner's text arrives under the "status" extra. With no extras, barcode is
                // null and barcode!! throws.
                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }
                // Pump ids must pass isValidPanel (letters, digits and hyphens only): "PMP-0042"
                // passes, while "PMP 42" fails and reopens the scanner.
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_pump_id))
                } else if (isValidPanel(barcode)) {
                    viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText(barcode.toString())
                    val select_query =
                        "select * from pump_ids  where  isused='1' and pumpid=?"
                    val pumpIdDatumListRegistered =
                        SugarRecord.findWithQuery(PumpIdDatum::class.java, select_query, barcode)

                    // An id already marked used is cleared and the scanner reopens. An id not
                    // found with isused='0' is handled the same way with a different message. A
                    // free id stays in the field.
                    if (pumpIdDatumListRegistered.size >= 1) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_valid_pump_id)
                        )
                        viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 102
                        )
                        Utils.hideKeyboard(mContext!!)
                    } else {
                        val select_query1 =
                            "select * from pump_ids  where  isused='0' and pumpid=?"
                        val pumpIdDatumList =
                            SugarRecord.findWithQuery(PumpIdDatum::class.java, select_query1, barcode)

                        if (pumpIdDatumList.size == 0) {
                            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                            viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 102
                            )
                            Utils.hideKeyboard(mContext!!)
                        }
                    }
                } else {
                    viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                    LTU.TIS(mContext, TAG, resources.getString(R.string.scan_valid_pump))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 102
                    )
                    Utils.hideKeyboard(mContext!!)
                }


            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }

                // Same rules as the pump scan; after each rescan the method returns early, so a
                // rejected id never stays in the field.
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_controller_id))
                } else if (!isValidPanel(barcode)) {
                    LTU.TIS(mContext, TAG, resources.getString(R.string.scan_valid_controller))
                    viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 103
                    )
                    Utils.hideKeyboard(mContext!!)
                } else {
                    viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText(barcode.toString())
                    val select_query =
                        "select * from controller_ids  where  isused='1' and controllerid=?"

                    val controllerIDsListRegi =
                        SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            select_query, barcode
                        )


                    if (controllerIDsListRegi.size >= 1) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_valid_controller_id)
                        )
                        viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 103
                        )
                        Utils.hideKeyboard(mContext!!)
                        return
                    }

                    val select_query1 =
                        "select * from controller_ids  where  isused='0' and controllerid=?"
                    val controllerIDsList =
                        SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            select_query1, barcode
                        )

                    if (controllerIDsList.size == 0) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_id)
                        )
                        viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 103
                        )
                        Utils.hideKeyboard(mContext!!)
                        return
                    }
                }


            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }

                if (barcode!!.matches("\\d+".toRegex())) { // digits only
                    viewImeiDialog!!.dialogAutoMultiFieldIMEINo.setText(barcode.toString())
                } else {
                    // Example: "3567 8901" contains a space and triggers a rescan, while
                    // "356789012345678" is accepted.
                    viewImeiDialog!!.dialogAutoMultiFieldIMEINo.setText("")
                    Utils.showToast(mContext!!, getString(R.string.scan_valid_imei))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 104
                    )
                    Utils.hideKeyboard(mContext!!)
                }


            }
        } else if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_panel_id))
                } else if (!isValidPanel(barcode.toString())) {
                    LTU.TIS(mContext, TAG, getString(R.string.scan_valid_panel))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 105
                    )
                    Utils.hideKeyboard(mContext!!)
                } else {
                    // Panel rule: the id must pass isValidPanel and be found with isused='0'. Only
                    // then is the label updated, and the array entry is replaced unless the array
                    // already holds that id.
                    val panelNumberListCount = SugarRecord.findWithQuery(
                        PannelDatum::class.java,
                        "SELECT * FROM  panel_ids where isused='0' and PANELID=?",
                        barcode
                    )!!.size
                    if (panelNumberListCount > 0) {
                        textViewClickedPannelId!!.text = barcode.toString()
                        textViewClickedPannelId!!.setTextColor(resources.getColor(R.color.colorGreen))
                        if (strArrayPannel!!.contains(barcode.toString())) {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_exist
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            // Example: array ["P1","P2"], row 1 tapped, and free scan "P9" give
                            // ["P1","P9"], which the dialog's Save joins into "P1,P9".
                            strArrayPannel!![positionArrayPanel] = "$barcode"
                        }
                    } else {
                        // For an unregistered id, one already in the array gets the duplicate
                        // message and any other gets the not-registered message; both reopen the
                        // scanner.
                        if (strArrayPannel!!.contains(barcode)) {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_exist
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_no_regi
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        }
                    }
                }


            }
        }
    }

    /**
     * Accepts one or more letters, digits or hyphens and nothing else; the empty string fails.
     */
    fun isValidPanel(input: String): Boolean {
        var pattern = Regex("^[a-zA-Z0-9-]+$")
        var flag = pattern.matches(input)
        return flag
    }

    /**
     * The scheme list callbacks only stop the progress on this screen.
     */
    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
        Utils.stopProgress(mContext)
    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
    }

/**
 * Inserts the bitmap into the device image store under the title "Title" and returns the parsed
 * uri string; each call adds a new image there.
 */
fun getImageUri(context: Context, inImage: Bitmap): Uri? {
    val bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path= MediaStore.Images.Media.insertImage(
        context.contentResolver,
        inImage,
        "Title",
        null
    )
    return Uri.parse(path)
}

/**
 * After confirmation, deletes a survey row by marking it. Its pump, controller and panel ids are
 * freed, is_upload becomes 6, which neither list query selects, and the list reloads. position
 * indexes workData as the survey adapter shows it.
 */
override fun onClickCompleteView(position: Int) {
    val builder = AlertDialog.Builder(mContext!!)
    builder.setCancelable(true)
    builder.setTitle("Permission..!")
    builder.setMessage("Are you sure to delete this survey")
    builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            // The position is one of the survey list's, so the survey row is the one deleted.
            Log.e("surveyDataworkData==", "" + workData!!.get(position).surveyData)

            resetUsedIds(workData!!.get(position).surveyData!!,workData!!.get(position).siteId!!)

            workData!!.get(position).isUpload="6"
            workData!!.get(position).save()
            workData!!.removeAt(position)
        setSurveyListAdapter("")

    }
    val ad = builder.create()
    ad.show()

}

    /**
     * After confirmation, deletes an unloading row. It frees the row's ids and sets the row to 6.
     * It also sets the first survey row of the same site to 6 with its ids freed, and resets that
     * site's site_info to empty survey data, isUnloading "N", surveyStatus "1" and benfStatus "0".
     */
    override fun onClickUnloadView(position: Int) {
        val builder = AlertDialog.Builder(mContext!!)
        builder.setCancelable(true)
        builder.setTitle("Permission..!")
        builder.setMessage("Are you sure to delete this survey")
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            if (workDataUnload!!.size>0){
                Log.e("surveyDataworkDataUnload==", "" + workDataUnload!!.get(position).surveyData)

                resetUsedIds(
                    workDataUnload!!.get(position).surveyData!!,
                    workDataUnload!!.get(position).siteId!!
                )
                workDataUnload!!.get(position).isUpload = "6"
                workDataUnload!!.get(position).save()
                // siteId is read before removeAt, so the later lookups still know the site.
                val siteId=workDataUnload!!.get(position).siteId!!
                workDataUnload!!.removeAt(position)

                var surveyDatum = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where SITE_ID=?",
                    siteId
                )
                // Only the first survey row found for the site is reset.
                if (surveyDatum!!.size!= 0){

                    resetUsedIds(
                        surveyDatum!!.get(0)!!.surveyData!!,
                        siteId
                    )
                    surveyDatum!!.get(0).isUpload = "6"
                    surveyDatum!!.get(0).save()
                }



                // A missing site_info row throws at get(0) and is only printed; the unloading
                // delete has already been saved by then.
                try {

                    var siteData =
                        SugarRecord.findWithQuery(
                            SiteDatum::class.java,
                            "SELECT * FROM site_info where site_id=?",
                            siteId
                        )
                    siteData!!.get(0)!!.surveyData = ""
                    siteData!!.get(0)!!.isUnloading = "N"
                    siteData!!.get(0)!!.surveyStatus = "1"
                    siteData!!.get(0)!!.benfStatus = "0"
                    siteData!!.get(0)!!.save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else{
                // With workDataUnload empty, the position is applied to workData instead.
                Log.e("surveyDataworkData==", "" + workData!!.get(position).surveyData)

                resetUsedIds(
                    workData!!.get(position).surveyData!!,
                    workData!!.get(position).siteId!!
                )
                workData!!.get(position).isUpload = "6"
                workData!!.get(position).save()
                workData!!.removeAt(position)
            }
            setSurveyListAdapter("")

        }
        val ad = builder.create()
        ad.show()
    }

    /**
     * Frees the pump, controller and panel ids named in a record's survey JSON by setting
     * isused='0' and siteid='0'. Each id has ; , . and ' removed and is trimmed, so "PMP-42."
     * becomes "PMP-42" and a quote cannot end the quoted SQL literal. A missing pump_id or
     * controller_id key makes get throw and skips everything after it; panel failures are caught
     * per id.
     */
    fun resetUsedIds(surveyData: String, siteId: String){
        try {
            val jsonObject = JSONObject("" + surveyData)
            val pumpid = jsonObject.get("pump_id").toString().replace(";", "").replace(",", "")
                .replace(".", "").replace("'", "").trim()



            SugarRecord.findWithQuery(
                PumpIdDatum::class.java,
                "update pump_ids set isused='0',siteid='0' where pumpid='" + pumpid + "'"
            )

            val controllerid = jsonObject.get("controller_id").toString().replace(";", "").replace(",", "")
                .replace(".", "").replace("'", "").trim()



            SugarRecord.findWithQuery(
                ControllerIDDatum::class.java,
                "update controller_ids set isused='0',siteid='0' where controllerid='" + controllerid + "'"
            )

            try {
                val panelid =
                    ("" + jsonObject.get("panel_id")).split(",".toRegex())
                        .toTypedArray()



                // Example: "P1,P2," gives P1, P2 and an empty string, and the empty one is
                // skipped.
                for (s in panelid) {
                    if (s.length>0) {


                        try {

                            val panel = s.replace(";", "").replace(",", "")
                                .replace(".", "").replace("'", "").trim()



                            SugarRecord.findWithQuery(
                                PannelDatum::class.java,
                                "update panel_ids set isused='0',siteid='0' where panelid='" + panel + "'"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e:Exception){
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adapter callback with no action on this screen.
     */
    override fun onClickView(position: Int, s: String) {
    }


    /**
     * District, grievance, scheme-id and grievance-submit callbacks from the presenter interface
     * do nothing here.
     */
    override fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onDistrictVillageListSuccess(
        pid: Int,
        mDistrictVillageListModel: DistrictVillageListModel
    ) {
    }

    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
    }

    override fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
    }

    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel) {
    }

}
