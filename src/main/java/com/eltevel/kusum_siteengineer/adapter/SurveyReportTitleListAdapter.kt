/*
 * Shows each SurveyParam as a titled section with a nested list of the ParamDatum rows stored for
 * it. Each time a row is bound, onBindViewHolder looks up the local param_datum table by that
 * item's schemeId and sbPkId. It then builds a new SurveyReportListAdapter over the result,
 * handing on this adapter's fragment and context. Rows with no stored fields get their inner
 * adapter cleared.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SurveyParam
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.fragments.SurveyReportUpdatedFragment
import com.orm.SugarRecord

class SurveyReportTitleListAdapter(private var surveyFrag: SurveyReportUpdatedFragment, private var context: Context?, var data: List<SurveyParam>) :
    RecyclerView.Adapter<SurveyReportTitleListAdapter.BenfSurveyViewHolder>() {

    var listener: IOnClickListener? = null
    private var mBenfSurveyListAdapter: SurveyReportListAdapter? = null
    /**
     * Holds only the result of the most recent bind, because each call to onBindViewHolder
     * overwrites it.
     */
    private var siteDetailsData: List<ParamDatum>? = null
    var TAG = "SurveyReportTitleListAdapter"

    interface IOnClickListener {
        fun onClickView(position : Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_survey_report_title, parent, false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        LTU.LE(TAG,"onclicke:in adapter title")
        holder.txtTitle .text =data[position].headTitle
        data[position].schemeId
        var schemeId=data[position].schemeId
        var sbPkId=data[position].sbPkId
        // The query runs once per bind, including when a row scrolls back into view. The ids are
        // bound as string arguments, so schemeId 3 and sbPkId 12 become "3" and "12".
        siteDetailsData = SugarRecord.findWithQuery(ParamDatum::class.java, "SELECT * FROM param_datum where scheme_id=? and pk_head_id=?", schemeId.toString(), sbPkId.toString())

        LTU.LE("SurveyReportTitleAdapter","schemeParamsSub:  "+ siteDetailsData)
        if (siteDetailsData?.size!! > 0) {
            mBenfSurveyListAdapter = SurveyReportListAdapter(surveyFrag, context, siteDetailsData!!)
            holder.rvFields?.layoutManager = LinearLayoutManager(context)
            holder.rvFields?.adapter = mBenfSurveyListAdapter
            mBenfSurveyListAdapter!!.notifyDataSetChanged()
        } else {
            // View holders are reused, so without this a recycled row would keep the nested fields
            // of the section it showed before.
            holder.rvFields?.adapter = null
        }

    }
    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtTitle : TextView = itemView.findViewById(R.id.list_item_survey_report_title)
        var rvFields: RecyclerView = itemView.findViewById(R.id.list_item_survey_report_title_rv)

    }
}
