package com.eltevel.kusum_siteengineer.view.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SurveyReportUpdatedFragment : Fragment(), View.OnClickListener, ISubmitWorkView {
    var mContext: Context? = null
    lateinit var submittedSurveyData: SubmittedSurveyData
    var scheme_id = ""
    var user_type: String? = ""
    var site_id = ""
    var controllerId = ""
    var pumpId = ""



    var arrayPanelStrListChipset: MutableList<String>? = ArrayList()


    companion object {

        lateinit var handlerRefresh: Handler
        @JvmStatic
            fun newInstance() = SurveyReportUpdatedFragment()

        fun newInstance(param1: String, param2: String) =
            SurveyReportUpdatedFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }


    /**
     * getDir creates the private "Images" directory if it does not exist. The platform stores it
     * under the name "app_Images".
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val directory = ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE)
        val  appCacheDir = File(directory.toString())
        LTU.LE("DirectoryImagePath==",  ""+directory.toString() + "===appCacheDir=" + appCacheDir.toString())
        return appCacheDir
    }


    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            // If result is null this throws, and the outer catch only logs it.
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
                    // An empty panel list skips this step. Each panel id gets its own update with
                    // the same site_id.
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

                // A "new" user gets a fresh site_info row built from the beneficiary name, address
                // and Aadhaar saved in shared preferences. Its site id is empty.
                if (user_type.equals("new")) {
                    val new_site_data = SiteDatum()
                    new_site_data.setSiteId("")
                    new_site_data.setBenfName(
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_NAME,
                            ""
                        )
                    )
                    new_site_data.setAddress(
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_ADDRESS,
                            ""
                        )
                    )
                    new_site_data.setAadharNo(
                        ACU.MySP.getSPString(
                            context,
                            ACU.BENF_ADHAR,
                            ""
                        )
                    )
                    new_site_data.setBenfStatus("1")
                    new_site_data.save()
                } else {
                    // Otherwise the existing row matching both site_id and scheme_id is marked. If
                    // no row matches, index 0 throws, the outer catch logs it, and the UI steps
                    // below do not run.
                    val listOfSiteInfo =
                        SugarRecord.findWithQuery(
                            SiteDatum::class.java,
                            "SELECT * FROM site_info where site_id=? and scheme_id=?",
                            site_id, scheme_id
                        )!!
                    listOfSiteInfo[0].setBenfStatus("1")
                    listOfSiteInfo[0].save()
                }

                requireActivity().runOnUiThread(Runnable {
                    Utils.stopProgress(mContext!!)

                    // Save the upload flag before signalling SurveyListFragment, so its refresh
                    // reads this entry as uploaded. The back stack is popped last.
                    submittedSurveyData.setUpload("1")
                    submittedSurveyData.save()
                    SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                    requireFragmentManager().popBackStack()
                })

            } else if (mSubmitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary") ||
                mSubmitWorkModel.result!!.status!!.contains("already")) {
                // Reached when the server says the data is already uploaded. The exact-text check
                // is needed because contains("already") is case-sensitive and misses the
                // capitalised "Already ..." message. Local records are marked as in the success
                // branch, but no site row is created, even when user_type is "new".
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

                val listOfSiteInfo =
                    SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where site_id=? and scheme_id=?",
                        site_id, scheme_id
                    )!!
                // If no site row matches here, index 0 throws and the outer catch skips the UI
                // steps below.
                listOfSiteInfo[0].setBenfStatus("1")
                listOfSiteInfo[0].save()

                requireActivity().runOnUiThread(Runnable {
                    Utils.stopProgress(mContext!!)

                    // Same order as the success branch: save upload="1", then refresh the list,
                    // then leave this screen.
                    submittedSurveyData.setUpload("1")
                    submittedSurveyData.save()
                    SurveyListFragment.handlerRefresh.sendEmptyMessage(0)
                    requireFragmentManager().popBackStack()
                })
            } else {
                // Any other status: show the server message to the user
                CoroutineScope(Dispatchers.Main).launch {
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
     * The dialog cannot be cancelled, so only OK closes it. OK also repeats the message as a long
     * toast.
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



    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
    }


    /**
     * On a failed submit the user stays on this screen. The server message is shown and the
     * progress indicator stops.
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
     * Range lint is suppressed because getColumnIndex can return -1. This reads the DATA column of
     * the first row and assumes the query returns a cursor with at least one row.
     */
    @SuppressLint("Range")
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor: Cursor = mContext!!.contentResolver!!.query(uri!!, null, null, null, null)!!
        cursor.moveToFirst()
        val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.getString(idx)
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
