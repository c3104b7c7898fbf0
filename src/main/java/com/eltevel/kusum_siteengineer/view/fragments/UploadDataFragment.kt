package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyTitleListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyControllerBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyImeiBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyPumpBinding
import com.eltevel.kusum_siteengineer.databinding.FragmentUploadDataListBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListPresenter
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import java.io.File

/**
 * Screen listing submitted work and unloading entries; it is the view for the submit-work
 * presenter and receives row clicks from the three list adapters.
 */
class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView, BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener,CompletedUnloadListAdapter.IOnClickListener {

    lateinit var binding: FragmentUploadDataListBinding
    lateinit var textViewClickedPannelId: TextView
    lateinit var viewControllerDialog: DialogEmptyControllerBinding
    lateinit var viewPumpDialog: DialogEmptyPumpBinding
    lateinit var viewImeiDialog: DialogEmptyImeiBinding
    var count: Int=0
    var positionArrayPanel: Int = 0
    lateinit var strArrayPannel: Array<String>
    var outputFileUri: Uri? = null
    var siteInfoData: List<SiteDatum>? = null
    private var uriProfile: Uri? = null
    private var croppedFilePath: String? = null
    private var flagPhoto: Int? = null
    private var imageView: ImageView? = null
    private var arrDistrict: List<District>? = null
    private var arrTaluka: List<Taluka>? = null
    private var arrVillage: List<Village>? = null
    private var district_id : String = "0"
    private var taluka_id : String = "0"
    private var village_id : String = "0"
    var dir: String = ""
    internal var TAG = "SurveyListFragment"
    private var mBenfSurveyListAdapter: CompletedWorkListAdapter? = null
    private var mUnloadBenfSurveyListAdapter: CompletedUnloadListAdapter? = null
    private var mBenfSurveyTitleListAdapter: BenfSurveyTitleListAdapter? = null
    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    private var workData: List<SubmittedSurveyData>? = null
    private var workDataUnload: List<SubmittedUnloadingData>? = null
    private var notiList: List<Datum>? = null
    private var upload_id: Long? = null

    internal var mContext: Context? = null
    private var scheme_id: String? = ""
    private var scheme_name: String? = ""
    private var scheme_type: String? = ""
    private var siteId: String? = null
    private var mList: ArrayList<String> = ArrayList()
    private val arrPhotoPaths = java.util.ArrayList<String>()
    var TAKE_PHOTO_CODE = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure while reading arguments is only printed, so the scheme fields keep their
        // initial empty strings.
        try {
            // Get back arguments
            arguments?.let {
                // The "0" default applies only when the key is missing or null; with no arguments
                // at all, scheme_id stays "".
                scheme_id = it.getString("scheme_id", "0")
                scheme_name = it.getString("scheme_name", "")
                scheme_type = it.getString("scheme_type", "")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Inside the class, an unqualified TAG resolves to the instance property, not to this
         * constant.
         */
        const val TAG = "MainDashboard"

        /**
         * No arguments are set here, so onCreate leaves the scheme fields at their initial values.
         */
        fun newInstance(): UploadDataFragment {
            return UploadDataFragment()
        }

        /**
         * Shared by every instance; reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only for layout params; the fragment manager attaches the view.
        binding = FragmentUploadDataListBinding.inflate(inflater, container, false)

        // This must run after binding is assigned, because initializeUI reads it.
        initializeUI()
        GetHandler()


        return binding.root
    }



    private fun initializeUI() {

        // The !! on mContext in the search listener depends on this assignment.
        mContext = context




        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this)

        binding.fragmentSurveyListImgToolbarBack?.setOnClickListener(this)
        binding.fragmentSurveyListImgToolbarFilter?.setOnClickListener(this)
        binding.fragmentSurveyListTxtNewBenfSurvey?.setOnClickListener(this)
        binding.fragmentSurveyListEdtSearch?.setOnClickListener(this)

        binding.listItemBenfSurveyListBtnSurvey?.setOnClickListener(this)

        // Only the search action is handled; returning false leaves other actions to default
        // handling.
        binding.fragmentSurveyListEdtSearch?.setOnEditorActionListener  { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setSurveyListAdapter(binding.fragmentSurveyListEdtSearch?.text.toString())
                binding.fragmentSurveyListEdtSearch?.clearFocus()
                val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.fragmentSurveyListEdtSearch?.windowToken, 0)
                 // consume.
                return@setOnEditorActionListener true
            }
            false
        }

        setSurveyListAdapter("")



        // Switching tabs reloads with an empty query, so text left in the search box is not
        // applied.
        binding.fragmentSurveyListRgWork?.setOnCheckedChangeListener { group, checkedId ->
            setSurveyListAdapter("")

        }

        // The millisecond suffix gives each view creation its own folder; mkdirs on an existing
        // path returns false, which is ignored.
        dir = getCacheDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis()
        File(dir).mkdirs()

    }

}
