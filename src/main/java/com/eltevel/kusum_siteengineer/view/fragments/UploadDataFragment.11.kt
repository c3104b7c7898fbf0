package com.eltevel.kusum_siteengineer.view.fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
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
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import java.io.ByteArrayOutputStream
import org.json.JSONObject

class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {

    companion object {
        fun newInstance(): UploadDataFragment {
            val fragment = UploadDataFragment()
            return fragment
        }

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    private var mContext: Context? = null
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var workDataUnload: MutableList<SubmittedUnloadingData>? = null
    private var siteId = ""


    /**
     * Needs at least one character, all letters, digits or hyphens: "AB-12" passes, "AB 12" and ""
     * fail.
     */
    fun isValidPanel(input: String): Boolean {
        var pattern = Regex("^[a-zA-Z0-9-]+$")
        var flag = pattern.matches(input)
        return flag
    }

    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {
        Utils.stopProgress(mContext)
    }

    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
    }

/**
 * Inserts the bitmap into MediaStore under the title "Title" and returns the URI of that new
 * entry.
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

override fun onClickCompleteView(position: Int) {
    val builder = AlertDialog.Builder(mContext!!)
    builder.setCancelable(true)
    builder.setTitle("Permission..!")
    builder.setMessage("Are you sure to delete this survey")
    // Only the Yes button deletes; dismissing the dialog changes nothing.
    builder.setPositiveButton(android.R.string.yes) { dialog, which ->
        if (workDataUnload!!.size>0){
                Log.e("surveyDataworkDataUnload==", "" + workDataUnload!!.get(position).surveyData)

                // Ids are released before the record is marked, so they can be reused by another
                // site.
                resetUsedIds(
                    workDataUnload!!.get(position).surveyData!!,
                    workDataUnload!!.get(position).siteId!!
                )

                workDataUnload!!.get(position).upload = "6"
                workDataUnload!!.get(position).save()
                workDataUnload!!.removeAt(position)


        }
        else{
            Log.e("surveyDataworkData==", "" + workData!!.get(position).surveyData)

            resetUsedIds(workData!!.get(position).surveyData!!,workData!!.get(position).siteId!!)

            workData!!.get(position).upload="6"
            workData!!.get(position).save()
            workData!!.removeAt(position)
        }
        setSurveyListAdapter("")

    }
    val ad = builder.create()
    ad.show()

}

    override fun onClickUnloadView(position: Int) {
        val builder = AlertDialog.Builder(mContext!!)
        builder.setCancelable(true)
        builder.setTitle("Permission..!")
        builder.setMessage("Are you sure to delete this survey")
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            if (workDataUnload!!.size>0){
                Log.e("surveyDataworkDataUnload==", "" + workDataUnload!!.get(position).surveyData)

                // Runs before removeAt, while the record at position still holds surveyData and
                // siteId.
                resetUsedIds(
                    workDataUnload!!.get(position).surveyData!!,
                    workDataUnload!!.get(position).siteId!!
                )
                // The row is kept and marked with upload "6"; only the in-memory entry is removed.
                workDataUnload!!.get(position).upload = "6"
                workDataUnload!!.get(position).save()
                // Captured before removeAt so the site can still be looked up afterwards.
                val siteId=workDataUnload!!.get(position).siteId!!
                workDataUnload!!.removeAt(position)

                var surveyDatum = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where SITE_ID=?",
                    siteId
                )
                // Only the first survey found for this site is reset.
                if (surveyDatum!!.size!= 0){

                    resetUsedIds(
                        surveyDatum!!.get(0)!!.surveyData!!,
                        siteId
                    )
                    surveyDatum!!.get(0).upload = "6"
                    surveyDatum!!.get(0).save()
                }



                try {

                    // Returns the site to its pre-survey state. If no site_info row exists, get(0)
                    // throws and is caught here.
                    var siteData =
                        SugarRecord.findWithQuery(
                            SiteDatum::class.java,
                            "SELECT * FROM site_info where site_id=?",
                            siteId
                        )
                    siteData!!.get(0)!!.surveyData = ""
                    siteData!!.get(0)!!.unloading = "N"
                    siteData!!.get(0)!!.surveyStatus = "1"
                    siteData!!.get(0)!!.benfStatus = "0"
                    siteData!!.get(0)!!.save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else{
                Log.e("surveyDataworkData==", "" + workData!!.get(position).surveyData)

                resetUsedIds(
                    workData!!.get(position).surveyData!!,
                    workData!!.get(position).siteId!!
                )
                workData!!.get(position).upload = "6"
                workData!!.get(position).save()
                workData!!.removeAt(position)
            }
            setSurveyListAdapter("")

        }
        val ad = builder.create()
        ad.show()
    }

    /**
     * Frees the pump, controller and panel ids named in a survey's JSON by setting isused='0' and
     * siteid='0'. A missing pump_id or controller_id throws from get, so nothing after it is
     * reset; errors are only logged.
     */
    fun resetUsedIds(surveyData: String, siteId: String){
        try {
            val jsonObject = JSONObject("" + surveyData)
            // Removes ; , . and ' before the id goes into the quoted SQL literal, so the match is
            // against the stripped value.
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
                // Panel ids are split on commas before stripping, since stripping first would
                // merge them, e.g. "P1,P2" would become "P1P2".
                val panelid =
                    ("" + jsonObject.get("panel_id")).split(",".toRegex())
                        .toTypedArray()



                for (s in panelid) {
                    // Empty pieces are skipped, so "P1,,P2" resets only P1 and P2.
                    if (s.length>0) {


                        // Each panel has its own try, so one failing update does not stop the
                        // others.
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

    override fun onClickView(position: Int, s: String) {
    }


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
