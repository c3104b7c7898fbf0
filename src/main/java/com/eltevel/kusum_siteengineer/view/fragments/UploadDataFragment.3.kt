package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogFilterBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord

class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {
    /**
     * Each list holds a placeholder with id "0" at index 0, so a spinner position is also the
     * index into its list.
     */
    private var arrDistrict: MutableList<District>? = null
    private var arrTaluka: MutableList<Taluka>? = null
    private var arrVillage: MutableList<Village>? = null
    internal var mContext: Context? = null
    /**
     * "0" matches the placeholder ids, so an untouched selection reads the same as choosing the
     * "--Select--" entry.
     */
    private var district_id: String? = "0"
    private var taluka_id: String? = "0"
    private var village_id: String? = "0"
    private var scheme_id: String = ""

    /**
     * Shows the district/taluka/village picker. Type 0 is the list filter and re-applies the
     * survey list; any other type picks a village and opens SurveyReportUpdatedFragment. Needs
     * mContext set first, or the !! calls throw.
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

        var selectDistName: Int = 0
        val arrListDistrict: List<District>? =
            SugarRecord.findWithQuery(District::class.java, "SELECT * FROM district ")
        arrDistrict = ArrayList<District>()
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
        // The listener is attached after this call. Spinner still reports the selection once it is
        // laid out, so the taluka list is filled for the preselected district.
        bottomSheetDialogBinding.dialogFilterSpinnerSelectDistrict.setSelection(selectDistName)
        bottomSheetDialogBinding.dialogFilterSpinnerSelectDistrict.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view1: View,
                position: Int,
                id: Long
            ) {
                try {
                    // The chosen id is kept in the field so it outlives the dialog. The
                    // placeholder gives "0", and the taluka query then finds only rows stored
                    // under district_id "0".
                    district_id = arrDistrict!!.get(position).getDistrictId()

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
                    // A new taluka adapter makes the taluka spinner select again, which reloads
                    // villages. Changing the district therefore resets both lower levels to their
                    // placeholders.
                    val talukaAdapter: ArrayAdapter<Taluka?> = ArrayAdapter<Taluka?>(
                        mContext!!,
                        android.R.layout.simple_spinner_dropdown_item, arrTaluka!!
                    )
                    talukaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    bottomSheetDialogBinding.dialogFilterSpinnerSelectTahsil.setAdapter(
                        talukaAdapter
                    )
                } catch (ex: Exception) {
                    // On failure the taluka spinner keeps its previous adapter and district_id may
                    // already be updated.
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
                view2: View,
                position: Int,
                id: Long
            ) {
                try {
                    // Set before the query so that taluka_id follows the spinner even if the
                    // village lookup fails.
                    taluka_id = arrTaluka!!.get(position).getTalukaId()

                    val talukaId: String? = arrTaluka!!.get(position).getTalukaId()
                    val arrListVillage: List<Village>? = SugarRecord.findWithQuery(
                        Village::class.java,
                        "SELECT * FROM village where taluka_id=?",
                        talukaId.toString()
                    )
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
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The placeholder entry gives "0" here.
                    village_id = arrVillage!!.get(position).getVillageId()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        bottomSheetDialogBinding.dialogFilterBtnApply.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (type == 0) {
                    LTU.TOAST_L(mContext, "Apply success.")
                    // Rebuilds the list with the current search text. The ids chosen in the
                    // spinners stay in the fields.
                    setSurveyListAdapter(
                        binding.fragmentSurveyListEdtSearch?.text.toString()
                    )
                } else {
                    if (village_id.equals("")) {
                        LTU.TOAST_L(
                            mContext,
                            getResources().getString(R.string.msg_select_village)
                        )
                    } else {
                        val mArguments: Bundle = Bundle()
                        val surveyReportFragment: Fragment =
                            SurveyReportUpdatedFragment()
                        // "new" is sent as user_type on every survey started from this dialog.
                        mArguments.putString("scheme_id", scheme_id)
                        mArguments.putString("user_type", "new")
                        surveyReportFragment.arguments = mArguments

                        (context as MainDashboard).supportFragmentManager.beginTransaction()
                            .add(
                                R.id.drawer_layout, surveyReportFragment
                            ).addToBackStack(null).commit()
                    }
                }
                // Runs on every branch, so the dialog also closes after the select-village
                // message.
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun GetHandler() {
        // Handler() with no Looper binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread. Any caller holding handlerRefresh can
        // send what = 0 to rebuild the survey list with the current search text.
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

    companion object {
        /**
         * Shared by every instance. Reading it before GetHandler has run throws
         * UninitializedPropertyAccessException, and each call to GetHandler replaces it.
         */
        lateinit var handlerRefresh: Handler

        @JvmStatic
        fun newInstance(): UploadDataFragment {
            return UploadDataFragment()
        }
    }
}
