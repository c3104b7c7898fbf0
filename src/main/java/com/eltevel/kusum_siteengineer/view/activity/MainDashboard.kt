package com.eltevel.kusum_siteengineer.view.activity

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.database.CursorWindow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.SchemeListAdapter
import com.eltevel.kusum_siteengineer.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_siteengineer.databinding.DialogFilterBinding
import com.eltevel.kusum_siteengineer.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_siteengineer.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.force_update.ForceUpdateModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.sales_report.SalesReportModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey_
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.model.scheme_list.UnloadParam
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.GrievanceFragment
import com.eltevel.kusum_siteengineer.view.fragments.MyProfileFragment
import com.eltevel.kusum_siteengineer.view.fragments.SettingsFragment
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment
import com.eltevel.kusum_siteengineer.view.fragments.SurveyReportUpdatedFragment
import com.eltevel.kusum_siteengineer.view.fragments.UploadDataFragment
import com.eltevel.kusum_siteengineer.view.service.UploadAlarmReceiver
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView,
    ISubmitWorkView, View.OnClickListener, SchemeListAdapter.IOnClickListener {
    private val STORAGE_CODE = 100
    internal var mContext: MainDashboard = this
    private var str_message = ""
    private lateinit var binding: ActivityMainDashboardBinding
    private var navHeader: View? = null
    private var dialog: Dialog? = null
    private var from = ""
    private var flagGetId = true
    private var mSchemeListAdapter: SchemeListAdapter? = null
    private var mIDashboardPresenter: DashboardPresenterImpl? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    private var upload_id:Long? = null
    private var arrDistrict: MutableList<District>? = null
    private var arrTaluka: MutableList<Taluka>? = null
    private var arrVillage: MutableList<Village>? = null
    private var district_id = "0"
    private var taluka_id = "0"
    private var village_id = "0"
    private var textViewErrorUpload: TextView? = null
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var workDataUnload: MutableList<SubmittedUnloadingData>? = null
    private var schemeList: MutableList<Datum>? = null
    private var controllerList: List<ControllerIDDatum>? = null
    private var myLocale: Locale? = null
    private var activity_main_dashboard_txt_no_scheme: TextView? = null
    private var activity_main_dashboard_txt_refresh_data: TextView? = null
    var limit = 0
    var limitSchemeIds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mIDashboardPresenter = DashboardPresenterImpl(this)
        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this)

        /**
         * Changing default size of window for database in android
         */
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field[null] = 100 * 1024 * 1024 //the 100MB is the new size
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Refuse to run on rooted devices and emulators
        val rooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val f: String = Build.FINGERPRINT
        val isEmulator: Boolean = f.contains("generic")
        if (!rooted && !rootBeer.isRooted && !isEmulator) {
            textViewErrorUpload = findViewById(R.id.textViewErrorUpload)

            activity_main_dashboard_txt_no_scheme = findViewById(R.id.activity_main_dashboard_txt_no_scheme)
            activity_main_dashboard_txt_refresh_data = findViewById(R.id.activity_main_dashboard_txt_refresh_data)
            startProgress()
            createDir()
            getIntentData()
            setSchemeAdapter()
            GetHandler()
            initUI()
        } else {
            val android_builder = AlertDialog.Builder(this)
            android_builder.setTitle(mContext.getString(R.string.app_name))
            android_builder.setMessage("App can not be used on this device")

            android_builder.setPositiveButton("Ok"
            ) { dialog, which ->
                dialog.cancel()
                finish()
            }
            val alertDialog = android_builder.create()

            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    private fun startProgress() {
        if (progressBar == null) {
            progressBar = ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                100
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            progressBar!!.isIndeterminate = true
            val layout =
                findViewById<LinearLayout>(R.id.activity_main_dashboard_rl_main)
            layout?.addView(progressBar, params)
            progressBar!!.visibility = View.VISIBLE //To show ProgressBar
        }
    }

    private fun stopProgress() {
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
            progressBar = null
        }
    }

    companion object {
        const val TAG = "MainDashboard"
        val backgroundExecutor: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
        val backgroundExecutor2: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
        val bESchemeCall: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
        val bESchemeSave: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
        lateinit var handlerRefresh: Handler
        var progressBar: ProgressBar? = null
        lateinit var isVisible: Handler
    }

    private fun selectSurveyIspectionDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(mContext.resources.getString(R.string.title_select_your_work))
        builder.setItems(
            arrayOf<CharSequence>(
                "Acquisition",
                "Verification"
            )
        ) { dialog, which ->
            when(which) {
                0 -> ACU.MySP.setSPString(
                    mContext,
                    ACU.VERIFICATION_ACQUISITION,
                    "acquisition"
                )
                1 -> ACU.MySP.setSPString(
                    mContext,
                    ACU.VERIFICATION_ACQUISITION,
                    "verification"
                )
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun setLocale(lang: String?) {
        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

    private fun setSchemeAdapter() {
        try {
            if (ACU.MySP.getSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE, "").length > 0)
            {
                textViewErrorUpload!!.text = ""+getString(R.string.str_error_message_upload)
            }
            else
            {
                textViewErrorUpload!!.text = ""
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (schemeList != null) {
                schemeList!!.clear()
            }

            schemeList =
                SugarRecord.findWithQuery(Datum::class.java, "SELECT * FROM schemes")

            controllerList =
                SugarRecord.findWithQuery(ControllerIDDatum::class.java, "SELECT * FROM controller_ids")
            if (controllerList!!.size == 0) {
                activity_main_dashboard_txt_no_scheme?.text = ""+resources.getString(R.string.str_no_scheme)

                /**
                 * Call task to get all data in background if tables are empty
                 */
                val tableSCchemeInfo =
                    SugarRecord.findWithQuery(SiteDatum::class.java, "SELECT * FROM site_info")
                if (tableSCchemeInfo!!.size == 0) {
                    backgroundExecutor.execute {
                        limitSchemeIds = 0
                        limit = 0
                        mISubmitWorkPresenter!!.getSchemeIdsList("" + limitSchemeIds)
                        ContextCompat.getMainExecutor(this@MainDashboard).execute { startProgress() }
                    }
                } else {
                    stopProgress()
                }
                mIDashboardPresenter!!.getForceUpdate()
            } else {
                runOnUiThread {
                    mIDashboardPresenter!!.getForceUpdate()
                    stopProgress()
                }
            }

            mSchemeListAdapter = SchemeListAdapter(this, schemeList)
            binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardRvBenfList?.layoutManager =
                LinearLayoutManager(mContext)
            binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardRvBenfList?.adapter =
                mSchemeListAdapter
            mSchemeListAdapter!!.notifyDataSetChanged()
            if (schemeList!!.size > 0) {
                activity_main_dashboard_txt_no_scheme?.visibility = View.GONE
            } else {
                activity_main_dashboard_txt_no_scheme?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getIntentData() {
        from = try {
            if (intent != null) intent.extras?.getString("from")
                .toString() else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun initUI() {
        binding.fab1.setOnClickListener { view ->
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null)
                .show()
        }

        try {
            if (ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en") == "mr") {
                binding.layoutAppBarMainDashboard.tbLanguage.isChecked = false
            } else {
                binding.layoutAppBarMainDashboard.tbLanguage.isChecked = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.layoutAppBarMainDashboard.tbLanguage.isChecked = true
            ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
            setLocale("en")
        }
        binding.layoutAppBarMainDashboard.tbLanguage.setOnClickListener { view ->
            if (binding.layoutAppBarMainDashboard.tbLanguage.isChecked) {
                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
                setLocale("en")
                recreate()
            } else {
                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "mr")
                setLocale("mr")
                recreate()
            }
        }
        binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardTxtRefreshDate.text =
            "Last Refresh " + ACU.MySP.getSPString(mContext, ACU.LAST_REFRESH_TIME, "")
        activity_main_dashboard_txt_refresh_data!!.setOnClickListener { view ->

            /**
             *
             * Check Upload data is available or not
             */
            workData =
                SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )
            workDataUnload =
                SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )

            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0 || workDataUnload!!.size > 0) {
                val builder = AlertDialog.Builder(this)
                // Add the buttons
                builder.setTitle(resources.getString(R.string.title_upload_pending))
                builder.setMessage(resources.getString(R.string.msg_upload_pending))
                builder.setCancelable(false)
                builder.setNegativeButton(
                    resources.getString(R.string.str_ok)
                ) { dialog, id -> }
                builder.show()
            } else {
                ACU.MySP.setSPString(
                    mContext,
                    ACU.LAST_REFRESH_TIME,
                    DTU.getCurrentDateTimeStamp(DTU.DMY_HMS)
                )
                binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardTxtRefreshDate.text =
                    "Last Refresh " + ACU.MySP.getSPString(
                        mContext,
                        ACU.LAST_REFRESH_TIME,
                        ""
                    )
                backgroundExecutor.execute {
                    limitSchemeIds = 0
                    mISubmitWorkPresenter!!.getSchemeIdsList("" + limitSchemeIds)
                    ContextCompat.getMainExecutor(this@MainDashboard).execute { startProgress() }
                }
            }
        }

        val drawer = binding.drawerLayout
        val toolbar: Toolbar = binding.layoutAppBarMainDashboard.toolbar
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this) //set navigation menu to be clickable
        navHeader = binding.navView.getHeaderView(0)
        toggle.setDrawerIndicatorEnabled(false) // disable "hamburger to arrow" drawable
        toggle.setToolbarNavigationClickListener(View.OnClickListener {
            binding.drawerLayout.openDrawer(
                GravityCompat.START
            )
        })
        toggle.setHomeAsUpIndicator(R.mipmap.menu_icon)
        val v =
            binding.navView.getHeaderView(0)
        val txt_name = v.findViewById<TextView>(R.id.nav_header_dashboard_txt_name)
        val txt_email = v.findViewById<TextView>(R.id.nav_header_dashboard_txt_email)
        val iv_profile = v.findViewById<ImageView>(R.id.nav_header_dashboard_iv_profile)
        txt_name.text = ACU.MySP.getSPString(mContext, ACU.USER_NAME, "Guest")
        txt_email.text =
            ACU.MySP.getSPString(mContext, ACU.USER_EMAIL, "Guest@gmail.com")
        Utils.loadImageCircular(
            mContext, ACU.MySP.getSPString(mContext, ACU.USER_PROFILE, ""),
            iv_profile
        )

        binding.layoutAppBarMainDashboard.activityMainDashboardImgToolbarMenu.setOnClickListener(this)
        binding.layoutAppBarMainDashboard.contentMainDashboardLayout.swipeRefreshLayout?.setOnRefreshListener {
            setSchemeAdapter()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.layoutAppBarMainDashboard.contentMainDashboardLayout.swipeRefreshLayout!!.isRefreshing =
                    false
            }, 2000)
        }
    }

    override fun onBackPressed() {
        val drawer =
            findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.activity_main_dashboard_img_toolbar_menu -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            R.id.action_language -> {
                languageDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun languageDialog() {
        dialog = Dialog(this, android.R.style.Theme_Dialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val customLayout = layoutInflater.inflate(R.layout.dialog_language, null)
        dialog!!.setContentView(customLayout)
        dialog!!.setCanceledOnTouchOutside(true)
        val wmlp = dialog!!.window!!.attributes
        wmlp.gravity = Gravity.CENTER
        wmlp.x = 0
        wmlp.y = 0
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
        val englishBtn = dialog!!.findViewById<View>(R.id.dialog_lang_btn_english) as TextView
        val marathiBtn = dialog!!.findViewById<View>(R.id.dialog_lang_btn_marathi) as TextView
        val closeIv = dialog!!.findViewById<View>(R.id.dialog_lang_iv_close) as ImageView
        if (ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en") == "mr") {
            englishBtn.background = resources.getDrawable(R.drawable.btn_gray)
            marathiBtn.background = resources.getDrawable(R.drawable.btn_signup)
            englishBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
            marathiBtn.setTextColor(resources.getColor(R.color.colorWhite))
        } else {
            englishBtn.background = resources.getDrawable(R.drawable.btn_signup)
            marathiBtn.background = resources.getDrawable(R.drawable.btn_gray)
            englishBtn.setTextColor(resources.getColor(R.color.colorWhite))
            marathiBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
        }

        englishBtn.setOnClickListener { view ->
            englishBtn.background = resources.getDrawable(R.drawable.btn_signup)
            marathiBtn.background = resources.getDrawable(R.drawable.btn_gray)
            englishBtn.setTextColor(resources.getColor(R.color.colorWhite))
            marathiBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
            ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
            setLocale("en")
            recreate()
        }

        marathiBtn.setOnClickListener { view ->
            englishBtn.background = resources.getDrawable(R.drawable.btn_gray)
            marathiBtn.background = resources.getDrawable(R.drawable.btn_signup)
            englishBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
            marathiBtn.setTextColor(resources.getColor(R.color.colorWhite))
            ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "mr")
            setLocale("mr")
            recreate()
        }
        closeIv.setOnClickListener { dialog!!.dismiss() }
    }

    fun showBottomSheetDialog(type: Int) {
        stopProgress()
        ACU.MySP.setSPString(mContext, ACU.FILTER_DISTRICT_ID, "")
        ACU.MySP.setSPString(mContext, ACU.FILTER_TALUKA_ID, "")
        ACU.MySP.setSPString(mContext, ACU.FILTER_VILLAGE_ID, "")
        val dialerFilter = DialogFilterBinding.inflate(
            layoutInflater
        )
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        dialog.setContentView(dialerFilter.root)
        dialog.setCancelable(true)
        try {
            if (controllerList!!.isEmpty()) {
                activity_main_dashboard_txt_no_scheme?.text = ""+resources.getString(R.string.str_no_scheme)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (type == 0) {
            dialerFilter.dialogFilterTxtTitle.text = resources.getString(R.string.title_filter)
            dialerFilter.dialogFilterBtnApply.text = resources.getString(R.string.btn_apply)
        } else {
            dialerFilter.dialogFilterTxtTitle.text =
                resources.getString(R.string.title_select_village)
            dialerFilter.dialogFilterBtnApply.text =
                resources.getString(R.string.btn_start_survey)
        }
        val df = SugarRecord.findWithQuery(
            District::class.java,
            "SELECT * FROM district "
        )
        arrDistrict = ArrayList()
        val dfObj = District()
        dfObj.districtId = "0"
        dfObj.districtName = "--Select District--"
        arrDistrict!!.add(dfObj)
        if (df!!.size > 0) {
            val size = df.size
            for (i in 0 until size) {
                arrDistrict!!.add(df[i])
            }
        }
        val adapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_dropdown_item,
            arrDistrict!!
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialerFilter.dialogFilterSpinnerSelectDistrict.adapter = adapter
        dialerFilter.dialogFilterSpinnerSelectDistrict.setSelection(0)
        dialerFilter.dialogFilterIvClose.setOnClickListener { view: View? -> dialog.dismiss() }
        dialerFilter.dialogFilterSpinnerSelectDistrict.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view1: View?, position: Int, l: Long) {
                    try {
                        district_id =
                            arrDistrict!![position].districtId
                        ACU.MySP.setSPString(
                            mContext, ACU.FILTER_DISTRICT_ID,
                            "" + district_id
                        )
                        val tr = SugarRecord.findWithQuery(
                            Taluka::class.java,
                            "SELECT * FROM taluka where district_id=" + district_id
                        )
                        arrTaluka = ArrayList()
                        val TalukaObj = Taluka()
                        TalukaObj.talukaId = "0"
                        TalukaObj.talukaName = "--Select Taluka--"
                        arrTaluka!!.add(TalukaObj)
                        if (tr!!.size > 0) {
                            for (i in 0..tr.size - 1) {
                                arrTaluka!!.add(tr[i])
                            }
                        }
                        val fa1 = mContext
                        val adapter1 =
                            ArrayAdapter(
                                fa1,
                                android.R.layout.simple_spinner_dropdown_item,
                                arrTaluka!!
                            )
                        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        dialerFilter.dialogFilterSpinnerSelectTahsil.adapter = adapter1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        dialerFilter.dialogFilterSpinnerSelectTahsil.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view2: View?, position: Int, l: Long) {
                    try {
                        taluka_id = arrTaluka!![position].talukaId
                        ACU.MySP.setSPString(
                            mContext, ACU.FILTER_TALUKA_ID,
                            "" + taluka_id
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        dialerFilter.dialogFilterBtnRefresh.setOnClickListener { view: View? ->
            backgroundExecutor.execute {
                limitSchemeIds = 0
                mISubmitWorkPresenter!!.getSchemeIdsList("" + limitSchemeIds)
                ContextCompat.getMainExecutor(this@MainDashboard).execute { startProgress() }
            }
            dialog.dismiss()
        }
        dialerFilter.dialogFilterBtnApply.setOnClickListener { view: View? ->
            if ("0" == ACU.MySP.getSPString(
                    mContext,
                    ACU.FILTER_DISTRICT_ID,
                    ""
                )
            ) {
                val error = resources.getString(R.string.str_select_district)
                LTU.TIS(mContext, "MainDashboard", error)
                return@setOnClickListener
            }
            if ("0" == ACU.MySP.getSPString(
                    mContext,
                    ACU.FILTER_TALUKA_ID,
                    ""
                )
            ) {
                val error = resources.getString(R.string.str_select_taluka)
                LTU.TIS(mContext, "MainDashboard", error)
                return@setOnClickListener
            }
            ContextCompat.getMainExecutor(this@MainDashboard).execute { Utils.showProgress(mContext) }
            limit = 0
            bESchemeCall.execute {
                mISubmitWorkPresenter!!.getSchemeDetails(
                    ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
                    "" + limit,
                    ACU.MySP.getSPString(
                        mContext,
                        ACU.FILTER_DISTRICT_ID,
                        ""
                    ),
                    ACU.MySP.getSPString(
                        mContext,
                        ACU.FILTER_TALUKA_ID,
                        ""
                    ),
                    ACU.MySP.getSPString(
                        mContext,
                        ACU.FILTER_VILLAGE_ID,
                        ""
                    )
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        if (id == R.id.nav_home) {
            binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardRlMain.visibility =
                View.VISIBLE
        } else if (id == R.id.nav_my_profile) {
            val bundle = Bundle()
            val mPF = MyProfileFragment()
            mPF.setArguments(bundle)
            mContext.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, mPF)
                .addToBackStack(null).commit()
        } else if (id == R.id.nav_help) {
            val bundle = Bundle()
            val gf = GrievanceFragment()
            gf.setArguments(bundle)
            mContext.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, gf)
                .addToBackStack(null).commit()
        } else if (id == R.id.nav_upload) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(
                    R.id.drawer_layout,
                    UploadDataFragment.newInstance(), "registration"
                ).addToBackStack(null).commit()
        } else if (id == R.id.nav_download) {
            workData =
                SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )
            workDataUnload =
                SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )

            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0 || workDataUnload!!.size > 0) {
                val builder = AlertDialog.Builder(this)
                // Add the buttons
                builder.setTitle(resources.getString(R.string.title_upload_pending))
                builder.setMessage(resources.getString(R.string.msg_upload_pending))
                builder.setCancelable(false)
                builder.setNegativeButton(
                    resources.getString(R.string.str_ok)
                ) { dialog, id -> }
                builder.show()
            } else {
                showBottomSheetDialog(0)
            }
        } else if (id == R.id.nav_settings) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(
                    R.id.drawer_layout,
                    SettingsFragment.newInstance(), "registration"
                ).addToBackStack(null).commit()
        } else if (id == R.id.nav_logout) {
            workData =
                SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )
            workDataUnload =
                SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )

            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0 || workDataUnload!!.size > 0) {
                str_message = resources.getString(R.string.msg_logout_1)
            } else {
                str_message = resources.getString(R.string.msg_logout)
            }
            this@MainDashboard.runOnUiThread { this@MainDashboard.logoutDialog(str_message) }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun logoutDialog(str_msg: String) {
        dialog = Dialog(this, android.R.style.Theme_Dialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val customLayout = layoutInflater.inflate(R.layout.dialog_logout, null)
        dialog!!.setContentView(customLayout)
        dialog!!.setCanceledOnTouchOutside(true)
        val wmlp = dialog!!.window!!.attributes
        wmlp.gravity = Gravity.CENTER
        wmlp.x = 0
        wmlp.y = 0
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
        val msgView = dialog!!.findViewById<View>(R.id.dialog_logout_msg) as TextView
        val yesBtn = dialog!!.findViewById<View>(R.id.dialog_logout_btn_yes) as TextView
        val noBtn = dialog!!.findViewById<View>(R.id.dialog_logout_btn_no) as TextView
        val closeIv = dialog!!.findViewById<View>(R.id.dialog_logout_iv_close) as ImageView
        msgView.text = str_msg
        yesBtn.setOnClickListener { view ->
            yesBtn.background = resources.getDrawable(R.drawable.btn_comman)
            noBtn.background = resources.getDrawable(R.drawable.btn_gray)
            yesBtn.setTextColor(resources.getColor(R.color.colorWhite))
            noBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
            SugarRecord.deleteAll(Datum::class.java, null)
            SugarRecord.deleteAll(SiteDatum::class.java, null)
            SugarRecord.deleteAll(ParamDatum::class.java, null)
            SugarRecord.deleteAll(PannelDatum::class.java, null)
            SugarRecord.deleteAll(PumpIdDatum::class.java, null)
            SugarRecord.deleteAll(ControllerIDDatum::class.java, null)
            SugarRecord.deleteAll(SurveyParam::class.java, null)
            SugarRecord.deleteAll(OptionKey::class.java, null)
            SugarRecord.deleteAll(SchemeParams::class.java, null)
            SugarRecord.deleteAll(SubmittedSurveyData::class.java, null)
            SugarRecord.deleteAll(SubmittedUnloadingData::class.java, null)
            SugarRecord.deleteAll(UnloadParam::class.java, null)
            SugarRecord.deleteAll(ParamDatum__::class.java, null)
            SugarRecord.deleteAll(OptionKey_::class.java, null)
            ACU.MySP.setSPString(mContext, ACU.FILTER_TALUKA_ID,"")
            ACU.MySP.setSPString(mContext, ACU.FILTER_DISTRICT_ID,"")
            ACU.MySP.setSPString(mContext, ACU.FILTER_VILLAGE_ID,"")
            startActivity(Intent(this@MainDashboard, LoginActivity::class.java))
            finish()
        }
        noBtn.setOnClickListener { view ->
            yesBtn.background = resources.getDrawable(R.drawable.btn_gray)
            noBtn.background = resources.getDrawable(R.drawable.btn_comman)
            yesBtn.setTextColor(resources.getColor(R.color.colorTextPrimary))
            noBtn.setTextColor(resources.getColor(R.color.colorWhite))
            dialog!!.dismiss()
        }
        closeIv.setOnClickListener { dialog!!.dismiss() }
    }

    fun GetHandler() {
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    // Refresh the profile shown in the drawer header
                    1 -> try {
                        val v =
                            binding.navView.getHeaderView(0)
                        val txt_name =
                            v.findViewById<TextView>(R.id.nav_header_dashboard_txt_name)
                        val txt_email =
                            v.findViewById<TextView>(R.id.nav_header_dashboard_txt_email)
                        val iv_profile =
                            v.findViewById<ImageView>(R.id.nav_header_dashboard_iv_profile)
                        txt_name.text = ACU.MySP.getSPString(
                            mContext,
                            ACU.USER_NAME,
                            "Guest"
                        )
                        txt_email.text = ACU.MySP.getSPString(
                            mContext,
                            ACU.USER_EMAIL,
                            "Guest@gmail.com"
                        )
                        Utils.loadImageCircular(
                            mContext, ACU.MySP.getSPString(mContext, ACU.USER_PROFILE, ""),
                            iv_profile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Refresh the upload error message
                    5->try {
                        if (ACU.MySP.getSPString(
                                mContext,
                                ACU.UPLOAD_ERROR_MESSAGE,
                                ""
                            ).length > 0
                        ) {
                            textViewErrorUpload!!.text = ""+getString(R.string.str_error_message_upload)
                        } else {
                            textViewErrorUpload!!.text = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onSaleReportSuccess(pid: Int, mSalesReportModel: SalesReportModel) {
        mSalesReportModel.result!!.status.equals("success")
    }

    override fun onSaleReportError(pid: Int, errorModel: ErrorModel) {}

    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
            )
            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE(TAG, "@@uploading::" + workData!![0].id)
                upload_id = workData!![0].id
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
                LTU.LE(TAG, "@@uploading__::" + workData!![0].id)
            } else {
                LTU.TOAST_L(
                    mContext,
                    resources.getString(R.string.str_msg_not_available)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status == "success") {
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id
                )
                workData!![0].isUpload = "1"
                LTU.LE(TAG, "@@updated::" + workData!![0].save())
                uploadDataToserver()
            } else if (mSubmitWorkModel.result!!.status == "Already data has been uploaded for this beneficiary" || mSubmitWorkModel.result!!.status!!.contains(
                    "already"
                )
            ) {
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id
                )
                workData!![0].isUpload = "1"
                LTU.LE(TAG, "@@updated::" + workData!![0].save())
                uploadDataToserver()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {}

    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
        try {
            if (mSurveyListModel.result?.getStatus() == "success") {
                if (limit == 0) {
                    Log.e("limit", "" + limit)
                    SugarRecord.deleteAll(Datum::class.java, null)
                    SugarRecord.deleteAll(SiteDatum::class.java, null)
                    SugarRecord.deleteAll(ParamDatum::class.java, null)
                    SugarRecord.deleteAll(SurveyParam::class.java, null)
                    SugarRecord.deleteAll(OptionKey::class.java, null)
                    SugarRecord.deleteAll(SchemeParams::class.java, null)
                    SugarRecord.deleteAll(ParamDatum_::class.java, null)
                    SugarRecord.deleteAll(SubmittedSurveyData::class.java, null)
                    SugarRecord.deleteAll(SubmittedUnloadingData::class.java, null)
                    SugarRecord.deleteAll(UnloadParam::class.java, null)
                    SugarRecord.deleteAll(ParamDatum__::class.java, null)
                    SugarRecord.deleteAll(OptionKey_::class.java, null)
                }
                if (mSurveyListModel.result!!.data!!
                        .size > 0
                ) {
                    if (limit == 0) {
                        val datum = Datum()
                        datum.schemeId = "9"
                        datum.schemeName = "MAHA KRUSHI URJA ABHIYAN - PM KUSUM YOJANA"
                        datum.save()
                    }
                    try {
                        if (!mSurveyListModel.result!!.data!![0].siteData!!
                                .isEmpty()
                        ) {
                            for (siteListSQL in mSurveyListModel.result!!.data!![0].siteData!!) {
                                bESchemeSave.execute {
                                    // Mark the pump, controller and panel ids used by this site
                                    try {
                                        val jObject = JSONObject("" + siteListSQL.surveyData)
                                        val pumpId = (""
                                                + jObject["pump_id"].toString().replace(";", "")
                                            .replace(",", "").replace(".", "").replace("'", "").trim())
                                        SugarRecord.findWithQuery(
                                            PumpIdDatum::class.java,
                                            "update pump_ids set isused='1',siteid='" + siteListSQL.siteId + "' where pumpid='" + pumpId + "'"
                                        )

                                        val controllerId =
                                            (""
                                                    + jObject["controller_id"].toString().replace(";", "")
                                                .replace(",", "").replace(".", "").replace("'", "")
                                                .trim())
                                        SugarRecord.findWithQuery(
                                            ControllerIDDatum::class.java,
                                            "update controller_ids set isused='1',siteid='" + siteListSQL.siteId + "' where controllerid='" + controllerId + "'"
                                        )
                                        try {
                                            val panelids = "" + jObject["panel_id"]
                                            val panelData = panelids.split(",".toRegex())
                                                .toTypedArray()
                                            for (i in panelData.indices) {
                                                if (panelData[i].length > 0) {
                                                    try {
                                                        val panelId =
                                                            (""
                                                                    + panelData[i].toString().replace(";", "")
                                                                .replace(",", "").replace(".", "")
                                                                .replace("'", "").trim())
                                                        SugarRecord.findWithQuery(
                                                            PannelDatum::class.java,
                                                            "update panel_ids set isused='1',siteid='" + siteListSQL.siteId + "' where panelid='" + panelId + "'"
                                                        )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    siteListSQL.schemeId = "9"
                                    siteListSQL.save()
                                }
                            }
                            // Request the next page of scheme details
                            bESchemeCall.execute {
                                limit += AppConstants.OFFSET
                                mISubmitWorkPresenter!!.getSchemeDetails(
                                    ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
                                    "" + limit,
                                    ACU.MySP.getSPString(
                                        mContext,
                                        ACU.FILTER_DISTRICT_ID,
                                        ""
                                    ),
                                    ACU.MySP.getSPString(
                                        mContext,
                                        ACU.FILTER_TALUKA_ID,
                                        ""
                                    ),
                                    ACU.MySP.getSPString(
                                        mContext,
                                        ACU.FILTER_VILLAGE_ID,
                                        ""
                                    )
                                )
                            }
                        } else {
                            mISubmitWorkPresenter!!.getMyGrievance()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Utils.stopProgress(mContext)
                        mISubmitWorkPresenter!!.getMyGrievance()
                    }
                } else {
                    mISubmitWorkPresenter!!.getMyGrievance()
                }
            } else {
                Utils.stopProgress(mContext)
                ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
                ACU.MySP.setSPString(mContext, ACU.LOGIN_SESSION, DTU.currentDate)
                val i = Intent(mContext, MainDashboard::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
    }

    override fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
        try {
            if (mSurveyListModel.result?.getStatus() == "success") {
                if (limitSchemeIds == 0) {
                    Log.e("limit", "" + limitSchemeIds)
                    SugarRecord.deleteAll(SiteDatum::class.java, null)
                    SugarRecord.deleteAll(PannelDatum::class.java, null)
                    SugarRecord.deleteAll(PumpIdDatum::class.java, null)
                    SugarRecord.deleteAll(ControllerIDDatum::class.java, null)
                    SugarRecord.deleteAll(ParamDatum::class.java, null)
                    SugarRecord.deleteAll(SurveyParam::class.java, null)
                    SugarRecord.deleteAll(OptionKey::class.java, null)
                    SugarRecord.deleteAll(SchemeParams::class.java, null)
                    SugarRecord.deleteAll(ParamDatum_::class.java, null)
                    SugarRecord.deleteAll(SubmittedSurveyData::class.java, null)
                    SugarRecord.deleteAll(SubmittedUnloadingData::class.java, null)
                    SugarRecord.deleteAll(UnloadParam::class.java, null)
                    SugarRecord.deleteAll(ParamDatum__::class.java, null)
                    SugarRecord.deleteAll(OptionKey_::class.java, null)
                    schemeList!!.clear()
                    mSchemeListAdapter = SchemeListAdapter(this, schemeList)
                    binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardRvBenfList?.layoutManager =
                        LinearLayoutManager(mContext)
                    binding.layoutAppBarMainDashboard.contentMainDashboardLayout.activityMainDashboardRvBenfList?.adapter =
                        mSchemeListAdapter
                    mSchemeListAdapter!!.notifyDataSetChanged()
                    if (schemeList!!.size > 0) {
                        activity_main_dashboard_txt_no_scheme?.visibility = View.GONE
                    } else {
                        activity_main_dashboard_txt_no_scheme?.visibility = View.VISIBLE
                    }
                }
                if (mSurveyListModel.result!!.data!!
                        .size > 0
                ) {
                    try {
                        if (mSurveyListModel.result!!.data!![0].panelIds!!
                                .isEmpty() && mSurveyListModel.result!!.data!![0].pumpIds!!
                                .isEmpty() && mSurveyListModel.result!!.data!![0].controllerIds!!
                                .isEmpty()
                        ) {
                            mISubmitWorkPresenter!!.getDistrictVillageList(
                                ACU.MySP.getSPString(
                                    mContext,
                                    ACU.USER_ID,
                                    ""
                                )
                            )
                            return
                        }
                        backgroundExecutor2.execute {
                            if (!mSurveyListModel.result!!.data!![0].panelIds!!
                                    .isEmpty()
                            ) {
                                val pannelListSQL =
                                    mSurveyListModel.result!!.data!![0].panelIds
                                SugarRecord.saveInTx(pannelListSQL)
                            }
                            if (!mSurveyListModel.result!!.data!![0].pumpIds!!
                                    .isEmpty()
                            ) {
                                val pumpIdListSQL =
                                    mSurveyListModel.result!!.data!![0].pumpIds
                                SugarRecord.saveInTx(pumpIdListSQL)
                            }
                            if (!mSurveyListModel.result!!.data!![0].controllerIds!!
                                    .isEmpty()
                            ) {
                                val controllerListSQL =
                                    mSurveyListModel.result!!.data!![0].controllerIds
                                SugarRecord.saveInTx(controllerListSQL)
                            }
                        }
                        // A full page means more ids may follow; otherwise continue with districts and villages
                        backgroundExecutor.execute {
                            if (mSurveyListModel.result!!.data!![0].panelIds!!.size >= AppConstants.OFFSETIDS) {
                                limitSchemeIds += AppConstants.OFFSETIDS
                                mISubmitWorkPresenter!!.getSchemeIdsList("" + limitSchemeIds)
                            } else {
                                mISubmitWorkPresenter!!.getDistrictVillageList(
                                    ACU.MySP.getSPString(
                                        mContext,
                                        ACU.USER_ID,
                                        ""
                                    )
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        mISubmitWorkPresenter!!.getDistrictVillageList(
                            ACU.MySP.getSPString(
                                mContext,
                                ACU.USER_ID,
                                ""
                            )
                        )
                    }
                } else {
                    mISubmitWorkPresenter!!.getDistrictVillageList(
                        ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
                    )
                }
            } else {
                mISubmitWorkPresenter!!.getDistrictVillageList(
                    ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel) {
        stopProgress()
    }

    override fun onDistrictVillageListSuccess(
        pid: Int,
        mDistrictVillageListModel: DistrictVillageListModel
    ) {
        try {
            if (mDistrictVillageListModel.result?.getStatus() == "success") {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        saveDistrictVillageList(
                            mDistrictVillageListModel,
                            this@MainDashboard
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                LTU.TOAST_L(mContext, mDistrictVillageListModel.result?.getMsg())
                CoroutineScope(Dispatchers.Main).launch {
                    showBottomSheetDialog(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.stopProgress(mContext)
        }
    }

    override fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel) {
        stopProgress()
        try {
            LTU.TOAST_L(mContext, mErrorModel.result?.getMsg())
            mISubmitWorkPresenter!!.getMyGrievance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitGrievanceSuccess(
        pid: Int,
        mSubmitGrievanceModel: SubmitGrievanceModel
    ) {
    }

    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {}

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
        try {
            if (mMyGrievanceModel.result?.getStatus() == "success") {
                SugarRecord.deleteAll(SubmittedGrievanceData::class.java, null)
                SugarRecord.deleteAll(com.eltevel.kusum_siteengineer.model.grievance.Datum::class.java, null)
                var grsRes: com.eltevel.kusum_siteengineer.model.grievance.Datum
                val mySurveyList = mMyGrievanceModel.result?.getData()
                for (i in mySurveyList!!.indices) {
                    grsRes = mySurveyList[i]
                    grsRes.save()
                }
                Utils.stopProgress(mContext)
            } else {
                Utils.stopProgress(mContext)
            }
            Utils.stopProgress(mContext)
            val i = Intent(mContext, MainDashboard::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
        val i = Intent(mContext, MainDashboard::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
        finish()
    }

    override fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel) {
    }

    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onClickView(position: Int) {
        mContext.runOnUiThread {
            val bundle = Bundle()
            val zf = SurveyListFragment()
            bundle.putString("scheme_id", schemeList!![position].schemeId)
            bundle.putString("scheme_name", schemeList!![position].schemeName)
            bundle.putString("scheme_type", schemeList!![position].schemeType)
            ACU.MySP.setSPString(
                mContext,
                ACU.SCHEME_NAME,
                schemeList!![position].schemeName
            )
            zf.arguments = bundle
            mContext.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, zf)
                .addToBackStack(null).commit()
        }
    }

    private fun createDir() {
        try {
            val dir = (Environment.getExternalStorageDirectory().toString()
                    + "/RMS_Survey")
            val directory = File(dir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            LTU.LE(TAG, "onactivty:$requestCode,$resultCode")
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is SurveyReportUpdatedFragment) {
                fragment.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun scheduleAlarm() {
        Log.e("TAG", "UploadIntentService::schedule alarm")
        val intent =
            Intent(mContext, UploadAlarmReceiver::class.java)
        val pIntent = PendingIntent.getBroadcast(
            mContext, 12345, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val firstMillis = System.currentTimeMillis()
        val alarm = (mContext.getSystemService(ALARM_SERVICE) as AlarmManager)
        alarm.cancel(pIntent) // Keep only one alarm at any given time
        alarm.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, firstMillis,
            60000L, pIntent
        )
        Log.e("TAG", "UploadIntentService::schedule alarm end")
    }

    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
        if (mForceUpdateModel.result!!.status == "success") {
            try {
                // Format: serverVersion-isForce-isClose-minimumVersionCode
                val appVersion =
                    mForceUpdateModel.result!!.data!!.split("-")
                val serverVersion = appVersion[0].toInt()
                val isForce = appVersion[1].toInt()
                val isClose = appVersion[2].toInt()
                val serverVersionCode = appVersion[3].toInt()
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                if (pInfo.versionCode < serverVersionCode) {
                    ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                    try {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "DELETE FROM submitted_survey_data"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        mContext.getSharedPreferences("secret_shared_prefs_file", MODE_PRIVATE)
                            .edit().clear().apply()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val i = Intent(this, LoginActivity::class.java)
                    startActivity(i)
                    finish()
                } else mContext.runOnUiThread {
                    VersionUpdateConfirmation(
                        serverVersion,
                        isForce,
                        isClose
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {}

    private fun VersionUpdateConfirmation(
        appVersionFully: Int,
        is_force: Int,
        is_close: Int
    ) {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionCode
            var negative = "CLOSE"
            if (is_close == 1) {
                val str_msg = mContext.resources.getString(R.string.version_force_close_confirm)
                val title = mContext.resources.getString(R.string.title_close_maintainance)
                val alertDialog = AlertDialog.Builder(
                    this
                )
                alertDialog.setMessage(str_msg)
                alertDialog.setTitle(title)
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton("CLOSE") { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                alertDialog.create().show()
            } else if (is_force != 0) {
                if (appVersionFully > version) {
                    val str_msg =
                        if (is_force == 2) mContext.resources.getString(R.string.version_force_update_confirm) else {
                            negative = "LATER"
                            mContext.resources.getString(R.string.version_update_confirm)
                        }
                    val list =
                        SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                        )
                    workData = list

                    // A forced update first requires pending data to be uploaded
                    if (is_force == 2 && list != null && !list.isEmpty()) {
                        supportFragmentManager.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(
                                R.id.drawer_layout,
                                UploadDataFragment.newInstance(), "registration"
                            ).addToBackStack(null).commit()
                    } else {
                        val title = mContext.resources.getString(R.string.title_new_update)
                        val alertDialog = android.app.AlertDialog.Builder(
                            this
                        )
                        alertDialog.setMessage(str_msg)
                        alertDialog.setTitle(title)
                        alertDialog.setCancelable(false)
                        alertDialog.setPositiveButton("UPDATE") { dialog, which ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.eltevel.kusum_siteengineer"
                                    )
                                )
                            )
                            dialog?.dismiss()
                            finish()
                        }
                        alertDialog.setNegativeButton(negative) { dialog, which ->
                            if (is_force == 2) {
                                dialog.dismiss()
                                finish()
                            } else dialog.dismiss()
                        }
                        alertDialog.create().show()
                    }
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
