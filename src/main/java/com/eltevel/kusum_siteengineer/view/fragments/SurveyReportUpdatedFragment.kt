package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.adapter.SurveyReportTitleListAdapter
import com.eltevel.kusum_siteengineer.databinding.FragmentSurveyReportUpdatedBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils

class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView,
    View.OnClickListener {
    private var scheme_id: String? = ""
    private var param_id: String? = ""
    private var user_type: String? = ""
    private var site_id: String? = ""
    private var benfVendorId: String? = ""
    private var dist_id: String? = ""
    private var taluka_id: String? = ""
    private var village_id: String? = ""
    private var benf_name: String? = ""
    private var lm_name: String? = ""
    private var mobile: String? = ""
    private var address: String? = ""
    private var cast: String? = ""
    private var mSurveyParam: List<SurveyParam>? = null
    private var workData: List<SubmittedSurveyData>? = null

    private val arrPhotoPaths = ArrayList<String>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSurveyReportUpdatedBinding

    internal var TAG = "SurveyReportFragment"
    internal var profilePicPath: String? = ""

    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    var is_tahasil_selected = false
    var controllerId = ""
    var pumpId = ""
    var currLat = ""
    var currLong = ""
    var curr_address = ""
    private var count = 0
    private var mContext: Context? = null
    var dir: String? = ""

    var outputFileUri: Uri? = null
    private var croppedFilePath: String? = null
    var REQUEST_IMAGE_CAPTURE = 300
    private var isFirstTime = false
    private var mView: View? = null
    private var submittedSurveyData: SubmittedSurveyData? = null
    private var upload_id: Long? = null
    private var uriProfile: Uri? = null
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
     * Same "0" default as the argument read in onCreate, so the flag reads alike whether or not it
     * was passed.
     */
    private var updated_location_flag: String? = "0"
    private var TAKE_PHOTO_CODE = 100
    var noOfPanels: Int = 0
    var arrayPanel: List<String>? = listOf()
    var arrayPanelDatumChipset: MutableList<PannelDatum>? = ArrayList()
    var arrayPanelStrListChipset: MutableList<String>? = ArrayList()
    var surveyReportTitleAdapter: SurveyReportTitleListAdapter? = null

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
        binding = FragmentSurveyReportUpdatedBinding.inflate(inflater, container, false)
        LTU.LE(TAG, "onclicke:create view")
        // onCreate has already run by now, so site_id holds the argument value for an existing
        // user and is still the empty string when user_type is "new".
        ACU.MySP.setSPString(context, ACU.SITE_ID, site_id)
        initializeUI()
        GetHandler()
        // A failure here is only printed, so the view is still returned.
        try {
            handlerRefresh.sendEmptyMessage(1)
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
        // If reading any argument throws, the fields already read keep their new values and the
        // rest stay at their initial defaults.
        try {
            val args = arguments
            if (args != null) {
                // Missing id arguments default to "0" and missing text to "". With no arguments
                // bundle at all, every field keeps its "" initial value instead.
                updated_location_flag = args.getString("updated_location_flag", "0")
                scheme_id = args.getString("scheme_id", "0")
                dist_id = args.getString("dist_id", "0")
                user_type = args.getString("user_type", "new")
                lm_name = args.getString("lm_name", "")
                taluka_id = args.getString("taluka_id", "0")
                village_id = args.getString("village_id", "0")
                // Only a user other than "new" carries site and beneficiary details; for "new"
                // these fields keep their empty-string initial values. Bundle.getString with a
                // default never returns null, so a missing user_type compares as "new".
                if (!user_type.equals("new")) {
                    site_id = args.getString("site_id", "")
                    benfVendorId = args.getString("benf_vendor_id", "")
                    benf_name = args.getString("benf_name", "")
                    mobile = args.getString("mobile", "")
                    address = args.getString("address", "")
                    cast = args.getString("cast", "")
                }
                currLat = args.getString("current_lat", "")
                currLong = args.getString("current_long", "")
                curr_address = args.getString("curr_address", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
